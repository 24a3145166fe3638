/*
 * Steps MessageListActivity back one message, wrapping from the first message to the last, and
 * then redraws its title. The index lives in the activity and is shared with its other controls.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener {

    final MessageListActivity activity;

    PreviousClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Example: with 5 messages, index 0 becomes -1 and wraps to 4.
        activity.messageIndex--;
        if (activity.messageIndex < 0) {
            activity.messageIndex = activity.messages.size() - 1;
        }
        // With an empty list the wrap gives -1, so the index is held at 0.
        if (activity.messageIndex < 0) {
            activity.messageIndex = 0;
        }
        activity.refreshTitle();
    }

}
