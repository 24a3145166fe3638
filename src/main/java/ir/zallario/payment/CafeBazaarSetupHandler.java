/*
 * Receives the outcome of PaymentClient setup, records it in CafeBazaarPayment.connecting and
 * notifies the wrapped listener.
 */
package ir.zallario.payment;

import ir.zallario.billing.PaymentResult;
import ir.zallario.billing.SetupListener;

final class CafeBazaarSetupHandler implements SetupListener {

	private final PaymentListener callback;

	CafeBazaarSetupHandler(final PaymentListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onSetupFinished(final PaymentResult result) {
		// Success clears connecting and calls onFinished. Failure sets connecting to true and
		// calls onStarted, which CafeBazaarStartCallback turns into launchPurchase.
		if (result.isSuccess()) {
			CafeBazaarPayment.connecting = false;
			callback.onFinished();
		} else {
			CafeBazaarPayment.connecting = true;
			callback.onStarted();
		}
	}

}
