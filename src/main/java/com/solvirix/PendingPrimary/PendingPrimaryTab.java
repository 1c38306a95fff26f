/*
 * Hosts a single tab that runs PendingPrimary_Search_Date and records itself in ConstantData as
 * the open screen and the current tab activity. ConstantData.CURRENTTAB is kept in step with the
 * tab whether it changes here or through switchTabTo.
 */
package com.solvirix.PendingPrimary;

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

public class PendingPrimaryTab extends TabActivity {
	ITab mTabHost =null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN="PendingPrimaryTab";
		ConstantData.addIntoBackend(this, 1, -222);
		Intent[] tabIntentArray = { new Intent(this, PendingPrimary_Search_Date.class) };
		try {
			// If building the tab host throws, the error is only logged, and mTabHost stays null
			// for later calls to switchTabTo.
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), tabIntentArray, 0);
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
		ConstantData.CurrentTabActivity = PendingPrimaryTab.this;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false keeps the options menu from being shown, even though it was inflated.
		return false;
	}

	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		// Set again here so the global still points at this activity after a tab switch requested
		// from elsewhere.
		ConstantData.CurrentTabActivity = PendingPrimaryTab.this;
	}
	

}
