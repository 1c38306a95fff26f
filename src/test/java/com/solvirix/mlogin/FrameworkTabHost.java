package com.solvirix.mlogin;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Shadows that let TabHost and TabSpec run as the framework's own (use with
 * {@code @Config(shadows = {FrameworkTabHost.class, FrameworkTabHost.Spec.class})}): Robolectric's
 * put tab indicators on the TabHost instead of its TabWidget, where ITab looks them up.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
