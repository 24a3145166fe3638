/*
 * Tests the hidden admin screen. open() taps the main title eleven times, and enter() also answers
 * the passcode dialog with a click count derived from the shown seed. run() clicks an import
 * button and waits until its progress dialog hides. The static dialogShown flag and
 * MediaResource's static cache outlive a test in the shared sandbox, so they are reset first. The
 * import tests clear a table, add a stray row and read counts afterwards. The last test calls the
 * private importPack by reflection on XML built in the test.
 */
package ir.zallario.smsbank.shekarestan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.table.TableUtils;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import ir.zallario.smsbank.shekarestan.AppTestBase;
import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.ServiceLocator;
import ir.zallario.smsbank.shekarestan.database.Category;
import ir.zallario.smsbank.shekarestan.database.MediaResource;
import ir.zallario.smsbank.shekarestan.database.Message;
import ir.zallario.smsbank.shekarestan.database.Note;

public class AdminActivityTest extends AppTestBase {

	@Before
	public void reset() throws Exception {
		// Static, so a passcode accepted in one test would otherwise skip the dialog in the next.
		AdminActivity.dialogShown = false;
		// Images cached by earlier tests would let getCached pass without a load, so the cache map
		// and its key list are emptied.
		final Field cache = MediaResource.class.getDeclaredField("cache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		final Field keys = MediaResource.class.getDeclaredField("recentKeys");
		keys.setAccessible(true);
		((List<?>) keys.get(null)).clear();
	}

	/** Eleven taps on the main screen's title; the admin screen it opens. */
	private static AdminActivity open() {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 10; i++)
			main.findViewById(IdRes.txt_title).performClick();
		// Ten taps start nothing; only the eleventh starts AdminActivity.
		assertNull(shadowOf(main).peekNextStartedActivity());
		main.findViewById(IdRes.txt_title).performClick();
		return next(AdminActivity.class);
	}

	/** The tally that lets one in, from the seed the passcode dialog shows. */
	private static int tally(final Dialog dialog) {
		final String text = ((TextView) dialog.findViewById(IdRes.dialog_msg_txt_message)).getText().toString();
		// The message reads "Seed: N", and the tally is N minus 8271, mod 10: for "Seed: 8300"
		// that is 29 % 10 = 9 taps of yes.
		return (Integer.parseInt(text.substring("Seed: ".length())) - 8271) % 10;
	}

	private static void click(final Dialog dialog, final int id, final int times) {
		for (int i = 0; i < times; i++)
			dialog.findViewById(id).performClick();
		// Dialog button handling posts work to the main looper, so the looper is idled after the
		// clicks.
		ShadowLooper.idleMainLooper();
	}

	/** The admin screen, entered through its passcode dialog. */
	private static AdminActivity enter() {
		final AdminActivity admin = open();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// Yes is tapped as many times as the tally, then cancel submits the count.
		click(dialog, IdRes.dialog_msg_btn_yes, tally(dialog));
		click(dialog, IdRes.dialog_msg_btn_cancel, 1);
		assertTrue(AdminActivity.dialogShown);
		assertFalse(admin.isFinishing());
		return admin;
	}

	/**
	 * The click shows a progress dialog at once, and its hiding marks the end of the background
	 * import.
	 */
	private static void run(final AdminActivity admin, final int button) {
		admin.findViewById(button).performClick();
		final Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		await(() -> !progress.isShowing());
	}

	@Test
	public void passcodeLetsInReturnKeepsItExitForgetsIt() {
		AdminActivity admin = enter();
		final Dialog passcode = ShadowDialog.getLatestDialog();
		// Return finishes the screen but keeps dialogShown, so the next open shows no new passcode
		// dialog.
		admin.findViewById(IdRes.btn_return).performClick();
		assertTrue(admin.isFinishing());
		admin = open();
		assertSame(passcode, ShadowDialog.getLatestDialog());
		// Exit clears dialogShown, so the next open asks again with a new dialog.
		admin.findViewById(IdRes.btn_exit).performClick();
		assertTrue(admin.isFinishing());
		assertFalse(AdminActivity.dialogShown);
		open();
		assertNotSame(passcode, ShadowDialog.getLatestDialog());
	}

	@Test
	public void passcodeCountsYesUpNoDownAndAWrongTallyCloses() {
		AdminActivity admin = open();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Two extra yes taps are undone by two no taps, so the count comes out right and the
		// screen stays.
		click(dialog, IdRes.dialog_msg_btn_yes, tally(dialog) + 2);
		click(dialog, IdRes.dialog_msg_btn_no, 2);
		click(dialog, IdRes.dialog_msg_btn_cancel, 1);
		assertFalse(admin.isFinishing());
		// Cleared by hand so that the next open asks for the passcode again.
		AdminActivity.dialogShown = false;
		admin = open();
		dialog = ShadowDialog.getLatestDialog();
		// One tap too many: a wrong count closes the screen and leaves dialogShown false.
		click(dialog, IdRes.dialog_msg_btn_yes, tally(dialog) + 1);
		click(dialog, IdRes.dialog_msg_btn_cancel, 1);
		assertTrue(admin.isFinishing());
		assertFalse(AdminActivity.dialogShown);
	}

