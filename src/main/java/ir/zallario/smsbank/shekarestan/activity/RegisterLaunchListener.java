/*
 * Button handler on the message list screen that opens RegisterActivity using the message
 * activity's context.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class RegisterLaunchListener implements View.OnClickListener {
    final MessageListActivity activity;

    RegisterLaunchListener(final MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        RegisterActivity.start(activity.getActivityContext());
    }
}
