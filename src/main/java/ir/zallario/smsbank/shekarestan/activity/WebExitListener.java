/*
 * Handles a dialog button click by dismissing the dialog, then calling WebViewActivity.exitPage
 * for the stored activity.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.DialogInterface;

final class WebExitListener implements DialogInterface.OnClickListener {
    final WebViewActivity activity;

    WebExitListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Every button acts the same, since which is ignored.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        WebViewActivity.exitPage(activity);
    }
}
