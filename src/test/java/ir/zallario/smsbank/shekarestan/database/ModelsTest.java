/*
 * Robolectric tests of the database models: Category lookup by parent with child counts, thumbnail
 * scaling in MediaResource and ImageLoader, and the size and keying of MediaResource's cache.
 * clearMediaCache empties that static cache before each test here and, being public, before each
 * test of MessagesTest too.
 */
package ir.zallario.smsbank.shekarestan.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.common.io.ByteStreams;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ir.zallario.smsbank.shekarestan.AppTestBase;
import ir.zallario.util.ImageLoader;

public class ModelsTest extends AppTestBase {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/** Empties MediaResource's shared cache, which outlives a test. */
	public static void clearMediaCache() throws Exception {
		for (final String name : new String[] { "cache", "recentKeys" }) {
			// Reads the private static fields with get(null). A Map is cleared as a map and
			// anything else is cast to List, so a renamed field throws NoSuchFieldException and a
			// field of another type throws ClassCastException.
			final Field field = MediaResource.class.getDeclaredField(name);
			field.setAccessible(true);
			final Object value = field.get(null);
			if (value instanceof Map)
				((Map<?, ?>) value).clear();
			else
				((List<?>) value).clear();
		}
	}

	@Before
	public void clearCache() throws Exception {
		clearMediaCache();
	}

	@Test
	public void categoriesByParent() {
		final Category friends = Category.findById(ctx, 30000);
		final List<Integer> ids = new ArrayList<Integer>();
		// A null parent lists the top-level categories: 20000, 30000 and 80000, in that order.
		// Category 30200 has no children.
		for (final Category category : Category.findByParent(ctx, null))
			ids.add(category.getId());
		assertEquals("[20000, 30000, 80000]", ids.toString());
		assertEquals(2, Category.findByParent(ctx, friends).size());
		assertEquals(2, Category.countChildren(ctx, friends));
		assertEquals(3, Category.countChildren(ctx, null));
		assertEquals(0, Category.countChildren(ctx, Category.findById(ctx, 30200)));
	}

	/** At 40 dpi the icon is 24 px, so a 64 px image is decoded at half size. */
	@Test
	@Config(qualifiers = "40dpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void thumbnailsOfAssetsAndStreamsAreScaled() throws Exception {
		final MediaResource image = MediaResource.getById(ctx, 30000);
		image.load(ctx, true);
		// Loading as a thumbnail gives a 32 px bitmap, half the 64 px asset.
		assertEquals(32, ((Bitmap) image.getCached(true)).getWidth());
		final byte[] png = ByteStreams.toByteArray(ctx.getAssets().open("imgs/30000.pic"));
		final Field thumbDir = ImageLoader.class.getDeclaredField("thumbDir");
		thumbDir.setAccessible(true);
		final File thumbs = (File) thumbDir.get(null);
		assertEquals(32, ImageLoader.loadStream(ctx, new ByteArrayInputStream(png)).getWidth());
		assertEquals(0, thumbs.list((folder, name) -> name.startsWith("THUMB_TEMP_")).length);
		// No temp file can be made where the folder is a plain file: the stream is decoded as it is
		thumbDir.set(null, File.createTempFile("thumb", null));
		try {
			assertEquals(64, ImageLoader.loadStream(ctx, new ByteArrayInputStream(png)).getWidth());
		} finally {
			// The finally block sets the field to null even when the assertion fails, so later
			// loads in this JVM do not use the plain file as their folder.
			thumbDir.set(null, null);
		}
	}

	@Test
	public void cacheKeepsFifteenAndKeysThumbnailsApart() {
		final int[] ids = { 20000, 20100, 20200, 30000, 30200, 30300, 80000, 80100, 80200 };
		final MediaResource first = MediaResource.getById(ctx, ids[0]);
		first.load(ctx, true);
		// After one thumbnail load only that key is cached; the full image of the same id is a
		// separate entry.
		assertNotNull(first.getCached(true));
		assertNull(first.getCached(false));
		for (final boolean thumb : new boolean[] { true, false })
			for (final int id : ids)
				MediaResource.getById(ctx, id).load(ctx, thumb);
		// 18 keys: the three oldest thumbnails are dropped
		for (int i = 0; i < ids.length; i++) {
			// For i >= 3, every id keeps its thumbnail. The three loaded first, 20000, 20100 and
			// 20200, have none, while every full image stays cached, so 15 of the 18 keys remain.
			assertEquals(i >= 3, MediaResource.getById(ctx, ids[i]).getCached(true) != null);
			assertNotNull(MediaResource.getById(ctx, ids[i]).getCached(false));
		}
	}
}
