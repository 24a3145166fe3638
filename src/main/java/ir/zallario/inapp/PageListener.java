/*
 * No-op base for the page events PageEventClient forwards; subclasses override only what they need
 * and can reach the activity given at construction.
 */
package ir.zallario.inapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

public class PageListener {

	public final Activity activity;

	public PageListener(Activity activity) {
		this.activity = activity;
	}

	public void onPageError(WebView view, int errorCode,
			String description, String failingUrl) {

	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {

	}

	public void onPageFinished(WebView view, String url) {

	}
}
