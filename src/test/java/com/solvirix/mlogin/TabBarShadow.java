package com.solvirix.mlogin;

import android.view.View;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's TabHost (robolectric.properties names this one) puts a tab's indicator in the host
 * itself; on a device it goes into the TabWidget, where ITab selects it.
 */
@Implements(TabHost.class)
public class TabBarShadow extends ShadowTabHost {

	@RealObject
	TabHost host;

	@Implementation
	@Override
	protected void addTab(TabHost.TabSpec spec) {
		super.addTab(spec);
		View tab = ((ShadowTabSpec) Shadow.extract(spec)).getIndicatorAsView();
		host.removeView(tab);
		host.getTabWidget().addView(tab);
	}
}
