/*
 * Action bar share handler that offers the installed APK file of this app to other apps through a
 * share intent.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import ir.zallario.util.ShareIntents;

final class SharePackageListener implements View.OnClickListener {
	final CustomActionBar bar;
	SharePackageListener(CustomActionBar bar) {
		this.bar = bar;
	}
	@Override
	public final void onClick(View v) {
		final Context context = bar.getContext();
		// publicSourceDir is the readable path of the installed package, so a file Uri to it can
		// be passed as the shared stream.
		String apkLocation = context.getApplicationInfo().publicSourceDir;
		Uri apkUri = Uri.fromFile(new File(apkLocation));
		try {
			final Intent intent = ShareIntents.createShareIntent(context);
			intent.setType("application/vnd.android.package-archive");
			intent.putExtra(Intent.EXTRA_STREAM, apkUri);
			ShareIntents.startShare(context, intent);
		} catch (Throwable x) {}
	}
}
