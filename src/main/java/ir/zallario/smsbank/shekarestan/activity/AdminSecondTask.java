/*
 * Runs the admin message import off the UI thread when SecondAdminTaskListener is clicked.
 * onPreExecute shows a cancellable AdminSecondProgressDialog, doInBackground calls the admin
 * activity's importMessages, and onPostExecute dismisses the dialog and toasts an error when
 * failed is set.
 */
package ir.zallario.smsbank.shekarestan.activity;

import android.os.AsyncTask;

import java.io.IOException;
import java.sql.SQLException;

import org.jdom2.JDOMException;

import ir.zallario.dialog.ProgressDialog2;
import ir.zallario.util.Toaster;

@SuppressWarnings("rawtypes")
final class AdminSecondTask extends AsyncTask {
    ProgressDialog2 dialog;
    final SecondAdminTaskListener parent;
    boolean failed = false;

    AdminSecondTask(final SecondAdminTaskListener parent) {
        this.dialog = null;
        this.parent = parent;
    }

    private Void runSecondTask() {
        try {
            // SQL, I/O and JDOM parsing failures are all handled the same way: logged and turned
            // into the failed flag, so none of them reaches AsyncTask.
            parent.activity.importMessages();
        } catch (final SQLException e) {
            e.printStackTrace();
            failed = true;
        } catch (final IOException e) {
            e.printStackTrace();
            failed = true;
        } catch (final JDOMException e) {
            e.printStackTrace();
            failed = true;
        }
        return null;
    }

    @Override
    protected Object doInBackground(final Object... params) {
        return runSecondTask();
    }

    @Override
    protected void onPostExecute(final Object result) {
        // If the task was cancelled through the dialog, AsyncTask calls onCancelled instead of
        // this method, so no error toast appears.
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
        dialog = new AdminSecondProgressDialog(this, parent.activity.getActivityContext(),
                "درحال انجام", "لطفا منتظر بمانید", "انصراف");
        dialog.show();
    }
}
