/*
 * Cycles the message screen's alignment through 0 to 3 and pushes it to the web view before
 * redrawing.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class StyleCycleListener implements View.OnClickListener {
    final MessageListActivity activity;

    StyleCycleListener(final MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.alignment++;
        // After 3 it wraps: 3 becomes 4, then 0.
        if (activity.alignment > 3) {
            activity.alignment = 0;
        }
        activity.webView.alignment = activity.alignment;
        activity.refreshView();
    }
}
