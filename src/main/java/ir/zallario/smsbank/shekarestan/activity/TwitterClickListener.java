/*
 * Opens a fixed social-media profile address by passing it, with the ConnectActivity's context, to
 * Links.openUrl.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import ir.zallario.util.Links;

final class TwitterClickListener implements View.OnClickListener {

    final ConnectActivity activity;

    TwitterClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Links.openUrl(activity.getActivityContext(), "https://twitter.com/ExampleVendor/");
    }

}
