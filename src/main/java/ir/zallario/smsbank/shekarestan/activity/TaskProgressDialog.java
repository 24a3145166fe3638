/*
 * Progress dialog for DataLoadTask whose cancel action also cancels the task with interruption
 * allowed.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.content.Context;

import ir.zallario.dialog.ProgressDialog2;

final class TaskProgressDialog extends ProgressDialog2 {
	final DataLoadTask task;
	TaskProgressDialog(DataLoadTask task, Context context, String title,
			String message, String cancelText) {
		super(context, title, message, cancelText);
		this.task = task;
	}

	@Override
	public final void onCancelled() {
		super.onCancelled();
		task.cancel(true);
	}
}
