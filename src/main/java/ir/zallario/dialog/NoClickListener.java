/*
 * Forwards a click on the no button to the owning MessageDialog's onNoClicked, which dismisses by
 * default.
 */
package ir.zallario.dialog;

import android.view.View;

final class NoClickListener implements View.OnClickListener {

	final MessageDialog dialog;

	NoClickListener(final MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.onNoClicked();
	}

}
