/*
 * Dialog button handler for the web view screen whose only action is to dismiss the dialog it is
 * attached to.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.DialogInterface;

final class WebDismissListener implements DialogInterface.OnClickListener {
    final WebViewActivity activity;

    WebDismissListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
