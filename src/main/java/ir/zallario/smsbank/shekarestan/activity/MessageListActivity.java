/*
 * Shows messages one at a time in a web view. The intent's parentId selects the source: -1 is
 * favorites, -2 the archive, -3 search (also forced by a platform SEARCH intent), and any other
 * value is a category id. refreshView picks one of three frames: a registration prompt when the
 * product is not registered and the list is favorites, archive or search, or the index is 5 or
 * more; an empty frame when there are no messages; otherwise the current message, with the search
 * word highlighted.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ir.zallario.smsbank.shekarestan.DrawableRes;
import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;
import ir.zallario.smsbank.shekarestan.ServiceLocator;
import ir.zallario.smsbank.shekarestan.database.Category;
import ir.zallario.smsbank.shekarestan.database.Message;
import ir.zallario.widget.WebView;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity<MessageListActivity> {

	public static void start(final Context context) {
		// Passes -1, so a plain start opens the favorites list.
		MessageListActivity.startFiltered(context, -1, null);
	}

	public static void startFiltered(final Context context, final int parentId, final String searchWord) {
		final Intent intent = new Intent(context, MessageListActivity.class);
		// 0 means no category and is left out; onCreate then reads the default of 0.
		if (parentId != 0) {
			intent.putExtra("parentId", parentId);
		}
		if ((searchWord != null) && (searchWord.length() > 0)) {
			// Empty words are never stored, so onCreate sees null for them; a stored word has been
			// trimmed.
			intent.putExtra("searchWord", searchWord == null ? null : searchWord.trim());
		}
		context.startActivity(intent);
	}

	static void showRegisterPrompt(final MessageListActivity activity) {
		RegisterActivity.start(activity.getActivityContext());
	}

	public static void startInCategory(final Context context, final Category category) {
		// A null category maps to 0, which startFiltered leaves out of the intent.
		MessageListActivity.startFiltered(context, category != null ? category.getId().intValue() : 0, null);
	}

	/**
	 * -1 is favorites, -2 the archive, -3 search, and any other value a category id.
	 */
	protected int parentId = 0;
	protected String searchWord = null;
	protected Category category = null;
	protected final List<Message> messages = new ArrayList<Message>();
	/**
	 * Zero-based position in messages; the index label shows it as one-based.
	 */
	protected int messageIndex = 0;
	protected int alignment = 0;
	private View showFrame;
	private View emptyFrame;
	private View goldenVersionFrame;
	private TextView indexText;
	WebView webView;

	final void refreshTitle() {
		// The three negative ids have fixed labels; any other id uses the name of the category
		// loaded in onCreate.
		String catName = parentId == -1 ? "لیست علاقه مندی" : parentId == -2 ? "تاریخچه" : parentId == -3 ? "جستجو" : category.getName();
		actionBar.homeText.setText(catName);
		refreshView();
	}

	final void refreshView() {
		final int count = messages.size();
		final boolean hasRegistered = ServiceLocator.getStore(this).isProductRegistered(this, "82711411");
		actionBar.favButton.setImageResource(DrawableRes.star);
		// Update labels
		indexText.setText((count <= 0 ? 0 : messageIndex + 1) + " / " + messages.size());
		webView.loadHtmlContent(null);
		// Messages or not
		if (!hasRegistered && (this.parentId == -1 || this.parentId == -2 || this.parentId == -3 || messageIndex >= 5)) {
			showFrame.setVisibility(View.GONE);
			emptyFrame.setVisibility(View.GONE);
			goldenVersionFrame.setVisibility(View.VISIBLE);
			actionBar.messageLayout.setVisibility(View.GONE);
		} else if (count <= 0) {
			showFrame.setVisibility(View.GONE);
			emptyFrame.setVisibility(View.VISIBLE);
			goldenVersionFrame.setVisibility(View.GONE);
			actionBar.messageLayout.setVisibility(View.GONE);
		} else {
			showFrame.setVisibility(View.VISIBLE);
			emptyFrame.setVisibility(View.GONE);
			goldenVersionFrame.setVisibility(View.GONE);
			actionBar.messageLayout.setVisibility(View.VISIBLE);
			try {
				final Message message = messages.get(messageIndex);
				String text = message.getText();
				text = text == null ? "" : text;
				// String.replace matches only exact, case-sensitive text, so a search for sea also
				// highlights those letters inside seaside.
				if ((searchWord != null) && (searchWord.length() > 0)) {
					String highlightedWord = "<span style=\"color: white; background-color: red; text-size: xlarge; font-weight: bold; padding: 4px;\">" + TextUtils.htmlEncode(searchWord) + "</span>";
					text = text.replace(searchWord, highlightedWord);
				}
				// Newlines become <br/> after highlighting, because the text is rendered as HTML,
				// where plain newlines would collapse.
				text = text.replace("\n", "<br/>");
				webView.setHtmlText(text);
				// The star icon is reset earlier in this method and is only changed here, to match
				// the shown message's favorite state.
				actionBar.favButton.setImageResource(message.isFavorite() ? DrawableRes.star : DrawableRes.nostar);
			} catch (Throwable e) {
			}
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resolve category
		if (getIntent() != null) {
			parentId = getIntent().getIntExtra("parentId", 0);
			category = null;
			searchWord = getIntent().getStringExtra("searchWord");
			// The platform's search hands the word over as a SEARCH intent.
			if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
				// A platform search overrides any parentId extra with the search source and takes
				// the word from SearchManager.QUERY.
				parentId = -3;
				searchWord = getIntent().getStringExtra(SearchManager.QUERY).trim();
			}
		}

		setContentView(LayoutIds.activity_messages);
		showFrame = findViewById(IdRes.frame_show);
		emptyFrame = findViewById(IdRes.frame_empty);
		goldenVersionFrame = findViewById(IdRes.frame_golden_version);
		webView = (WebView) showFrame.findViewById(IdRes.webView);
		indexText = (TextView) findViewById(IdRes.btn_index);

		// Attach events
		actionBar.alignButton.setOnClickListener(alignListener);
		actionBar.favButton.setOnClickListener(starListener);
		actionBar.msgShareButton.setOnClickListener(shareListener);

		// Get the golden
		goldenVersionFrame.findViewById(IdRes.btn_golden_version).setOnClickListener(goldenListener);

		// Attach event handlers
		findViewById(IdRes.btn_previous).setOnClickListener(previousListener);
		findViewById(IdRes.btn_index).setOnClickListener(indexListener);
		findViewById(IdRes.btn_next).setOnClickListener(nextListener);

		// Load messages
		messages.clear();
		// Favorites, the archive and a category are loaded directly here; search is handed to
		// MessageSearchTask along with this activity.
		if (parentId == -1) {
			messages.addAll(Message.findFavorites(this));
		} else if (parentId == -2) {
			messages.addAll(Message.findArchived(this));
		} else if (parentId == -3) {
			new MessageSearchTask(this).execute();
		} else {
			category = Category.findById(this, Integer.valueOf(parentId));
			messages.addAll(Message.findByCategory(this, category));
		}
		// onResume follows onCreate and calls refreshTitle again, so on first show the screen is
		// drawn twice.
		refreshTitle();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws on each return so that changes made elsewhere, such as registering the product,
		// are reflected in the chosen frame.
		refreshTitle();
	}

	// Previous
	private final View.OnClickListener previousListener = new PreviousClickListener(this);
	// Index listener
	private final View.OnClickListener indexListener = new EmptyClickListener(this);
	// Next
	private final View.OnClickListener nextListener = new MessageNextListener(this);
	// Style
	private final View.OnClickListener alignListener = new StyleCycleListener(this);
	// Favorite
	private final View.OnClickListener starListener = new MessageToggleListener(this);
	// Golden
	private final View.OnClickListener goldenListener = new RegisterLaunchListener(this);
	// Share
	private final View.OnClickListener shareListener = new MessageShareListener(this);

}
