/*
 * Contact screen: it hides the ad view it inherits, inflates the connect layout, sets the action
 * bar title and attaches nine buttons to listener objects built with this activity. The nine are
 * the title, three social network buttons, blog, support, order, charge and shop.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;

public class ConnectActivity extends BaseActivity<ConnectActivity> {

	/**
	 * Starts the screen with a bare intent; onCreate reads no extras.
	 */
	public static void start(final Context context) {
		context.startActivity(new Intent(context, ConnectActivity.class));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the ad view
		adView.setVisibility(View.GONE);

		// adView is used before setContentView, so it must already be set up by the base class's
		// onCreate.
		setContentView(LayoutIds.activity_connect);
		actionBar.homeText.setText("ارتباط با ما");

		// Attach event handlers
		findViewById(IdRes.btn_title).setOnClickListener(titleListener);
		// Each lookup expects the id to exist in activity_connect; if a view were missing,
		// findViewById would return null and the setOnClickListener call would throw a
		// NullPointerException.
		findViewById(IdRes.btn_social_google_plus).setOnClickListener(googlePlusListener);
		findViewById(IdRes.btn_social_facebook).setOnClickListener(facebookListener);
		findViewById(IdRes.btn_social_twitter).setOnClickListener(twitterListener);
		findViewById(IdRes.btn_blog).setOnClickListener(blogListener);
		findViewById(IdRes.btn_support).setOnClickListener(supportListener);
		findViewById(IdRes.btn_order).setOnClickListener(orderListener);
		findViewById(IdRes.btn_charge).setOnClickListener(chargeListener);
		findViewById(IdRes.btn_shop).setOnClickListener(shopListener);
	}

	// Lifecycle
	@Override
	protected void onResume() {
		// Adds nothing beyond the base class's onResume.
		super.onResume();
	}

	/*
	 * EVENT HANDLERS
	 */
	// Title
	private final View.OnClickListener titleListener = new ConnectNoOpListener(this);
	// GooglePlus
	private final View.OnClickListener googlePlusListener = new GooglePlusClickListener(this);
	// FaceBook
	private final View.OnClickListener facebookListener = new FacebookClickListener(this);
	// Twitter
	private final View.OnClickListener twitterListener = new TwitterClickListener(this);
	// Blog
	private final View.OnClickListener blogListener = new BlogClickListener(this);
	// Support
	private final View.OnClickListener supportListener = new SupportClickListener(this);
	// Order
	private final View.OnClickListener orderListener = new OrderClickListener(this);
	// Charge
	private final View.OnClickListener chargeListener = new ConnectChargeClickListener(this);
	// Shop
	private final View.OnClickListener shopListener = new ConnectShopClickListener(this);

}
