/*
 * Receives the billing result for a purchase started by CanDoVerifyCallback and tells the payment
 * listener that the flow has ended.
 */
package ir.zallario.payment;

import android.app.Activity;

import ir.zallario.billing.PaymentResult;
import ir.zallario.billing.PaymentResultListener;

final class CanDoPurchaseListener implements PaymentResultListener {

	private final String sku;
	private final Activity activity;
	private final String itemId;
	private final String developerPayload;
	private final String token;
	private final PaymentListener callback;

	CanDoPurchaseListener(final String sku, final Activity activity, final String itemId,
			final String developerPayload, final String token, final PaymentListener callback) {
		super();
		this.sku = sku;
		this.activity = activity;
		this.itemId = itemId;
		this.developerPayload = developerPayload;
		this.token = token;
		this.callback = callback;
	}

	@Override
	public final void onPurchaseFinished(final PaymentResult result) {
		// callback must be non-null. onFinished is sent whatever the result, and the stored
		// payload and token are not read here.
		result.isSuccess();
		callback.onFinished();
	}

}
