package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class StyleCycleListener implements View.OnClickListener {
    final MessageListActivity activity;

    StyleCycleListener(final MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.pageOffset++;
        if (activity.pageOffset > 3) {
            activity.pageOffset = 0;
        }
        activity.webView.alignment = activity.pageOffset;
        activity.refreshView();
    }
}
