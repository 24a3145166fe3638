/*
 * Row view for one Category: it inflates its own layout, then shows the category's name and an
 * image chosen by the category's code. setItem stores the category and redraws; refresh first
 * clears both views and reloads the category from its DAO before reading it, so a recycled row
 * never shows the previous category's data.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;
import ir.zallario.smsbank.shekarestan.database.Category;
import ir.zallario.smsbank.shekarestan.widget.ItemImageView;

public final class MessageCategoryItemView extends FrameLayout {

    private final ItemImageView imageView;
    private final TextView nameView;
    private Category category;
    final MessageCategoryListActivity activity;

    public MessageCategoryItemView(MessageCategoryListActivity activity, Context context) {
        super(context, null, 0);
        this.activity = activity;
        // The layout must be inflated into this view before the findViewById calls below can find
        // the image and text views.
        inflate(getContext(), LayoutIds.item_messagecategory, this);
        imageView = (ItemImageView) findViewById(IdRes.imageView);
        nameView = (TextView) findViewById(IdRes.textView);
        // No category is set yet, so this call only leaves both views blank.
        refresh();
    }

    private void refresh() {
        imageView.setImageBitmap(null);
        nameView.setText(null);
        if (this.category != null) {
            // Reloads the row's fields from the database, so the name and code shown are current
            // rather than those held when the object was made.
            category.getModelDao(getContext()).refresh(category);
            nameView.setText(category.getName());
            // The image is chosen by the category code, not by the name.
            imageView.setItem(category.getCode());
        }
    }

    public final Category getItem() {
        return category;
    }

    public final void setItem(Category category) {
        this.category = category;
        refresh();
    }

}
