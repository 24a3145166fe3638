/*
 * Cancel button handler for the search dialog: closes it, cancels the MessageSearchTask with
 * interruption and finishes the list activity instead of showing partial results.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.DialogInterface;

final class SearchCancelListener implements DialogInterface.OnClickListener {
    final MessageSearchTask task;

    SearchCancelListener(final MessageSearchTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        task.cancel(true);
        task.activity.finish();
    }
}
