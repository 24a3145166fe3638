/*
 * Rules screen built like the help screen, but with no start helper, so callers must build the
 * intent themselves.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.os.Bundle;
import android.view.View;

import ir.zallario.smsbank.shekarestan.LayoutIds;

public class LawActivity extends BaseActivity<LawActivity> {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the ad view
		adView.setVisibility(View.GONE);

		setContentView(LayoutIds.activity_law);
		actionBar.homeText.setText("قوانین");
	}

	// Lifecycle
	@Override
	protected void onResume() {
		super.onResume();
	}

}
