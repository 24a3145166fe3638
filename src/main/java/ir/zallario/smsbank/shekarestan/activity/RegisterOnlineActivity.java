/*
 * Web page for buying a registration key online. The product code comes from the launch intent and
 * must be set before the base onCreate runs, because that base method calls getUrl, which builds
 * the address from the product code, the app's package name and the device code. With no product
 * code the screen finishes at once.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ir.zallario.inapp.DeviceCode;
import ir.zallario.inapp.RegistrationStore;
import ir.zallario.smsbank.shekarestan.ServiceLocator;
import ir.zallario.util.NetworkUtil;

public class RegisterOnlineActivity extends WebViewActivity<RegisterOnlineActivity> {

    /**
     * Read from the "productCode" extra in onCreate; null or empty means the screen closes.
     */
    protected String productCode = null;

    public static void start(final Context context, final String productCode) {
        final Intent intent = new Intent(context, RegisterOnlineActivity.class);
        intent.putExtra("productCode", productCode);
        context.startActivity(intent);
    }

    @Override
    protected final String getUrl() {
        final RegistrationStore store = ServiceLocator.getStore(this);
        final Context context = this;
        final String productCode = this.productCode;
        // Gives null when there is no network connection; otherwise a query with apiVersion 1,
        // this product code as appId, the store's package name and the device code.
        return context != null && NetworkUtil.isOnline(context) ? "https://vendor.example/inapp2/api/requestOnlineBuyAppRegisterKey?apiVersion=" + 1 + "&appId=" + productCode + "&appPackage=" + store.api.packageName + "&deviceCode=" + DeviceCode.getDeviceCode(this) : null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The extra is read before super.onCreate, because the base onCreate calls getUrl, and
            // that needs this value.
            productCode = getIntent().getStringExtra("productCode");
        } else {
            productCode = null;
        }
        if (productCode != null && productCode.length() > 0) {
            super.onCreate(savedInstanceState);
            // The ad view and title are changed only after the base onCreate has run.
            adView.setVisibility(View.GONE);
            actionBar.titleView.setText("\u062e\u0631\u06cc\u062f \u0622\u0646\u0644\u0627\u06cc\u0646");
        } else {
            // Without a product code, setupActivityWithAds is called with all three flags false
            // instead of the web view setup, and the activity then finishes.
            super.setupActivityWithAds(savedInstanceState, false, false, false);
            finish();
        }
    }

}
