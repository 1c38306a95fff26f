package com.solvirix.mlogin;

import android.widget.TabHost;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric with two framework pieces as on a device: org.apache.http comes from httpclient alone
 * (android-all holds an old SSLSocketFactory that breaks HTTPS), and TabHost and TabSpec run as
 * the framework's own (Robolectric's shadows put tab indicators on the TabHost instead of its
 * TabWidget, where ITab looks them up).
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

	@Override
	protected Class<?>[] getExtraShadows(FrameworkMethod method) {
		return new Class<?>[] {Host.class, Spec.class};
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
