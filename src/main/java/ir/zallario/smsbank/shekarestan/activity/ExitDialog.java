/*
 * Yes/no message dialog shown from MainActivity; choosing "no" closes the main screen and then
 * opens the exit screen.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;

import ir.zallario.dialog.MessageDialog;

final class ExitDialog extends MessageDialog {

    final MainActivity activity;

    ExitDialog(MainActivity activity, Context context, String title, String yesText, String noText) {
        // Only the title and the two button labels are given; the message and the last argument
        // are null.
        super(context, title, null, yesText, noText, null);
        this.activity = activity;
    }

    @Override
    public final void onNoClicked() {
        // The main activity is finished first, and ExitActivity is then started from the dialog's
        // own context rather than the finishing activity.
        activity.finish();

        ExitActivity.start(this.getContext());
    }

}