	@Test
	public void registerKeyIsAcceptedByTheEnterCodeScreen() {
		final AdminActivity admin = enter();
		admin.usernameField.setText("someone");
		// The key is shown in a dialog as groups of four characters joined by dashes, and
		// RegisterEnterActivity accepts it for the same username.
		admin.findViewById(IdRes.btn_make_register_key).performClick();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		final String code = ((TextView) dialog.findViewById(IdRes.dialog_msg_txt_message)).getText().toString();
		assertTrue(code.matches("(\\w{4}-)+\\w{4}"));
		final RegisterEnterActivity enter = Robolectric.buildActivity(RegisterEnterActivity.class).setup().get();
		enter.usernameView.setText("someone");
		enter.registerCodeView.setText(code);
		enter.findViewById(IdRes.btn_enter).performClick();
		assertTrue(enter.isFinishing());
		assertTrue(ServiceLocator.getStore(enter).isProductRegistered(enter, "82711411"));
	}

	@Test
	public void registerKeyRefusesAShortUsernameAndAKeyNotEightLong() {
		final AdminActivity admin = enter();
		final Dialog passcode = ShadowDialog.getLatestDialog();
		admin.usernameField.setText("abcd");
		// Four characters are refused with a toast. Five pass, and then a seven-character product
		// key is refused.
		admin.findViewById(IdRes.btn_make_register_key).performClick();
		assertEquals("طول نام کاربری کم است", ShadowToast.getTextOfLatestToast());
		admin.usernameField.setText("abcde");
		admin.productKeyField.setText("8271141");
		admin.findViewById(IdRes.btn_make_register_key).performClick();
		assertEquals("طول کد محصول باید 8 باشد", ShadowToast.getTextOfLatestToast());
		// No key dialog was opened, so the passcode dialog is still the latest.
		assertSame(passcode, ShadowDialog.getLatestDialog());
	}

	@Test
	public void importImagesMakesTheFixedAssetList() throws Exception {
		final AdminActivity admin = enter();
		TableUtils.clearTable(MediaResource.getDao(admin).getConnectionSource(), MediaResource.class);
		final MediaResource stray = new MediaResource();
		// The import leaves no row with id 7 and a count set by the import alone, so the table is
		// replaced rather than added to.
		stray.setId(7);
		MediaResource.getDao(admin).create(stray);
		run(admin, IdRes.btn_add_images);
		assertEquals(42, MediaResource.getDao(admin).countOf());
		assertNull(MediaResource.getById(admin, 7));
		// Loading with false fills what getCached(false) reads, so the image is reachable after
		// the import.
		final MediaResource image = MediaResource.getById(admin, 20100);
		image.load(admin, false);
		assertTrue(image.getCached(false) != null);
	}

	@Test
	public void importMessagesFillsTheCategoryScreens() throws Exception {
		final AdminActivity admin = enter();
		TableUtils.clearTable(Message.getDao(admin).getConnectionSource(), Message.class);
		final Category stray = new Category();
		stray.setId(7);
		stray.setName("stray");
		Category.getDao(admin).createOrUpdate(stray);
		run(admin, IdRes.btn_read_msgs);
		assertEquals(19, Message.count(admin));
		assertEquals(9, Category.getDao(admin).countOf());
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The category list opened from the main screen reads the imported data.
		main.findViewById(IdRes.txt_list).performClick();
		final MessageCategoryListActivity list = next(MessageCategoryListActivity.class);
		assertEquals(3, list.adapter.getCount());
	}

	@Test
	public void importAppsRebuildsTheNotes() throws Exception {
		final AdminActivity admin = enter();
		final Note stray = new Note();
		stray.setTitle("t");
		stray.setBody("b");
		stray.setSender("s");
		stray.setAddress("a");
		Note.getDao(admin).create(stray);
		// Two notes exist before the stray one is added. After the import only two remain, so the
		// notes are rebuilt rather than appended to.
		assertEquals(3, Note.getDao(admin).countOf());
		run(admin, IdRes.btn_read_apps);
		assertEquals(2, Note.getDao(admin).countOf());
	}

	@Test
	public void aRepeatedPackCodeOverwritesAndOnlySubpacksGetMessages() throws Exception {
		// Built without setup, so onCreate does not run; the activity serves only as the receiver
		// and context for importPack.
		final AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).get();
		TableUtils.clearTable(Category.getDao(admin).getConnectionSource(), Category.class);
		TableUtils.clearTable(Message.getDao(admin).getConnectionSource(), Message.class);
		final Element root = new SAXBuilder().build(new StringReader("<Packs>"
				+ "<Pack><code>1</code><title>a</title><subpacks/></Pack>"
				+ "<Pack><code>1</code><title>b</title><msgs><Msg><content>x</content></Msg></msgs><subpacks>"
				+ "<SubPack><code>2</code><title>c</title><msgs><Msg><content>y</content></Msg></msgs></SubPack>"
				+ "</subpacks></Pack></Packs>")).getRootElement();
		// importPack takes the category and message DAOs, the parent category (null for a top
		// pack) and the pack element.
		final Method importPack = AdminActivity.class.getDeclaredMethod("importPack",
				RuntimeExceptionDao.class, RuntimeExceptionDao.class, Category.class, Element.class);
		importPack.setAccessible(true);
		for (final Element pack : root.getChildren("Pack"))
			importPack.invoke(admin, Category.getDao(admin), Message.getDao(admin), null, pack);
		// Both packs share code 1, so the second overwrites the first and its name is "b". The
		// pack's own message "x" is not stored; only the subpack's "y" is, under category 2.
		assertEquals(2, Category.getDao(admin).countOf());
		assertEquals("b", Category.findById(admin, 1).getName());
		assertEquals(1, Message.count(admin));
		assertEquals("y", Message.findByCategory(admin, Category.findById(admin, 2)).get(0).getText());
	}
}
