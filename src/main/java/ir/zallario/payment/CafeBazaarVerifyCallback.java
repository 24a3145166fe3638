/*
 * Connects server registration to billing. It receives events from CafeBazaarCallback, forwards
 * failures and verification to the caller's listener, and on success starts the billing purchase.
 */
package ir.zallario.payment;

import android.app.Activity;

final class CafeBazaarVerifyCallback extends PaymentListener {

	private final PaymentListener callback;
	private final Activity activity;
	private final String sku;
	private final String itemId;

	CafeBazaarVerifyCallback(final PaymentListener callback, final Activity activity, final String sku, final String itemId) {
		super();
		this.callback = callback;
		this.activity = activity;
		this.sku = sku;
		this.itemId = itemId;
	}

	/**
	 * Calls the base onFinished directly, which does nothing in PaymentListener. It then forwards
	 * the failure when a listener was given.
	 */
	@Override
	public final void onFailed(final int response, final String message) {
		super.onFinished();
		if (callback != null)
			callback.onFailed(response, message);
	}

	@Override
	public final void onSucceeded(final String providerUserId, final String userRegistrationToken) {
		super.onSucceeded(providerUserId, userRegistrationToken);
		// The payload has the form userId;token;millis, for example "42;abc;" followed by the
		// current time in milliseconds. String.valueOf turns a null user id into the text null.
		final String developerPayload = new StringBuilder(String.valueOf(providerUserId)) //
				.append(";").append(userRegistrationToken) //
				.append(";").append(System.currentTimeMillis()) //
				.toString();
		// Requires CafeBazaarPayment.billingClient from an earlier setup;
		// PaymentHelper.requestCode is the request code for the purchase.
		CafeBazaarPayment.billingClient.purchase(activity, sku, PaymentHelper.requestCode, //
				new CafeBazaarPurchaseListener(sku, activity, itemId, providerUserId, userRegistrationToken, callback), //
				developerPayload);
	}

	@Override
	public final void onVerified(final String providerUserId, final String userRegistrationToken) {
		super.onVerified(providerUserId, userRegistrationToken);
		// callback is not null-checked here, unlike in onFailed.
		callback.onVerified(providerUserId, userRegistrationToken);
	}

}
