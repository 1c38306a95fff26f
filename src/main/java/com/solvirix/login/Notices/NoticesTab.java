/*
 * Shows Notices_View and Notices_Reminder as two tabs through ITab, starting on the tab index
 * passed in the "SELECTEDTAB" extra (default "0"). It records the screen name, the current tab
 * index and itself in ConstantData static fields so that other code can read them.
 */
package com.solvirix.login.Notices;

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

public class NoticesTab extends TabActivity {
	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
			
		ConstantData.WHICHSCREENOPEN = "NoticesTab";
		
		ConstantData.addIntoBackend(this, 2, -222);

		Intent intent1 = new Intent(this, Notices_View.class);
		Intent intent2 = new Intent(this, Notices_Reminder.class);

		Intent tabIntents[] = new Intent[] { intent1, intent2 };

		String tab = "0";
		try {
			// With no extras, getExtras returns null and the resulting exception is caught, so the
			// first tab is used.
			tab = getIntent().getExtras().getString("SELECTEDTAB", "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A non-numeric extra makes parseInt throw; the catch then skips tab setup entirely
			// and mTabHost stays null.
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), tabIntents, Integer.parseInt(tab));

			mTabHost.SetOnTabChange(new TabChange() {

				@Override
				public void onTabChange(int index) {
					Log.i("index", "" + index);
					// Keeps ConstantData.CURRENTTAB in step with every tab the user selects.
					ConstantData.CURRENTTAB = index;

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		ConstantData.CurrentTabActivity = this;/** For handle back press value */
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false means the inflated menu is not displayed.
		return false;
	}

	/**
	 * Switches tabs from code and mirrors the new index and this activity into ConstantData, as
	 * the tab-change listener does for the user's own switches.
	 */
	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity = this;
	}

}
