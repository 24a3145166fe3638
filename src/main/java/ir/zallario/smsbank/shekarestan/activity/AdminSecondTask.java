package ir.zallario.smsbank.shekarestan.activity;

import android.os.AsyncTask;

import java.io.IOException;
import java.sql.SQLException;

import org.jdom2.JDOMException;

import ir.zallario.dialog.ProgressDialog2;

@SuppressWarnings("rawtypes")
final class AdminSecondTask extends AsyncTask {
    ProgressDialog2 dialog;
    final SecondAdminTaskListener parent;
    final AsyncTask<Void, Void, Void> mTask;

    AdminSecondTask(final SecondAdminTaskListener parent) {
        this.mTask = this;
        this.dialog = null;
        this.parent = parent;
    }

    private Void runSecondTask() {
        try {
            parent.activity.importMessages();
        } catch (final SQLException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final JDOMException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Object doInBackground(final Object... params) {
        return runSecondTask();
    }

    @Override
    protected void onPostExecute(final Object result) {
        super.onPostExecute(result);
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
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
