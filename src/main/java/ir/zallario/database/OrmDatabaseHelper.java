package ir.zallario.database;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Opens the database of a DatabaseConfig, creating the tables of getEntityClasses when missing.
 */
public abstract class OrmDatabaseHelper extends OrmLiteSqliteOpenHelper {

	public static final int VERSION = 1;

	public OrmDatabaseHelper(final DatabaseConfig config) {
		super(config.install(), config.name, null, VERSION);
	}

	public abstract Class<?>[] getEntityClasses();

	@Override
	public void onCreate(final SQLiteDatabase db, final ConnectionSource connectionSource) {
		try {
			for (final Class<?> entity : getEntityClasses())
				TableUtils.createTableIfNotExists(connectionSource, entity);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final ConnectionSource connectionSource, final int oldVersion,
			final int newVersion) {
		for (int version = oldVersion + 1; version <= newVersion; version++)
			applyUpgrade(db, connectionSource, oldVersion, version);
	}

	/**
	 * Brings the schema to installingVersion; the first version has nothing to change.
	 */
	public void applyUpgrade(final SQLiteDatabase db, final ConnectionSource connectionSource, final int oldVersion,
			final int installingVersion) {
	}

	public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeDao(final Class<T> clazz) {
		return getRuntimeExceptionDao(clazz);
	}

	@Override
	public void close() {
		super.close();
	}
}
