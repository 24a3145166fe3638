/*
 * A MessageDialog with no yes or no button that shows its progress bar. Only the optional cancel
 * button and the title and message remain.
 */
package ir.zallario.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class ProgressDialog2 extends MessageDialog {

	public ProgressDialog2(final Context context, final String title, final String msg, final String cancelText) {
		super(context, title, msg, null, null, cancelText);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run after super.onCreate, which looks up the bar and sets it to GONE.
		progressBar.setVisibility(View.VISIBLE);
	}

}
