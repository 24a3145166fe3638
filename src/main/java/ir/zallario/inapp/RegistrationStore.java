package ir.zallario.inapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import ir.zallario.Registration;

/**
 * The registrations of products, kept in the app's preferences file "registration".
 */
public final class RegistrationStore {

	static final String PREFERENCES = "registration";

	public final ApiClient api;

	public RegistrationStore(final Context context) {
		api = new ApiClient(context);
	}

	static SharedPreferences preferences(final Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Stores the registration only where code (ignoring "-", spaces and case) is the product's
	 * register code for username.
	 */
	public boolean registerProduct(final Context context, final String product, final String username, final String code) {
		final String plainCode = code == null ? "" : code.replace("-", "").replace(" ", "").toUpperCase(Locale.US);
		if (!plainCode.equals(ApiClient.generateRegisterCode(context, product, username)))
			return false;
		preferences(context).edit().putString(product + ".username", username).putString(product + ".code", plainCode)
				.commit();
		return true;
	}

	/**
	 * True where a registration is stored for the product and its code still matches.
	 */
	public boolean isProductRegistered(final Context context, final String product) {
		final SharedPreferences preferences = preferences(context);
		final String username = preferences.getString(product + ".username", null);
		return username != null && ApiClient.generateRegisterCode(context, product, username)
				.equals(preferences.getString(product + ".code", null));
	}

	/**
	 * The stored registration of the product, or null.
	 */
	public Registration findRegistration(final Context context, final String product) {
		final SharedPreferences preferences = preferences(context);
		final String username = preferences.getString(product + ".username", null);
		final String code = preferences.getString(product + ".code", null);
		return username == null || code == null ? null : new Registration(username, code);
	}
}
