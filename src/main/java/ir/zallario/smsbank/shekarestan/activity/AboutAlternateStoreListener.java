/*
 * Click handler on the about screen that opens the developer's page in an alternate app store
 * through Links.openUrl, using the about activity's context.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import ir.zallario.util.Links;

final class AboutAlternateStoreListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutAlternateStoreListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Links.openUrl(activity.getActivityContext(), "http://cando.asr24.com/store/apps/developer?id=ExampleDev");
    }
}
