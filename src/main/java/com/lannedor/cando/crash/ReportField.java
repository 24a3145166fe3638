package com.lannedor.cando.crash;

/**
 * The fields of a crash report. Each is stored in CrashData under its toString() key.
 */
public enum ReportField {
	PACKAGE_NAME,
	APPLICATION_VERSION_CODE,
	APPLICATION_VERSION_NAME,
	ANDROID_VERSION,
	SDK_VERSION,
	PHONE_BRAND,
	PHONE_MODEL,
	SCREEN_SIZE,
	DEVICE_ID,
	PHONE_OPERATOR,
	USER,
	CRASH_DATE,
	STACK_TRACE
}
