/*
 * Hosts the suggestion/complaint screens as tabs, with the entry screen first and the search
 * screen second, opening on a tab chosen by an optional SELECTEDTAB extra. It registers itself in
 * ConstantData as the current tab activity and tracks the selected index there. Child screens use
 * that shared reference to call switchTabTo.
 */
package com.solvirix.SC;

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

public class SCTab extends TabActivity {

    ITab mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab);

        // Stores this screen's name in shared state and passes this activity to
        // ConstantData.addIntoBackend.
        ConstantData.WHICHSCREENOPEN = "SCTab";
        ConstantData.addIntoBackend(SCTab.this, 5, -222);

        Intent entry = new Intent(this, SC_Entry.class);
        Intent search = new Intent(this, SC_Search.class);

        String pushmsgval = "";
        int selectedtab = 0;

        // getExtras returns null when no extras were sent; each read below then fails inside its
        // own try, leaving the defaults "" and 0.
        Bundle buu = getIntent().getExtras();

        try {
            // Bundle.getString returns null for a missing key, so with extras present but no
            // PUSHMSG this becomes null.
            pushmsgval = buu.getString("PUSHMSG");
        } catch (Exception e) {
        }

        try {
            // A missing or non-numeric SELECTEDTAB, for example "abc", leaves tab 0 selected.
            selectedtab = Integer.parseInt(buu.getString("SELECTEDTAB"));
        } catch (Exception e) {
        }

        // The push message is forwarded only to the search tab.
        search.putExtra("PUSHMSG", pushmsgval);
        try {
            // call the tabs function
            mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), new Intent[]{entry, search, null}, selectedtab);
            mTabHost.SetOnTabChange(new TabChange() {

                @Override
                public void onTabChange(int index) {
                    Log.i("index", "" + index);
                    // Keeps the shared tab index in step with user-driven tab changes.
                    ConstantData.CURRENTTAB = index;
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Child screens cast this shared reference back to SCTab to switch tabs, so it must be set
        // after the tab host exists.
        ConstantData.CurrentTabActivity = this;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }

    /**
     * Switches the tab, then refreshes the shared index and activity reference so later lookups
     * see this host.
     */
    public void switchTabTo(int index) {
        mTabHost.setCurrentTab(index);
        ConstantData.CURRENTTAB = index;
        ConstantData.CurrentTabActivity = this;

    }

}
