/*
 * Hosts the retailer screens as tabs, with RetailerMaster at index 0, where it starts, and
 * Retailer_Search at index 1. onCreate records this screen in ConstantData, builds the ITab and
 * copies each tab change into ConstantData.CURRENTTAB. It also stores itself as
 * CurrentTabActivity, which Retailer_Search casts back to this class to call switchTabTo.
 */
package com.solvirix.Retailer;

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

public class RetailerTab extends TabActivity
{
	ITab mTabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN = "RetailerTab";
		ConstantData.addIntoBackend(RetailerTab.this, 4, -222);
		/****** Create Tab Host to add tab *******/
		// First Tab
		Intent retailerMaster = new Intent(this, RetailerMaster.class);
		Intent retailersearch = new Intent(this, Retailer_Search.class);
		// The third slot holds null and is passed to ITab as it is.
		Intent[] intent =
		{ retailerMaster, retailersearch, null };
		try
		{
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), intent, 0);
			mTabHost.SetOnTabChange(new TabChange()
			{
				@Override
				public void onTabChange(int index)
				{
					Log.i("index", "" + index);
					ConstantData.CURRENTTAB = index;
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		ConstantData.CurrentTabActivity = this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return false;
	}

	public void switchTabTo(int index)
	{
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity = this;

	}
}
