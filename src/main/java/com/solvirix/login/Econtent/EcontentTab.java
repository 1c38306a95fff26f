/*
 * Builds a five-tab screen on the shared common_tab layout. The first tab launches
 * Econtent_Question_Bank and the other four all launch Econtent_New_Arrival. It stores its name,
 * the current tab index and itself in static ConstantData fields, updated on every tab change and
 * by switchTabTo.
 */
package com.solvirix.login.Econtent;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.TabHost;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;

public class EcontentTab extends TabActivity {
	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN = "EcontentTab";

		Intent[] intent = new Intent[] {
				new Intent(this, Econtent_Question_Bank.class),
				new Intent(this, Econtent_New_Arrival.class),
				new Intent(this, Econtent_New_Arrival.class),
				new Intent(this, Econtent_New_Arrival.class),
				new Intent(this, Econtent_New_Arrival.class),

		};
		// A failure here is only printed, leaving mTabHost null for switchTabTo.
		try {
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), intent, 0);
			mTabHost.SetOnTabChange(new TabChange() {

				@Override
				public void onTabChange(int index) {
					Log.i("index", index + "");
					ConstantData.CURRENTTAB = index;

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Recorded even if tab setup threw.
		ConstantData.CurrentTabActivity = this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// A false return keeps the inflated menu from being shown.
		return false;
	}

	/**
	 * Updates CURRENTTAB directly as well as selecting the tab.
	 */
	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity = this;
	}
}
