/*
 * Hosts the timetable as a two-tab screen, with TimeTable_View as tab 0 and TimeTable_Reminder as
 * tab 1, built through ITab. The starting tab comes from the SELECTEDTAB extra. The screen records
 * itself and the active tab in static ConstantData fields, and switchTabTo lets other code change
 * the tab and refresh those fields.
 */
package com.solvirix.login.TimeTable;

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

public class TimeTableTab extends TabActivity {

    ITab mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab);
        ConstantData.WHICHSCREENOPEN = "TimeTableTab";
        ConstantData.addIntoBackend(TimeTableTab.this, 1, -222);
        Intent intent[] = new Intent[2];
        intent[0] = new Intent(TimeTableTab.this, TimeTable_View.class);
        intent[1] = new Intent(TimeTableTab.this, TimeTable_Reminder.class);

        String whichtabis = "0";
        // A missing extras bundle throws here and falls back to tab 0; a bundle without
        // SELECTEDTAB gives null, which also falls back to tab 0.
        try {
            Bundle extras = getIntent().getExtras();
            whichtabis = extras.getString("SELECTEDTAB");
            if (whichtabis == null) {
                whichtabis = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            whichtabis = "0";
        }

        // If SELECTEDTAB is not a number, parseInt throws. The exception is only logged and
        // mTabHost stays unset.
        try {
            mTabHost = new ITab(TimeTableTab.this,
                    (TabHost) findViewById(android.R.id.tabhost),
                    intent, Integer.parseInt(whichtabis));
            // Each tab change is copied into ConstantData.CURRENTTAB.
            mTabHost.SetOnTabChange(new TabChange() {
                public void onTabChange(int index) {
                    Log.i("index", "" + index);
                    ConstantData.CURRENTTAB = index;
                }
            });

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        ConstantData.CurrentTabActivity = TimeTableTab.this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu is inflated, but returning false means it is not shown.
        return false;
    }


    /**
     * Needs mTabHost from onCreate. Records the index itself and registers this activity as
     * CurrentTabActivity again.
     */
    public void switchTabTo(int index) {
        mTabHost.setCurrentTab(index);
        ConstantData.CURRENTTAB = index;
        ConstantData.CurrentTabActivity = TimeTableTab.this;
    }
}
