/*
 * Shares the current message when the product is registered, otherwise shows the register prompt;
 * the title is refreshed in both cases.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import ir.zallario.smsbank.shekarestan.database.Message;
import ir.zallario.util.ShareIntents;

final class MessageShareListener implements View.OnClickListener {
    final MessageListActivity activity;

    MessageShareListener(final MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!activity.getSettings().isProductRegistered(activity.getActivityContext(), "82711411")) {
            MessageListActivity.showRegisterPrompt(activity);
        }
        else {
            Message message = null;
            // An out-of-range index or empty list throws here; the exception is swallowed and
            // message stays null, so nothing is shared.
            try {
                message = activity.messages.get(activity.messageIndex);
            } catch (final Exception e) {}
            if (message != null) {
                final Context context = activity.getActivityContext();
                final String html = message.getText();
                try {
                    final Intent intent = ShareIntents.createShareIntent(context);
                    // The message text goes out both as HTML and, through Html.fromHtml, as plain
                    // text with the markup removed, so receivers that read only EXTRA_TEXT still
                    // get readable content.
                    intent.putExtra(Intent.EXTRA_HTML_TEXT, html);
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html).toString());
                    intent.setType("*/*");
                    ShareIntents.startShare(context, intent);
                } catch (final Throwable e) {}
            }
        }
        activity.refreshTitle();
    }
}
