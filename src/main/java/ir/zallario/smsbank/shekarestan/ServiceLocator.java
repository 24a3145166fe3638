/*
 * Lazily creates and then reuses one database helper and one registration store held in static
 * fields. Only the first call of each getter uses its context; later calls return the stored
 * instance and ignore the argument.
 */
package ir.zallario.smsbank.shekarestan;

import android.content.Context;

import ir.zallario.ServiceLocatorBase;
import ir.zallario.inapp.RegistrationStore;
import ir.zallario.smsbank.shekarestan.database.AppDatabaseHelper;

public final class ServiceLocator extends ServiceLocatorBase {
	private static AppDatabaseHelper databaseHelper = null;
	private static RegistrationStore store = null;

	public static AppDatabaseHelper getDatabaseHelper(Context context) {
		if (databaseHelper == null) {
			databaseHelper = new AppDatabaseHelper(context);
		}

		return databaseHelper;
	}

	public static RegistrationStore getStore(Context context) {
		if (store == null) {
			store = new RegistrationStore(context);
		}

		return store;
	}

}
