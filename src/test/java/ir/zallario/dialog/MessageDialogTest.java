/*
 * Tests MessageDialog and ProgressDialog2 under Robolectric. The helper builds an activity and
 * shows a MessageDialog whose cancel and dismiss callbacks append to calls. Each test checks which
 * views a null or a given text shows. It then clicks a button and idles the main looper so that
 * posted callbacks run before their order is read.
 */
package ir.zallario.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import ir.zallario.smsbank.shekarestan.AppTestBase;

public class MessageDialogTest extends AppTestBase {

	/**
	 * Callback names in the order they fire, so one list checks both which callbacks ran and in
	 * what order.
	 */
	private final List<String> calls = new ArrayList<String>();

	private MessageDialog dialog(final String title, final String msg, final String yes, final String no,
			final String cancel) {
		// setup() takes the activity through create, start and resume, so the dialog has a live
		// window to show in.
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final MessageDialog dialog = new MessageDialog(activity, title, msg, yes, no, cancel) {
			@Override
			public void onCancelled() {
				calls.add("cancelled");
			}

			@Override
			public void onDismissed() {
				calls.add("dismissed");
			}
		};
		dialog.show();
		return dialog;
	}

	@Test
	public void showsAButtonForEachTextGiven() {
		final MessageDialog dialog = dialog("title", "message", "yes", "no", null);
		assertEquals(View.VISIBLE, dialog.yesButton.getVisibility());
		assertEquals("no", dialog.noButton.getText().toString());
		// A null cancel text leaves that button gone, and a plain message dialog keeps its
		// progress bar hidden.
		assertEquals(View.GONE, dialog.cancelButton.getVisibility());
		assertEquals(View.GONE, dialog.progressBar.getVisibility());
		assertEquals("message", dialog.messageView.getText().toString());
		dialog.yesButton.performClick();
		ShadowLooper.idleMainLooper();
		// Yes only dismisses; onCancelled is not called.
		assertEquals("[dismissed]", calls.toString());
	}

	@Test
	public void hidesWhatIsNullAndCancelReachesItsHandler() {
		final MessageDialog dialog = dialog(null, null, null, null, "cancel");
		assertEquals(View.GONE, dialog.titleContainer.getVisibility());
		assertEquals(View.GONE, dialog.messageView.getVisibility());
		assertEquals(View.VISIBLE, dialog.buttonContainer.getVisibility());
		dialog.cancelButton.performClick();
		ShadowLooper.idleMainLooper();
		// Cancel calls onCancelled before onDismissed and closes the dialog.
		assertEquals("[cancelled, dismissed]", calls.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void progressDialogShowsItsBarAndOnlyCancel() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// ProgressDialog2 shows its bar and hides yes and no, leaving only cancel.
		final ProgressDialog2 dialog = new ProgressDialog2(activity, "wait", null, "cancel");
		dialog.show();
		assertEquals(View.VISIBLE, dialog.progressBar.getVisibility());
		assertEquals(View.GONE, dialog.yesButton.getVisibility());
		assertEquals(View.GONE, dialog.noButton.getVisibility());
		assertTrue(dialog.isShowing());
	}
}
