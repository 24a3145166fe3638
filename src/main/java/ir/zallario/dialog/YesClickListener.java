/*
 * Forwards a click on the yes button to the owning MessageDialog's onYesClicked, which dismisses
 * by default.
 */
package ir.zallario.dialog;

import android.view.View;

final class YesClickListener implements View.OnClickListener {

	final MessageDialog dialog;

	YesClickListener(final MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.onYesClicked();
	}

}
