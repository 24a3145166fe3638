/*
 * Base activity that does the shared window setup in place of a plain onCreate: portrait lock,
 * screen kept on, keyboard hidden, an optional CustomActionBar, and an optional base layout with
 * an ad strip. Once the base layout is in place, contentFrame becomes the host for each subclass
 * view: every setContentView overload funnels into one that swaps the frame's child, and
 * findViewById searches only inside that frame. Subclasses call setupActivity or
 * setupActivityWithAds from onCreate, and that call must come before any setContentView.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import ir.zallario.smsbank.shekarestan.BaseApplication;
import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;
import ir.zallario.smsbank.shekarestan.ServiceLocator;
import ir.zallario.inapp.RegistrationStore;

public class BaseActivity<T extends BaseActivity<?>> extends SherlockActivity {
	protected View adView;
	protected CustomActionBar actionBar;
	protected ViewGroup adContainer;
	private final View.OnClickListener adRemoveListener = 
			new RegisterClickListener(this);
	protected FrameLayout contentFrame;
	@SuppressWarnings("deprecation")
	public final void setupActivity(Bundle bundle, boolean showActionbar, boolean useBaseLayout) {
		// Same as setupActivityWithAds with ads turned on; ads still appear only when
		// useBaseLayout is true.
		setupActivityWithAds(bundle, showActionbar, useBaseLayout, true);
	}
	@SuppressWarnings("deprecation")
	public final void setupActivityWithAds(Bundle bundle, boolean showActionbar, boolean useBaseLayout, boolean showAds) {
		// super.onCreate is called here, so an overriding onCreate must call this method rather
		// than super.onCreate.
		super.onCreate(bundle);
		actionBar = null;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		if (!showActionbar) {
			// Window features have to be requested before content is set, which is why this runs
			// ahead of the base layout's setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} else {
			ActionBar bar = getSupportActionBar();
			actionBar = new CustomActionBar(this, this);
			bar.setCustomView(actionBar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
					ActionBar.LayoutParams.MATCH_PARENT));
	        bar.setDisplayShowHomeEnabled(false);
	        bar.setDisplayShowCustomEnabled(true);
		}
		
		if (useBaseLayout) {
			super.setContentView(LayoutIds.activity_base);
			// super.findViewById is used because the overridden version would search contentFrame,
			// which is still null here on a first call, and the ad views live outside it.
			contentFrame = (FrameLayout) super.findViewById(IdRes.base);
			adView = super.findViewById(IdRes.frame_ad);
			adContainer = (ViewGroup) super.findViewById(IdRes.frame_adplace);
			adView.findViewById(IdRes.btn_ad_remove).setOnClickListener(adRemoveListener);
		}
		// adView is only looked up when useBaseLayout is true, so this guard keeps it from being
		// null below.
		if (showAds && useBaseLayout) {
			// Ads are shown until the product is registered
			if (showAds && !ServiceLocator.getStore(this).isProductRegistered(this, "82711411")) {
				adView.setVisibility(View.VISIBLE);
				View ad = BaseApplication.getAdManager().createAdView(this);
				// An ad manager may return null, in which case the strip stays visible with
				// whatever the container already holds.
				if (ad != null) {
					adContainer.removeAllViews();
					adContainer.addView(ad);
				}
			} else adView.setVisibility(View.GONE);
		}
	}
	public final RegistrationStore getSettings() {
		return ServiceLocator.getStore(this);
	}

	public final Context getActivityContext() {
		return this;
	}
	
	@Override
	public View findViewById(int id) {
		// After setup with the base layout, lookups are confined to the subclass content, so views
		// of the ad strip cannot be found through this method.
		return contentFrame != null ? contentFrame.findViewById(id) : super.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Default setup: action bar shown, base layout used, ads on.
		setupActivity(savedInstanceState, true, true);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		if (contentFrame != null) {
			// Inflating with a null parent drops the layout root's own layout params; the View
			// overload then applies MATCH_PARENT in both directions.
			setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
		} else
			super.setContentView(layoutResID);
	}
	
	@Override
	public void setContentView(View view) {
		if (contentFrame != null) {
			setContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
		} else
			super.setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		if (contentFrame != null) {
			// Only one content view is kept: each call replaces the previous child of the frame.
			contentFrame.removeAllViews();
			contentFrame.addView(view, params);
		} else
			super.setContentView(view, params);
	}
}
