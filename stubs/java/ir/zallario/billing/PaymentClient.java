// Stand-in for the in-app billing library's client (Bazaar / CanDo billing service). This device
// has no billing service: setup fails and every purchase is unpaid.
package ir.zallario.billing;

import android.app.Activity;

/**
 * A billing client that answers unpaid.
 */
public final class PaymentClient {

	/**
	 * The activity and the public key are not used: there is no service to bind.
	 */
	public PaymentClient(final Activity activity, final String publicKey) {
	}

	/**
	 * Reports at once that no billing service could be reached.
	 */
	public void startSetup(final int provider, final SetupListener listener) {
		listener.onSetupFinished(new PaymentResult(false));
	}

	/**
	 * Reports at once that nothing was bought.
	 */
	public void purchase(final Activity activity, final String sku, final int requestCode,
			final PaymentResultListener listener, final String payload) {
		listener.onPurchaseFinished(new PaymentResult(false));
	}
}
