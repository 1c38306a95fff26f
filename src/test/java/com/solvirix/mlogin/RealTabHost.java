package com.solvirix.mlogin;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the real TabHost run in the tests (robolectric.properties names it): Robolectric's own TabHost
 * shadow keeps the tab indicators out of the TabWidget, where ITab looks for them.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
