/*
 * Robolectric runner for all app tests, which keeps some classes out of the instrumenting sandbox
 * loader.
 */
package ir.zallario.smsbank.shekarestan;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with Apache HttpClient 4.5 in place of android-all's older org.apache.http, so that
 * https works. Every test uses it, so all share one sandbox.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(final Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(final FrameworkMethod method) {
		// Classes in these packages, and this one class, are loaded by the normal class loader
		// instead of the sandbox one. The test code and the app therefore share one copy of the
		// stub server's static state and of the Apache HTTP classes.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.doNotAcquirePackage("stubs.server.")
				.doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
				.build();
	}
}
