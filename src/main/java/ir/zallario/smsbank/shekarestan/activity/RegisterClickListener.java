/*
 * Click handler for the ad strip's remove button that opens RegisterActivity from the owning
 * activity.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
	final BaseActivity activity;
	RegisterClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		RegisterActivity.start(activity.getActivityContext());
	}
}
