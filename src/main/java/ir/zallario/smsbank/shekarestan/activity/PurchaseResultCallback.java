/*
 * Payment listener for the register screen: after the base handling, both the finished and the
 * verified callbacks make RegisterActivity reload its registration state, then each shows its own
 * toast, one reporting a purchase error and one a completed purchase.
 */
package ir.zallario.smsbank.shekarestan.activity;

import ir.zallario.payment.PaymentListener;
import ir.zallario.util.Toaster;

final class PurchaseResultCallback extends PaymentListener {
    final RegisterActivity activity;

    PurchaseResultCallback(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        super.onFinished();
        activity.refreshRegistration();
        Toaster.show(activity.getActivityContext(), "خطا در خرید");
    }

    @Override
    public void onVerified(final String orderID, final String transaction) {
        super.onVerified(orderID, transaction);
        activity.refreshRegistration();
        Toaster.show(activity.getActivityContext(), "خرید محصول تکمیل شد");
    }
}
