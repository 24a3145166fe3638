package ir.zallario.app;

import android.app.Activity;
import android.content.Context;

/**
 * Plain screen under the application's theme, for screens without the Sherlock base.
 */
public class ThemedActivity extends Activity {

	public final Context getContext() {
		return this;
	}
}
