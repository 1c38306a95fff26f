/*
 * Hosts a single tab whose content is the Target_View activity, built through ITab on the layout's
 * tab host. onCreate records this screen's name and this activity in shared ConstantData fields.
 * Every tab change, whether it comes from the listener or from switchTabTo, writes the selected
 * index into ConstantData.CURRENTTAB so other screens can read it.
 */
package com.solvirix.Target;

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

public class TargetTab extends TabActivity {
     ITab mTabHost;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab);
        ConstantData.WHICHSCREENOPEN = "TargetTab";
        ConstantData.addIntoBackend(this, 13, -222);
        Intent i1 = new Intent(this, Target_View.class);

        Intent[] intarry = { i1 };

        try {

            // If building ITab throws, the exception is only printed and mTabHost stays null.
            mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), intarry, 0);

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
        ConstantData.CurrentTabActivity = TargetTab.this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false keeps the inflated menu from being displayed.
        return false;
    }

    /**
     * Requires onCreate to have built mTabHost first; it also re-registers this activity as the
     * current tab activity.
     */
    public void switchTabTo(int index) {

        mTabHost.setCurrentTab(index);
        ConstantData.CURRENTTAB = index;
        ConstantData.CurrentTabActivity = TargetTab.this;
    }

}
