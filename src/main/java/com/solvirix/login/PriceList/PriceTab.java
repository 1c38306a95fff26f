/*
 * Hosts a single tab that runs Price_Search_Date through the ITab helper and records the selected
 * tab index and this activity in ConstantData. onCreate registers the screen with ConstantData
 * before building the tabs, and switchTabTo lets other code change tabs while keeping that shared
 * state in step.
 */
package com.solvirix.login.PriceList;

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

public class PriceTab extends TabActivity {

ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN="PriceTab";
		ConstantData.addIntoBackend(PriceTab.this, 3, -222);
		/*
		 * Tab creation code
		 */
		
		Intent[] intents = new Intent[1];
		intents[0] = new Intent(PriceTab.this, Price_Search_Date.class);
		
		try {
			// If building the tabs throws, the error is printed and mTabHost stays null;
			// switchTabTo relies on this having succeeded.
			mTabHost = new ITab(PriceTab.this, (TabHost) findViewById(android.R.id.tabhost), intents, 0);
			mTabHost.SetOnTabChange(new TabChange() {

				@Override
				public void onTabChange(int index) {
					Log.i("index", index+"");
					ConstantData.CURRENTTAB=index;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		ConstantData.CurrentTabActivity=PriceTab.this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB=index;
		ConstantData.CurrentTabActivity=PriceTab.this;
	}
}
