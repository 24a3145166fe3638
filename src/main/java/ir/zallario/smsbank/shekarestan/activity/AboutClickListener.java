/*
 * Click handler that keeps a reference to an AboutActivity; its onClick is empty, so a view using
 * it reacts to nothing.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

    }

}
