/*
 * Tab screen that builds a single tab showing DepoStock_Search through ITab over the layout's
 * TabHost. Each tab change and this activity are written to ConstantData.CURRENTTAB and
 * CurrentTabActivity, and switchTabTo changes the tab while keeping both fields in step.
 */
package com.solvirix.DepoStock;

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

public class DepoStockTab extends TabActivity {

	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN="DepoStockTab";
		ConstantData.addIntoBackend(DepoStockTab.this, 2, -222);
		Intent intent=new Intent(DepoStockTab.this,DepoStock_Search.class);
		Intent intent2=new Intent(DepoStockTab.this,DepoStock_Search.class);
		// The array holds one entry, so ITab is given a single tab.
		final Intent inte[] = { intent };
		try {
			
			mTabHost = new ITab(this, (TabHost)findViewById(android.R.id.tabhost),
					inte, 0);
			mTabHost.SetOnTabChange(new TabChange() {
				
				@Override
				public void onTabChange(int index) {
					Log.i("index",""+index);
					ConstantData.CURRENTTAB=index;
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		ConstantData.CurrentTabActivity=this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// The menu is inflated, but returning false means it is never shown.
		return false;

	}

	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB=index;
		ConstantData.CurrentTabActivity=DepoStockTab.this;
	}
}
