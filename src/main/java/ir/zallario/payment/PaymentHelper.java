package ir.zallario.payment;

import android.app.Activity;

import ir.zallario.inapp.RegisterListener;
import ir.zallario.inapp.RegisterTask;
import ir.zallario.inapp.RegistrationStore;
import ir.zallario.util.NetworkUtil;

public abstract class PaymentHelper {

	// field
	public static int requestCode = 0x55;
	public static RegistrationStore paymentService = null;

	// request
	protected static void requestPayment(final Activity activity, final String provider, final String originId,
			final PaymentListener callback) {
		final RegistrationStore service = paymentService;
		final RegisterListener googlePlayCallback = new CafeBazaarCallback(activity, callback, originId);
		if (activity == null) {
		} else if (!NetworkUtil.isOnline(activity)) {
			googlePlayCallback.onOffline();
		} else
			new RegisterTask(service, activity, googlePlayCallback, activity, provider, originId).execute();
	}

}
