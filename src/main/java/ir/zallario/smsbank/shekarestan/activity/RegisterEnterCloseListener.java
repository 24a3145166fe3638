/*
 * Close button handler for RegisterEnterActivity that finishes it without submitting anything
 * typed in its fields.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class RegisterEnterCloseListener implements View.OnClickListener {
    final RegisterEnterActivity activity;

    RegisterEnterCloseListener(final RegisterEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
