/*
 * Base screen with a web view, a progress view and back, reload and forward buttons. A
 * WebAppInterface bridge is exposed to the page's JavaScript as "Android", and page events go
 * through PageEventClient. Back goes first to a handler the page registered through the bridge,
 * then to the web view's history, and only then to a dialog asking whether to leave. Subclasses
 * choose the first page by overriding getUrl, which onCreate calls after the views are set up.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ir.zallario.inapp.PageEventClient;
import ir.zallario.inapp.WebBridge;
import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;

public class WebViewActivity<T extends WebViewActivity<?>> extends BaseActivity<T> {

    protected WebView webView;
    protected View progressBar;
    /**
     * Set in onCreate; onBackPressed reads its backKey, so Back must not be handled before
     * onCreate has run.
     */
    protected WebBridge bridge;

    /**
     * Built with the object and only bound to buttons in onCreate.
     */
    private final View.OnClickListener previousListener = new WebBackListener(this);
    private final View.OnClickListener refreshListener = new WebReloadListener(this);
    private final View.OnClickListener nextListener = new WebForwardListener(this);

    // Lets the dialog listeners fall back to the default back behaviour
    static void exitPage(WebViewActivity<?> activity) {
        // Goes through callSuperBackPressed because calling onBackPressed here would enter the
        // override again and show the dialog once more.
        activity.callSuperBackPressed();
    }

    /**
     * Default first page; subclasses such as RegisterOnlineActivity return their own address.
     */
    protected String getUrl() {
        return "https://blog.vendor.example";
    }

    @Override
    public void onBackPressed() {
        final boolean handled;
        // A page-registered back handler takes precedence
        if (bridge.backKey != null && bridge.backKey.length() > 0 && !bridge.backKey.equalsIgnoreCase("null")) {
            // Example: a backKey of "function(){x()}" loads "javascript:(function(){x()})();",
            // running that function inside the page.
            bridge.webView.loadUrl("javascript:(" + bridge.backKey + ")();");
            handled = true;
        } else {
            handled = false;
        }
        if (!handled) {
            // With no page handler, the web view's history is used before the app offers to leave.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // Leaving needs a choice in the dialog: the negative button goes to
                // WebExitListener and the positive one to WebDismissListener.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(true)
                        .setTitle("\u0622\u06cc\u0627 \u0634\u0645\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f")
                        .setMessage("\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06af\u0634\u062a \u062f\u0631 \u0635\u0641\u062d\u0647 \u0647\u0627 \u0627\u0632 \u062f\u06a9\u0645\u0647 \u0647\u0627\u06cc \u0632\u06cc\u0631\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f")
                        .setNegativeButton("\u062e\u0627\u0631\u062c \u0634\u0648", new WebExitListener(this))
                        .setPositiveButton("\u0628\u0645\u0627\u0646", new WebDismissListener(this)).show();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_webview);
        webView = (WebView) findViewById(IdRes.webView);
        progressBar = findViewById(IdRes.progressBar);

        findViewById(IdRes.btn_previous).setOnClickListener(previousListener);
        findViewById(IdRes.btn_refresh).setOnClickListener(refreshListener);
        findViewById(IdRes.btn_next).setOnClickListener(nextListener);
        // The bridge is created before the client and the JavaScript interface, since both use it.
        bridge = new WebAppInterface(this, this, webView);
        webView.setWebViewClient(new PageEventClient(this, bridge, new WebPageLoadClient(this, this)));
        // Page scripts reach the bridge under the name "Android".
        webView.addJavascriptInterface(bridge, "Android");
        webView.setScrollContainer(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // All settings are applied before the first loadUrl, so the first page is loaded with
        // them.
        final WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        // Called last, so a subclass's getUrl can use state set up before super.onCreate.
        final String url = getUrl();
        webView.loadUrl(url);
    }

    /**
     * Lets exitPage reach Activity's default Back behaviour and skip the override.
     */
    private void callSuperBackPressed() {
        super.onBackPressed();
    }

}
