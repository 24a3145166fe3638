/*
 * Custom action bar view that BaseActivity installs as the action bar's custom view. It inflates
 * its layout into itself and exposes the home, title, share and message buttons as public fields
 * so activities can set them up. Home opens MainActivity and share sends the app's own package,
 * while the message group of align, favourite and share buttons starts hidden.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;

public final class CustomActionBar extends FrameLayout {
	/**
	 * Kept so the listeners and callers can reach the owning activity; the context passed
	 * alongside is what the FrameLayout itself uses.
	 */
	final BaseActivity activity;
	public final ImageView alignButton;
	public final ImageView favButton;
	private final OnClickListener homeClickListener = new HomeClickListener(this);
	public final ImageView homeButton;
	public final TextView homeText;
	public final View messageLayout;
	public final ImageView msgShareButton;
	public final ImageView shareButton;
	private final OnClickListener shareClickListener = new SharePackageListener(this);
	public final TextView titleView;
	public final View root;
	public CustomActionBar(BaseActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// With this view as the parent, inflate attaches the layout to it and returns this same
		// view, so root is the bar itself.
		root = activity.getLayoutInflater().inflate(LayoutIds.actionbar, this);
		homeButton = (ImageView) root.findViewById(IdRes.btn_actionbar_home);
		titleView = (TextView) root.findViewById(IdRes.txt_actionbar_title);
		homeText = (TextView) root.findViewById(IdRes.txt_actionbar_home);
		shareButton = (ImageView) root.findViewById(IdRes.btn_actionbar_share);
		messageLayout = root.findViewById(IdRes.actionbar_msg);
		alignButton = (ImageView) root.findViewById(IdRes.btn_actionbar_msg_align);
		favButton = (ImageView) root.findViewById(IdRes.btn_actionbar_msg_fav);
		msgShareButton = (ImageView) root.findViewById(IdRes.btn_actionbar_msg_share);
		
		homeButton.setOnClickListener(homeClickListener);
		shareButton.setOnClickListener(shareClickListener);
		// Hidden until an activity that shows a message makes it visible through the public field.
		messageLayout.setVisibility(View.GONE);
	}

}
