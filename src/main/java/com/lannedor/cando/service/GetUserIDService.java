/*
 * Gets the signed-in user's id from the account app. run launches the GET_USER_ID activity and
 * returns at once, and handleResult turns the returned "user-id" extra into a ServiceResult that
 * carries it under "result".
 */
package com.lannedor.cando.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

class GetUserIDService implements ICanDoService {
	static final String INTENT_ACTION = "com.lannedor.market.account.GET_USER_ID";
	
	@Override
	public String getAction() {
		return "com.lannedor.cando.GET_USER_ID";
	}

	@Override
	public ICanDoService newInstance() {
		return new GetUserIDService();
	}
	/**
	 *  request from service
	 */
	@Override
	public ServiceResult run(Activity appContext, Intent intent){
		Intent tokenIntent = new Intent(INTENT_ACTION);
		appContext.startActivityForResult(tokenIntent, 1332);
		// OK here only means the activity was started. The id arrives later through handleResult.
		return new ServiceResult(ServiceResult.OK);
	}
	
	/**
	 * callback from service
	 */
	@Override
	public ServiceResult handleResult(Activity appContext, int requestCode, int resultCode, Intent data){
		ServiceResult result;
		// Needs both this service's request code 1332 and RESULT_OK. Anything else becomes
		// Error_Unknown.
		if (requestCode == 1332 && resultCode == Activity.RESULT_OK) {
				String userId = data.getStringExtra("user-id");
				// A missing or whitespace-only id is reported as Invalid_User rather than passed
				// on.
				if (userId == null || userId.trim().length() == 0)
				{
					result = new ServiceResult(ServiceResult.Invalid_User);
				}
				else{
					Intent resultIntent = new Intent();
					resultIntent.putExtra("result", userId);
					result = new ServiceResult(ServiceResult.OK, resultIntent);
				}
		}
		else{
			result = new ServiceResult(ServiceResult.Error_Unknown);
		}
		return result;
	}
	

	@Override
	public boolean isServiceAvailableInCando(Context appContext) {
		// Returns true only when some activity answers GET_USER_ID under MATCH_DEFAULT_ONLY. An
		// empty list or any exception gives false.
		boolean existCando = true;
		try {
			Intent intent = new Intent(INTENT_ACTION);
			List<ResolveInfo> list = appContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			int size = list.size();
			if (size <= 0) {
				throw new ActivityNotFoundException();
			}
		} catch (ActivityNotFoundException e) {
			existCando = false;
		} catch (Exception e) {
			existCando = false;
		}
		return existCando;
	}

}
