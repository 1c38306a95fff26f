/*
 * Hosts four library screens as tabs: issued, history, book search and reminders. It opens on the
 * tab index given by the launching intent's SELECTEDTAB extra. It records itself in
 * ConstantData.CurrentTabActivity and copies the current tab index into ConstantData.CURRENTTAB,
 * both when the user changes tab and when switchTabTo is called.
 */
package com.solvirix.login.Library;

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

public class LibraryTab extends TabActivity {
	ITab mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tab);
		ConstantData.WHICHSCREENOPEN = "LibraryTab";
		ConstantData.addIntoBackend(LibraryTab.this, 9, -222);

		// The order of these intents sets the tab order, so SELECTEDTAB "2" opens the book search
		// tab.
		Intent[] ActivityObject = new Intent[4];

		ActivityObject[0] = new Intent(this, Library_Issued.class);
		ActivityObject[1] = new Intent(this, Library_History.class);
		ActivityObject[2] = new Intent(this, Library_Search_Book.class);
		ActivityObject[3] = new Intent(this, Library_Reminder.class);

		String selectedtabno = "0";
		try {
			// Without extras this throws and the default "0" stays; a missing key alone gives "0" too.
			selectedtabno = getIntent().getExtras().getString("SELECTEDTAB", "0");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			// A SELECTEDTAB that is not a number makes parseInt throw before ITab is built, so
			// mTabHost stays null.
			mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), ActivityObject, Integer.parseInt(selectedtabno));
			mTabHost.SetOnTabChange(new TabChange() {

				@Override
				public void onTabChange(int index) {
					Log.i("index", "" + index);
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
		// Returning false means the menu is not displayed, even though it was inflated.
		return false;
	}

	/**
	 * This relies on onCreate having built mTabHost, and it updates the same shared fields that
	 * the tab listener updates.
	 */
	public void switchTabTo(int index) {
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB = index;
		ConstantData.CurrentTabActivity = this;

	}
}
