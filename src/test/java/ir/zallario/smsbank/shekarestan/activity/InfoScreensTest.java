/*
 * Robolectric tests that walk the app's information screens from a newly set-up MainActivity:
 * About, Connect, Help, Law, Coming Soon, the Charge and Shop hand-offs, the action bar's home and
 * share buttons, and the exit dialog that the back button shows. A test clicks views found by
 * their IdRes ids and then reads the intents the application recorded as started, one per call to
 * started(). Every click that starts something must therefore be matched by one read before the
 * next check. A null from started() is how a test shows that a click started nothing.
 */
package ir.zallario.smsbank.shekarestan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import ir.zallario.smsbank.shekarestan.AppTestBase;
import ir.zallario.smsbank.shekarestan.IdRes;

public class InfoScreensTest extends AppTestBase {

	/**
	 * The Robolectric application, used to build the Law intent, to reach the package manager and
	 * the connectivity service, and to find the installed APK path.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Removes and returns one started intent that has not been read yet, or null when there is
	 * none, so each intent can be checked only once.
	 */
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Clicks the view with the given id on from and returns what next gives for type, which is the
	 * activity the click is expected to have started. Calls can be nested, as in
	 * connectOpensItsPagesChargeAndShop, to follow a path of screens.
	 */
	private static <T extends Activity> T open(final Activity from, final int id, final Class<T> type) {
		from.findViewById(id).performClick();
		return next(type);
	}

	/** Clicks each button and checks that it opens its page, titled with the app's label. */
	private static void assertPages(final Activity activity, final Object... idsAndUrls) {
		// The varargs alternate an Integer view id and its String URL, so i steps by two. An odd
		// count throws ArrayIndexOutOfBoundsException at i + 1, and a swapped pair throws
		// ClassCastException. Each click's intent is read at once, before the next click.
		for (int i = 0; i < idsAndUrls.length; i += 2) {
			activity.findViewById((Integer) idsAndUrls[i]).performClick();
			assertPage((String) idsAndUrls[i + 1]);
		}
	}

