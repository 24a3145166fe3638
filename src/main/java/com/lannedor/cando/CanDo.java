/*
 * Singleton entry point that lets an app check for the market app and its services, and launch a
 * service request. sendRequest turns a CanDoService value into an action string and starts
 * ServiceProxy for a result, forwarding the app and item ids from the caller's bundle. The answer
 * comes back through the sender's onActivityResult as an integer "status-code" extra set by
 * ServiceProxy. isServiceAvailable uses the same mapping and asks ServiceManager about the action.
 */
package com.lannedor.cando;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lannedor.cando.service.ServiceManager;

import java.util.List;

public class CanDo {

	static CanDo instance = new CanDo();

	public static final String CANDO_PRO_LIB_VERSION = "1.2";
	public static final String LOG_TAG = "CandoService";

	private static final String ACTION_GET_USER_NAME = "com.lannedor.cando.GET_USER_NAME";
	private static final String ACTION_GET_USER_ID = "com.lannedor.cando.GET_USER_ID";
	private static final String ACTION_IS_PURCHASED = "com.lannedor.cando.CHECK_PURCHASE";
	private static final String ACTION_PURCHASE = "com.lannedor.cando.PURCHASE";
	
	public static CanDo getInstance() {
		return instance;
	}

	public void init() {
		ServiceManager.getInstance().init();
	}

	/**
	 * Scans every installed package for "com.lannedor.market", ignoring case; true on the first match,
	 * false on a null or empty list.
	 */
	public boolean isCanDoAvailable(Context context) {
		boolean result = false;
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		if (packages != null) {
			for (int i = 0; i < packages.size(); i++)
				if (packages.get(i).packageName
						.equalsIgnoreCase("com.lannedor.market")) {
					result = true;
					break;
				}
		}

		return result;
	}

	public boolean isServiceAvailable(Context context, CanDoService service) {
		// A service with no matching case keeps the empty action, and that empty string is what
		// ServiceManager is asked about.
		String action = "";
		switch (service) {
		case GET_USER_NAME:
			action = ACTION_GET_USER_NAME;
			break;
		case GET_USER_ID:
			action = ACTION_GET_USER_ID;
			break;
		case CHECK_IS_PURCHASED:
			action = ACTION_IS_PURCHASED;
			break;
		case PURCHASE:
			action = ACTION_PURCHASE;
			break;

		default:
			break;
		}

		return ServiceManager.getInstance().isServiceAvailable(context, action);
	}

	public boolean sendRequest(CanDoService service, Activity sender,
			int requestCode, Bundle bundle) {
		boolean result = false;

		// A null sender or bundle, or a request code of zero or less, returns false and launches
		// nothing.
		if (sender == null || bundle == null || requestCode <= 0)			
			return result;

		Intent requestIntent = new Intent(sender, ServiceProxy.class);
		switch (service) {
		case GET_USER_NAME:
			requestIntent.putExtra("action",
					ACTION_GET_USER_NAME);

			break;
		case GET_USER_ID:
			requestIntent.putExtra("action",
					ACTION_GET_USER_ID);
			break;
		case CHECK_IS_PURCHASED:
			requestIntent.putExtra("action",
					ACTION_IS_PURCHASED);
			break;

		case PURCHASE:
			requestIntent.putExtra("action", ACTION_PURCHASE);
			break;
		// With no matching case the intent carries no "action" extra, so ServiceProxy answers with
		// status 8.
		default:
			break;

		}

		// Only these two bundle keys are forwarded; a missing key gives a null extra.
		requestIntent.putExtra("app-id",
				bundle.getString("app-id"));
		requestIntent.putExtra("item-id",
				bundle.getString("item-id"));

		sender.startActivityForResult(requestIntent, requestCode);

		// true only means ServiceProxy was started; the service's answer arrives later through
		// onActivityResult.
		return true;
	}

}
