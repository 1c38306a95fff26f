/*
 * Hosts two tab pages, the academic experience screen and the academic project screen, each
 * started from its own intent in the shared tab layout. It records itself and the selected tab
 * index in ConstantData so that child screens can later switch tabs through switchTabTo.
 */
package com.solvirix.login.Academic;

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

public class AcademicTab extends TabActivity {

	ITab mTabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN="AcademicTab";
		
		ConstantData.addIntoBackend(this,10, -222);
		 Intent[] intent = new Intent[2];
         intent[0] = new Intent(AcademicTab.this, Academic_Experience.class);
         intent[1] = new Intent(AcademicTab.this, Academic_Project.class);
         try {
        	 mTabHost = new ITab(this, (TabHost)findViewById(android.R.id.tabhost), intent, 0);
        	 mTabHost.SetOnTabChange(new TabChange() {
				@Override
				public void onTabChange(int index) {
					Log.i("index", index+"");
					// Each tab change stores the new index in ConstantData.CURRENTTAB, where other
					// screens can read which tab is showing.
					ConstantData.CURRENTTAB = index;
				}
			});
         } catch (Exception e) {
       	  	e.printStackTrace();
         }
         ConstantData.CurrentTabActivity=this;
         
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return false;
	}
	/**
	 * Child screens call this from onActivityResult to show another tab. It updates ConstantData
	 * the same way a user tap does and registers this activity as the current tab host again.
	 */
	public void switchTabTo(int index){
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity=this;
	}
}
