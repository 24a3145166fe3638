/*
 * Moves the message screen to the next message and refreshes its title.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class MessageNextListener implements View.OnClickListener {
    final MessageListActivity activity;

    MessageNextListener(final MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.messageIndex++;
        // Wraps to the first message: with 3 messages, index 2 becomes 3 and resets to 0; an empty
        // list also yields 0.
        if (activity.messageIndex >= activity.messages.size()) {
            activity.messageIndex = 0;
        }
        activity.refreshTitle();
    }
}
