/*
 * Background task that imports apps through the owning activity while a cancellable progress
 * dialog is shown. onPreExecute opens the dialog on the UI thread, doInBackground runs the import,
 * and onPostExecute closes the dialog and shows an error toast if the import failed. Cancelling
 * the dialog cancels this task.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.os.AsyncTask;

import java.io.IOException;
import java.sql.SQLException;

import ir.zallario.dialog.ProgressDialog2;
import ir.zallario.util.Toaster;

final class DataLoadTask extends AsyncTask<Void, Void, Void> {
	final ThirdAdminTaskListener owner;
	ProgressDialog2 progressDialog = null;
	/**
	 * Written on the background thread and read in onPostExecute, which AsyncTask runs on the UI
	 * thread only after doInBackground returns.
	 */
	boolean failed = false;
	DataLoadTask(final ThirdAdminTaskListener owner) {
		this.owner = owner;
	}

	/**
	 * Import errors are printed and noted, so the task still ends normally and onPostExecute
	 * dismisses the dialog and tells the user.
	 */
	private Void doWork() {
		try {
			owner.activity.importApps();
		} catch (SQLException e) {
			e.printStackTrace();
			failed = true;
		} catch (IOException e) {
			e.printStackTrace();
			failed = true;
		}
		return null;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		return doWork();
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Null check covers the case where the dialog reference was never set or was already
		// cleared.
		if (progressDialog != null) progressDialog.dismiss();
		progressDialog = null;
		if (failed) Toaster.show(owner.activity, "خطا در انجام عملیات");
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (progressDialog != null) progressDialog.dismiss();
		// The dialog holds this task so that its cancel button can call cancel(true) on it.
		progressDialog = new TaskProgressDialog(this, owner.activity.getActivityContext(), "درحال انجام","لطفا منتظر بمانید", "انصراف");
		progressDialog.show();
	}
}
