/*
 * Load callback that puts a resource's cached bitmap, thumbnail or full as the loader reports,
 * into its ItemImageView.
 */
package ir.zallario.smsbank.shekarestan.widget;

import android.graphics.Bitmap;

import ir.zallario.smsbank.shekarestan.database.LoadCallback;
import ir.zallario.smsbank.shekarestan.database.MediaResource;

final class ItemLoadCallback implements LoadCallback {
	final ItemImageView view;
	ItemLoadCallback(ItemImageView view) {
		this.view = view;
	}

	@Override
	public final void onLoaded(boolean isThumb, MediaResource resource) {
		// Reads the bitmap back from the resource's cache instead of getting it as an argument,
		// casting it to Bitmap.
		Bitmap bitmap = (Bitmap) resource.getCached(isThumb);
		view.setImageBitmap(bitmap);
	}
}
