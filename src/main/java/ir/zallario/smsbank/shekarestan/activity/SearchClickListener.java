/*
 * On a tap, passes the request to MainActivity.onSearchRequested.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

    final MainActivity activity;

    SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onSearchRequested();
    }

}
