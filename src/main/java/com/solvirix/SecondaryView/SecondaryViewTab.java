/*
 * Hosts a tab container with one tab that runs Secondary_View. The first tab selected comes from
 * the SELECTEDTAB extra, falling back to "0". The current tab index and this activity are kept in
 * static ConstantData fields, which the listener and switchTabTo update, so other screens can read
 * them or switch tabs.
 */
package com.solvirix.SecondaryView;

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

public class SecondaryViewTab   extends TabActivity {

    ITab mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab);

        ConstantData.WHICHSCREENOPEN="SecondaryViewTab";
        ConstantData.addIntoBackend(this, 3,-222);

        // One intent, so the container has one tab.
        Intent[] intent = new Intent[1];

        intent[0] = new Intent(this, Secondary_View.class);



        String SELECTEDTAB="0";
        // If there are no extras at all, the null Bundle throws here and the catch falls back to
        // tab 0.
        try{
            Bundle extras = getIntent().getExtras();
            // A missing key gives null rather than an exception, so fall back to the first tab.
            SELECTEDTAB = extras.getString("SELECTEDTAB");
            if (SELECTEDTAB == null) {
                SELECTEDTAB = "0";
            }
        }catch(Exception e){
            e.printStackTrace();
            SELECTEDTAB="0";
        }
        try {
            // A non-numeric SELECTEDTAB makes parseInt throw. The catch then only logs, and no tab
            // listener is registered.
            mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), intent, Integer.parseInt(SELECTEDTAB));
            mTabHost.SetOnTabChange(new TabChange() {
                @Override
                public void onTabChange(int index) {
                    Log.i("index",""+ index);
                    // Switching tabs only records the index here; the tab's own activity handles
                    // the rest.
                    ConstantData.CURRENTTAB = index;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even if the tab setup above failed.
        ConstantData.CurrentTabActivity = this;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }

    /**
     * Relies on onCreate having built mTabHost, and records the same shared state the listener
     * does.
     */
    public void switchTabTo(int index) {
        mTabHost.setCurrentTab(index);
        ConstantData.CURRENTTAB = index;
        ConstantData.CurrentTabActivity = this;
    }
}
