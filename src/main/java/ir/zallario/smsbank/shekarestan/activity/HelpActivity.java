/*
 * Static help screen: it hides the ad view it inherits, shows the help layout and sets the action
 * bar title; it has no listeners, and onResume only calls the base class.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ir.zallario.smsbank.shekarestan.LayoutIds;

public class HelpActivity extends BaseActivity<HelpActivity> {

	public static void start(final Context context) {
		context.startActivity(new Intent(context, HelpActivity.class));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the ad view
		adView.setVisibility(View.GONE);

		setContentView(LayoutIds.activity_help);
		actionBar.homeText.setText("راهنما");
	}

	// Lifecycle
	@Override
	protected void onResume() {
		super.onResume();
	}

}
