/*
 * Lists the child categories of one parent category, or the top-level categories when the intent
 * carries no parent id. The parent is resolved from the intent in onCreate, and on every resume
 * the shared adapter's list is rebuilt from the database.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;
import ir.zallario.smsbank.shekarestan.database.Category;

public class MessageCategoryListActivity extends BaseActivity<MessageCategoryListActivity> {

	public static void start(final Context context) {
		MessageCategoryListActivity.startInCategory(context, null);
	}

	/**
	 * A null parent adds no extra, so onCreate reads the default of -1.
	 */
	public static void startInCategory(final Context context, final Category parent) {
		final Intent intent = new Intent(context, MessageCategoryListActivity.class);
		if (parent != null) {
			intent.putExtra("parentId", parent.getId());
		}
		context.startActivity(intent);
	}

	protected final MessageCategoryAdapter adapter = new MessageCategoryAdapter(this);

	protected Category category;
	protected ListView listView;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resolve category
		if (getIntent() != null) {
			// Without a parentId extra this looks up id -1; if category ends up null, the next
			// line uses the generic title.
			category = Category.findById(this, Integer.valueOf(getIntent().getIntExtra("parentId", -1)));
		}
		actionBar.homeText.setText(category == null ? "دسته های پیام" : category.getName());

		setContentView(LayoutIds.activity_category_list);

		listView = (ListView) findViewById(IdRes.listView);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refresh adapter
		adapter.categories.clear();
		// Notifying after the clear empties the list view first; the second notify shows the
		// reloaded rows.
		adapter.notifyDataSetChanged();
		// For the top level, findByParent receives a null category.
		adapter.categories.addAll(Category.findByParent(this, category));
		adapter.notifyDataSetChanged();
	}
}
