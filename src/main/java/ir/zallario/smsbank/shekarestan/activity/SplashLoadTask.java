/*
 * Splash loader that obtains the database helper from ServiceLocator off the UI thread, then opens
 * MainActivity and finishes the splash screen.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.os.AsyncTask;

import ir.zallario.smsbank.shekarestan.ServiceLocator;

final class SplashLoadTask extends AsyncTask {
    final SplashActivity activity;

    SplashLoadTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(final Object... params) {
        // Only the side effect of this call matters; the returned helper is dropped.
        ServiceLocator.getDatabaseHelper(activity.getContext());
        return null;
    }

    @Override
    protected void onPostExecute(final Object result) {
        MainActivity.start(activity.getContext());
        activity.finish();
    }
}
