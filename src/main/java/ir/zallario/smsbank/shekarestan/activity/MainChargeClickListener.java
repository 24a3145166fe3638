/*
 * On a tap in MainActivity, starts ChargeActivity from that activity's context.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class MainChargeClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainChargeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ChargeActivity.start(activity.getActivityContext());
    }

}
