/*
 * Close button handler that finishes RegisterActivity, returning to whatever screen launched it.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class RegisterCloseListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCloseListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
