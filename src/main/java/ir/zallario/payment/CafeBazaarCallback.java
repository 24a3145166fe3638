/*
 * Adapts registration-task events from RegisterListener to a PaymentListener and keeps a progress
 * dialog on screen while the task runs. onStart opens a progress dialog with a cancel button, and
 * onComplete closes it. Errors and registration results go to the payment callback when one is
 * set. onUserRegistered also records the product in the shared PaymentHelper.paymentService and
 * then reports it as verified.
 */
package ir.zallario.payment;

import android.app.Activity;

import ir.zallario.dialog.ProgressDialog2;
import ir.zallario.inapp.RegisterListener;
import ir.zallario.inapp.RegistrationStore;

final class CafeBazaarCallback extends RegisterListener {

	private final Activity activity;
	private final PaymentListener callback;
	private final String productId;

	/**
	 * At most one dialog is held at a time; it is reset to null on completion.
	 */
	private ProgressDialog2 progressDialog = null;

	CafeBazaarCallback(final Activity activity, final PaymentListener callback, final String productId) {
		super();
		this.activity = activity;
		this.callback = callback;
		this.productId = productId;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Dismisses a leftover dialog so a repeated onStart does not stack two of them.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		// Passes this object so the dialog's cancel button can report through onError and reach
		// the owner's cancelCallback.
		progressDialog = new CafeBazaarCancelDialog(this, activity, "در حال ارتباط با سرور", "انصراف", callback);
		progressDialog.show();
	}

	@Override
	public final void onError(final int respCode, final String msg) {
		super.onError(respCode, msg);
		if (callback != null)
			callback.onFailed(respCode, msg);
	}

	@Override
	public final void onRegistered(final String providerUserId, final String userRegistrationToken) {
		super.onRegistered(providerUserId, userRegistrationToken);
		if (callback != null)
			callback.onSucceeded(providerUserId, userRegistrationToken);
	}

	@Override
	public final void onComplete() {
		super.onComplete();
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	@Override
	public final void onUserRegistered(final String providerUserId, final String userRegistrationToken) {
		super.onUserRegistered(providerUserId, userRegistrationToken);
		// Requires paymentService to be set and callback to be non-null; neither is checked on
		// this path.
		final RegistrationStore service = PaymentHelper.paymentService;
		service.registerProduct(activity, productId, providerUserId, userRegistrationToken);
		callback.onVerified(providerUserId, userRegistrationToken);
	}

}
