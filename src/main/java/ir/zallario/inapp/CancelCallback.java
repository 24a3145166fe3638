package ir.zallario.inapp;

import android.os.AsyncTask;

/**
 * Cancels a running task; RegisterTask puts one in its listener's cancelCallback.
 */
public final class CancelCallback {

	private final AsyncTask<?, ?, ?> task;

	CancelCallback(final AsyncTask<?, ?, ?> task) {
		this.task = task;
	}

	public void cancel(final boolean mayInterrupt) {
		task.cancel(mayInterrupt);
	}
}
