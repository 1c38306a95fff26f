/*
 * Hosts four screens, Transportation_MyRoute, Transportation_Search_Main, Transportation_Bus_List
 * and Transportation_Reminder, as tabs, each started from its own Intent. onCreate records this
 * screen in ConstantData and reads the starting tab from the SELECTEDTAB extra. It then builds the
 * ITab wrapper around the layout's tab host. Every tab change and every switchTabTo call stores
 * the index in ConstantData.CURRENTTAB, and this activity is kept in
 * ConstantData.CurrentTabActivity.
 */
package com.solvirix.login.Transportation;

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

public class TransportationTab extends TabActivity {
	ITab mTabHost;
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tab);
        
        ConstantData.WHICHSCREENOPEN="TransportationTab";
        ConstantData.addIntoBackend(TransportationTab.this, 8,-222);
  
        
        final Intent[] intent = {
        		new Intent(this, Transportation_MyRoute.class),
        		new Intent(this, Transportation_Search_Main.class),
        		new Intent(this, Transportation_Bus_List.class),
        		new Intent(this, Transportation_Reminder.class),
            };

    	String extraValue="0";
    	try{
    		// If the intent has no extras, getExtras returns null and the next call throws; the
    		// catch leaves extraValue at "0".
    		Bundle extras = getIntent().getExtras();
    		// A bundle without SELECTEDTAB gives the first tab too.
    		extraValue = extras.getString("SELECTEDTAB", "0");
    	}catch (Exception e) {
			e.printStackTrace();
			}
    	try{
    		// A non-numeric SELECTEDTAB makes parseInt throw, so the catch leaves mTabHost null
    		// and no change listener is set.
    		mTabHost =new ITab(this, (TabHost)findViewById(android.R.id.tabhost),intent,Integer.parseInt(extraValue));
    		mTabHost.SetOnTabChange(new TabChange() {
     			public void onTabChange(int index) {
     				Log.i("index",""+index);
     				ConstantData.CURRENTTAB=index;
     			}
	   		});
    	}catch (Exception e) {
			e.printStackTrace();
		}
		ConstantData.CurrentTabActivity=TransportationTab.this;
    	
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }
    
	public void switchTabTo(int index) {
		// Relies on mTabHost having been built in onCreate.
		mTabHost.setCurrentTab(index);
		ConstantData.CURRENTTAB=index;
		ConstantData.CurrentTabActivity=TransportationTab.this;
		
	}
	
   
}
