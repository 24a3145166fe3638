// Stand-in for the date-time library's time zone (only what org.a.a.f calls), over
// java.util.TimeZone.
package org.a.a;

import java.util.TimeZone;

/**
 * A time zone, known by its id.
 */
public final class i {

	/**
	 * UTC.
	 */
	public static final i a = new i(TimeZone.getTimeZone("UTC"));

	private final TimeZone zone;

	private i(final TimeZone zone) {
		this.zone = zone;
	}

	/**
	 * The zone with this id, e.g. "America/New_York".
	 *
	 * @throws IllegalArgumentException for an id that names no zone
	 */
	public static i a(final String zoneId) {
		if ("UTC".equals(zoneId)) {
			return a;
		}
		final TimeZone zone = TimeZone.getTimeZone(zoneId);
		// TimeZone gives GMT for an id it does not know.
		if ("GMT".equals(zone.getID()) && !"GMT".equals(zoneId)) {
			throw new IllegalArgumentException("The time zone id '" + zoneId + "' is not recognised");
		}
		return new i(zone);
	}

	@Override
	public boolean equals(final Object other) {
		return other instanceof i && ((i) other).zone.getID().equals(zone.getID());
	}

	@Override
	public int hashCode() {
		return zone.getID().hashCode();
	}

	/**
	 * The zone's id.
	 */
	@Override
	public String toString() {
		return zone.getID();
	}
}
