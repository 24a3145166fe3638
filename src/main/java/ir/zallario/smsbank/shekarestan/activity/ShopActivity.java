/*
 * Has no screen of its own: on create it passes a fixed shop address to Links.openUrl and finishes
 * straight away, so the back stack returns to the caller.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ir.zallario.util.Links;

public class ShopActivity extends Activity {

    public static void start(final Context context) {
        context.startActivity(new Intent(context, ShopActivity.class));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page is opened before finish, while this activity is still the context for
        // Links.openUrl.
        Links.openUrl(this, "http://vendor.example/shop");
        finish();
    }

}
