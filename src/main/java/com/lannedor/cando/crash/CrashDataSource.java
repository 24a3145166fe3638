package com.lannedor.cando.crash;

import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Keeps crash reports on the device until they are sent: one properties file per report, named
 * "<id>.crash", in the application's files folder under "crashes". Ids are longs counting up from
 * 1. The methods are synchronized because the send thread and a crashing thread both use them.
 */
class CrashDataSource {
	static CrashDataSource instance = new CrashDataSource();

	private static final String SUFFIX = ".crash";

	public static CrashDataSource getInstance() {
		return instance;
	}

	/**
	 * Creates the folder; CrashReporter.init must have set the application.
	 */
	public synchronized void init() {
		getFolder().mkdirs();
	}

	/**
	 * Every stored report, oldest first, each with its id set. A file that can't be read is left
	 * out.
	 */
	public synchronized List<CrashData> getAll() {
		List<CrashData> result = new ArrayList<CrashData>();
		long[] ids = getIds();
		for (long id : ids) {
			Properties properties = new Properties();
			try {
				InputStream in = new FileInputStream(getFile(id));
				try {
					properties.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				continue;
			}
			Bundle bundle = new Bundle();
			for (ReportField field : ReportField.values()) {
				String value = properties.getProperty(field.toString());
				if (value != null)
					bundle.putString(field.toString(), value);
			}
			CrashData data = new CrashData(bundle);
			data.id = id;
			result.add(data);
		}
		return result;
	}

	/**
	 * Stores the report under the next id, sets it on data and returns it; -1 when it can't be
	 * written. Fields with no value are not written.
	 */
	public synchronized long insert(final CrashData data) {
		long[] ids = getIds();
		long id = ids.length == 0 ? 1 : ids[ids.length - 1] + 1;
		Properties properties = new Properties();
		for (ReportField field : ReportField.values()) {
			String value = data.getField(field);
			if (value != null)
				properties.setProperty(field.toString(), value);
		}
		try {
			getFolder().mkdirs();
			OutputStream out = new FileOutputStream(getFile(id));
			try {
				properties.store(out, null);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return -1;
		}
		data.id = id;
		return id;
	}

	public synchronized void delete(final long id) {
		getFile(id).delete();
	}

	private File getFolder() {
		return new File(CrashReporter.getInstance().getApplication().getFilesDir(), "crashes");
	}

	private File getFile(final long id) {
		return new File(getFolder(), id + SUFFIX);
	}

	// The ids of the stored files, in ascending order
	private long[] getIds() {
		String[] names = getFolder().list();
		if (names == null)
			return new long[0];
		long[] ids = new long[names.length];
		int count = 0;
		for (String name : names) {
			if (name.endsWith(SUFFIX))
				ids[count++] = Long.parseLong(name.substring(0, name.length() - SUFFIX.length()));
		}
		ids = Arrays.copyOf(ids, count);
		Arrays.sort(ids);
		return ids;
	}
}
