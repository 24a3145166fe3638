/*
 * Origins a MediaResource can load from; stored by ordinal, so order matters.
 */
package ir.zallario.smsbank.shekarestan.database;

public enum ResourceSource {
	Drawable, Raw, Asset, File, Url, Data;
}
