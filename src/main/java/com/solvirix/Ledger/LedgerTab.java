/*
 * Shows the ledger screen as a tab activity whose only tab holds Ledger_Search, built through ITab
 * on the common tab layout. On creation it records "LedgerTab" as the open screen and registers
 * with ConstantData.addIntoBackend. The chosen tab index is mirrored into ConstantData.CURRENTTAB
 * on user changes and through switchTabTo. ConstantData.CurrentTabActivity is pointed at this
 * activity.
 */
package com.solvirix.Ledger;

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
public class LedgerTab extends TabActivity {
	ITab mTabHost;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN="LedgerTab";
		ConstantData.addIntoBackend(LedgerTab.this,8, -222);
		Intent Search = new Intent(this, Ledger_Search.class);
		Intent intentChangePass = new Intent(this, Ledger_Search.class);
		// Only Search goes into the tab list, so the host gets exactly one tab.
		Intent[] IntArray = new Intent[] { Search};
		try {
			// Starts on index 0; an exception here is only printed, which leaves mTabHost null.
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost),IntArray, 0);

			mTabHost.SetOnTabChange(new TabChange() {

				@Override
				public void onTabChange(int index) {
					Log.i("index", "" + index);

					ConstantData.CURRENTTAB =index;

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Assigned after the try block, so it is set even when tab setup failed.
		ConstantData.CurrentTabActivity = this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return false;
	}
	/**
	 * index must be a valid index into IntArray, which has only index 0 here.
	 */
	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB =index;
		ConstantData.CurrentTabActivity=this;
	}

}
