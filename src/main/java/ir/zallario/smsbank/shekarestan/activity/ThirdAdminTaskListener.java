/*
 * Admin button handler that starts a new DataLoadTask on each click, handing it this listener.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class ThirdAdminTaskListener implements View.OnClickListener {
    final AdminActivity activity;

    ThirdAdminTaskListener(final AdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        new DataLoadTask(this).execute(new Void[0]);
    }
}
