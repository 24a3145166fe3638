/*
 * Click handler that opens a fixed profile page through Links.openUrl, using the context of the
 * owning ConnectActivity.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import ir.zallario.util.Links;

final class GooglePlusClickListener implements View.OnClickListener {
	final ConnectActivity activity;

	GooglePlusClickListener(ConnectActivity connectActivity) {
		activity = connectActivity;
	}

	@Override
	public final void onClick(View v) {
		Links.openUrl(activity.getActivityContext(), "https://plus.example/profile/");
	}
}
