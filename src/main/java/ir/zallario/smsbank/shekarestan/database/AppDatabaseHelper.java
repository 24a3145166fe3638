/*
 * Configures the application's ORMLite-backed database, giving database.db as both names in its
 * config and supplying four entity classes: MediaResource, Message, Category and Note. Its
 * lifecycle overrides add nothing and only call through to the parent helper, so creation,
 * upgrade, applying an upgrade and close behave exactly as the base class defines them.
 */
package ir.zallario.smsbank.shekarestan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

import ir.zallario.database.DatabaseConfig;
import ir.zallario.database.OrmDatabaseHelper;

public final class AppDatabaseHelper extends OrmDatabaseHelper {

	public AppDatabaseHelper(Context context) {
		super(new DatabaseConfig(context, "database.db", "database.db"));
	}

	@Override
	public Class<?>[] getEntityClasses() {
		return new Class<?>[] {
				MediaResource.class, Message.class, Category.class, Note.class
		};
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		super.onCreate(db, connectionSource);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		super.onUpgrade(db, connectionSource, oldVersion, newVersion);
	}

	@Override
	public void applyUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int installingVersion) {
		super.applyUpgrade(db, connectionSource, oldVersion, installingVersion);
	}

	@Override
	public void close() {
		super.close();
	}
}
