/*
 * Portrait splash screen that runs SplashLoadTask in the background once, when it is created.
 * Until that task acts, the Back key and touches are swallowed, so the user cannot leave or
 * interact.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import ir.zallario.app.ThemedActivity;
import ir.zallario.smsbank.shekarestan.LayoutIds;

public class SplashActivity extends ThemedActivity {

    /**
     * Each activity instance has its own task and runs it once in onCreate; an AsyncTask cannot be
     * executed twice.
     */
    private final AsyncTask<Void, Void, Void> loadTask = new SplashLoadTask(this);

    /**
     * Left empty so Back does not close the splash while loading.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(LayoutIds.activity_splash);
        loadTask.execute();
    }

    /**
     * Returning true marks every touch as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

}
