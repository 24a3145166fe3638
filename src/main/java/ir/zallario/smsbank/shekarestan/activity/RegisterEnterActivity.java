/*
 * Screen for typing a username and register code by hand. The submit button goes to
 * RegisterCodeSubmitListener and the return button to RegisterEnterCloseListener. On create and on
 * every resume it checks the registration store and closes itself as soon as the fixed product is
 * registered.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;
import ir.zallario.smsbank.shekarestan.BaseApplication;
import ir.zallario.smsbank.shekarestan.ServiceLocator;

public class RegisterEnterActivity extends BaseActivity<RegisterEnterActivity> {

    /**
     * Declared as TextView but set to EditText fields in onCreate, so the listeners can read what
     * the user typed.
     */
    protected TextView usernameView;
    protected TextView registerCodeView;

    private final View.OnClickListener enterListener = new RegisterCodeSubmitListener(this);
    private final View.OnClickListener returnListener = new RegisterEnterCloseListener(this);

    /**
     * Uses the same product code as RegisterActivity, so a registration made on either screen
     * closes this one.
     */
    final void finishIfRegistered() {
        if (ServiceLocator.getStore(this).isProductRegistered(this, "82711411")) {
            finish();
        }
    }

    public static void start(final Context context) {
        context.startActivity(new Intent(context, RegisterEnterActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseApplication.getAdManager();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adView.setVisibility(View.GONE);
        setContentView(LayoutIds.activity_register_enter);

        actionBar.titleView.setText("\u0648\u0631\u0648\u062f \u06a9\u062f \u062b\u0628\u062a");
        usernameView = (EditText) findViewById(IdRes.et_username);
        registerCodeView = (EditText) findViewById(IdRes.et_register_code);

        findViewById(IdRes.btn_enter).setOnClickListener(enterListener);
        findViewById(IdRes.btn_return).setOnClickListener(returnListener);
        // Closes at once if the product was already registered before the screen opened.
        finishIfRegistered();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a successful submission elsewhere, coming back here closes the screen.
        finishIfRegistered();
    }

}
