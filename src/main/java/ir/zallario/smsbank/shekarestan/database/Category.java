/*
 * Maps a tree of categories to a table, where each row points to its parent by id and top-level
 * rows store 0 as their parent. Static finders go through the shared database helper's runtime DAO
 * to fetch a category by id, list the children of a parent, or count them.
 */
package ir.zallario.smsbank.shekarestan.database;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.IntType;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import ir.zallario.smsbank.shekarestan.ServiceLocator;

@DatabaseTable(tableName = "trymnasdwq")
public class Category extends BaseModel<Category, Integer> {
	/**
	 * Declared as the id but not generated, so callers must set it before the row is created.
	 */
	@DatabaseField(columnName = "dfhhgbde", id = true, persisterClass = IntType.class)
	private Integer id;

	/**
	 * Holds the parent's id; 0 means the category sits at the top level.
	 */
	@DatabaseField(columnName = "hytuyui", canBeNull = false)
	private Integer parentId = 0;

	@DatabaseField(columnName = "dfgbvgdf", canBeNull = false)
	private String name = null;

	/**
	 * The pack's code, which is also the id of its image (MediaResource).
	 */
	@DatabaseField(columnName = "ioghjuku", canBeNull = false)
	private Integer code = 0;

	public static Category findById(Context context, Integer id) {
		return getDao(context).queryForId(id);
	}

	/**
	 * Passing null lists the top-level categories, since it queries for parent id 0.
	 */
	public static List<Category> findByParent(Context context, Category parent) {
		int parentId = (parent == null)? 0: parent.getId();
		return getDao(context).queryForEq("hytuyui", parentId);
	}

	/**
	 * A null parent counts the top-level categories; countChildrenById supplies the -1 failure
	 * value.
	 */
	public static long countChildren(Context context, Category parent) {
		return countChildrenById(context, parent == null ? null : parent.getId());
	}

	// Returns -1 when the query fails.
	private static long countChildrenById(Context context, Integer id) {
		long result = -1;
		try {
			// A null, zero or negative id counts the top-level rows, which store 0 as their parent.
			if ((id != null) && (id > 0))
				result = getDao(context).queryBuilder().where().eq("hytuyui", id).countOf();
			else
				result = getDao(context).queryBuilder().where().eq("hytuyui", 0).countOf();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return result;
	}

	public Category() {
		super();
	}

	public static RuntimeExceptionDao<Category, Integer> getDao(Context context) {
		return ServiceLocator.getDatabaseHelper(context).getRuntimeDao(Category.class);
	}

	@Override
	public final RuntimeExceptionDao<Category, Integer> getModelDao(Context context) {
		return getDao(context);
	}

	/**
	 * Stores only the parent's id, or 0 for null; the parent's id is read here, so it should be
	 * set first.
	 */
	public final void setParentId(Category category) {
		this.parentId = (category == null)? 0: category.getId();
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final Integer getId() {
		return this.id;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	public final int getCode() {
		return this.code;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}
}
