/*
 * Shows the distributor stock screen as a tab activity with a single tab holding DistStock_View,
 * built through ITab on the common tab layout. On creation it records the open screen name and
 * registers itself with ConstantData.addIntoBackend. The current tab index is kept in the shared
 * ConstantData.CURRENTTAB both on user tab changes and through switchTabTo.
 */
package com.solvirix.DistStock;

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

@SuppressWarnings("deprecation")
public class DistStockTab extends TabActivity {

	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN="ScheduleTab";
		ConstantData.addIntoBackend(DistStockTab.this,10, -222);
		Intent intent = new Intent(this, DistStock_View.class);
		Intent[] IntArray = new Intent[] { intent };
		try {

			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), IntArray, 0);

			mTabHost.SetOnTabChange(new TabChange() {

				@Override
				public void onTabChange(int index) {
					Log.i("index", "" + index);

					ConstantData.CURRENTTAB = index;

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set even when building the tab host threw, so other code can reach this activity whether
		// or not tabs exist.
		ConstantData.CurrentTabActivity=this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false keeps Android from showing the inflated menu.
		return false;
	}
	/**
	 * Needs the mTabHost built in onCreate; with one intent, only index 0 is valid.
	 */
	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity=this;
	}

}
