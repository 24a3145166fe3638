/*
 * On a tap in MainActivity, starts HelpActivity from that activity's context.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {

    final MainActivity activity;

    HelpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HelpActivity.start(activity.getActivityContext());
    }

}
