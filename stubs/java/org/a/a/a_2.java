// Stand-in for the date-time library's chronology base (only what org.a.a.p and f use).
package org.a.a;

/**
 * A calendar system in a time zone.
 */
public abstract class a_2 {
}
