/*
 * Decodes images from resources, files, assets and streams as thumbnails near a density-scaled
 * icon size, caching each downsampled result as a PNG in a thumb directory under AppStorage. Each
 * scaled loader reads only the bounds first, picks an integer sample size, decodes, writes the
 * cache file and then decodes that file as the result; images too small to shrink come back
 * full-size with nothing cached. Stream input goes through a throwaway temp file instead of a
 * keyed cache file. All public methods lock on the class, so decodes run one at a time.
 */
package ir.zallario.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.google.common.io.Closeables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageLoader {

	private static final CompressFormat format = CompressFormat.PNG;
	private static File thumbDir = null;

	/**
	 * Converts 96 density-independent pixels to device pixels; density 2.0 gives 192, density 1.5
	 * gives 144.
	 */
	private static int getIconSize(Context context) {
		return Math.round(96f * context.getResources().getDisplayMetrics().density);
	}

	public static synchronized Bitmap loadResource(Context context, int id) {
		int iconSize = getIconSize(context);
		return loadResourceScaled(context, id, iconSize, iconSize);
	}

	private static synchronized Bitmap loadResourceScaled(Context context, int id, int requiredWidth, int requiredHeight) {
		// The "res/" prefix keeps resource ids from sharing cache names with file paths or assets.
		File file = getCacheFile(context, "res/" + id, requiredWidth, requiredHeight);
		if (!file.exists()) {
			Options options = new Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(context.getResources(), id, options);
			int imageWidth = options.outWidth;
			int imageHeight = options.outHeight;
			// Integer division of each side by its target, keeping the smaller; a 1000x600 image
			// aimed at 192x192 gives min(5, 3) = 3, and BitmapFactory rounds that down to the
			// power of two 2.
			int scale = Math.min(imageWidth / requiredWidth, imageHeight / requiredHeight);
			// A scale of 0 or 1 means some side is under twice its target, so the image is decoded
			// full-size and nothing is cached.
			if (scale <= 1)
				return decodeResource(context.getResources(), id);
			options = new Options();
			options.inSampleSize = scale;
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
			try {
				FileOutputStream out = new FileOutputStream(file);
				// PNG is lossless, so the quality value 50 has no effect on what is written.
				scaledBitmap.compress(format, 50, out);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
				// If the cache file cannot be written, the in-memory bitmap is returned instead.
				return scaledBitmap;
			}
			// Both bitmaps are released because the result is decoded again from the cache file
			// below.
			bitmap.recycle();
			scaledBitmap.recycle();
			System.gc();
		}
		// On a cache hit or after writing, the result always comes from the file.
		return decodeFile(file);
	}

	public static synchronized Bitmap loadStream(Context context,
			InputStream inputStream) {
		int iconSize = getIconSize(context);
		return loadStreamScaled(context, inputStream, iconSize, iconSize);
	}

	private static synchronized Bitmap loadStreamScaled(Context context,
			InputStream inputStream, int requiredWidth, int requiredHeight) {
		// A new temp file is made on every call, so stream thumbnails are never reused between
		// calls.
		File file = createTempFile(context);
		// Without a temp file the stream is decoded as it is
		if (file == null)
			return decodeStream(inputStream);
		// A new temp file is empty; it carries the scaled image and is deleted once decoded
		if (file.length() == 0) {
			Options options = new Options();
			options.inJustDecodeBounds = true;
			// The largest mark limit lets reset replay the whole stream after the bounds pass;
			// this needs a stream that supports mark.
			inputStream.mark(Integer.MAX_VALUE);
			BitmapFactory.decodeStream(inputStream, null, options);
			try {
				// The bounds pass has read the stream
				inputStream.reset();
			} catch (IOException e) {
				e.printStackTrace();
			}
			int imageWidth = options.outWidth;
			int imageHeight = options.outHeight;
			int scale = Math.min(imageWidth / requiredWidth, imageHeight / requiredHeight);
			if (scale <= 1) {
				file.delete();
				return decodeStream(inputStream);
			}
			options = new Options();
			options.inSampleSize = scale;
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
					bitmap.getWidth(), bitmap.getHeight(), true);
			try {
				FileOutputStream out = new FileOutputStream(file);
				scaledBitmap.compress(format, 50, out);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
				return scaledBitmap;
			}
			bitmap.recycle();
			scaledBitmap.recycle();
			System.gc();
		}
		// deleteOnExit from createTempFile still covers a temp file left behind when the write
		// fails above.
		Bitmap bitmap = decodeFile(file);
		file.delete();
		return bitmap;
	}

	public static synchronized Bitmap loadFile(Context context, String path) {
		int iconSize = getIconSize(context);
		return loadFileScaled(context, path, iconSize, iconSize);
	}

	/**
	 * Full-size decode of an asset; returns null when the asset cannot be opened.
	 */
	public static synchronized Bitmap loadAsset(AssetManager assets, String file) {
		Bitmap bitmap;
		try {
			bitmap = decodeStream(assets.open(file));
		} catch (IOException e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	public static synchronized Bitmap decodeResource(Resources res, int id) {
		return BitmapFactory.decodeResource(res, id);
	}

	private static synchronized Bitmap decodeFile(File file) {
		return decodePath(file.getAbsolutePath());
	}

	public static synchronized Bitmap decodeStream(InputStream inputStream) {
		return BitmapFactory.decodeStream(inputStream);
	}

	public static synchronized Bitmap decodePath(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * Names the file thumb_<md5 hex of source>_<w>x<h>.img, e.g. thumb_<hash>_192x192.img, so each
	 * source and target size gets its own file.
	 */
	private static File getCacheFile(Context context, String source,
			int width, int height) {
		String fileName = Hashing.md5().hashString(source, Charsets.UTF_8)
				.toString();
		return new File(getThumbDir(context), "thumb" + "_" + fileName + "_"
				+ width + "x" + height + ".img");
	}

	public static synchronized Bitmap loadAssetThumb(Context context, String file) {
		int iconSize = getIconSize(context);
		return loadAssetScaled(context, file, iconSize, iconSize);
	}

	private static synchronized Bitmap loadFileScaled(Context context, String path,
			int requiredWidth, int requiredHeight) {
		File file = getCacheFile(context, path, requiredWidth, requiredHeight);
		if (!file.exists()) {
			Options options = new Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int imageWidth = options.outWidth;
			int imageHeight = options.outHeight;
			int scale = Math.min(imageWidth / requiredWidth, imageHeight / requiredHeight);
			if (scale <= 1)
				return decodePath(path);
			options = new Options();
			options.inSampleSize = scale;
			Bitmap bitmap = BitmapFactory.decodeFile(path, options);
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
			try {
				FileOutputStream out = new FileOutputStream(file);
				scaledBitmap.compress(format, 50, out);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
				return scaledBitmap;
			}
			bitmap.recycle();
			scaledBitmap.recycle();
			System.gc();
		}
		return decodeFile(file);
	}


	/**
	 * The directory is resolved once and reused even if AppStorage.storageMode changes later;
	 * mkdirs runs on every call so a removed directory is recreated.
	 */
	private static File getThumbDir(Context context) {
		if (thumbDir == null) {
			thumbDir = new File(AppStorage.getAppStorageDir(context), "/thumb/");
		}
		thumbDir.mkdirs();
		
		return thumbDir;
	}

	private static synchronized Bitmap loadAssetScaled(Context context, String path, int requiredWidth, int requiredHeight) {
		// The "assets/" prefix keeps asset paths apart from file paths with the same text.
		File file = getCacheFile(context, "assets/" + path, requiredWidth, requiredHeight);
		InputStream inputStream = null;
		try {
			// The stream is opened even on a cache hit and closed only at the end.
			inputStream = context.getAssets().open(path);
			inputStream.mark(Integer.MAX_VALUE);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (!file.exists()) {
			Options options = new Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(inputStream, null, options);
			int imageWidth = options.outWidth;
			int imageHeight = options.outHeight;
			int scale = Math.min(imageWidth / requiredWidth, imageHeight / requiredHeight);
			if (scale <= 1) {
				Closeables.closeQuietly(inputStream);
				// The stream is closed here and loadAsset reopens the asset for a full-size
				// decode.
				return loadAsset(context.getAssets(), path);
			}
			options = new Options();
			options.inSampleSize = scale;
			try {
				// The bounds pass has read the stream
				inputStream.reset();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			// Closed once the sampled decode is done; the closeQuietly before returning then has
			// no further effect.
			Closeables.closeQuietly(inputStream);
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap
					.getWidth(), bitmap.getHeight(), true);
			try {
				FileOutputStream out = new FileOutputStream(file);
				scaledBitmap.compress(format, 50, out);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
				return scaledBitmap;
			}
			bitmap.recycle();
			scaledBitmap.recycle();
			System.gc();
		}
		Closeables.closeQuietly(inputStream);
		return decodeFile(file);
	}

	/**
	 * Returns a new, empty THUMB_TEMP_*.img file in the thumb directory, or null when it cannot be
	 * created; deleteOnExit removes leftovers when the VM exits normally.
	 */
	private static File createTempFile(Context context) {
		File file = null;
		try {
			file = File.createTempFile("THUMB_TEMP_", ".img", getThumbDir(context));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		file.deleteOnExit();
		return file;
	}
}
