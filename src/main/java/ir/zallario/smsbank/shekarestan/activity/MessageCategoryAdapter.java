/*
 * Supplies list rows for MessageCategoryListActivity from a plain list of Category objects. Each
 * row is a MessageCategoryItemView: a recycled one is reused when possible, it is bound to the
 * category at that position, and it gets a click listener that opens either sub-categories or the
 * messages of that category. The list starts empty; row count and contents come straight from it.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ir.zallario.smsbank.shekarestan.database.Category;

final class MessageCategoryAdapter extends BaseAdapter {

    /**
     * Public and mutable: whatever is in this list at the moment of a call is what the adapter
     * reports.
     */
    public final List<Category> categories;
    final MessageCategoryListActivity activity;

    MessageCategoryAdapter(MessageCategoryListActivity activity) {
        this.categories = new ArrayList<Category>();
        this.activity = activity;
    }

    private Category getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public final int getCount() {
        return categories.size();
    }

    @Override
    public final Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so an id no longer matches its category once the list is
        // reordered or changed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final Category item = getCategory(position);
        final MessageCategoryItemView itemView;
        // A row is reused only when it is a MessageCategoryItemView; a null or other kind of view
        // gets a new row.
        if (convertView == null || !(convertView instanceof MessageCategoryItemView)) {
            itemView = new MessageCategoryItemView(activity, activity.getActivityContext());
        } else {
            itemView = (MessageCategoryItemView) convertView;
        }
        itemView.setItem(item);
        // A new listener is attached on every bind, so a recycled row opens the category it shows
        // now, not the one it showed before.
        itemView.setOnClickListener(new MessageCategoryItemClickListener(this, item));
        return itemView;
    }

}
