/*
 * Admin tool that validates the entered username and product key, asks the registration store's
 * client for the matching register code and shows it in a message dialog.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import ir.zallario.dialog.MessageDialog;
import ir.zallario.inapp.RegistrationStore;
import ir.zallario.util.Toaster;

final class ProductCodeGenerateListener implements View.OnClickListener {
    final AdminActivity activity;

    ProductCodeGenerateListener(final AdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final String username = activity.usernameField.getText().toString();
        final String productKey = activity.productKeyField.getText().toString();
        // The username needs at least 5 characters and the key exactly 8; each failed check shows
        // a toast and no code is generated.
        if (username.length() < 5) {
            Toaster.show(activity.getActivityContext(), "طول نام کاربری کم است");
        }
        else
            if (productKey.length() != 8) {
                Toaster.show(activity.getActivityContext(), "طول کد محصول باید 8 باشد");
            }
            else {
                // The generated code is cut into 4-character groups joined by dashes, so a
                // 10-character result ABCDEFGHIJ is shown as ABCD-EFGH-IJ.
                final RegistrationStore settings = activity.getSettings();
                // generateRegisterCode is static; it is reached through the store's client
                final String code = Joiner.on("-").join(
                        Splitter.fixedLength(4).splitToList(settings.api.generateRegisterCode(activity.getActivityContext(), productKey, username)));
                new MessageDialog(activity.getActivityContext(), "کد ثبت محصول", code, null, null, "بازگشت").show();
            }
    }
}
