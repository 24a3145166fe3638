/*
 * Tests RegistrationStore against codes from ApiClient.generateRegisterCode, which ties a code to
 * a product and a username, and also tests DeviceCode and PriceFetchTask. The store keeps its data
 * in the preferences that RegistrationStore.preferences returns.
 */
package ir.zallario.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ir.zallario.smsbank.shekarestan.AppTestBase;

public class RegistrationStoreTest extends AppTestBase {

	private static final String PRODUCT = "82711411";
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void storeRefusesAWrongOrOtherUsersCode() {
		final RegistrationStore store = new RegistrationStore(context);
		final String code = ApiClient.generateRegisterCode(context, PRODUCT, "ali");
		// Another user's name, a code with its first character moved to the end, and another
		// product are each refused, and nothing is stored.
		assertFalse(store.registerProduct(context, PRODUCT, "reza", code));
		assertFalse(store.registerProduct(context, PRODUCT, "ali", code.substring(1) + code.charAt(0)));
		assertFalse(store.registerProduct(context, "1", "ali", code));
		assertFalse(store.isProductRegistered(context, PRODUCT));
		assertNull(store.findRegistration(context, PRODUCT));
		// Case and " - " separators are ignored: "ABCD1234" entered as "abcd - 1234" is accepted.
		assertTrue(store.registerProduct(context, PRODUCT, "ali", code.toLowerCase().replaceAll("(.{4})(?=.)", "$1 - ")));
		assertEquals("ali", store.findRegistration(context, PRODUCT).getUsername());
		// Changing only the stored username makes the product unregistered, so each check runs the
		// stored code against the stored name.
		RegistrationStore.preferences(context).edit().putString(PRODUCT + ".username", "reza").commit();
		assertFalse(store.isProductRegistered(context, PRODUCT));
	}

	@Test
	public void deviceCodeIsFourteenStableDigitsAlsoWithoutAndroidId() {
		for (int i = 0; i < 2; i++) {
			final String code = DeviceCode.getDeviceCode(context);
			assertTrue(code.matches("\\d{14}"));
			assertEquals(code, DeviceCode.getDeviceCode(context));
			// The second pass runs with ANDROID_ID cleared, and a fourteen-digit code is still
			// made and stays the same between calls.
			Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		}
	}

	@Test
	public void refusedPriceReachesOnFailed() {
		final boolean[] failed = { false };
		// The stub server refuses the price request, and onFailed must then be called back on the
		// main looper, which await drives.
		new PriceFetchTask(new RegistrationStore(context), context, new PriceListener() {
			@Override
			public void onFailed() {
				failed[0] = true;
			}
		}, context, PRODUCT).execute();
		await(() -> failed[0]);
	}
}
