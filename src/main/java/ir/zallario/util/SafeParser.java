/*
 * Parses decimal text as an int, returning 0 for null, malformed or out-of-range input.
 */
package ir.zallario.util;

public final class SafeParser {

	public static int parseInt(String value) {
		int number = 0;
		try {
			number = Integer.valueOf(value);
		} catch (Throwable e) {
		}
		return number;
	}
}
