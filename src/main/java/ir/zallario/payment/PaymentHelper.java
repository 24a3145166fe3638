/*
 * Shared base of the provider classes. requestPayment starts server registration through
 * RegisterTask and wraps the callback in a CafeBazaarCallback whatever the provider name. With a
 * null activity nothing happens at all. When offline, the listener's onOffline is called and no
 * task runs.
 */
package ir.zallario.payment;

import android.app.Activity;

import ir.zallario.inapp.RegisterListener;
import ir.zallario.inapp.RegisterTask;
import ir.zallario.inapp.RegistrationStore;
import ir.zallario.util.NetworkUtil;

public abstract class PaymentHelper {

	// field
	public static int requestCode = 0x55;
	/**
	 * requestCode is passed to billing purchase calls. paymentService must be set before
	 * requestPayment, because RegisterTask receives it and CafeBazaarCallback calls
	 * registerProduct on it.
	 */
	public static RegistrationStore paymentService = null;

	// request
	protected static void requestPayment(final Activity activity, final String provider, final String itemId,
			final PaymentListener callback) {
		final RegisterListener registerListener = new CafeBazaarCallback(activity, callback, itemId);
		// This branch is empty, so a null activity ends the request without any callback.
		if (activity == null) {
		} else if (!NetworkUtil.isOnline(activity)) {
			registerListener.onOffline();
		} else
			new RegisterTask(paymentService, activity, registerListener, activity, provider, itemId).execute();
	}

}
