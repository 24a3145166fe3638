/*
 * Picks and creates the app's directory on external storage: storageMode 0 gives
 * Android/data/<package>, any other value data/<package>, both under the storage root.
 */
package ir.zallario.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class AppStorage {

	public static int storageMode = 1;

	public static File getAppStorageDir(Context context) {
		File appDir;
		if (storageMode == 0) {
			appDir = new File(Environment.getExternalStorageDirectory(),
					"/Android/data/" + context.getPackageName());
			appDir.mkdirs();
		} else {
			appDir = new File(Environment.getExternalStorageDirectory(), "/data/"
					+ context.getPackageName());
			appDir.mkdirs();
		}
		return appDir;
	}
}
