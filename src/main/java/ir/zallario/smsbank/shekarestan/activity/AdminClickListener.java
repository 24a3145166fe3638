/*
 * Counts taps on a view in MainActivity and opens the admin screen on every eleventh tap, using a
 * counter kept in the listener.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

final class AdminClickListener implements View.OnClickListener {

    final MainActivity activity;
    /**
     * Taps since the last launch; each new listener instance starts again at 0.
     */
    private int clickCount;

    AdminClickListener(MainActivity activity) {
        this.activity = activity;
        this.clickCount = 0;
    }

    // Opens the admin screen after more than ten taps
    @Override
    public final void onClick(View v) {
        clickCount++;
        if (clickCount > 10) {
            // The counter is reset before the launch, so taps 1 to 10 do nothing, tap 11 opens the
            // admin screen, and another eleven taps are needed for the next opening.
            clickCount = 0;
            AdminActivity.start(activity.getActivityContext());
        }
    }

}