	private static void assertPage(final String url) {
		// When nothing was started this is null, and the next line throws NullPointerException
		// instead of failing an assertion.
		final Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(url), intent.getData());
		// Every page carries the app's label as EXTRA_TITLE, whichever button started it.
		assertEquals("شکرستان", intent.getStringExtra(Intent.EXTRA_TITLE));
	}

	/** The activity that the app started last opens its page and finishes. */
	private static void assertOpensAndFinishes(final Class<? extends Activity> type, final String url) {
		assertTrue(next(type).isFinishing());
		assertPage(url);
	}

	/** The page's text shows under the action bar, which carries its title in the whole width. */
	private static void assertTitledPage(final BaseActivity<?> page, final String title) {
		// The custom view must be the activity's own actionBar field. The display options must
		// equal DISPLAY_SHOW_CUSTOM alone, so a home or title flag set beside it fails the test.
		assertSame(page.actionBar, page.getSupportActionBar().getCustomView());
		assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, page.getSupportActionBar().getDisplayOptions());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.actionBar.getLayoutParams().width);
		assertEquals(title, page.actionBar.homeText.getText().toString());
		// Reaches the first child of the first child of contentFrame, so the page layout must be a
		// ViewGroup whose first child is a TextView, and that text must not be empty.
		assertTrue(((TextView) ((ViewGroup) page.contentFrame.getChildAt(0)).getChildAt(0)).length() > 0);
	}

	private static MainActivity main() {
		// setup() takes the activity through create, start and resume, and each call gives a new
		// MainActivity.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void aboutOpensTheStoresAndConnect() {
		final AboutActivity about = open(main(), IdRes.txt_about, AboutActivity.class);
		assertEquals("درباره ما", about.actionBar.homeText.getText().toString());
		about.findViewById(IdRes.btn_title).performClick();
		// The title button must start nothing.
		assertNull(started());
		assertPages(about, IdRes.btn_market_google_play, "https://play.google.com/store/apps/developer?id=ExampleDev",
				IdRes.btn_market_cando, "http://cando.asr24.com/store/apps/developer?id=ExampleDev",
				IdRes.btn_market_bazaar, "http://cafebazaar.ir/store/apps/developer?id=ExampleDev");
		// Only the type of what btn_connect opens is checked here; the next test goes on from
		// Connect.
		open(about, IdRes.btn_connect, ConnectActivity.class);
	}

	@Test
	public void connectOpensItsPagesChargeAndShop() {
		final ConnectActivity connect = open(open(main(), IdRes.txt_about, AboutActivity.class), IdRes.btn_connect,
				ConnectActivity.class);
		assertEquals("ارتباط با ما", connect.actionBar.homeText.getText().toString());
		assertPages(connect, IdRes.btn_social_google_plus, "https://plus.example/profile/",
				IdRes.btn_social_facebook, "https://social.example/company/",
				IdRes.btn_social_twitter, "https://twitter.com/ExampleVendor/",
				IdRes.btn_blog, "http://blog.vendor.example",
				IdRes.btn_support, "http://vendor.example/support",
				IdRes.btn_order, "http://vendor.example/order");
		// Unlike the buttons above, Charge and Shop each go through their own activity, which
		// opens the page and finishes.
		connect.findViewById(IdRes.btn_charge).performClick();
		assertOpensAndFinishes(ChargeActivity.class, "http://smsvendor.example/charge");
		connect.findViewById(IdRes.btn_shop).performClick();
		assertOpensAndFinishes(ShopActivity.class, "http://vendor.example/shop");
	}

	@Test
	public void mainChargeAndShopOpenTheirPages() {
		final MainActivity main = main();
		main.findViewById(IdRes.txt_charge).performClick();
		// These are the same pages as from Connect, reached from the main screen's labels.
		assertOpensAndFinishes(ChargeActivity.class, "http://smsvendor.example/charge");
		main.findViewById(IdRes.txt_shop).performClick();
		assertOpensAndFinishes(ShopActivity.class, "http://vendor.example/shop");
	}

	@Test
	public void helpLawAndComingSoon() {
		final HelpActivity help = open(main(), IdRes.txt_help, HelpActivity.class);
		final Intent law = new Intent(app, LawActivity.class);
		// No button opens LawActivity here, so the test first checks that the manifest resolves
		// it, then builds the activity from that same intent.
		assertNotNull(app.getPackageManager().resolveActivity(law, 0));
		assertTitledPage(help, "راهنما");
		assertTitledPage(Robolectric.buildActivity(LawActivity.class, law).setup().get(), "قوانین");
		// ComingSoonActivity finishes as soon as it is set up and leaves a toast with this text.
		assertTrue(Robolectric.buildActivity(ComingSoonActivity.class).setup().get().isFinishing());
		assertEquals("این قابلیت هنوز اضافه نشده", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void actionBarGoesHomeAndSharesTheApk() {
		final MainActivity main = main();
		main.actionBar.homeButton.performClick();
		// On the main screen itself the home button starts nothing.
		assertNull(started());
		final HelpActivity help = open(main, IdRes.txt_help, HelpActivity.class);
		help.actionBar.homeButton.performClick();
		// Equality with getFlags means CLEAR_TOP is the only flag on the home intent.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next(MainActivity.class).getIntent().getFlags());
		help.actionBar.shareButton.performClick();
		final Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser as EXTRA_INTENT. Its stream is the file URI
		// of publicSourceDir, the APK the app is installed from, and it has the APK MIME type.
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("application/vnd.android.package-archive", share.getType());
		assertEquals(Uri.fromFile(new File(app.getApplicationInfo().publicSourceDir)),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void backAsksAndExitOpensTheBlog() {
		final MainActivity main = main();
		main.onBackPressed();
		// The latest dialog must be an ExitDialog, or the cast throws.
		ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
		assertEquals("برگرد", ((TextView) dialog.findViewById(IdRes.dialog_msg_btn_yes)).getText().toString());
		// The yes button closes the dialog and keeps the app: main does not finish and nothing is
		// started.
		dialog.findViewById(IdRes.dialog_msg_btn_yes).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		assertNull(started());
		main.onBackPressed();
		dialog = (ExitDialog) ShadowDialog.getLatestDialog();
		assertEquals("خروج", ((TextView) dialog.findViewById(IdRes.dialog_msg_btn_no)).getText().toString());
		// The no button finishes main and starts ExitActivity, which opens the blog page and then
		// finishes too.
		dialog.findViewById(IdRes.dialog_msg_btn_no).performClick();
		assertTrue(main.isFinishing());
		assertOpensAndFinishes(ExitActivity.class, "http://blog.smsvendor.example");
	}

	@Test
	public void exitOfflineJustFinishes() {
		// With no active network info the device counts as offline, and ExitActivity then finishes
		// without opening the blog page.
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertTrue(Robolectric.buildActivity(ExitActivity.class).setup().get().isFinishing());
		assertNull(started());
	}
}
