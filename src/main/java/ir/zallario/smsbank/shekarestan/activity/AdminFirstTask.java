/*
 * Runs the admin image import off the UI thread when FirstAdminTaskListener is clicked.
 * onPreExecute replaces any open dialog with a cancellable AdminFirstProgressDialog,
 * doInBackground calls the admin activity's importImages and records an SQLException in failed,
 * and onPostExecute closes the dialog and shows an error toast if the import failed.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.os.AsyncTask;

import java.sql.SQLException;

import ir.zallario.dialog.ProgressDialog2;
import ir.zallario.util.Toaster;

@SuppressWarnings("rawtypes")
final class AdminFirstTask extends AsyncTask {
    ProgressDialog2 dialog;
    final FirstAdminTaskListener parent;
    boolean failed = false;

    AdminFirstTask(final FirstAdminTaskListener parent) {
        this.dialog = null;
        this.parent = parent;
    }

    private Void runFirstTask() {
        try {
            parent.activity.importImages();
        } catch (final SQLException e) {
            e.printStackTrace();
            // The exception is not rethrown, so this flag is the only way onPostExecute learns of
            // the failure.
            failed = true;
        }
        return null;
    }

    @Override
    protected Object doInBackground(final Object... params) {
        return runFirstTask();
    }

    @Override
    protected void onPostExecute(final Object result) {
        super.onPostExecute(result);
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        if (failed) {
            Toaster.show(parent.activity, "خطا در انجام عملیات");
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AdminFirstProgressDialog(this, parent.activity.getActivityContext(),
                "درحال انجام", "لطفا منتظر بمانید", "انصراف");
        dialog.show();
    }
}
