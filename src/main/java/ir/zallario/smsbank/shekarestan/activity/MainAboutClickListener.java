/*
 * On a tap in MainActivity, starts AboutActivity from that activity's context.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class MainAboutClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainAboutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AboutActivity.start(activity.getActivityContext());
    }

}
