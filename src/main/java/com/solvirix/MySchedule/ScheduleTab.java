/*
 * Shows the schedule screens as a tab activity built through ITab, and the tabs it gets depend on
 * the logged-in user's type. A user of type "S" gets Schedule_View and then Schedule_Search_Date;
 * every other user gets only the date search. On creation it records "ScheduleTab" as the open
 * screen and registers with ConstantData.addIntoBackend. Tab changes are mirrored into the shared
 * ConstantData.CURRENTTAB.
 */
package com.solvirix.MySchedule;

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
public class ScheduleTab extends TabActivity {

	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN="ScheduleTab";
		ConstantData.addIntoBackend(ScheduleTab.this,7, -222);
		Intent ibarcode = new Intent(this, Schedule_View.class);
		Intent isearch = new Intent(this, Schedule_Search_Date.class);

		Intent[] IntArray;
		// Needs ConstantData.loginuser to be set before this screen opens. The same index means
		// different screens: for "S", 0 is the view and 1 the search; for others, 0 is the search.
		if(ConstantData.loginuser.LoginType.equals("S")){
			IntArray = new Intent[] { ibarcode,isearch};	
		}else{
			IntArray = new Intent[] { isearch};
		}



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
		// Set after the try block, so it holds this activity even if tab setup threw.
		ConstantData.CurrentTabActivity = this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return false;
	}
	/**
	 * Valid indexes follow the login type: 0 or 1 for "S" users, only 0 otherwise.
	 */
	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity=this;
	}

}
