/*
 * On the setup handler's onStarted, continues with CanDoPayment.launchPurchase using the stored
 * activity, sku, item id and the caller's listener.
 */
package ir.zallario.payment;

import android.app.Activity;

final class CanDoStartCallback extends PaymentListener {

	private final Activity activity;
	private final String sku;
	private final String itemId;
	private final PaymentListener callback;

	CanDoStartCallback(final Activity activity, final String sku, final String itemId,
			final PaymentListener callback) {
		super();
		this.activity = activity;
		this.sku = sku;
		this.itemId = itemId;
		this.callback = callback;
	}

	@Override
	public final void onStarted() {
		super.onStarted();
		CanDoPayment.launchPurchase(activity, sku, itemId, callback);
	}

}
