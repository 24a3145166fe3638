/*
 * Empty holder class with no members, fields or behavior.
 */
package ir.zallario.smsbank.shekarestan;

public final class AttrRes {}
