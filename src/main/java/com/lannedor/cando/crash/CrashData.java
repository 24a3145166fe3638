package com.lannedor.cando.crash;

import android.os.Bundle;

/**
 * One crash report: string values keyed by ReportField.toString(). The id is -1 until
 * CrashDataSource stores the report.
 */
public class CrashData {
	final Bundle data;
	long id = -1;

	public CrashData(final Bundle data) {
		this.data = data;
	}

	/**
	 * The field's value, or null when it was not set.
	 */
	public String getField(final ReportField field) {
		return data.getString(field.toString());
	}

	public void setUser(final String user) {
		data.putString(ReportField.USER.toString(), user);
	}

	public long getId() {
		return id;
	}
}
