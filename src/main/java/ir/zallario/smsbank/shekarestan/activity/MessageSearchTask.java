/*
 * Fills the message list activity's messages with every stored message whose text contains its
 * searchWord, scanning in the background behind a cancellable progress dialog. The total count is
 * read once in the constructor to size the bar, doInBackground reports each index through
 * publishProgress, and onPostExecute closes the dialog and refreshes the title.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import ir.zallario.smsbank.shekarestan.database.Message;

@SuppressWarnings("rawtypes")
final class MessageSearchTask extends AsyncTask {
    final MessageListActivity   activity;
    private final ProgressDialog dialog;
    private final int         messageCount;

    MessageSearchTask(final MessageListActivity activity) {
        this.activity = activity;
        this.dialog = new ProgressDialog(activity.getActivityContext());
        this.messageCount = (int)Message.count(activity.getActivityContext());
    }

    @Override
    protected Object doInBackground(final Object... params) {
        publishProgress(new Integer[]{-1});
        int index = 0;
        for (final Message message : Message.findAll(activity.getActivityContext())) {
            // Checked before each message so that SearchCancelListener's cancel stops the loop;
            // matches already added stay in messages.
            if (isCancelled()) break;
            publishProgress(new Integer[]{index++});
            if (message != null) {
                final String text = message.getText();
                if (text != null && text.contains(activity.searchWord)) {
                    activity.messages.add(message);
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Object result) {
        super.onPostExecute(result);
        dialog.dismiss();
        activity.refreshTitle();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.setTitle("در حال جستجو در کل پیام ها");
        dialog.setMessage("لطفا منتظر بمانید");
        // Progress is scaled by five on both ends: with 20 messages the max is 100, and after the
        // message at index 3 the bar shows 15.
        dialog.setMax(messageCount*5);
        dialog.setIndeterminate(false);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "انصراف",
                new SearchCancelListener(this));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onProgressUpdate(final Object... values) {
        super.onProgressUpdate(values);
        dialog.setProgress(((Integer[])values)[0]*5);
    }
}
