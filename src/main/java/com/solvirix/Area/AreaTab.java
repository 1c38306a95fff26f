/*
 * Hosts a two-tab screen through ITab on the common_tab layout, with AreaMaster and Area_Search as
 * the tab intents. It publishes itself and the selected tab index in ConstantData globals, which
 * Area_Search reads to call switchTabTo when a returned result asks for a tab change.
 */
package com.solvirix.Area;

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

public class AreaTab extends TabActivity {

    ITab mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab);
        ConstantData.WHICHSCREENOPEN = "AreaTab";

        ConstantData.addIntoBackend(this,5,-222);

        Intent intentSpecial1 = new Intent(this, AreaMaster.class);
        Intent intentSpecial2 = new Intent(this, Area_Search.class);
        Intent[] tabIntents = {intentSpecial1 , intentSpecial2, null};

        try {
            mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), tabIntents, 0);
            mTabHost.SetOnTabChange(new TabChange() {
                @Override
                public void onTabChange(int index) {
                    Log.i("index", "" + index);
                    // Keeps the global tab index in step with user taps, not only with switchTabTo
                    // calls.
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }

    /**
     * Re-registers this activity as the current tab host, since Area_Search casts that global back
     * to AreaTab.
     */
    public void switchTabTo(int index) {
        mTabHost.setCurrentTab(index);
        ConstantData.CURRENTTAB = index;
        ConstantData.CurrentTabActivity = this;
    }

}
