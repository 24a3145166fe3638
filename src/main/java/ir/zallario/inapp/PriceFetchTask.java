package ir.zallario.inapp;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Asks the in-app API for a product's price: GET getAppPrice, answered {"status":0,"price":...}.
 */
public final class PriceFetchTask extends AsyncTask<Void, Void, JSONObject> {

	private final RegistrationStore store;
	private final PriceListener listener;
	private final String product;

	public PriceFetchTask(final RegistrationStore store, final Context context, final PriceListener listener,
			final Context appContext, final String product) {
		this.store = store;
		this.listener = listener;
		this.product = product;
	}

	@Override
	protected JSONObject doInBackground(final Void... params) {
		try {
			return ApiClient.get("getAppPrice?apiVersion=1&appId=" + product + "&appPackage=" + store.api.packageName);
		} catch (final Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(final JSONObject answer) {
		if (answer != null && answer.optInt("status", -1) == 0)
			listener.onPrice(answer.optString("price"));
		else
			listener.onFailed();
	}
}
