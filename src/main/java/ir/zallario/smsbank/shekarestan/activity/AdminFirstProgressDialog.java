/*
 * Progress dialog shown while AdminFirstTask runs; when the user cancels it, the base class's
 * cancel handling runs first and then the owning task is cancelled with interruption allowed, so
 * the background import can stop.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;

import ir.zallario.dialog.ProgressDialog2;

final class AdminFirstProgressDialog extends ProgressDialog2 {
    final AdminFirstTask task;

    AdminFirstProgressDialog(final AdminFirstTask adminFirstTask, final Context context,
            final String title, final String message, final String cancelText) {
        super(context, title, message, cancelText);
        this.task = adminFirstTask;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        task.cancel(true);
    }
}
