/*
 * Tests the paid-version flow across activities. Helpers reach each screen the way a user would,
 * through MainActivity clicks and next(). Registration is made or checked through the
 * ServiceLocator store with codes from ApiClient.generateRegisterCode. Screens read the
 * registration when built or resumed, so a test registers and then builds the screen again, or
 * calls onResume, to see the change. Network paths go to the stub server, and waits use await.
 */
package ir.zallario.smsbank.shekarestan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import ir.zallario.dialog.ProgressDialog2;
import ir.zallario.inapp.ApiClient;
import ir.zallario.inapp.DeviceCode;
import ir.zallario.payment.PaymentListener;
import ir.zallario.smsbank.shekarestan.AppTestBase;
import ir.zallario.smsbank.shekarestan.BaseApplication;
import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.ServiceLocator;
import stubs.server.StubServer;

public class GoldenVersionTest extends AppTestBase {

	private static final String PRODUCT = "82711411";

	/**
	 * Each call builds a new MainActivity, so the screens opened from it read the current
	 * registration.
	 */
	private static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static RegisterActivity register() {
		main().findViewById(IdRes.txt_golden_version).performClick();
		return next(RegisterActivity.class);
	}

	/**
	 * The online page is opened by the direct-buy button of the register screen.
	 */
	private static RegisterOnlineActivity page() {
		register().buyDirectButton.performClick();
		return next(RegisterOnlineActivity.class);
	}

	private static MessageListActivity reader() {
		main().findViewById(IdRes.txt_favorite).performClick();
		return next(MessageListActivity.class);
	}

	private static boolean registered(final Context context) {
		return ServiceLocator.getStore(context).isProductRegistered(context, PRODUCT);
	}

	@Test
	public void registerScreenShowsTheDeviceCodeAndTheFrameOfTheRegistration() {
		reader().findViewById(IdRes.btn_golden_version).performClick();
		RegisterActivity screen = next(RegisterActivity.class);
		// The fourteen-digit device code is shown as 4, 5 and 5 digits: "12345678901234" becomes
		// "1234 - 56789 - 01234".
		assertEquals(DeviceCode.getDeviceCode(screen).replaceAll("(\\d{4})(\\d{5})(\\d{5})", "$1 - $2 - $3"),
				screen.deviceCodeView.getText().toString());
		// While unregistered, the free frame shows and only the direct-buy button is offered.
		assertEquals(View.VISIBLE, screen.freeFrame.getVisibility());
		assertEquals(View.GONE, screen.buyedFrame.getVisibility());
		assertEquals(View.VISIBLE, screen.buyDirectButton.getVisibility());
		assertEquals(View.GONE, screen.buyBazaarButton.getVisibility());
		assertEquals(View.GONE, screen.buyCandoButton.getVisibility());
		final String code = ApiClient.generateRegisterCode(screen, PRODUCT, "ali");
		ServiceLocator.getStore(screen).registerProduct(screen, PRODUCT, "ali", code);
		// A new screen is needed to read the registration made just above.
		screen = register();
		assertEquals(View.GONE, screen.freeFrame.getVisibility());
		assertEquals(View.VISIBLE, screen.buyedFrame.getVisibility());
		assertEquals("ali", screen.usernameView.getText().toString());
		// A dash goes after every fourth character but not at the end: "ABCDEFGH" shows as
		// "ABCD-EFGH".
		assertEquals(code.replaceAll("(.{4})(?=.)", "$1-"), screen.registerCodeView.getText().toString());
	}

	@Test
	public void enteredCodeRegistersOnlyWhenItIsTheUsersCode() {
		final RegisterActivity screen = register();
		screen.freeFrame.findViewById(IdRes.btn_buy_enter).performClick();
		final RegisterEnterActivity enter = next(RegisterEnterActivity.class);
		enter.usernameView.setText("ali");
		// A code made for another user is refused with a toast, nothing is stored and the screen
		// stays open.
		enter.registerCodeView.setText(ApiClient.generateRegisterCode(enter, PRODUCT, "reza"));
		enter.findViewById(IdRes.btn_enter).performClick();
		assertEquals("این کد اشتباه است", ShadowToast.getTextOfLatestToast());
		assertFalse(registered(enter) || enter.isFinishing());
		enter.registerCodeView.setText(ApiClient.generateRegisterCode(enter, PRODUCT, "ali"));
		enter.findViewById(IdRes.btn_enter).performClick();
		assertEquals("کد ثبت با موفقیت وارد شد", ShadowToast.getTextOfLatestToast());
		assertTrue(registered(enter) && enter.isFinishing());
		// The register screen was built before the registration, so onResume is what makes it
		// switch frames.
		screen.onResume();
		assertEquals(View.VISIBLE, screen.buyedFrame.getVisibility());
	}

