package com.solvirix.mlogin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with org.apache.http from httpclient alone, as on a device: android-all holds an old
 * SSLSocketFactory that breaks HTTPS.
 */
public class FrameworkRunner extends RobolectricTestRunner {

	public FrameworkRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// The class entry also tells this configuration apart from the default one (package entries
		// do not count in its equals), so these tests get a sandbox of their own.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.").doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory").build();
	}
}
