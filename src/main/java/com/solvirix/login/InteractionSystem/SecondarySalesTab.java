/*
 * Hosts three tabs (new request, search by date, faculty rating) through ITab and opens the tab
 * given by the SELECTEDTAB extra, which defaults to "0". The current tab index and this activity
 * are kept in ConstantData's static fields. They are updated when the user changes tabs, in
 * onCreate, and when switchTabTo switches tabs in code.
 */
package com.solvirix.login.InteractionSystem;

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

public class SecondarySalesTab extends TabActivity {
	
	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN = "SecondarySalesTab";
		ConstantData.addIntoBackend(this, 1, -222);
		
		/** Tab Intent **/
		final Intent sharetabintent[] = { new Intent(this, 
				InteractionSystemNewRequest1.class),
				new Intent(this, Secondary_Search_Date.class),
				new Intent(this, InteractionSystemFacultyRating.class)};
		
		
		String SELECTEDTAB;
		try {
			// If the intent has no extras, getExtras returns null, the call throws, and tab "0" is
			// used.
			SELECTEDTAB = getIntent().getExtras().getString("SELECTEDTAB", "0");
		} catch (Exception e) {
			e.printStackTrace();
			SELECTEDTAB = "0";
		}
		
		try {
			// A non-numeric SELECTEDTAB makes parseInt throw here; the exception is caught and
			// mTabHost stays null.
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), sharetabintent,Integer.parseInt(SELECTEDTAB));
			//change listner
			mTabHost.SetOnTabChange(new TabChange() {
				@Override
				public void onTabChange(int index){
					Log.i("index",""+index);
					ConstantData.CURRENTTAB = index;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ConstantData.CurrentTabActivity = this;
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false keeps the inflated options menu from being shown.
		return false;
	}
	
	/**
	 * Relies on onCreate having built mTabHost, and keeps the static tab state in step with the
	 * switch.
	 */
	public void switchTabTo(int index){
		
		mTabHost.setCurrentTab(index);
		
		ConstantData.CURRENTTAB = index;
		
		ConstantData.CurrentTabActivity = this;
	}

}
