/*
 * Base payment callback with hooks that do nothing by default; subclasses override only the events
 * they handle.
 */
package ir.zallario.payment;

public class PaymentListener {

	public void onStarted() {
	}

	/**
	 * Default failure handling ends the flow by calling onFinished, so overriding onFinished also
	 * changes what failures do.
	 */
	public void onFailed(final int response, final String message) {
		onFinished();
	}

	public void onSucceeded(final String providerUserId, final String userRegistrationToken) {
	}

	public void onFinished() {
	}

	public void onVerified(final String providerUserId, final String userRegistrationToken) {

	}

}
