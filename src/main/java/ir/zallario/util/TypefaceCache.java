package ir.zallario.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache {

	private static final Map<String, Object> cache = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public static <T> T getCached(Context context, Class<T> type, String file) {
		if ((cache.containsKey(file) && (cache.get(file) != null)) == false)
			loadTypeface(context, type, file);
		T result = null;
		T object;
		if (type == null || file == null)
			object = null;
		else
			object = (T) cache.get(file);
		if ((object != null) && object.getClass().equals(type)) {
			result = object;
		}
		return result;
	}

	private static <T> boolean loadTypeface(Context context, Class<T> type, String file) {
		if (context == null || type == null || file == null)
			return false;
		Typeface typeface = null;
		if (file != null) {
			// The old entry is dropped first, so a failed reload leaves the key absent and the
			// next call retries.
			cache.remove(file);
		}
		boolean result = false;
		if (Typeface.class.equals(type)) {
			try {
				if (file.startsWith("file://")) {
					// createFromFile expects a plain path, not a file:// URI
					typeface = Typeface.createFromFile(file.substring("file://".length()));
				} else {
					typeface = Typeface.createFromAsset(context.getAssets(), file);
				}
				if (typeface != null) {
					cache.put(file, typeface);
					result = true;
				}
			} catch (Throwable error) {
				error.printStackTrace();
			}
		}
		return result;
	}
}
