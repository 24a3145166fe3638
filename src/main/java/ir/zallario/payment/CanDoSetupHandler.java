/*
 * Receives the outcome of PaymentClient setup, records it in CanDoPayment.connecting and notifies
 * the wrapped listener.
 */
package ir.zallario.payment;

import ir.zallario.billing.PaymentResult;
import ir.zallario.billing.SetupListener;

final class CanDoSetupHandler implements SetupListener {

	private final PaymentListener callback;

	CanDoSetupHandler(final PaymentListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onSetupFinished(final PaymentResult result) {
		// Success clears connecting and calls onFinished. Failure sets it and calls onStarted,
		// which CanDoStartCallback turns into launchPurchase.
		if (result.isSuccess()) {
			CanDoPayment.connecting = false;
			callback.onFinished();
		} else {
			CanDoPayment.connecting = true;
			callback.onStarted();
		}
	}

}
