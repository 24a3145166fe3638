/*
 * Forwards a click on the cancel button to the owning MessageDialog's onCancelClicked, where
 * subclasses can change what cancel does.
 */
package ir.zallario.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final MessageDialog dialog;

	CancelClickListener(final MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.onCancelClicked();
	}

}
