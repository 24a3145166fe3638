/*
 * Click handler on the about screen that opens the developer's Google Play page through
 * Links.openUrl, using the about activity's context for the launch.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import ir.zallario.util.Links;

final class AboutPlayStoreListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutPlayStoreListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Links.openUrl(activity.getActivityContext(), "https://play.google.com/store/apps/developer?id=ExampleDev");
    }
}
