/*
 * Search form for transportation that lets the user choose between route and pick-point search
 * with a toggle and pick one of four shifts with radio buttons. The two listeners keep searchtype
 * and shiftID in step with the controls, and they recolor the toggle's labels so the label for the
 * active search type shows in white. Back finishes the screen, and the menu button opens the menu
 * for a result. A SWITCHTAB result from the menu is passed on to this screen's own caller.
 */
package com.solvirix.login.Transportation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;

public class Transportation_Search extends AppCompatActivity {
    LinearLayout buttonback;
    TextView buttoncancel;
    ImageView buttonhome, buttonmenu;
    TextView maintopicname,routetext,pickpointtext;
    Context finalgetcontext;
    Button submitbtn;
    EditText editSearchText;
    RadioGroup shift_select_check;
    RadioButton radioshift1,radioshift2,radioshift3,radioshift4;
    /**
     * searchtype starts as "R" in onCreate, while shiftID stays null until the user checks a shift
     * radio button.
     */
    String searchtype,shiftID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.econtent_search_tab_custom);
        ConstantData.WHICHSCREENOPEN = "Transportation_Search";
        finalgetcontext = this;
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SEARCH");
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        // Home and Cancel are hidden on this screen, leaving back and menu as the only header
        // actions.
        buttonhome.setVisibility(View.INVISIBLE);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);
        editSearchText=(EditText)findViewById(R.id.editSearchText);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes the screen without setting a result.
                Transportation_Search.this.finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Transportation_Search.this, MenuHome.class);
                intent.putExtra("BACK","Yes");
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
         submitbtn=(Button)findViewById(R.id.btnecontentsearch);
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        routetext=(TextView)findViewById(R.id.routetext);
        pickpointtext=(TextView)findViewById(R.id.pickpointtext);
        // Kept as a local variable; its state reaches the rest of the screen only through
        // searchtype and the label colors set by its listener.
        ToggleButton simpleToggleButton =(ToggleButton) findViewById(R.id.chkState);
        // These starting values match an unchecked toggle, and the listener below runs only on a
        // change, so nothing else brings them in line with the toggle.
        routetext.setTextColor(Color.parseColor("#FFFFFF"));
        pickpointtext.setTextColor(Color.parseColor("#1D5A8C"));
        searchtype="R";
// perform setOnCheckedChangeListener event on Toggle button
        simpleToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Check the status of Toggle Button
                if (isChecked) {
                    routetext.setTextColor(Color.parseColor("#1D5A8C"));
                    pickpointtext.setTextColor(Color.parseColor("#FFFFFF"));
                    searchtype="P";
                }
                else {
                    routetext.setTextColor(Color.parseColor("#FFFFFF"));
                    pickpointtext.setTextColor(Color.parseColor("#1D5A8C"));
                    searchtype="R";
                }
            }
        });
        shift_select_check=(RadioGroup)findViewById(R.id.shift_select);
        shift_select_check.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each shift button maps to the digit in its id, for example radioshift3 gives
                // "3"; any other id leaves shiftID unchanged.
                switch (checkedId)
                {
                    case R.id.radioshift1:
                        shiftID="1";
                        break;
                    case R.id.radioshift2:
                        shiftID="2";
                        break;
                    case R.id.radioshift3:
                        shiftID="3";
                        break;
                    case R.id.radioshift4:
                        shiftID="4";
                        break;
                }

            }
        });
    }
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A SWITCHTAB result from the menu is returned to this screen's caller with the same code,
        // and then this screen closes, so the caller receives it too.
        if (resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
