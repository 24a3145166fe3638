package ir.zallario.util;

/**
 * The app passes hidden strings and keys through here. This build decodes nothing: both methods
 * return their argument as it is.
 */
public final class StringUtil {

	public static String decodeText(final String text) {
		return text;
	}

	public static String decodeKey(final String key) {
		return key;
	}
}
