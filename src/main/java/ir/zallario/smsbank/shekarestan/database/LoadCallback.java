/*
 * Receives the MediaResource after a load task finishes, with the thumbnail flag used.
 */
package ir.zallario.smsbank.shekarestan.database;

public interface LoadCallback {
	public void onLoaded(boolean isThumb, MediaResource resource);
}
