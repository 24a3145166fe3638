/*
 * On a tap in MainActivity, starts ComingSoonActivity from that activity's context.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class MainPanelClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ComingSoonActivity.start(activity.getActivityContext());
    }

}
