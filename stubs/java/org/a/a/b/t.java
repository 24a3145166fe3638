// Stand-in for the date-time library's ISO chronology (only what org.a.a.p and f call).
package org.a.a.b;

import java.util.TimeZone;

import org.a.a.a_2;
import org.a.a.i;

/**
 * The ISO calendar in one time zone.
 */
public final class t extends a_2 {

	private static final t UTC = new t(i.a);

	private final i zone;

	private t(final i zone) {
		this.zone = zone;
	}

	/**
	 * The chronology in UTC.
	 */
	public static t L() {
		return UTC;
	}

	/**
	 * The chronology in the default time zone (java.util.TimeZone's default at the call).
	 */
	public static t M() {
		final i zone = i.a(TimeZone.getDefault().getID());
		return zone.equals(i.a) ? UTC : new t(zone);
	}

	@Override
	public boolean equals(final Object other) {
		return other instanceof t && ((t) other).zone.equals(zone);
	}

	@Override
	public int hashCode() {
		return zone.hashCode();
	}

	/**
	 * "ISO[" and the zone's id.
	 */
	@Override
	public String toString() {
		return "ISO[" + zone + "]";
	}
}
