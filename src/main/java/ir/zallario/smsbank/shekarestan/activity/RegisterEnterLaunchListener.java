/*
 * Button handler on the register screen that opens RegisterEnterActivity, where a username and
 * register code can be typed.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class RegisterEnterLaunchListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterEnterLaunchListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        RegisterEnterActivity.start(activity.getActivityContext());
    }
}
