/*
 * Progress dialog for CafeBazaarCallback that turns a press of its cancel button into a cancelled
 * outcome for the payment listener.
 */
package ir.zallario.payment;

import android.app.Activity;
import android.content.Context;

import ir.zallario.dialog.ProgressDialog2;

final class CafeBazaarCancelDialog extends ProgressDialog2 {

	final CafeBazaarCallback owner;
	private final PaymentListener callback;

	CafeBazaarCancelDialog(final CafeBazaarCallback owner, final Context context, final String title,
			final String cancelText, final PaymentListener callback) {
		super(context, title, null, cancelText);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onCancelClicked() {
		// super cancels the dialog first. The owner's onError then hands RESULT_CANCELED and a
		// fixed message to the callback. Any pending cancelCallback is cancelled with true, and
		// the listener is told the flow finished.
		super.onCancelClicked();
		owner.onError(Activity.RESULT_CANCELED, "Canceled");
		if (owner.cancelCallback != null)
			owner.cancelCallback.cancel(true);
		if (callback != null)
			callback.onFinished();
	}

}
