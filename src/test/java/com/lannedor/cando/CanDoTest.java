package com.lannedor.cando;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lannedor.cando.service.ServiceManager;
import com.lannedor.cando.service.ServiceResult;
import com.lannedor.cando.service.TEA;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;

import ir.zallario.smsbank.shekarestan.AppTestBase;
import stubs.server.StubServer;

/** The market app is played here: an installed package whose activity answers the services' actions. */
public class CanDoTest extends AppTestBase {
	private static final String USER_NAME = "com.lannedor.market.account.GET_USER_NAME";
	private static final String USER_ID = "com.lannedor.market.account.GET_USER_ID";
	private static final String TOKEN = "com.lannedor.market.account.GET_ACCESS_TOKEN";
	private static final String PURCHASE = "com.lannedor.market.payment.PURCHASE";

	private final Context context = RuntimeEnvironment.getApplication();
	private String signature;

	@Before
	public void newLibrary() throws Exception {
		final Field field = ServiceManager.class.getDeclaredField("instance");
		field.setAccessible(true);
		field.set(null, new ServiceManager());
		StubServer.reset();
		signature = TEA.getSignature(context);
	}

	private void installMarket(final String... actions) {
		final ShadowPackageManager pm = shadowOf(context.getPackageManager());
		final ComponentName market = new ComponentName("com.lannedor.market", "com.lannedor.market.Service");
		pm.addActivityIfNotPresent(market);
		for (final String action : actions) {
			final IntentFilter filter = new IntentFilter(action);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			pm.addIntentFilterForActivity(market, filter);
		}
	}

	/** An app's request through sendRequest, and the ServiceProxy that the system starts for it. */
	private static Activity request(final CanDoService service, final String item) {
		final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		final Bundle bundle = new Bundle();
		bundle.putString("app-id", "82711411");
		bundle.putString("item-id", item);
		assertTrue(CanDo.getInstance().sendRequest(service, caller, 1, bundle));
		final IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		return Robolectric.buildActivity(ServiceProxy.class, started.intent).setup().get();
	}

	/** The market's answer to what the proxy asked of it (action checked); returns the request. */
	private static Intent answer(final Activity proxy, final String action, final Intent answer) {
		final IntentForResult asked = shadowOf(proxy).getNextStartedActivityForResult();
		assertEquals(action, asked.intent.getAction());
		shadowOf(proxy).receiveResult(asked.intent, Activity.RESULT_OK, answer);
		return asked.intent;
	}

	private static Intent result(final Activity proxy) {
		assertTrue(proxy.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(proxy).getResultCode());
		return shadowOf(proxy).getResultIntent();
	}

	private static int status(final Activity proxy) {
		return result(proxy).getIntExtra("status-code", 99);
	}

	@Test
	public void findsTheMarketAndItsServices() {
		final CanDo cando = CanDo.getInstance();
		assertFalse(cando.isCanDoAvailable(context));
		installMarket(USER_NAME, USER_ID, TOKEN);
		assertTrue(cando.isCanDoAvailable(context));
		assertFalse(cando.isServiceAvailable(context, CanDoService.GET_USER_NAME));
		cando.init();
		assertTrue(cando.isServiceAvailable(context, CanDoService.GET_USER_NAME));
		assertTrue(cando.isServiceAvailable(context, CanDoService.GET_USER_ID));
		assertTrue(cando.isServiceAvailable(context, CanDoService.CHECK_IS_PURCHASED));
		assertFalse(cando.isServiceAvailable(context, CanDoService.PURCHASE));
	}

	@Test
	public void proxyAnswersWhatItCannotServe() {
		CanDo.getInstance().init();
		assertEquals(-2, status(request(CanDoService.GET_USER_NAME, null)));
		installMarket(USER_ID);
		assertEquals(-1, status(request(CanDoService.GET_USER_NAME, null)));
		final Intent unknown = new Intent(context, ServiceProxy.class).putExtra("action", "other");
		assertEquals(8, status(Robolectric.buildActivity(ServiceProxy.class, unknown).setup().get()));
		assertEquals(8, status(Robolectric.buildActivity(ServiceProxy.class).setup().get()));
	}

