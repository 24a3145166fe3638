/*
 * Describes an image or font by type, origin and path or bytes, and loads it into a cache shared
 * by all instances. load picks a loader from the type and source, then stores the result under a
 * key derived from the id and the thumbnail flag; getCached reads the same key back.
 * ResourceLoadTask calls load off the UI thread and hands the instance to a LoadCallback
 * afterwards.
 */
package ir.zallario.smsbank.shekarestan.database;

import android.content.Context;
import android.graphics.Typeface;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.IntType;
import com.j256.ormlite.table.DatabaseTable;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ir.zallario.smsbank.shekarestan.ServiceLocator;
import ir.zallario.util.ImageLoader;

@DatabaseTable(tableName = "Da2xX93D8X")
public class MediaResource extends BaseModel<MediaResource, Integer> {
	@DatabaseField(columnName = "dsggsdfd", id = true, persisterClass = IntType.class)
	private Integer id = null;

	@DatabaseField(columnName = "smA0O1N5", canBeNull = true)
	private String label = null;

	/**
	 * Stored as ENUM_INTEGER, so the enum's declaration order fixes the stored value.
	 */
	@DatabaseField(columnName = "lvt6ml1z", canBeNull = false, dataType = DataType.ENUM_INTEGER)
	private ResourceType type = ResourceType.Image;

	@DatabaseField(columnName = "yU_lLxCi", canBeNull = false, dataType = DataType.ENUM_INTEGER)
	private ResourceSource source = ResourceSource.Drawable;

	@DatabaseField(columnName = "pTzcrfro", canBeNull = true)
	private String path = null;

	@DatabaseField(columnName = "hwDldSno", canBeNull = true, dataType = DataType.BYTE_ARRAY)
	private byte[] data = null;

	@DatabaseField(columnName = "xHXXsmPw", canBeNull = false)
	private boolean loaded = false;

	public MediaResource() {
		super();
	}

	public final void setType(ResourceType type) {
		this.type = type;
	}

	public final void setSource(ResourceSource source) {
		this.source = source;
	}

	public final void setPath(String value) {
		this.path = value;
	}

	public final void setId(Integer value) {
		this.id = value;
	}

	public final void unload() {
		loaded = false;
	}

	/**
	 * Uses the same signed key as cacheKey, so id 5 reads the thumbnail at -5 and the full image
	 * at 5; returns null when nothing is cached.
	 */
	public final Object getCached(boolean isThumb) {
		return cache.get(isThumb ? -id : id);
	}

	// Thumbnails are cached under the negated id, full images under the id itself.
	private int cacheKey(boolean isThumb) {
		return (isThumb ? -1 : 1) * id;
	}

	// Keeps at most 15 entries, dropping the oldest one first.
	private void cacheValue(Object value, boolean isThumb) {
		// Null results are skipped, so a failed or unsupported load leaves no entry and the next
		// load call tries again.
		if (value != null) {
			final int key = cacheKey(isThumb);
			cache.put(key, value);
			recentKeys.add(key);
			// Example: the sixteenth added key makes the list size 16, so the key at index 0 is
			// evicted from both the map and the list.
			if (recentKeys.size() > 15) {
				final int old = recentKeys.get(0);
				cache.remove(old);
				recentKeys.remove(0);
			}
		}
	}

	/**
	 * Returns at once when the requested variant is already cached, so repeated calls do no
	 * further work.
	 */
	public final synchronized void load(Context context, boolean isThumb) {
		if (cache.containsKey(cacheKey(isThumb)))
			return;

		if (type == ResourceType.Image) {
			Object res = null;
			if (source == ResourceSource.Drawable) {
				// Resolves the path as a drawable name in this package before decoding.
				final int resId = context.getResources()
						.getIdentifier(path, "drawable",
								context.getPackageName());
				if (isThumb)
					res = ImageLoader.loadResource(context, resId);
				else
					res = ImageLoader.decodeResource(context.getResources(),
							resId);
			} else if (source == ResourceSource.Raw) {
				final int resId = context.getResources()
						.getIdentifier(path, "raw",
								context.getPackageName());
				if (isThumb)
					res = ImageLoader.loadResource(context, resId);
				else
					res = ImageLoader.decodeResource(context.getResources(),
							resId);
			} else if (source == ResourceSource.Asset) {
				if (isThumb)
					res = ImageLoader.loadAssetThumb(context, path);
				else
					res = ImageLoader.loadAsset(context.getAssets(), path);
			} else if (source == ResourceSource.File) {
				if (isThumb)
					res = ImageLoader.loadFile(context, path);
				else
					res = ImageLoader.decodePath(path);
			} else if (source == ResourceSource.Data) {
				final ByteArrayInputStream istream = new ByteArrayInputStream(data);
				if (isThumb)
					res = ImageLoader.loadStream(context, istream);
				else
					res = ImageLoader.decodeStream(istream);
			} else if (source == ResourceSource.Url) {
				// Url sources are not loaded.
			}
			cacheValue(res, isThumb);
		} else if (type == ResourceType.Font) {
			// Only Asset and File produce a Typeface; every other source leaves res null, which
			// cacheValue then ignores.
			Typeface res = null;
			if ((source == ResourceSource.Drawable)
					|| (source == ResourceSource.Raw)) {
			} else if (source == ResourceSource.Asset) {
				res = Typeface.createFromAsset(context.getAssets(), path);
			} else if (source == ResourceSource.File) {
				res = Typeface.createFromFile(path);
			} else if (source == ResourceSource.Data) {
			} else if (source == ResourceSource.Url) {
			}
			// Fonts are always cached under the full key, whatever isThumb was.
			cacheValue(res, false);
		}
	}

	/**
	 * Static, so the eviction order and the cache are shared by every MediaResource; recentKeys
	 * lists keys oldest first.
	 */
	private final static List<Integer> recentKeys = new ArrayList<Integer>();
	private final static Map<Integer, Object> cache = new HashMap<Integer, Object>();

	public static MediaResource getById(Context context, int id) {
		return getDao(context).queryForId(id);
	}

	public static RuntimeExceptionDao<MediaResource, Integer> getDao(
			Context context) {
		return ServiceLocator.getDatabaseHelper(context).getRuntimeDao(
				MediaResource.class);
	}

	@Override
	public final RuntimeExceptionDao<MediaResource, Integer> getModelDao(Context context) {
		return getDao(context);
	}

	/**
	 * The task always loads the thumbnail variant; it is only constructed here, not started.
	 */
	public final ResourceLoadTask createLoadTask(Context context, LoadCallback callback) {
		return new ResourceLoadTask(this, context, callback);
	}
}
