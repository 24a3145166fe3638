package ir.zallario.inapp;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Asks the in-app API to register this device's buyer for a provider and item:
 * GET registerUser, answered {"status":0,"userId":...,"token":...} or {"status":...,"message":...}.
 */
public final class RegisterTask extends AsyncTask<Void, Void, JSONObject> {

	private final RegistrationStore store;
	private final RegisterListener listener;
	private final Context context;
	private final String provider;
	private final String itemId;
	private String failure = null;

	public RegisterTask(final RegistrationStore store, final Activity activity, final RegisterListener listener,
			final Context context, final String provider, final String itemId) {
		this.store = store;
		this.listener = listener;
		this.context = context;
		this.provider = provider;
		this.itemId = itemId;
		listener.cancelCallback = new CancelCallback(this);
	}

	@Override
	protected void onPreExecute() {
		listener.onStart();
	}

	@Override
	protected JSONObject doInBackground(final Void... params) {
		try {
			return ApiClient.get("registerUser?apiVersion=1&appId=" + itemId + "&appPackage="
					+ store.api.packageName + "&deviceCode=" + DeviceCode.getDeviceCode(context) + "&provider="
					+ provider);
		} catch (final Exception e) {
			failure = e.toString();
			return null;
		}
	}

	@Override
	protected void onPostExecute(final JSONObject answer) {
		if (answer == null)
			listener.onError(-1, failure);
		else if (answer.optInt("status", -1) == 0)
			listener.onRegistered(answer.optString("userId"), answer.optString("token"));
		else
			listener.onError(answer.optInt("status", -1), answer.optString("message"));
		listener.onComplete();
	}
}
