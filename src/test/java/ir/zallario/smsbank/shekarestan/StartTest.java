/*
 * Checks the cold start. The application class is MyApplication, the splash screen finishes on its
 * own and starts MainActivity, and each main screen label has text and a click listener.
 */
package ir.zallario.smsbank.shekarestan;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ir.zallario.smsbank.shekarestan.activity.MainActivity;
import ir.zallario.smsbank.shekarestan.activity.SplashActivity;

public class StartTest extends AppTestBase {

	@Test
	public void splashOpensTheMainScreen() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Splash finishes after its background work; await waits for that by pumping the main
		// looper.
		await(() -> splash.isFinishing());
		final MainActivity main = next(MainActivity.class);
		assertTrue(!main.isFinishing());
		for (final int id : new int[] { IdRes.txt_title, IdRes.txt_list, IdRes.txt_favorite, IdRes.txt_search,
				IdRes.txt_golden_version, IdRes.txt_charge, IdRes.txt_shop, IdRes.txt_about, IdRes.txt_help }) {
			final TextView label = (TextView) main.findViewById(id);
			assertTrue(label.hasOnClickListeners());
			assertTrue(label.getText().length() > 0);
		}
	}
}
