/*
 * On a tap in ConnectActivity, starts ChargeActivity from that activity's context.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class ConnectChargeClickListener implements View.OnClickListener {

    final ConnectActivity activity;

    ConnectChargeClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ChargeActivity.start(activity.getActivityContext());
    }

}
