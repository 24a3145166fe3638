/*
 * Page listener for WebViewActivity that ties the progress bar to page loading: it shows the bar
 * when a page starts and hides it when the page finishes or fails. Each override calls the base
 * PageListener first.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import ir.zallario.inapp.PageListener;

final class WebPageLoadClient extends PageListener {
    final WebViewActivity activity;

    WebPageLoadClient(final WebViewActivity activity, final Activity mActivity) {
        super(mActivity);
        this.activity = activity;
    }

    @Override
    public void onPageError(final WebView view, final int errorCode, final String description,
            final String failingUrl) {
        super.onPageError(view, errorCode, description, failingUrl);
        activity.progressBar.setVisibility(View.GONE);
        // A failed load also opens a cancelable alert asking the user to check their connection,
        // closed by WebErrorDialogListener's neutral button.
        new AlertDialog.Builder(activity).setTitle("خطا در بارگذاری صفحه رخ داده است")
                .setMessage("لطفا اتصال اینترنتی خود را چک نمایید").setCancelable(true)
                .setNeutralButton("پنهان شو", new WebErrorDialogListener(this)).show();
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
