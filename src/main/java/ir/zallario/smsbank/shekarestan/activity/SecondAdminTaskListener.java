/*
 * Admin button handler that runs a new AdminSecondTask on each click to import messages in the
 * background.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class SecondAdminTaskListener implements View.OnClickListener {
    final AdminActivity activity;

    SecondAdminTaskListener(final AdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        new AdminSecondTask(this).execute(new Void[0]);
    }
}
