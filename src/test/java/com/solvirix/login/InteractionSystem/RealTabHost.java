package com.solvirix.login.InteractionSystem;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and TabSpec run their own code in place of Robolectric's ShadowTabHost, which keeps
 * added tabs out of the TabWidget, so that ITab (which reads the tab views back) can build the tab
 * bar of the detail screens.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
