/*
 * On a tap in MainActivity, starts ShopActivity, which forwards to a web page.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class MainShopClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainShopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShopActivity.start(activity.getActivityContext());
    }

}
