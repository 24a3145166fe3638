/*
 * Click handler for ConnectActivity whose onClick does nothing; it only holds the activity
 * reference.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class ConnectNoOpListener implements View.OnClickListener {
	final ConnectActivity activity;
	ConnectNoOpListener(ConnectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
	}
}
