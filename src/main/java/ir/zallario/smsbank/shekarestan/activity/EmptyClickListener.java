/*
 * Click handler that keeps a reference to a MessageListActivity; its onClick is empty, so taps
 * have no effect.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    final MessageListActivity activity;

    EmptyClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

    }

}
