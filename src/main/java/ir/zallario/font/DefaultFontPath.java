package ir.zallario.font;

import android.content.Context;

/**
 * The bundled font, as an asset path.
 */
public final class DefaultFontPath {

	public static String get(final Context context) {
		return "fonts/DejaVuSans.ttf";
	}
}
