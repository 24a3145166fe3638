/*
 * Admin button handler that starts a fresh AdminFirstTask on every click, since an AsyncTask
 * instance can be executed only once.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class FirstAdminTaskListener implements View.OnClickListener {
    final AdminActivity activity;

    FirstAdminTaskListener(final AdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        new AdminFirstTask(this).execute(new Void[0]);
    }
}
