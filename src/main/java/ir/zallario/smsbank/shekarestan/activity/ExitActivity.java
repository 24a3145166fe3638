/*
 * Exit trampoline. When the device is online, it checks that the AppBrain library has been
 * initialised and throws if it has not, then asks the library to show its dialog. If no dialog was
 * shown, it opens the blog page instead. It finishes in every case.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ir.zallario.util.Links;
import ir.zallario.util.NetworkUtil;

public class ExitActivity extends Activity {

	public static void start(final Context context) {
		final Intent intent = new Intent(context, ExitActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if this activity already exists in the task, the
		// activities above it are removed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (NetworkUtil.isOnline(this)) {
			// AppBrain must be initialised before showing ads
			if (!com.appbrain.a.be.a().b()) {
				throw new IllegalStateException("Please call AppBrain.init(context) in the onCreate of your Activity, or AppBrain.initApp() in the onCreate of your Application or Service or as the first thing in a BroadcastReceiver");
			}

			// Show ad dialog
			final boolean shown = com.appbrain.a.be.a().a(this);

			// Go to blog
			if (!shown) {
				Links.openUrl(this, "http://blog.smsvendor.example");
			}
		}

		// STOP
		finish();
	}
}
