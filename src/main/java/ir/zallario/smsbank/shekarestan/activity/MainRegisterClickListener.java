/*
 * On a tap in MainActivity, starts RegisterActivity, the registration screen.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class MainRegisterClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainRegisterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity.start(activity.getActivityContext());
    }

}
