/*
 * Reports whether the device has a connected active network. isOnline gets the ConnectivityManager
 * and then its active NetworkInfo through helpers that return null for a null context, a missing
 * service or any thrown error, and a null at either step yields false, so the check never throws
 * on these cases.
 */
package ir.zallario.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

	private static NetworkInfo getActiveInfo(ConnectivityManager manager) {
		NetworkInfo activeNetworkInfo = null;
		if (manager != null) {
			try {
				// Without the ACCESS_NETWORK_STATE permission this call throws a
				// SecurityException, which is caught here.
				activeNetworkInfo = manager.getActiveNetworkInfo();
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
		return activeNetworkInfo;
	}

	public static boolean isOnline(Context context) {
		NetworkInfo info = getActiveInfo(getConnectivityManager(context));
		return info == null ? false : info.isConnected();
	}

	private static ConnectivityManager getConnectivityManager(Context context) {
		ConnectivityManager connectivityManager = null;
		try {
			connectivityManager = context == null ? null : (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return connectivityManager;
	}
}
