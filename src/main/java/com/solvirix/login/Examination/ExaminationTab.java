package com.solvirix.login.Examination;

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

/**
 * Hosts the four examination screens as tabs; the ITab wrapper builds them from an intent array.
 */
public class ExaminationTab extends TabActivity {
	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);

		ConstantData.WHICHSCREENOPEN = "ExaminationTab";

		/**
		 * For knowing this particular class open
		 * */
		ConstantData.addIntoBackend(ExaminationTab.this, 5, -222);

		// List of Content Intent
		Intent list1 = new Intent(this, Examination_Upcoming_Exam.class);
		Intent list2 = new Intent(this, Examination_Results.class);
		Intent list3 = new Intent(this, Examination_Hall_Ticket.class);
		Intent list4 = new Intent(this, Examination_Reminder.class);

		// The trailing null is passed to ITab with the four screen intents.
		Intent[] intentArray = new Intent[] { list1, list2, list3, list4, null };
		String strGetPosition = "0";
		
		try {
			// With no extras, the NullPointerException is caught and "0" is kept, so the first tab
			// opens; a missing SELECTEDTAB key gives "0" too.
			strGetPosition = getIntent().getExtras().getString("SELECTEDTAB", "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mTabHost = new ITab(this,
					(TabHost) this.findViewById(android.R.id.tabhost),
					intentArray, Integer.parseInt(strGetPosition));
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
		ConstantData.CurrentTabActivity = ExaminationTab.this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return false;
	}

	/**
	 * Throws NullPointerException if the tab host failed to build in onCreate.
	 */
	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity = ExaminationTab.this;
	}

}
