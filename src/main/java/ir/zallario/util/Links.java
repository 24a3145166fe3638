/*
 * Opens a URL with a view intent titled with the app label; any failure, such as no app to handle
 * it or a label not kept as a resource, is swallowed.
 */
package ir.zallario.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Links {

	public static void openUrl(Context context, String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			int labelRes = context.getApplicationInfo().labelRes;
			intent.putExtra(Intent.EXTRA_TITLE,
					context.getResources().getString(labelRes));
			context.startActivity(intent);
		} catch (Throwable throwable) {
		}
	}
}
