/*
 * Hosts the leave screens as tabs. onCreate picks the tab activities by login type ("U2" gets
 * search and reminder, any other type gets new-leave, search and reminder), takes the starting tab
 * from the "SELECTEDTAB" extra, and hands both to ITab with the layout's TabHost. A tab-change
 * listener reloads leave history on the search tab and stores the index in
 * ConstantData.CURRENTTAB, which switchTabTo also sets.
 */
package com.solvirix.login.LeaveGatePass;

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

public class LeaveGatePassTab extends TabActivity {
	
	ITab mTabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);


		ConstantData.WHICHSCREENOPEN= "LeaveGatePassTab";
		ConstantData.addIntoBackend(LeaveGatePassTab.this,4,-222);

		Intent tab1 = new Intent(this,LeaveGatePass_New_Leave.class);
		Intent tab2 = new Intent(this, LeaveGatePass_Search.class);
		Intent tab3 = new Intent(this, LeaveGatepass_Reminder.class);


		// Stays null if reading the login type throws, and is then passed to ITab as it is.
		Intent[] tabIntents = null;


		try
		{
			if(ConstantData.loginuser.LoginType.equalsIgnoreCase("U2"))
			{
				tabIntents = new Intent[2];
				tabIntents[0] = tab2;
				tabIntents[1] = tab3;
			}
			else
			{
				tabIntents = new Intent[3];
				tabIntents[0] = tab1;
				tabIntents[1] = tab2;
				tabIntents[2] = tab3;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		String defaultTab ="0";
		try
		{
			// getExtras() returns null when the activity starts without extras; the exception is
			// caught and tab "0" is kept.
			defaultTab =getIntent().getExtras().getString("SELECTEDTAB", "0");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		try
		{
			// The start index counts into tabIntents, so index 0 is search for "U2" and new leave
			// for any other login type.
			mTabHost = new ITab(LeaveGatePassTab.this, (TabHost) findViewById(android.R.id.tabhost), tabIntents,Integer.parseInt(defaultTab));

			mTabHost.SetOnTabChange(new TabChange() {

				@Override
				public void onTabChange(int index) {

					Log.i("index",""+index);
					// The search tab's index (0 for "U2", else 1) reloads leave history through the static context of the search
					// screen. That context is only set once LeaveGatePass_Search has run onCreate.
					if (index==(ConstantData.loginuser.LoginType.equalsIgnoreCase("U2") ? 0 : 1))
					{
						((LeaveGatePass_Search)LeaveGatePass_Search.publicfinalcontext).resetdatainlistview("L");
					}

					ConstantData.CURRENTTAB = index;

				}
			});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		ConstantData.CurrentTabActivity = LeaveGatePassTab.this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	/**
	 * Needs mTabHost from onCreate; the index counts into the same per-login-type tab list.
	 */
	public void switchTabTo(int index)
	{
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;

		ConstantData.CurrentTabActivity = LeaveGatePassTab.this;

	}

}