	@Test
	public void onlinePageHasItsButtonsBackKeyAndErrorDialog() {
		final RegisterOnlineActivity page = page();
		final ShadowWebView web = shadowOf(page.webView);
		// The page loads over https with file access off, and its address carries the product, the
		// package and the device code.
		assertTrue(web.getLastLoadedUrl().startsWith("https://"));
		assertFalse(page.webView.getSettings().getAllowFileAccess());
		assertTrue(web.getLastLoadedUrl().endsWith("requestOnlineBuyAppRegisterKey?apiVersion=1&appId=" + PRODUCT
				+ "&appPackage=" + page.getPackageName() + "&deviceCode=" + DeviceCode.getDeviceCode(page)));
		// Two history entries give the previous and next buttons somewhere to go.
		web.pushEntryToHistory("a");
		web.pushEntryToHistory("b");
		page.findViewById(IdRes.btn_previous).performClick();
		page.findViewById(IdRes.btn_next).performClick();
		page.findViewById(IdRes.btn_refresh).performClick();
		assertEquals("1 1 1", web.getGoBackInvocations() + " " + web.getGoForwardInvocations() + " "
				+ web.getReloadInvocations());
		// While the page has set a back handler, back runs it as a javascript: address instead of
		// going back.
		page.bridge.onBackKey("function(){}");
		page.onBackPressed();
		assertEquals("javascript:(function(){})();", web.getLastLoadedUrl());
		// With "null" the handler is cleared, so back steps back in the history.
		page.bridge.onBackKey("null");
		page.onBackPressed();
		assertEquals(2, web.getGoBackInvocations());
		// At the first entry, back asks before leaving, and the negative button finishes the page.
		page.onBackPressed();
		final AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
		leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(page.isFinishing());
		// A load error shows an alert and hides the progress bar.
		web.getWebViewClient().onReceivedError(page.webView, -2, "no network", "http://vendor.example/");
		assertEquals("خطا در بارگذاری صفحه رخ داده است", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(View.GONE, page.progressBar.getVisibility());
	}

	@Test
	public void bridgeFailureClosesThePageAndSuccessRegistersTheGivenKey() {
		RegisterOnlineActivity page = page();
		// Status 0 shows a dialog, and dismissing it finishes the page.
		page.bridge.showTransaction(0, "t1", "", PRODUCT, "ali", "");
		ShadowDialog.getLatestDialog().dismiss();
		ShadowLooper.idleMainLooper();
		assertTrue(page.isFinishing());
		page = page();
		// A key made for another user registers nothing; the user's own key registers and shows a
		// dialog.
		page.bridge.showTransaction(1, "t2", "", PRODUCT, "ali", ApiClient.generateRegisterCode(page, PRODUCT, "reza"));
		assertFalse(registered(page));
		page.bridge.showTransaction(1, "t3", "", PRODUCT, "ali", ApiClient.generateRegisterCode(page, PRODUCT, "ali"));
		assertTrue(registered(page) && ShadowDialog.getLatestDialog().isShowing());
		// The bridge's toast call shows its text as a toast.
		page.bridge.toast("done");
		assertEquals("done", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void marketPurchaseIsRefusedByTheServerAndOfflineAsksNothing() {
		final RegisterActivity screen = register();
		// The number of registration requests so far, so the rise can be read without depending on
		// earlier tests.
		final int asked = StubServer.count("/inapp2/api/registerUser");
		screen.buyBazaarButton.performClick();
		final Dialog progress = ShadowDialog.getLatestDialog();
		// The market purchase shows a ProgressDialog2 until the server's refusal turns into a
		// toast.
		assertTrue(progress instanceof ProgressDialog2 && progress.isShowing());
		await(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("خطا در خرید", ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());
		// With no active network the other button shows nothing new and sends nothing. There is
		// one toast in all, and only the market attempt added a request.
		shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		screen.buyCandoButton.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(asked + 1, StubServer.count("/inapp2/api/registerUser"));
		assertFalse(registered(screen));
	}

	@Test
	public void adStripShowsUntilRegisteredAndItsButtonOpensRegistration() {
		MessageListActivity reader = reader();
		// Until the product is registered, the list shows the ad strip with its label, and the
		// strip's remove button opens the register screen.
		assertEquals(View.VISIBLE, reader.adView.getVisibility());
		assertEquals("تبلیغات", ((TextView) reader.adContainer.getChildAt(0)).getText().toString());
		reader.adView.findViewById(IdRes.btn_ad_remove).performClick();
		next(RegisterActivity.class);
		ServiceLocator.getStore(reader).registerProduct(reader, PRODUCT, "ali",
				ApiClient.generateRegisterCode(reader, PRODUCT, "ali"));
		// A new reader built after the registration hides the strip.
		assertEquals(View.GONE, reader().adView.getVisibility());
	}

	@Test
	public void adManagerRoutesZeroOnlineThreeToCanDoAndOthersToBazaar() {
		final Activity activity = main();
		final List<String> calls = new ArrayList<String>();
		final PaymentListener listener = new PaymentListener() {
			@Override
			public void onFailed(final int response, final String message) {
				calls.add("failed " + response);
			}

			@Override
			public void onFinished() {
				calls.add("finished");
			}
		};
		// Each await lets the previous result arrive first, so the list records results in call
		// order: 3 finishes, and -1 fails with 403.
		BaseApplication.getAdManager().loadAd(activity, 3, PRODUCT, listener);
		await(() -> calls.size() >= 1);
		BaseApplication.getAdManager().loadAd(activity, -1, PRODUCT, listener);
		await(() -> calls.size() >= 2);
		assertEquals("[finished, failed 403]", calls.toString());
		// Zero with a null product opens the online page, which finishes itself at once.
		BaseApplication.getAdManager().loadAd(activity, 0, null, listener);
		assertTrue(next(RegisterOnlineActivity.class).isFinishing());
	}
}
