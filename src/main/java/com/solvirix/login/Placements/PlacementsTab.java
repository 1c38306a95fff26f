package com.solvirix.login.Placements;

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

public class PlacementsTab extends TabActivity {

	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN = "PlacementsTab";
		ConstantData.addIntoBackend(PlacementsTab.this, 7, -222);

		// create tabs
		Intent schoolerp = new Intent(this, Placements_Companies.class);
		Intent commonnotices = new Intent(this,Placements_Profile.class);
		Intent publiccircular = new Intent(this,Placements_Reminder.class);


		String pushcheck = "0";
		try
		{
			// get the tab to select from the intent extras
			Intent i = getIntent();
			Bundle b = i.getExtras();
			// A missing bundle throws here and is caught and a missing extra is skipped, leaving "0", which opens the first tab.
			String selected = b.getString("SELECTEDTAB");
			if (selected != null)
				pushcheck = selected;
		}catch (Exception e)
		{
			e.printStackTrace();
		}

		try {

			// create tabhost and add tab
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost),
					new Intent[] { schoolerp, commonnotices,publiccircular },Integer.parseInt(pushcheck));

			//code to get perticuler tab when user clickon tab //
			mTabHost.SetOnTabChange(new TabChange() {

				@Override
				public void onTabChange(int index) {
					Log.i("index", index + "");
					ConstantData.CURRENTTAB = index;

				}

			});
			// end code to get perticuler tab when user clickon tab //

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stored in shared state so other screens can reach this tab host and call switchTabTo.
		ConstantData.CurrentTabActivity = PlacementsTab.this;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}
	/*
	 * use for auto select tab
	 */
	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity = PlacementsTab.this;
	}
}
