/*
 * Action bar home click handler that starts MainActivity unless the bar already sits in a
 * MainActivity.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {
	final CustomActionBar bar;
	HomeClickListener(CustomActionBar bar) {
		this.bar = bar;
	}
	@Override
	public final void onClick(View v) {
		// The instanceof test on the bar's context keeps a second MainActivity from being started
		// on top of itself.
		if (!(bar.getContext() instanceof MainActivity))
			MainActivity.start(bar.getContext());
	}
}
