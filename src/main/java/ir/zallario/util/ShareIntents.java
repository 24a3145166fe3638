/*
 * Builds an ACTION_SEND intent carrying the app label as title and subject, and starts it through
 * a system chooser. The intent holds no type or content, so callers add them before startShare.
 */
package ir.zallario.util;

import android.content.Context;
import android.content.Intent;

public final class ShareIntents {

	public static Intent createShareIntent(Context context) {
		Intent share = new Intent(Intent.ACTION_SEND);
		int labelRes = context.getApplicationInfo().labelRes;
		String appTitle = context.getResources().getString(labelRes);
		share.putExtra(Intent.EXTRA_TITLE, appTitle);
		share.putExtra(Intent.EXTRA_SUBJECT, appTitle);
		return share;
	}

	public static void startShare(Context context, Intent shareIntent) {
		context.startActivity(Intent.createChooser(shareIntent,
				"به اشتراک گذاری با ..."));
	}
}
