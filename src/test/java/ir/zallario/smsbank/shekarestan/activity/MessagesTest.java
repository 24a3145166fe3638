/*
 * Robolectric tests of the message screens: browsing packs and subpacks down to
 * MessageListActivity, paging the reader past the free messages with wrap-around, text alignment,
 * favourites, sharing, the register gate and search with highlighting. Before each test,
 * MediaResource's static cache is emptied and a new MainActivity is set up. A test that calls
 * register() first gets the features a registration unlocks; a test that does not is sent to
 * RegisterActivity. The helpers turn an adapter row, the visible frame with its index text, and
 * the WebView's last HTML into plain values for the assertions.
 */
package ir.zallario.smsbank.shekarestan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ir.zallario.inapp.ApiClient;
import ir.zallario.smsbank.shekarestan.AppTestBase;
import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.ServiceLocator;
import ir.zallario.smsbank.shekarestan.database.ModelsTest;
import ir.zallario.smsbank.shekarestan.database.Message;
import ir.zallario.smsbank.shekarestan.widget.ItemImageView;

public class MessagesTest extends AppTestBase {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private MainActivity main;

	/**
	 * The cache is emptied first so that the pack image in categoriesOpenSubpacksThenMessages must
	 * be loaded in this test and cannot come from an earlier one.
	 */
	@Before
	public void startMain() throws Exception {
		ModelsTest.clearMediaCache();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Registers the product id and name with a code that ApiClient generates for the same pair, so
	 * the store holds a registration that matches them.
	 */
	private void register() {
		ServiceLocator.getStore(ctx).registerProduct(ctx, "82711411", "reader",
				ApiClient.generateRegisterCode(ctx, "82711411", "reader"));
	}

	/**
	 * Finds the row whose category id equals code by a linear scan, then builds a new row view
	 * with getView and no convertView. That view is not inside the ListView, so performClick on it
	 * reaches only a click listener set on the row itself, not the list's item click.
	 */
	private static View item(final MessageCategoryListActivity list, final int code) {
		for (int i = 0; i < list.adapter.getCount(); i++)
			if (list.adapter.categories.get(i).getId() == code)
				return list.adapter.getView(i, null, list.listView);
		// A missing id fails the test with the code in its message instead of returning null.
		throw new AssertionError("no category " + code);
	}

	/** Main "list" label, pack 30000, subpack 30200 (seven messages). */
	private MessageListActivity openFriends() {
		// Each click is followed by next, so the screens on the way are read in order: packs,
		// subpacks, then the reader.
		main.findViewById(IdRes.txt_list).performClick();
		item(next(MessageCategoryListActivity.class), 30000).performClick();
		item(next(MessageCategoryListActivity.class), 30200).performClick();
		return next(MessageListActivity.class);
	}

	private MessageListActivity openLabel(final int label) {
		main.findViewById(label).performClick();
		return next(MessageListActivity.class);
	}

	private static String html(final MessageListActivity reader) {
		// Takes the HTML last passed to loadDataWithBaseURL and drops each line break together
		// with the whitespace around it, so "a\n   b" becomes "ab" and markup can be matched
		// across lines.
		return shadowOf(reader.webView).getLastLoadDataWithBaseURL().data.replaceAll("\\s*\n\\s*", "");
	}

	private static String shown(final MessageListActivity reader) {
		// Checks frame_show, frame_empty and frame_golden_version in that order and returns the
		// first visible one's resource name with the btn_index text, such as "frame_show 1 / 7".
		// It returns null if none is visible.
		for (final int id : new int[] { IdRes.frame_show, IdRes.frame_empty, IdRes.frame_golden_version })
			if (reader.findViewById(id).getVisibility() == View.VISIBLE)
				return reader.getResources().getResourceEntryName(id) + " " + ((TextView) reader.findViewById(IdRes.btn_index)).getText();
		return null;
	}

	@Test
	public void categoriesOpenSubpacksThenMessages() throws Exception {
		main.findViewById(IdRes.txt_list).performClick();
		final MessageCategoryListActivity packs = next(MessageCategoryListActivity.class);
		// There are three top-level packs and, under pack 30000, two subpacks.
		assertEquals(3, packs.adapter.getCount());
		final View pack = item(packs, 30000);
		assertEquals("دوستی", ((TextView) pack.findViewById(IdRes.textView)).getText().toString());
		final ItemImageView image = (ItemImageView) pack.findViewById(IdRes.imageView);
		// getCreatedFromResId gives -1 once the drawable was not made from a resource, so this
		// waits until the loaded bitmap has replaced what the view showed first.
		await(() -> shadowOf(image.getDrawable()).getCreatedFromResId() == -1);
		// The middle pixel of the asset, decoded directly, must match the shown bitmap, which
		// proves the image came from imgs/30000.pic.
		final int pixel = BitmapFactory.decodeStream(ctx.getAssets().open("imgs/30000.pic")).getPixel(32, 32);
		assertEquals(pixel, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(32, 32));
		pack.performClick();
		final MessageCategoryListActivity subpacks = next(MessageCategoryListActivity.class);
		assertEquals("دوستی", subpacks.actionBar.homeText.getText().toString());
		assertEquals(2, subpacks.adapter.getCount());
		item(subpacks, 30200).performClick();
		final MessageListActivity reader = next(MessageListActivity.class);
		assertEquals("دوست خوب", reader.actionBar.homeText.getText().toString());
		assertEquals(7, reader.messages.size());
	}

	@Test
	public void readerShowsFiveFreeMessagesAndWrapsAround() {
		final MessageListActivity reader = openFriends();
		// Without a registration, messages one to five show. The sixth shows the golden-version
		// frame while the index still counts, and its button opens RegisterActivity.
		assertEquals("frame_show 1 / 7", shown(reader));
		assertTrue(html(reader), html(reader).contains("dir=\"rtl\"") && html(reader).contains("fonts/DejaVuSans.ttf"));
		assertTrue(html(reader), html(reader).contains("ستاره است؛<br>همیشه"));
		// The ad view is visible to a user who has not registered.
		assertEquals(View.VISIBLE, reader.adView.getVisibility());
		for (int i = 0; i < 4; i++)
			reader.findViewById(IdRes.btn_next).performClick();
		assertEquals("frame_show 5 / 7", shown(reader));
		reader.findViewById(IdRes.btn_next).performClick();
		assertEquals("frame_golden_version 6 / 7", shown(reader));
		reader.findViewById(IdRes.btn_golden_version).performClick();
		next(RegisterActivity.class);
		// From 6, two clicks on next go to 7 and then wrap to 1. Previous from 1 wraps back to 7,
		// which is also behind the golden-version frame.
		reader.findViewById(IdRes.btn_next).performClick();
		reader.findViewById(IdRes.btn_next).performClick();
		assertEquals("frame_show 1 / 7", shown(reader));
		reader.findViewById(IdRes.btn_previous).performClick();
		assertEquals("frame_golden_version 7 / 7", shown(reader));
	}

	@Test
	public void alignButtonCyclesTheAlignment() {
		final MessageListActivity reader = openFriends();
		assertTrue(html(reader).contains("text-align:right"));
		reader.actionBar.alignButton.performClick();
		// One click moves from right alignment, the default, to alignment 1 and centred text.
		assertEquals(1, reader.webView.alignment);
		assertTrue(html(reader).contains("text-align:center"));
	}

	@Test
	public void starMakesAFavourite() {
		register();
		// Before any star, the favourites list is empty and shows the empty frame at 0 / 0.
		assertEquals("frame_empty 0 / 0", shown(openLabel(IdRes.txt_favorite)));
		final MessageListActivity reader = openFriends();
		reader.actionBar.favButton.performClick();
		final List<Message> favourites = Message.findFavorites(ctx);
		assertEquals(1, favourites.size());
		assertEquals(reader.messages.get(0).getText(), favourites.get(0).getText());
		final MessageListActivity list = openLabel(IdRes.txt_favorite);
		assertEquals("لیست علاقه مندی", list.actionBar.homeText.getText().toString());
		assertEquals("frame_show 1 / 1", shown(list));
		// Starring the shown favourite again removes it, so the star toggles.
		list.actionBar.favButton.performClick();
		assertTrue(Message.findFavorites(ctx).isEmpty());
	}

	@Test
	public void shareSendsTextAndHtml() {
		register();
		final MessageListActivity reader = openFriends();
		reader.actionBar.msgShareButton.performClick();
		final Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		final String text = reader.messages.get(0).getText();
		assertEquals(text, share.getStringExtra(Intent.EXTRA_HTML_TEXT));
		// EXTRA_HTML_TEXT carries the message text as stored, and EXTRA_TEXT carries the same text
		// with each newline turned into a space, so "a\nb" is sent as "a b".
		assertEquals(text.replace('\n', ' '), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void unregisteredUserIsSentToRegister() throws Exception {
		final MessageListActivity reader = openFriends();
		// Without a registration, both the star and share open RegisterActivity, and nothing is
		// stored.
		reader.actionBar.favButton.performClick();
		next(RegisterActivity.class);
		reader.actionBar.msgShareButton.performClick();
		next(RegisterActivity.class);
		assertTrue(Message.findFavorites(ctx).isEmpty());
		// Here an empty favourites list shows the golden-version frame, not the empty frame a
		// registered user sees.
		assertEquals("frame_golden_version 0 / 0", shown(openLabel(IdRes.txt_favorite)));
		final MessageListActivity found = search(" دوست ");
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(shown(found).startsWith("frame_golden_version"));
	}

	/** The search label, then the search the platform starts from MainActivity's default searchable. */
	private MessageListActivity search(final String word) throws Exception {
		main.findViewById(IdRes.txt_search).performClick();
		// Reads android.app.default_searchable from MainActivity's manifest entry. It is appended
		// to the package name, so it must be a relative class name that starts with a dot.
		final String searchable = ctx.getPackageManager().getActivityInfo(main.getComponentName(),
				PackageManager.GET_META_DATA).metaData.getString("android.app.default_searchable");
		final Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, word)
				.setComponent(new ComponentName(ctx, ctx.getPackageName() + searchable));
		return Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
	}

	@Test
	public void searchHighlightsTheWord() throws Exception {
		register();
		final MessageListActivity reader = search(" دوست ");
		// The search runs behind a ProgressDialog, and the results are read only after the dialog
		// stops showing.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		await(() -> !ShadowDialog.getLatestDialog().isShowing());
		// The expected hits use the word without its spaces, so the counts agree only if the
		// padding in the query does not narrow the search.
		final List<String> hits = new ArrayList<String>();
		for (final Message message : Message.findAll(ctx))
			if (message.getText().contains("دوست"))
				hits.add(message.getText());
		assertEquals(hits.size(), reader.messages.size());
		assertEquals("جستجو", reader.actionBar.homeText.getText().toString());
		// The first hit: "...نباشم\nدوست من، زود برگرد"
		assertEquals("frame_show 1 / " + hits.size(), shown(reader));
		assertTrue(html(reader), html(reader).contains("نباشم<br><span style=\"color: white; background-color: red;"));
		((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		await(() -> reader.isFinishing());
	}
}
