/*
 * Lets the user pick a subject or faculty filter and returns it to the screen that opened it. The
 * toggle writes "S" or "F" into ConstantData.ECONTENTFILTERTYPE, and submit copies that shared
 * value into the result intent under result code 158. A tab change, or a SWITCHTAB result coming
 * back from the menu, closes this screen with SWITCHTAB so the caller can switch tabs.
 */
package com.solvirix.login.Econtent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;

public class Econtent_Search extends AppCompatActivity {

    LinearLayout buttonback;
    TextView buttoncancel;
    ImageView buttonhome;
    ImageView buttonmenu;
    TextView maintopicname;
    Button submitbtn;
    TextView facultytext,subjecttext;

    ITab mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.econtent_search);
        ConstantData.WHICHSCREENOPEN="Econtent_Search";

        //Ui View Object creates on screen
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SEARCH");
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        // Home and cancel are hidden, which leaves back, menu and submit as the ways off this
        // screen besides a tab change.
        buttonhome.setVisibility(View.INVISIBLE);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        // The tab host is wrapped in ITab with a null third argument and 0 as the last one.
        mTabHost=new ITab(Econtent_Search.this, (TabHost) findViewById(android.R.id.tabhost), null, 0);

        mTabHost.SetOnTabChange(new TabChange() {

            @Override
            public void onTabChange(int index) {

                Log.i("index", "" + index);
                // Any tab selection closes this screen with SWITCHTAB instead of changing tabs
                // here; the caller's onActivityResult does the switch.
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so the caller gets no filter and does not
                // reload its titles.
                finish();
            }
        });

        // Handle button click
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent it = new Intent(Econtent_Search.this,
                        MenuHome.class);
                it.putExtra("BACK", "Yes");
                startActivityForResult(it,ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);


            }
        });

        submitbtn=(Button)findViewById(R.id.btnecontentsearch);
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //send the chosen filter type back to the calling screen
                Intent resultIntent = new Intent();
                // The value comes from the shared static that the toggle sets, not from local
                // state, so it is whatever ECONTENTFILTERTYPE held last.
                resultIntent.putExtra("ECONTENTFILTERTYPE",ConstantData.ECONTENTFILTERTYPE);
                // 158 is the result code the question bank screen tests to apply a new filter.
                setResult(158, resultIntent);

                finish();
            }
        });

        subjecttext=(TextView)findViewById(R.id.subjecttext);
        facultytext=(TextView)findViewById(R.id.facultytext);
        ToggleButton toggle = (ToggleButton) findViewById(R.id.chkState);
        // Subject is the default, so it is shown as selected and the filter starts at "S" before
        // the toggle is touched.
        subjecttext.setTextColor(Color.parseColor("#FFFFFF"));
        facultytext.setTextColor(Color.parseColor("#1D5A8C"));
        ConstantData.ECONTENTFILTERTYPE="S";
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The toggle is enabled
                if (isChecked) {
                    subjecttext.setTextColor(Color.parseColor("#1D5A8C"));
                    facultytext.setTextColor(Color.parseColor("#FFFFFF"));
                    ConstantData.ECONTENTFILTERTYPE="F";

                } else {
                    // The toggle is disabled
                    subjecttext.setTextColor(Color.parseColor("#FFFFFF"));
                    facultytext.setTextColor(Color.parseColor("#1D5A8C"));
                    ConstantData.ECONTENTFILTERTYPE="S";

                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // Passes a SWITCHTAB result from the menu on to this screen's caller and closes, so the
        // tab switch reaches the activity that handles it.
        if( resultCode==ConstantData.SWITCHTAB )
        {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
