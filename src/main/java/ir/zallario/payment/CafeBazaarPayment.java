/*
 * Starts cafebazaar purchases. When connecting is false, a new PaymentClient is built with
 * publicKey and setup starts with 2. CafeBazaarSetupHandler then sets connecting, and its
 * onStarted leads through CafeBazaarStartCallback to launchPurchase. When connecting is true,
 * launchPurchase runs directly.
 */
package ir.zallario.payment;

import android.app.Activity;

import ir.zallario.billing.PaymentClient;

public final class CafeBazaarPayment extends PaymentHelper {

	// field
	public static String publicKey = null;
	/**
	 * Read by CafeBazaarVerifyCallback to call purchase; replaced on each new setup.
	 */
	static PaymentClient billingClient = null;
	static boolean connecting = false;

	// method
	public static void startPurchase(final Activity activity, final String sku, final String itemId,
			final PaymentListener callback) {
		if (!connecting) {
			final PaymentListener startCallback = new CafeBazaarStartCallback(activity, sku, itemId, callback);
			connecting = false;
			// publicKey must be assigned before the first call; it is passed to the client as is.
			billingClient = new PaymentClient(activity, publicKey);
			billingClient.startSetup(2, new CafeBazaarSetupHandler(startCallback));
		} else
			launchPurchase(activity, sku, itemId, callback);
	}

	static void launchPurchase(final Activity activity, final String sku, final String itemId,
			final PaymentListener callback) {
		final PaymentListener verifyCallback = new CafeBazaarVerifyCallback(callback, activity, sku, itemId);
		requestPayment(activity, "cafebazaar", itemId, verifyCallback);
	}

}
