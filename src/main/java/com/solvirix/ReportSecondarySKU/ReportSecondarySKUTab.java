/*
 * Hosts one report activity, ReportSecondarySKU_Date, as the only tab, starting at index 0.
 * onCreate records this screen in the ConstantData statics, builds the ITab over the layout's
 * tabhost and copies every tab change into ConstantData.CURRENTTAB. switchTabTo lets other screens
 * move tabs through ConstantData.CurrentTabActivity, and it needs onCreate to have set mTabHost
 * first.
 */
package com.solvirix.ReportSecondarySKU;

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

public class ReportSecondarySKUTab extends TabActivity
{
	ITab mTabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN = "ReportSecondarySKU";
		ConstantData.addIntoBackend(ReportSecondarySKUTab.this, 11, -222);
		/****** Create Tab Host to add tab *******/
		// First Tab
		Intent feedbackmaster = new Intent(this, ReportSecondarySKU_Date.class);
		Intent[] intent =
		{ feedbackmaster };
		String currentactivitytabposition = "";
		try
		{
			// getExtras returns null when the launching intent has no extras; the resulting
			// exception is caught and the tab position stays empty.
			Bundle extras = getIntent().getExtras();
			currentactivitytabposition = extras.getString("SELECTEDTAB");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), intent, Integer.parseInt("0"));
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
		// Returning false means the inflated menu is not shown.
		return false;
	}

	public void switchTabTo(int index)
	{
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity = this;

	}
}
