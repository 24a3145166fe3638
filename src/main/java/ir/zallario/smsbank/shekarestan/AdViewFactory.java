/*
 * Supplies the ad view for an AdProvider by inflating one fixed layout. It also holds the decoded
 * payment key that MainAdManager passes to both of its purchase flows.
 */
package ir.zallario.smsbank.shekarestan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ir.zallario.payment.AdProvider;
import ir.zallario.util.StringUtil;

public class AdViewFactory extends AdProvider {
	/**
	 * Decoded once, when the class is first initialized. Both purchase calls in
	 * MainAdManager.loadAd read it as their second argument.
	 */
	static String paymentKey = StringUtil.decodeText("\u030f\u0387\u0387\u0287\u0397\u032f\u036f\u034f\u03af\u036f");
		
	/**
	 * With a null root the inflater returns the layout's own root view unattached, and that root's
	 * layout parameters from the file are ignored until a caller adds the view to a parent.
	 */
	@Override
	public final View createAdView( Context context ) {
		return LayoutInflater.from( context ).inflate( LayoutIds.ad_view , null );
	}

}
