/*
 * Click handler that only finishes the given AdminActivity and leaves the static dialogShown flag
 * as it is.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class AdminFinishListener implements View.OnClickListener {
	final AdminActivity activity;
	AdminFinishListener(AdminActivity adminActivity) {
		activity = adminActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
