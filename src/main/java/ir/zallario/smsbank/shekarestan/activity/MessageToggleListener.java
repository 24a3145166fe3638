/*
 * Flips the favorite flag of the current message and saves it through its DAO with createOrUpdate,
 * but only when the product is registered; otherwise the register prompt appears instead.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import ir.zallario.smsbank.shekarestan.database.Message;

final class MessageToggleListener implements View.OnClickListener {
    final MessageListActivity activity;

    MessageToggleListener(final MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!activity.getSettings().isProductRegistered(activity.getActivityContext(), "82711411")) {
            MessageListActivity.showRegisterPrompt(activity);
        }
        else {
            // Any failure, such as a bad index or a database error, is swallowed, leaving the
            // title refresh as the only visible effect.
            try {
                final Message message = activity.messages.get(activity.messageIndex);
                message.setFavorite(!message.isFavorite());
                message.getDao(activity.getActivityContext()).createOrUpdate(message);
            } catch (final Throwable e) {}
        }
        activity.refreshTitle();
    }
}
