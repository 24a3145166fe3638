/*
 * Forward button handler for the web view screen that moves forward in page history, doing nothing
 * when there is no later page.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class WebForwardListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebForwardListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}
