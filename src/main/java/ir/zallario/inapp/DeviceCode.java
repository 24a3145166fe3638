package ir.zallario.inapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * A stable code of this device: 14 digits derived from ANDROID_ID, or, where there is none, from
 * a random value stored once in the preferences.
 */
public final class DeviceCode {

	public static String getDeviceCode(final Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id == null) {
			final SharedPreferences preferences = RegistrationStore.preferences(context);
			id = preferences.getString("deviceId", null);
			if (id == null) {
				id = Long.toHexString(new SecureRandom().nextLong());
				preferences.edit().putString("deviceId", id).commit();
			}
		}
		final long value = Hashing.sha256().hashString(id, Charsets.UTF_8).asLong() & Long.MAX_VALUE;
		return String.format(Locale.US, "%014d", value % 100000000000000L);
	}
}
