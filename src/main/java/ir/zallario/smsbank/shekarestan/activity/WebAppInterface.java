/*
 * JavaScript bridge for the web view screen that inherits its behavior from WebBridge and
 * overrides getServer. Page scripts calling getServer get the registration store from
 * ServiceLocator, looked up with the bridge's context.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import ir.zallario.inapp.RegistrationStore;
import ir.zallario.inapp.WebBridge;
import ir.zallario.smsbank.shekarestan.ServiceLocator;

final class WebAppInterface extends WebBridge {
    final WebViewActivity activity;

    WebAppInterface(final WebViewActivity activity, final Activity mActivity, final WebView webView) {
        super(mActivity, webView);
        this.activity = activity;
    }

    @Override
    @JavascriptInterface
    public RegistrationStore getServer() {
        return ServiceLocator.getStore(getContext());
    }
}
