/*
 * Base for every test. It runs under AppTestRunner, and before each test it starts the stub server
 * and clears ServiceLocator's cached objects. await pumps the main looper until a background
 * result arrives. next turns the latest started intent into a running activity.
 */
package ir.zallario.smsbank.shekarestan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stubs.server.StubServer;
import java.util.function.BooleanSupplier;

/**
 * Starts each test with a fresh ServiceLocator (its objects keep the first context they get), and
 * waits for the app's background tasks.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void resetLocator() throws Exception {
		StubServer.start();
		// Setting these static fields to null makes ServiceLocator build new objects from the next
		// context it is given.
		for (final String name : new String[] { "databaseHelper", "store" }) {
			final Field field = ServiceLocator.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	/** Runs the main looper until the condition holds (AsyncTasks work on real threads). */
	public static void await(final BooleanSupplier condition) {
		// Gives up after twenty seconds.
		final long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// Runs what worker threads posted to the main looper, such as AsyncTask results.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One last pass runs the callbacks that were posted along with the change the condition
		// saw.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next activity that the app started, as the system would start it. */
	public static <T extends Activity> T next(final Class<T> type) {
		// Takes the intent off the queue, so each call sees the next one, and a check for a
		// different class fails.
		final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("started: " + intent);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
