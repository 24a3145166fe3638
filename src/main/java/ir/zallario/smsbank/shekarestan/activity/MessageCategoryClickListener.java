/*
 * On a tap in MainActivity, opens the top-level category list through
 * MessageCategoryListActivity.start.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class MessageCategoryClickListener implements View.OnClickListener {

    final MainActivity activity;

    MessageCategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MessageCategoryListActivity.start(activity.getActivityContext());
    }

}
