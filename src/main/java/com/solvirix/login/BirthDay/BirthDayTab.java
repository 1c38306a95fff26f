/*
 * Builds a two-tab screen from the shared common_tab layout. The tabs launch
 * TodaysBirthDayActivity and MyWishesActivity, and ITab wraps the layout's TabHost to set them up.
 * The screen writes its name, the current tab index and itself into static ConstantData fields.
 * Both the tab-change listener and switchTabTo keep CURRENTTAB in step with the selected tab.
 */
package com.solvirix.login.BirthDay;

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

public class BirthDayTab extends TabActivity {

	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN = "BirthDayTab";

		Intent[] intent = new Intent[] {
				new Intent(this, TodaysBirthDayActivity.class),
				new Intent(this, MyWishesActivity.class),

		};
		// If building ITab throws, the error is only printed and mTabHost stays null, so a later
		// switchTabTo call would throw NullPointerException.
		try {
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost),
					intent, 0);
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
		
	// This runs outside the try, so the activity is recorded even when tab setup failed.
	ConstantData.CurrentTabActivity=this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false tells Android not to show the options menu, even though it was inflated.
		return false;
	}

	/**
	 * Sets CURRENTTAB itself rather than relying on the change listener to do it.
	 */
	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity = this;
	}
}
