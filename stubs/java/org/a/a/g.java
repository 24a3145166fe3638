// Stand-in for the date-time library's millis provider (only what org.a.a.f calls).
package org.a.a;

/**
 * Gives the current time in milliseconds.
 */
public interface g {

	long a();
}
