/*
 * Registration screen for one fixed product code. On every create and resume it asks the
 * registration store whether that product is registered: if it is, it shows the stored username
 * and register code, and if not, it shows the free frame with buy buttons, a link to enter a code
 * and the device code. Buttons are wired to step listeners kept in fields. Purchases go through
 * the application's ad manager, and their result comes back through a PurchaseResultCallback.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ir.zallario.Registration;
import ir.zallario.inapp.ApiClient;
import ir.zallario.inapp.DeviceCode;
import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;
import ir.zallario.smsbank.shekarestan.BaseApplication;
import ir.zallario.smsbank.shekarestan.ServiceLocator;

public class RegisterActivity extends BaseActivity<RegisterActivity> {

    /**
     * Exactly one of these two frames is visible; refreshRegistration switches between them.
     */
    protected View freeFrame;
    protected View buyedFrame;
    protected TextView usernameView;
    protected TextView registerCodeView;
    protected TextView deviceCodeView;
    protected Button buyDirectButton;
    protected Button buyBazaarButton;
    protected Button buyCandoButton;

    /**
     * Built when the object is constructed and only bound to views in onCreate; each listener
     * keeps this activity.
     */
    private final View.OnClickListener buyDirectListener = new RegisterStep0Listener(this);
    private final View.OnClickListener buyBazaarListener = new RegisterStep2Listener(this);
    private final View.OnClickListener buyCandoListener = new RegisterStep3Listener(this);
    private final View.OnClickListener buyEnterListener = new RegisterEnterLaunchListener(this);
    private final View.OnClickListener returnListener = new RegisterCloseListener(this);

    /**
     * The same product code is used here, in startPurchase and in the other registration screens,
     * so they all read one registration.
     */
    final void refreshRegistration() {
        if (ServiceLocator.getStore(this).isProductRegistered(this, "82711411")) {
            freeFrame.setVisibility(View.GONE);
            buyedFrame.setVisibility(View.VISIBLE);
            // The registration is read only after the registered check above, so it is looked up
            // only for a registered product.
            Registration r = ServiceLocator.getStore(this).findRegistration(this, "82711411");
            usernameView.setText(r.getUsername());
            registerCodeView.setText(r.getRegisterCodeParted());
        } else {
            freeFrame.setVisibility(View.VISIBLE);
            buyedFrame.setVisibility(View.GONE);
            // The texts are cleared so an earlier registered state does not stay in the hidden
            // frame.
            usernameView.setText(null);
            registerCodeView.setText(null);
        }
    }

    public static void start(final Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    /**
     * Starts a purchase of the fixed product with the caller's request code; the result is handled
     * by a PurchaseResultCallback holding this activity.
     */
    static void startPurchase(RegisterActivity activity, int requestCode) {
        BaseApplication.getAdManager().loadAd(activity, requestCode, "82711411", new PurchaseResultCallback(activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseApplication.getAdManager();
        // The result is passed on unchanged to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad view is hidden before the registration layout is set.
        adView.setVisibility(View.GONE);
        setContentView(LayoutIds.activity_register);

        // Sets the screen's fixed title text.
        actionBar.titleView.setText("\u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc");
        freeFrame = findViewById(IdRes.frame_free);
        buyedFrame = findViewById(IdRes.frame_buyed);
        usernameView = (TextView) buyedFrame.findViewById(IdRes.txt_username);
        registerCodeView = (TextView) buyedFrame.findViewById(IdRes.txt_register_code);
        deviceCodeView = (TextView) findViewById(IdRes.txt_device_code);
        buyDirectButton = (Button) findViewById(IdRes.btn_buy_zallario);
        buyBazaarButton = (Button) findViewById(IdRes.btn_buy_bazaar);
        buyCandoButton = (Button) findViewById(IdRes.btn_buy_cando);

        buyDirectButton.setOnClickListener(buyDirectListener);
        buyBazaarButton.setOnClickListener(buyBazaarListener);
        buyCandoButton.setOnClickListener(buyCandoListener);
        freeFrame.findViewById(IdRes.btn_buy_enter).setOnClickListener(buyEnterListener);
        freeFrame.findViewById(IdRes.btn_return).setOnClickListener(returnListener);
        // Both frames have their own return button, and both close the screen through the same
        // listener.
        buyedFrame.findViewById(IdRes.btn_return).setOnClickListener(returnListener);

        BaseApplication.getAdManager();
        // Of the three purchase buttons only the direct one is shown; the other two are hidden.
        buyDirectButton.setVisibility(View.VISIBLE);
        BaseApplication.getAdManager();
        buyBazaarButton.setVisibility(View.GONE);
        BaseApplication.getAdManager();
        buyCandoButton.setVisibility(View.GONE);

        // Device code is shown in three dash-separated groups
        final ApiClient api = ServiceLocator.getStore(this).api;
        final String deviceCode = DeviceCode.getDeviceCode(this);
        // Requires a device code of at least 14 characters, since substring throws otherwise; for
        // example "ABCDEFGHIJKLMN" shows as "ABCD - EFGHI - JKLMN", and any characters after the
        // 14th are not shown.
        final String[] parts = {deviceCode.substring(0, 4), deviceCode.substring(4, 9), deviceCode.substring(9, 14)};
        deviceCodeView.setText(parts[0] + " - " + parts[1] + " - " + parts[2]);
        refreshRegistration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a purchase or code entry finished elsewhere
        // switches the frames at once; on first launch it runs after the same call in onCreate.
        refreshRegistration();
    }
}
