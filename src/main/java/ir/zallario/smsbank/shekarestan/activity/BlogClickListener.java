/*
 * Opens a fixed blog address by passing it, with the ConnectActivity's context, to Links.openUrl
 * on each tap.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import ir.zallario.util.Links;

final class BlogClickListener implements View.OnClickListener {

    final ConnectActivity activity;

    BlogClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Links.openUrl(activity.getActivityContext(), "http://blog.vendor.example");
    }

}
