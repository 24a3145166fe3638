/*
 * Dialog that WebBridge shows after a successful transaction with its codes; dismissing it
 * finishes the bridge's activity, closing that screen.
 */
package ir.zallario.inapp;

import android.content.Context;

import ir.zallario.dialog.MessageDialog;

final class SuccessDialog extends MessageDialog {

	final WebBridge bridge;

	SuccessDialog(WebBridge bridge, Context context, String caption, String message, String cancel) {
		super(context, caption, message, null, null, cancel);
		this.bridge = bridge;
	}

	@Override
	public final void onDismissed() {
		super.onDismissed();
		bridge.activity.finish();
	}
}
