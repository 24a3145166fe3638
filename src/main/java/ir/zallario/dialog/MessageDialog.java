/*
 * Builds an Android dialog from an optional title, message and up to three button labels, and
 * hides each part whose text is null. The public constructor only stores these values. onCreate
 * applies them to the views, so they must be set before the dialog is first shown. Button clicks
 * go through the small listener classes into onYesClicked, onNoClicked or onCancelClicked: yes and
 * no dismiss the dialog, and cancel cancels it. The framework's cancel and dismiss callbacks are
 * routed to the overridable onCancelled and onDismissed hooks, which do nothing here.
 */
package ir.zallario.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.LayoutIds;

public class MessageDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

	protected View titleContainer, contentContainer, buttonContainer;
	protected TextView titleView, messageView;
	protected Button yesButton, noButton, cancelButton;
	protected ProgressBar progressBar;

	/**
	 * Null means the matching view or button is hidden. These fields are read only in onCreate, so
	 * this class does not apply later changes to views that are already built.
	 */
	protected String title = null, message = null, yesText = null, noText = null, cancelText = null;

	// constructor
	private MessageDialog(final Context context) {
		super(context);
	}

	public MessageDialog(final Context context, final String title, final String msg, final String yesText,
			final String noText, final String cancelText) {
		this(context);
		this.title = title;
		this.message = msg;
		this.yesText = yesText;
		this.noText = noText;
		this.cancelText = cancelText;
	}

	// event handlers
	public void onCancelled() {
	}

	public void onDismissed() {
	}

	/**
	 * Default handler for the yes button. A subclass that overrides it without calling dismiss
	 * leaves the dialog open.
	 */
	public void onYesClicked() {
		dismiss();
	}

	public void onNoClicked() {
		dismiss();
	}

	/**
	 * Uses cancel rather than dismiss so that the cancel listener, and thus onCancelled, fires.
	 * Android's Dialog.cancel then dismisses, so onDismissed follows too.
	 */
	public void onCancelClicked() {
		cancel();
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		onCancelled();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// view
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature has to be requested before this call. The layout must contain every
		// id looked up below, because each result is used without a null check.
		setContentView(LayoutIds.dialog_msg);
		titleContainer = findViewById(IdRes.dialog_msg_title);
		titleView = (TextView) findViewById(IdRes.dialog_msg_txt_title);
		contentContainer = findViewById(IdRes.dialog_msg_content);
		messageView = (TextView) findViewById(IdRes.dialog_msg_txt_message);
		buttonContainer = findViewById(IdRes.dialog_msg_button);
		yesButton = (Button) findViewById(IdRes.dialog_msg_btn_yes);
		noButton = (Button) findViewById(IdRes.dialog_msg_btn_no);
		cancelButton = (Button) findViewById(IdRes.dialog_msg_btn_cancel);
		progressBar = (ProgressBar) findViewById(IdRes.dialog_msg_progressBar);

		// Hidden by default; ProgressDialog2 shows it again after this method returns.
		progressBar.setVisibility(View.GONE);

		// title
		if (title != null)
			titleView.setText(title);
		else
			titleContainer.setVisibility(View.GONE);

		// message
		if (message != null)
			messageView.setText(message);
		else
			messageView.setVisibility(View.GONE);

		// yes
		int buttonCount = 0;
		// buttonCount counts the buttons that stay visible. Each missing label hides its button
		// and clears any click listener on it.
		if (yesText != null) {
			buttonCount++;
			yesButton.setText(yesText);
			yesButton.setOnClickListener(new YesClickListener(this));
		} else {
			yesButton.setVisibility(View.GONE);
			yesButton.setOnClickListener(null);
		}

		// no
		if (noText != null) {
			buttonCount++;
			noButton.setText(noText);
			noButton.setOnClickListener(new NoClickListener(this));
		} else {
			noButton.setVisibility(View.GONE);
			noButton.setOnClickListener(null);
		}

		// cancel
		if (cancelText != null) {
			buttonCount++;
			cancelButton.setText(cancelText);
			cancelButton.setOnClickListener(new CancelClickListener(this));
		} else {
			cancelButton.setVisibility(View.GONE);
			cancelButton.setOnClickListener(null);
		}

		// cancelable
		if (buttonCount > 1)
			setCancelable(false);

		// With yes and no labels the count is 2, so the dialog was made non-cancelable above and
		// back presses cannot close it. With a single label it keeps the default cancelable state.
		// With 0, the whole button row is hidden as well.
		if (buttonCount <= 0)
			buttonContainer.setVisibility(View.GONE);

		// event handlers
		setOnDismissListener(this);
		// Registered last and pointing at this dialog, so the final onCancel and onDismiss reach
		// the hooks. Any listener a caller set before the first show is replaced here.
		setOnCancelListener(this);
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		onDismissed();
	}

}
