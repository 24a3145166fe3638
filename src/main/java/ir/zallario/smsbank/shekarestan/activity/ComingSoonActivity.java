/*
 * Placeholder screen for features not yet built: start launches it, and onCreate only runs the
 * shared setup, shows a not-yet-added toast and finishes at once, so the user stays on the
 * previous screen.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ir.zallario.util.Toaster;

public class ComingSoonActivity extends BaseActivity<ComingSoonActivity> {
    public static void start(final Context context) {
        final Intent intent = new Intent(context, ComingSoonActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, false, false);
        Toaster.show(this, "این قابلیت هنوز اضافه نشده");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
