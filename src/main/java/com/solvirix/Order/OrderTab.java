package com.solvirix.Order;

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
 * Order screen host; it writes its screen name, current tab and itself into ConstantData so other
 * screens can find the live tab activity.
 */
public class OrderTab extends TabActivity {

    ITab mTabHost;

    //Set Layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set Layout...
        setContentView(R.layout.common_tab);

        //set screen name in loginPrefs
        ConstantData.WHICHSCREENOPEN = "OrderTab";
        ConstantData.addIntoBackend(this, 6,-222);


        Intent intentAlertMessage= new Intent(this, Order_Search_Date.class);

        //Fill data in Tab Host... (only the first tab has an activity)
        try{
            // Only index 0 gets an activity; the other two slots are passed as null, and any
            // failure while building the tabs is printed and swallowed, leaving mTabHost possibly
            // null.
            mTabHost = new ITab(this,(TabHost) findViewById(android.R.id.tabhost),new Intent[]{intentAlertMessage,null,null},0);
            mTabHost.SetOnTabChange(new TabChange() {

                @Override
                public void onTabChange(int index) {

                    Log.i("index",index+"");
                    // Keeps ConstantData.CURRENTTAB in step with user tab changes so other screens
                    // read the same index.
                    ConstantData.CURRENTTAB = index;
                }
            });
        }catch(Exception e_){
            e_.printStackTrace();
        }
        ConstantData.CurrentTabActivity = this;
    }//protected void onCreate END..

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }


    public void switchTabTo(int index){
        // Throws if ITab construction failed in onCreate, since mTabHost is then null.
        mTabHost.setCurrentTab(index);
        ConstantData.CURRENTTAB = index;
        ConstantData.CurrentTabActivity = this;

    }

}
