/*
 * Click handler that clears the static AdminActivity.dialogShown flag and then finishes the admin
 * activity, dropping any passed code check.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class AdminExitListener implements View.OnClickListener {
	final AdminActivity activity;
	AdminExitListener(AdminActivity adminActivity) {
		activity = adminActivity;
	}

	@Override
	public final void onClick(View v) {
		AdminActivity.dialogShown = false;
		activity.finish();
	}
}
