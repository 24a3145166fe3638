/*
 * Dialog used as a code check: Yes and No move a shared click tally up and down, Cancel compares
 * the tally with a digit taken from the seed and stores the result in AdminActivity.dialogShown,
 * and any dismissal finishes the activity unless that check passed.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;

import ir.zallario.dialog.MessageDialog;

final class AdminCodeDialog extends MessageDialog {
	final AdminActivity activity;
	private final int seed;
	int count = 0;
	AdminCodeDialog(AdminActivity activity, Context context, final String title,
			final String message, final String yes, final String no, final String cancel, final int seed) {
		super(context, title, message, yes, no, cancel);
		this.activity = activity;
		this.seed = seed;
	}
	@Override
	public final void onDismissed() {
		if (!AdminActivity.dialogShown) activity.finish();
	}
	@Override
	public final void onYesClicked() {
		count++;
	}
	@Override
	public final void onNoClicked() {
		count--;
	}
	@Override
	public final void onCancelClicked() {
		// Access is granted only if the click tally matches the code derived from the seed
		final int n = (seed - 8271) % 10;
		AdminActivity.dialogShown = (count == n);
		// The flag is set before dismiss() so that onDismissed sees the outcome of this check.
		dismiss();
	}
}
