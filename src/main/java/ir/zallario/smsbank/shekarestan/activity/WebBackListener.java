/*
 * Back button handler for the web view screen that moves back in page history, doing nothing when
 * there is none.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class WebBackListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebBackListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}
