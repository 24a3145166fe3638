package ir.zallario.inapp;

import android.content.Context;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

import java.io.IOException;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The maker's in-app web API, and the register codes it hands out.
 */
public final class ApiClient {

	static final String API_URL = "http://vendor.example/inapp2/api/";

	/** The app's package, sent with every call. */
	public final String packageName;

	ApiClient(final Context context) {
		packageName = context.getPackageName();
	}

	/**
	 * The register code of a product for a username: the first 16 hex digits, upper case, of a
	 * SHA-256 of the app's package, the product code and the username.
	 */
	public static String generateRegisterCode(final Context context, final String productCode, final String username) {
		return Hashing.sha256()
				.hashString(context.getPackageName() + "|" + productCode + "|" + username, Charsets.UTF_8)
				.toString().substring(0, 16).toUpperCase(Locale.US);
	}

	/**
	 * GETs API_URL + call and returns the JSON answer; for an HTTP status of 300 or more, its
	 * "status" is that HTTP status.
	 */
	static JSONObject get(final String call) throws IOException, JSONException {
		final HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 25000);
		final HttpResponse response = new DefaultHttpClient(params).execute(new HttpGet(API_URL + call));
		final int httpStatus = response.getStatusLine().getStatusCode();
		final String body = EntityUtils.toString(response.getEntity(), "UTF-8");
		if (httpStatus < 300)
			return new JSONObject(body);
		return new JSONObject(body.trim().startsWith("{") ? body : "{}").put("status", httpStatus);
	}
}
