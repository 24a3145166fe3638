/*
 * On a tap in MainActivity, opens the message list through MessageListActivity.start with no
 * category.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class MessageListClickListener implements View.OnClickListener {

    final MainActivity activity;

    MessageListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MessageListActivity.start(activity.getActivityContext());
    }

}
