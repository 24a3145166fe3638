package ir.zallario.util;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

	public static void show(final Context context, final String message) {
		show(context, message, false);
	}

	public static void show(final Context context, final String message, final boolean longTime) {
		Toast.makeText(context, message, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Toasts know two lengths only: a timeout of 3.5 seconds or more shows the long one.
	 */
	public static void show(final Context context, final String message, final int timeout) {
		show(context, message, timeout >= 3500);
	}
}
