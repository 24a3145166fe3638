/*
 * Submits the username and register code typed on the enter screen to the registration store,
 * shows a toast telling whether the code was accepted, then lets the activity close itself if it
 * is now registered.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import ir.zallario.util.Toaster;

final class RegisterCodeSubmitListener implements View.OnClickListener {
    final RegisterEnterActivity activity;

    RegisterCodeSubmitListener(final RegisterEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final String username = activity.usernameView.getText().toString();
        final String password = activity.registerCodeView.getText().toString();
        if (!activity.getSettings().registerProduct(activity.getActivityContext(), "82711411", username, password)) {
            Toaster.show(activity.getActivityContext(), "این کد اشتباه است");
        }
        else {
            Toaster.show(activity.getActivityContext(), "کد ثبت با موفقیت وارد شد");
        }
        // Called on both outcomes so that the activity alone decides whether to close.
        activity.finishIfRegistered();
    }
}
