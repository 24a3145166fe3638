// Stand-in for the date-time library's readable-instant interface (only what org.a.a.p and f call).
package org.a.a;

/**
 * An instant: milliseconds from 1970-01-01T00:00Z and a chronology.
 */
public interface v {

	/**
	 * The instant in milliseconds from the epoch.
	 */
	long a();

	/**
	 * The chronology of the instant.
	 */
	a_2 b();
}
