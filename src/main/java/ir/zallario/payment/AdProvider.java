/*
 * loadAd takes an activity, type, item id and listener. createAdView returns a centered text label
 * with fixed text and a fixed background colour.
 */
package ir.zallario.payment;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdProvider {

	public void loadAd(final Activity activity, final int type, final String itemId,
			final PaymentListener listener) {

	}

	public View createAdView(final Context context) {
		// Uses the project's own TextView class, which is assignable to android.widget.TextView.
		final TextView adView = new ir.zallario.widget.TextView(context);
		adView.setGravity(Gravity.CENTER);
		adView.setText("AdView");
		adView.setBackgroundColor(0xFFFF7777);
		return adView;
	}

}
