/*
 * Forwards WebView page start, finish and error callbacks to an optional PageListener after the
 * WebViewClient defaults run, and clears the bridge's backKey on each intercepted navigation. The
 * listener and bridge may each be null; the matching step is then skipped.
 */
package ir.zallario.inapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageEventClient extends WebViewClient {

	private final Activity activity;
	private final WebBridge bridge;
	private final PageListener listener;

	public PageEventClient(Activity activity, WebBridge bridge,
			PageListener listener) {
		this.activity = activity;
		this.bridge = bridge;
		this.listener = listener;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (listener != null) {
			listener.onPageFinished(view, url);
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (listener != null) {
			listener.onPageStarted(view, url, favicon);
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (listener != null) {
			listener.onPageError(view, errorCode, description, failingUrl);
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (bridge != null) {
			// Passing null resets backKey each time the page navigates.
			bridge.onBackKey(null);
		}
		// Returning false lets this WebView load the URL itself.
		return false;
	}
}
