// Stand-in for the date-time library's abstract instant, the base of org.a.a.p.
package org.a.a.a;

import org.a.a.v;

/**
 * Base of instants; the subclass gives the millis and the chronology.
 */
public abstract class b implements v {

	protected b() {
	}
}
