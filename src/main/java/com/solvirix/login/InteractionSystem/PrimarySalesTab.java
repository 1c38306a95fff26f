/*
 * Builds a two-tab container through ITab: InteractionSystemNewRequest2 at index 0 and
 * Primary_Search_Date at index 1. Like InteractionSystemTab, it writes the current tab index to
 * ConstantData.CURRENTTAB on each change and registers itself as ConstantData.CurrentTabActivity.
 * switchTabTo changes the tab from code and updates the same fields.
 */
package com.solvirix.login.InteractionSystem;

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

@SuppressWarnings("deprecation")
public class PrimarySalesTab extends TabActivity {

    ITab mTabHost;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab);
        ConstantData.WHICHSCREENOPEN = "PrimarySalesTab";
        ConstantData.addIntoBackend(PrimarySalesTab.this, 2, -222);

        Intent intent = new Intent(this, InteractionSystemNewRequest2.class);
        Intent intent1 = new Intent(this, Primary_Search_Date.class);
        Intent intent2 = new Intent(this, InteractionSystemFacultyRating.class);

        // Only these two intents reach the tab host, so valid tab indexes are 0 and 1.
        Intent[] tab = {intent, intent1};
        try {
            // If building the tab host throws, the error is printed and mTabHost stays null.
            mTabHost = new ITab(PrimarySalesTab.this, (TabHost) this.findViewById(android.R.id.tabhost), tab, 0);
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

        ConstantData.CurrentTabActivity = PrimarySalesTab.this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false keeps the inflated options menu from being shown.
        return false;
    }

    /**
     * Callers must pass 0 or 1, matching the two tabs built in onCreate.
     */
    public void switchTabTo(int index) {
        mTabHost.setCurrentTab(index);
        ConstantData.CURRENTTAB = index;
        ConstantData.CurrentTabActivity = PrimarySalesTab.this;
    }
}
