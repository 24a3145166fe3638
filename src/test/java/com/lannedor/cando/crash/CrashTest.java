/*
 * Tests the crash reporter end to end against the stub server. start() plays a fresh process start
 * with a recording handler installed first, and crash() hands an exception to whatever default
 * handler is then in place. The assertions then read what was passed on, what was posted and what
 * was left stored. The default handler and the default time zone are process-wide, so both are
 * kept before each test and put back after it. Tests that need an unsent report replace the
 * handler's sender after start() and then call start() again.
 */
package com.lannedor.cando.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import ir.zallario.inapp.DeviceCode;
import ir.zallario.smsbank.shekarestan.AppTestBase;
import stubs.server.StubServer;

public class CrashTest extends AppTestBase {
	/**
	 * Saved before each test and restored after, because start() replaces the process-wide default
	 * handler; later tests would otherwise run with this test's recording lambda.
	 */
	private Thread.UncaughtExceptionHandler original;
	/**
	 * Captured when JUnit builds the test instance, which it does once per test, and restored
	 * after, since the first test changes the default zone.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	/**
	 * Every throwable that the crash handler passes on to the handler it replaced; one entry per
	 * crash shows the chain is kept.
	 */
	private final List<Throwable> previous = new ArrayList<Throwable>();

	@Before
	public void keepHandler() {
		original = Thread.getDefaultUncaughtExceptionHandler();
		StubServer.reset();
	}

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(original);
		TimeZone.setDefault(zone);
	}

	/**
	 * The app's start in a new process (CrashHandler and its send thread are per process), with a
	 * fake handler in place before it; waits for the send thread.
	 */
	private void start() throws InterruptedException {
		// A new instance drops any state from an earlier start, so a second start() within one
		// test behaves like a new process.
		CrashHandler.instance = new CrashHandler();
		// Installed before onCreate so that it is the handler the crash handler finds in place and
		// forwards to.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> previous.add(ex));
		RuntimeEnvironment.getApplication().onCreate();
		// Waiting here means reports stored by an earlier run have been sent before the test goes
		// on; the second start() in unsentReportIsSentAtNextStart depends on this.
		CrashHandler.getInstance().sendThread.join();
	}

	/** As the VM hands a thread's uncaught exception to the default handler. */
	private static void crash(final Throwable ex) {
		// The handler runs on the test thread with an unstarted thread as the source, so all of
		// its synchronous work is done when this returns.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker"), ex);
	}

	@Test
	public void crashIsReportedTaggedAndPassedOn() throws Exception {
		start();
		final Application app = RuntimeEnvironment.getApplication();
		// A zone where it is 15 o'clock now, so a 12-hour clock would say 3
		final int offset = 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Offsets above 14 wrap by a day: at 00 UTC the offset 15 becomes -9, so GMT-9 shows 15
		// o'clock of the day before; at 20 UTC the zone is GMT-5.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
		final Throwable ex = new IllegalStateException("boom", new ArithmeticException("cause"));
		crash(ex);
		assertEquals(1, previous.size());
		assertSame(ex, previous.get(0));
		// Exactly one post reached the path built from the package name.
		assertEquals(1, StubServer.count("/dev-util-web/service/app/" + app.getPackageName() + "/crash/params"));
		final Map<String, String> report = StubServer.reports().get(0);
		assertEquals("YOUR_CRASH_REPORTER_APP_ID", report.get("dev-id"));
		assertEquals("1", report.get("version"));
		assertEquals("1.0", report.get("version-name"));
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), report.get("sdk-ver"));
		assertEquals(Build.MODEL, report.get("device"));
		assertTrue(report.get("screen-size").matches("\\d+x\\d+ [\\d.]+"));
		// The hour must come from a 24-hour clock in the default zone. The month is matched
		// unpadded against the month that the new default zone gives now, so March must appear as
		// "-3-".
		assertTrue(report.get("crash-date").matches("\\d{4}-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-\\d+ 15:\\d+:\\d+"));
		assertTrue(report.get("log").contains("boom") && report.get("log").contains("ArithmeticException: cause"));
		assertEquals(DeviceCode.getDeviceCode(app), report.get("user"));
		// A report that was sent is not left in the store.
		assertTrue(CrashDataSource.getInstance().getAll().isEmpty());
	}

	@Test
	public void unsentReportIsSentAtNextStart() throws Exception {
		start();
		// A sender that always fails stands in for an unreachable server, so the crash is kept in
		// the store.
		CrashHandler.getInstance().sender = new CrashSender() {
			@Override
			public boolean send(final CrashData data) {
				return false;
			}
		};
		crash(new IllegalStateException("offline"));
		assertEquals(1, previous.size());
		assertEquals(1, CrashDataSource.getInstance().getAll().size());
		assertTrue(StubServer.reports().isEmpty());
		// The new handler built by this start has the default sender again, and its send thread
		// posts the stored report.
		start();
		assertEquals(1, StubServer.reports().size());
		assertTrue(StubServer.reports().get(0).get("log").contains("offline"));
		assertTrue(CrashDataSource.getInstance().getAll().isEmpty());
	}

	@Test
	public void cancelledCrashIsNeitherSavedNorSent() throws Exception {
		start();
		// Cancelling in onSending stops both the save and the send, yet the exception still
		// reaches the previous handler, as the assertions below show.
		CrashReporter.getInstance().setCrashListener(new CrashListener() {
			@Override
			public void onSending(final CrashEventArgs args) {
				args.Cancel();
			}

			@Override
			public void onSent(final CrashEventArgs args) {
			}
		});
		crash(new IllegalStateException("cancelled"));
		assertEquals(1, previous.size());
		assertTrue(StubServer.reports().isEmpty());
		assertTrue(CrashDataSource.getInstance().getAll().isEmpty());
	}

	@Test
	public void senderTakesOnlyAnAnswerUnder300() throws Exception {
		start();
		final Bundle fields = new Bundle();
		// "x?" moves the rest of the address into the query: the server has no such endpoint (404)
		fields.putString(ReportField.PACKAGE_NAME.toString(), "x?");
		// send returns false for that answer rather than throwing.
		assertFalse(new CrashSender().send(new CrashData(fields)));
		fields.putString(ReportField.PACKAGE_NAME.toString(), "x");
		// With the plain name the address is one the stub answers below 300, so send returns true.
		assertTrue(new CrashSender().send(new CrashData(fields)));
	}
}
