/*
 * Image view bound to one MediaResource at a time. Setting an item cancels any load still running,
 * shows a refresh placeholder, and starts the item's own load task, whose callback later puts the
 * loaded bitmap in this view. A null item shows the launcher icon instead.
 */
package ir.zallario.smsbank.shekarestan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import ir.zallario.smsbank.shekarestan.DrawableRes;
import ir.zallario.smsbank.shekarestan.database.MediaResource;
import ir.zallario.smsbank.shekarestan.database.ResourceLoadTask;

public class ItemImageView extends ImageView {
	private MediaResource item;
	private ItemChangeListener itemChangeListener = null;
	private ResourceLoadTask loadTask = null;
	public ItemImageView(Context context) {
		super(context);
	}

	public ItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public MediaResource getItem() {
		return item;
	}

	public ItemChangeListener getItemChangeListener() {
		return itemChangeListener;
	}

	public void setItem(final int resourceId) {
		// Looks the resource up by id; if the lookup returns null, the launcher icon is shown.
		this.setItem(MediaResource.getById(getContext(), resourceId));
	}

	public void setItem(MediaResource newItem) {
    	// Setting the same instance again is ignored, so a load already under way is neither
    	// restarted nor cancelled.
    	if (newItem == this.item) return;
        if (loadTask != null) {
        	// Cancelling the old task stops a slow earlier load from overwriting the image of the
        	// new item.
        	loadTask.cancelTask();
        	loadTask = null;
        }
        this.item = newItem;

        // Placeholder stays until the callback sets the bitmap; for a null item the next branch
        // replaces it at once.
        setImageResource(DrawableRes.refresh);
    	if (newItem != null) {
    		loadTask = newItem.createLoadTask(getContext(),
    				new ItemLoadCallback(this));
    		loadTask.execute();
    	} else {
    		setImageResource(DrawableRes.ic_launcher);
    	}
    }

	public void setItemChangeListener(ItemChangeListener itemChangeListener) {
		this.itemChangeListener = itemChangeListener;
	}
}
