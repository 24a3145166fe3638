/*
 * Click handler on the about screen that opens a fixed developer store page through Links.openUrl,
 * using the about activity's context as the launching context.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import ir.zallario.util.Links;

final class AboutCafeBazaarListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutCafeBazaarListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Links.openUrl(activity.getActivityContext(), "http://cafebazaar.ir/store/apps/developer?id=ExampleDev");
    }
}
