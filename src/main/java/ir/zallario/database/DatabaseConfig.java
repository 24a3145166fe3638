package ir.zallario.database;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The database file name, and the asset that holds the prebuilt database.
 */
public final class DatabaseConfig {

	final Context context;
	final String name;
	final String assetName;

	public DatabaseConfig(final Context context, final String name, final String assetName) {
		this.context = context;
		this.name = name;
		this.assetName = assetName;
	}

	/**
	 * Copies the prebuilt database into place when the app has no database yet.
	 */
	Context install() {
		final File file = context.getDatabasePath(name);
		if (!file.exists() && assetName != null) {
			file.getParentFile().mkdirs();
			try {
				final InputStream in = context.getAssets().open(assetName);
				final OutputStream out = new FileOutputStream(file);
				final byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
				out.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
				file.delete();
			}
		}
		return context;
	}
}
