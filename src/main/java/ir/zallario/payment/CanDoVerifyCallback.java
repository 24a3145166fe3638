/*
 * Connects cando server registration to billing: success starts the purchase, and finish and
 * verification are forwarded to the caller's listener.
 */
package ir.zallario.payment;

import android.app.Activity;

final class CanDoVerifyCallback extends PaymentListener {

	private final PaymentListener callback;
	private final Activity activity;
	private final String sku;
	private final String itemId;

	CanDoVerifyCallback(final PaymentListener callback, final Activity activity, final String sku, final String itemId) {
		super();
		this.callback = callback;
		this.activity = activity;
		this.sku = sku;
		this.itemId = itemId;
	}

	@Override
	public final void onSucceeded(final String providerUserId, final String userRegistrationToken) {
		super.onSucceeded(providerUserId, userRegistrationToken);
		// Same payload form as the cafebazaar path: userId;token;millis. Requires
		// CanDoPayment.billingClient from an earlier setup.
		final String developerPayload = new StringBuilder(String.valueOf(providerUserId)) //
				.append(";").append(userRegistrationToken) //
				.append(";").append(System.currentTimeMillis()) //
				.toString();
		CanDoPayment.billingClient.purchase(activity, sku, PaymentHelper.requestCode, //
				new CanDoPurchaseListener(sku, activity, itemId, providerUserId, userRegistrationToken, callback), //
				developerPayload);
	}

	@Override
	public final void onFinished() {
		super.onFinished();
		if (callback != null)
			callback.onFinished();
	}

	@Override
	public final void onVerified(final String providerUserId, final String userRegistrationToken) {
		super.onVerified(providerUserId, userRegistrationToken);
		// callback is not null-checked here, unlike in onFinished.
		callback.onVerified(providerUserId, userRegistrationToken);
	}

}
