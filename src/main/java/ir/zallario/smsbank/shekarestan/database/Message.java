/*
 * Maps saved messages to a table, each tied to a category by id and flagged as archived or
 * favourite. Static finders query the shared helper's runtime DAO by category, by flag, or for all
 * rows, and count returns the total row count.
 */
package ir.zallario.smsbank.shekarestan.database;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.IntType;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import ir.zallario.smsbank.shekarestan.ServiceLocator;

@DatabaseTable(tableName = "dfgpoucxza")
public class Message extends BaseModel<Message, Integer> {
	/**
	 * The database assigns this id on insert; createOrUpdate needs it to find the row again.
	 */
	@DatabaseField(columnName = "id", generatedId = true, persisterClass = IntType.class)
	private Integer id = null;

	/**
	 * Holds the category's id, or 0 when no category was given.
	 */
	@DatabaseField(columnName = "dsgdbfbd", canBeNull = false)
	private Integer categoryId;

	@DatabaseField(columnName = "klghjhjf", canBeNull = true)
	private String text = null;

	@DatabaseField(columnName = "rtgf55gf", canBeNull = false)
	private Boolean archived = false;

	@DatabaseField(columnName = "fdfg34fg", canBeNull = false)
	private Boolean favorite = false;

	/**
	 * A null category queries for id 0; the column names passed to queryForEq must match the
	 * annotations above.
	 */
	public static List<Message> findByCategory(Context context, Category category) {
		int categoryId = (category == null)? 0: category.getId();
		return getDao(context).queryForEq("dsgdbfbd", categoryId);
	}

	public Message() {
		super();
	}

	public static RuntimeExceptionDao<Message, Integer> getDao(
			Context context) {
		return ServiceLocator.getDatabaseHelper(context).getRuntimeDao(
				Message.class);
	}

	public static List<Message> findAll(Context context) {
		return getDao(context).queryForAll();
	}

	/**
	 * Matches rows whose favourite column is true, as set through setFavorite.
	 */
	public static List<Message> findFavorites(Context context) {
		return getDao(context).queryForEq("fdfg34fg", true);
	}

	public static List<Message> findArchived(Context context) {
		return getDao(context).queryForEq("rtgf55gf", true);
	}

	/**
	 * Counts every message regardless of category or flags.
	 */
	public static long count(Context context) {
		return getDao(context).countOf();
	}

	@Override
	public final RuntimeExceptionDao<Message, Integer> getModelDao(Context context) {
		return getDao(context);
	}

	public final String getText() {
		return text;
	}

	/**
	 * Reads the category's id immediately, so it must be set before this call.
	 */
	public final void setCategoryId(Category category) {
		this.categoryId = (category == null)? 0: category.getId();
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public final boolean isFavorite() {
		return favorite;
	}
}
