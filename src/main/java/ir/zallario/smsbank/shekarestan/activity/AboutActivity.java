/*
 * Shows the about screen: it hides the ad view it inherits, inflates the about layout, sets the
 * action bar title and attaches five buttons to listener objects, each built with this activity.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ir.zallario.smsbank.shekarestan.LayoutIds;
import ir.zallario.smsbank.shekarestan.IdRes;

public class AboutActivity extends BaseActivity<AboutActivity> {

	/**
	 * Starts the screen with an intent that carries no extras or flags.
	 */
	public static void start(final Context context) {
		context.startActivity(new Intent(context, AboutActivity.class));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the ad view
		adView.setVisibility(View.GONE);

		// adView is used before setContentView, so it has to come from the base class's onCreate
		// and not from this layout.
		setContentView(LayoutIds.activity_about);
		actionBar.homeText.setText("درباره ما");

		// Attach event handlers
		findViewById(IdRes.btn_title).setOnClickListener(titleListener);
		// The listener fields are set when the instance is constructed, before onCreate runs, so
		// none of them is null when it is attached here.
		findViewById(IdRes.btn_market_google_play).setOnClickListener(googlePlayListener);
		findViewById(IdRes.btn_market_cando).setOnClickListener(candoListener);
		findViewById(IdRes.btn_market_bazaar).setOnClickListener(bazaarListener);
		findViewById(IdRes.btn_connect).setOnClickListener(connectListener);
	}

	// Lifecycle
	@Override
	protected void onResume() {
		super.onResume();
	}

	/*
	 * EVENT HANDLERS
	 */
	// Title
	private final View.OnClickListener titleListener = new AboutClickListener(this);
	// Google play
	private final View.OnClickListener googlePlayListener = new AboutPlayStoreListener(this);
	// Cando
	private final View.OnClickListener candoListener = new AboutAlternateStoreListener(this);
	// Bazar
	private final View.OnClickListener bazaarListener = new AboutCafeBazaarListener(this);
	// Connect
	private final View.OnClickListener connectListener = new ConnectLaunchListener(this);

}
