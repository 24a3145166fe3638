/*
 * Click handler on the about screen that opens ConnectActivity, using the about activity's context
 * to start it.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class ConnectLaunchListener implements View.OnClickListener {
    final AboutActivity activity;

    ConnectLaunchListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ConnectActivity.start(activity.getActivityContext());
    }
}
