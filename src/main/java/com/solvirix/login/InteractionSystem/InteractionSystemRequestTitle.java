/*
 * Shows the request title screen: a header with home and menu buttons, back and cancel hidden, and
 * a list handed to InteractionSystemRequestTitleRowAdapter. The list is built locally from 100
 * newly constructed InteractionSystemData objects, with no network access.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;

import java.util.ArrayList;

public class InteractionSystemRequestTitle extends AppCompatActivity {

    LinearLayout buttonback;
    ImageView buttonmenu, buttonhome;
    TextView buttoncancel;
    TextView maintopicname;

    Context finalcontext;

    private ListView interactionRequestlist;

    private InteractionSystemRequestTitleRowAdapter listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interactionsystem_request_title);
        ConstantData.WHICHSCREENOPEN = "InteractionSystemRequestTitle";
        finalcontext = this;

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("REQUEST TITLE");
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        // INVISIBLE keeps the header layout's spacing, unlike GONE, while hiding back and cancel.
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InteractionSystemRequestTitle.this, InfoActivity.class);
                // If InfoActivity is already in the task, CLEAR_TOP closes the activities above
                // it. This screen also finishes itself right after.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL", "No");
                startActivity(intent);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InteractionSystemRequestTitle.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // The menu is opened for a result under the request code CLOSEACTIVITY, sliding
                // up.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                InteractionSystemRequestTitle.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });


        interactionRequestlist = (ListView) findViewById(R.id.listInteractionrequesttitle);

        ArrayList<InteractionSystemData> data1 = new ArrayList<InteractionSystemData>();
        // Fills the list with exactly 100 entries, each a default-constructed
        // InteractionSystemData.
        for (int i = 0; i < 100; i++) {
            InteractionSystemData interactionSystemData = new InteractionSystemData();
            data1.add(interactionSystemData);
        }
        listaddpter = new InteractionSystemRequestTitleRowAdapter(finalcontext, data1);
        interactionRequestlist.setAdapter(listaddpter);

    }
}
