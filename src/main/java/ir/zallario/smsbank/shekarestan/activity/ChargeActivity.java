/*
 * A trampoline screen with no layout: onCreate opens the charge web page through Links.openUrl and
 * then finishes at once, so only the launched page stays visible.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ir.zallario.util.Links;

public class ChargeActivity extends Activity {

	public static void start(final Context context) {
		context.startActivity(new Intent(context, ChargeActivity.class));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Charge
		Links.openUrl(this, "http://smsvendor.example/charge");

		// Stop now
		this.finish();
	}
}
