package ir.zallario.database;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;

/**
 * A stored model that can hand out the DAO of its own table.
 */
public abstract class BaseEntity<MODEL, ID> {

	public abstract RuntimeExceptionDao<MODEL, ID> getModelDao(Context context);
}
