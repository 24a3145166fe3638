/*
 * Home menu: it hides the ad view it inherits, inflates the main layout and attaches nine text
 * views to listener objects built with this activity. Back is overridden to show an exit
 * confirmation dialog instead of closing the screen directly.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;

public class MainActivity extends BaseActivity<MainActivity> {


	public static void start(final Context context) {
		final Intent intent = new Intent(context, MainActivity.class);
		// CLEAR_TOP removes any screens stacked above an existing home instance, so going back
		// home does not pile up copies of it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/*
	 * Ask before exiting
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so pressing back never finishes this activity by
		// itself; whether the app leaves depends on the dialog.
		final ExitDialog dialog = new ExitDialog(this, this, "آیا می خواهید خارج شوید؟", "برگرد", "خروج");
		dialog.show();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the ad view
		adView.setVisibility(View.GONE);

		setContentView(LayoutIds.activity_main);

		// Attach event handlers
		findViewById(IdRes.txt_title).setOnClickListener(titleListener);
		// The listener fields are set when the instance is constructed, before onCreate, so none
		// of them is null here.
		findViewById(IdRes.txt_list).setOnClickListener(listListener);
		findViewById(IdRes.txt_favorite).setOnClickListener(favoriteListener);
		findViewById(IdRes.txt_search).setOnClickListener(searchListener);
		findViewById(IdRes.txt_golden_version).setOnClickListener(goldenVersionListener);
		findViewById(IdRes.txt_charge).setOnClickListener(chargeListener);
		findViewById(IdRes.txt_shop).setOnClickListener(shopListener);
		findViewById(IdRes.txt_about).setOnClickListener(aboutListener);
		findViewById(IdRes.txt_help).setOnClickListener(helpListener);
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
	private final View.OnClickListener titleListener = new AdminClickListener(this);
	// List View
	private final View.OnClickListener listListener = new MessageCategoryClickListener(this);
	// Favorites
	private final View.OnClickListener favoriteListener = new MessageListClickListener(this);
	// Search
	private final View.OnClickListener searchListener = new SearchClickListener(this);
	// Register
	private final View.OnClickListener goldenVersionListener = new MainRegisterClickListener(this);
	// Charge
	private final View.OnClickListener chargeListener = new MainChargeClickListener(this);
	// Shop
	private final View.OnClickListener shopListener = new MainShopClickListener(this);
	// About
	private final View.OnClickListener aboutListener = new MainAboutClickListener(this);
	// Help
	private final View.OnClickListener helpListener = new HelpClickListener(this);
	// Panel
	private final View.OnClickListener panelListener = new MainPanelClickListener(this);

}
