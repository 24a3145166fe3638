package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;

import ir.zallario.dialog.MessageDialog;

final class ExitDialog extends MessageDialog {

    final MainActivity activity;

    ExitDialog(MainActivity activity, Context context, String title, String message, String yes) {
        super(context, title, null, message, yes, null);
        this.activity = activity;
    }

    @Override
    public final void onNoClicked() {
        activity.finish();

        ExitActivity.start(this.getContext());
    }

}
