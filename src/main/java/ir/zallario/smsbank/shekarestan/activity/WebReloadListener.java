/*
 * Reload button handler that reloads the current page in the web view screen's WebView.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class WebReloadListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebReloadListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.webView.reload();
    }
}
