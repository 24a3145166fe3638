// Stand-in for the date-time library's system clock provider (only what org.a.a.f calls).
package org.a.a;

/**
 * The current time from the system clock.
 */
final class h implements g {

	@Override
	public long a() {
		return System.currentTimeMillis();
	}
}
