/*
 * On a tap in ConnectActivity, starts ShopActivity, which only forwards to a web page and closes.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class ConnectShopClickListener implements View.OnClickListener {

    final ConnectActivity activity;

    ConnectShopClickListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShopActivity.start(activity.getActivityContext());
    }

}
