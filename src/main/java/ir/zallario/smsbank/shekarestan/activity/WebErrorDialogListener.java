/*
 * Neutral button handler for the page-load error alert built by WebPageLoadClient; it only
 * dismisses that alert.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.DialogInterface;

final class WebErrorDialogListener implements DialogInterface.OnClickListener {
    final WebPageLoadClient client;

    WebErrorDialogListener(final WebPageLoadClient client) {
        this.client = client;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