	@Test
	public void userNameAndIdComeFromTheMarket() {
		CanDo.getInstance().init();
		installMarket(USER_NAME, USER_ID);
		Activity proxy = request(CanDoService.GET_USER_NAME, null);
		answer(proxy, USER_NAME, new Intent().putExtra("username", "sara"));
		assertEquals(0, status(proxy));
		assertEquals("sara", result(proxy).getStringExtra("result"));
		proxy = request(CanDoService.GET_USER_ID, null);
		answer(proxy, USER_ID, new Intent().putExtra("user-id", "77"));
		assertEquals("77", result(proxy).getStringExtra("result"));
	}

	@Test
	public void checkPurchaseAsksTheMarketAndTheServer() {
		CanDo.getInstance().init();
		installMarket(TOKEN);
		final Activity proxy = request(CanDoService.CHECK_IS_PURCHASED, "golden");
		final Intent asked = answer(proxy, TOKEN, new Intent().putExtra("status-code", 0)
				.putExtra("uuid", TEA.doEncrypt("user-1", signature.substring(0, 16)))
				.putExtra("access-token", TEA.doEncrypt("token-1", signature.substring(16, 32))));
		assertEquals("82711411-golden", TEA.doDecrypt(signature, asked.getStringExtra("app-signature")));
		assertEquals(1, StubServer.count("/service/in-app/is-item-valid"));
		assertEquals(1, StubServer.count("/service/in-app/check-purchase"));
		assertEquals(2, status(proxy));
		assertEquals(3, status(request(CanDoService.CHECK_IS_PURCHASED, "unknown")));
	}

	@Test
	public void purchaseChecksTheMarketsSignedAnswer() {
		CanDo.getInstance().init();
		installMarket(PURCHASE);
		final String key = signature.substring(16, 32);
		Activity proxy = request(CanDoService.PURCHASE, "no-ads");
		answer(proxy, PURCHASE, new Intent().putExtra("status-code", 0).putExtra("username", "sara")
				.putExtra("signature", TEA.doEncrypt(signature, key)).putExtra("invoice-id", TEA.doEncrypt("inv-9", key)));
		assertEquals(1, status(proxy));
		assertEquals("sara", result(proxy).getStringExtra("result"));
		assertEquals("inv-9", result(proxy).getStringExtra("invoice-id"));
		proxy = request(CanDoService.PURCHASE, "no-ads");
		answer(proxy, PURCHASE, new Intent().putExtra("status-code", 0)
				.putExtra("signature", TEA.doEncrypt(signature, "forged")));
		assertEquals(8, status(proxy));
	}

	@Test
	public void sendRequestRefusesWhatItCannotSend() {
		final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		final CanDo cando = CanDo.getInstance();
		assertFalse(cando.sendRequest(CanDoService.GET_USER_NAME, null, 1, new Bundle()));
		assertFalse(cando.sendRequest(CanDoService.GET_USER_NAME, caller, 1, null));
		assertFalse(cando.sendRequest(CanDoService.GET_USER_NAME, caller, 0, new Bundle()));
		assertNull(shadowOf(caller).getNextStartedActivityForResult());
	}

	@Test
	public void proxyMapsTheServiceStatus() {
		final ServiceProxy proxy = Robolectric.buildActivity(ServiceProxy.class).get();
		final int[][] map = { { 0, 0 }, { 1, 8 }, { 2, 6 }, { 3, 7 }, { 4, 3 }, { 5, 4 }, { 6, 5 }, { 7, 2 }, { 8, 1 } };
		for (final int[] pair : map) {
			proxy.returnResult(new ServiceResult(pair[0]));
			assertEquals(pair[1], status(proxy));
		}
	}

	@Test
	public void teaIsTheRealCipherAndRoundTrips() {
		// The published test vector: zero key, zero block
		assertEquals("41ea3a0a94baa940", TEA.doEncrypt("\0\0\0\0\0\0\0\0", ""));
		assertEquals(32, signature.length());
		final String text = "uuid-42 شکرستان, more than one block";
		final String half = signature.substring(0, 16);
		final String cipher = TEA.doEncrypt(text, half);
		assertFalse(cipher.contains("uuid"));
		assertEquals(text, TEA.doDecrypt(half, cipher));
	}
}
