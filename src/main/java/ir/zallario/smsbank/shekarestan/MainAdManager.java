/*
 * Purchase dispatcher that extends the ad view factory with a loadAd that routes a request by its
 * type code. Type 0 opens the online registration screen for the item. Type 3 starts a
 * CanDoPayment purchase with the first decoded key, and any other value starts a CafeBazaarPayment
 * purchase with the second. Before either purchase, the registration store is written into the
 * static PaymentHelper.paymentService, and the chosen public key into the payment class's static
 * field. Those shared statics therefore always hold the values from the most recent call.
 */
package ir.zallario.smsbank.shekarestan;

import android.app.Activity;

import ir.zallario.inapp.RegistrationStore;
import ir.zallario.payment.CafeBazaarPayment;
import ir.zallario.payment.CanDoPayment;
import ir.zallario.payment.PaymentHelper;
import ir.zallario.payment.PaymentListener;
import ir.zallario.smsbank.shekarestan.activity.RegisterOnlineActivity;
import ir.zallario.util.StringUtil;

public final class MainAdManager extends AdViewFactory
{
	/**
	 * Both keys are decoded once, when the class is initialized, and then reused by every loadAd
	 * call.
	 */
	private static String keyPrimary = StringUtil.decodeKey("YOUR_RSA_PUBLIC_KEY_1");
	private static String keySecondary = StringUtil.decodeKey("YOUR_RSA_PUBLIC_KEY_2");
   
	@Override
	public final void loadAd( Activity activity, int type, String itemId, PaymentListener listener ){
		// Type 0 only opens the registration activity. It does not touch the store, the public
		// keys or the listener.
		if( type == 0 )
			RegisterOnlineActivity.start(activity, itemId);
		else{
			// The store is set as a shared static before either purchase starts, so it replaces
			// whatever store an earlier call left there.
			final RegistrationStore service = ServiceLocator.getStore(activity);
			PaymentHelper.paymentService = service;
			
			// Only the exact value 3 chooses CanDoPayment. For example, type 1, type 2 or a
			// negative value all fall through to CafeBazaarPayment.
			if( type == 3 ){
				// The key is written to a static field just before the purchase starts, so the
				// purchase uses the key from this call.
				CanDoPayment.publicKey = keyPrimary;
				CanDoPayment.startPurchase(activity, AdViewFactory.paymentKey, itemId, listener);
			}
			else{
				// Same pattern for the other gateway: the second key is written to its static
				// field just before its purchase starts.
				CafeBazaarPayment.publicKey = keySecondary;
				CafeBazaarPayment.startPurchase(activity, AdViewFactory.paymentKey, itemId, listener);
			}
		}
	}
}
