/*
 * Handles a tap on one category row. It asks the database how many children the category has, then
 * opens a deeper category list or the message list for it.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.view.View;

import ir.zallario.smsbank.shekarestan.database.Category;

final class MessageCategoryItemClickListener implements View.OnClickListener {

    final MessageCategoryAdapter adapter;
    /**
     * The category the row showed when this listener was made; the adapter makes a new listener on
     * each bind.
     */
    private final Category category;

    MessageCategoryItemClickListener(MessageCategoryAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        // Categories with sub-categories open another category list
        if (Category.countChildren(adapter.activity.getActivityContext(), category) > 0) {
            // Example: a category with 3 children opens another category list; one with 0 children
            // falls to the message list below.
            MessageCategoryListActivity.startInCategory(adapter.activity.getActivityContext(), category);
        } else {
            MessageListActivity.startInCategory(adapter.activity.getActivityContext(), category);
        }
    }

}
