/*
 * Hosts the three interaction system screens as tabs through ITab: new request, request list and
 * faculty rating, in that order. Each tab change stores its index in ConstantData.CURRENTTAB, and
 * the activity records itself in ConstantData.CurrentTabActivity. switchTabTo changes the tab from
 * code and updates both fields the same way.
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

public class InteractionSystemTab extends TabActivity {

    ITab mTabHost;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab);
        ConstantData.WHICHSCREENOPEN = "InteractionSystemTab";
        ConstantData.addIntoBackend(InteractionSystemTab.this, 6, -222);

        // The array order fixes the tab indexes: 0 new request, 1 request list, 2 faculty rating.
        Intent[] intent = new Intent[3];
        Intent NewRequest = new Intent(this, InteractionSystemNewRequest.class);
        intent[0] = NewRequest;
        Intent Request = new Intent(this, InteractionSystemRequest.class);
        intent[1] = Request;
        Intent FacultyRaching = new Intent(this, InteractionSystemFacultyRating.class);
        intent[2] = FacultyRaching;

        try {
            // A failure while building the tabs is printed and onCreate carries on, leaving
            // mTabHost null.
            mTabHost = new ITab(InteractionSystemTab.this, (TabHost) this.findViewById(android.R.id.tabhost), intent, 0);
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

        ConstantData.CurrentTabActivity = InteractionSystemTab.this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false stops the options menu from being shown, even though it was inflated.
        return false;
    }

    /**
     * Expects index 0 to 2 to match the intent array; both ConstantData fields are set as in the
     * tab-change callback.
     */
    public void switchTabTo(int index) {
        mTabHost.setCurrentTab(index);
        ConstantData.CURRENTTAB = index;
        ConstantData.CurrentTabActivity = InteractionSystemTab.this;
    }
}
