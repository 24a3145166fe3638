/*
 * Button handler on the register screen that starts a purchase through
 * RegisterActivity.startPurchase with the fixed option 3.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class RegisterStep3Listener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterStep3Listener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        RegisterActivity.startPurchase(activity, 3);
    }
}
