/*
 * Shows the "NEW ARRIVAL" list. It fills a ListView with 100 placeholder EcontentData rows through
 * EcontentRowAdapter and wires the shared header buttons. Home goes to InfoActivity, clearing the
 * activities above it. The menu button and back both open MenuHome for a result with an upward
 * slide. It also defines the ViewHolder that the adapter tags onto each row view.
 */
package com.solvirix.login.Econtent;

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
import java.util.List;

public class Econtent_New_Arrival extends AppCompatActivity {


    LinearLayout buttonback;
    ImageView buttonmenu, buttonhome;
    TextView maintopicname, buttoncancel;

    Context finalcontext;
    private ListView timetablelist;

    /**
     * Static, so the adapter can create it without an activity instance. Its package-private
     * fields are set by EcontentRowAdapter; section rows fill only textTitle.
     */
    public static class ViewHolder {

        TextView textTitle;
        TextView textDate;
        TextView textLike;


    }

    private EcontentRowAdapter listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.econtent_new_arrival);
        ConstantData.WHICHSCREENOPEN = "Econtent_New_Arrival";
        // Kept so the adapter can be built with this activity as its context.
        finalcontext = this;
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("NEW ARRIVAL");
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);


        buttonhome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Econtent_New_Arrival.this, InfoActivity.class);
                // CLEAR_TOP finishes anything above an existing InfoActivity, and finish() closes
                // this screen as well.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("MENUCANCEL", "No");
                startActivity(i);
                finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Econtent_New_Arrival.this, MenuHome.class);
                i.putExtra("BACK", "Yes");
                startActivityForResult(i, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
            }
        });


        timetablelist = (ListView) findViewById(R.id.listEcontent);
        List<EcontentData> dummyValues = new ArrayList<>();


        // Builds 100 rows, all with IsSection false, so every row uses the row_econtent layout and
        // shows titles numbered 0 to 99.
        for (int i = 0; i < 100; i++) {
            EcontentData rssItemData = new EcontentData(false);
            dummyValues.add(rssItemData);
        }
        // The adapter holds dummyValues itself, so a later refresAdapter call changes this same
        // list.
        listaddpter = new EcontentRowAdapter(finalcontext, dummyValues);

        timetablelist.setAdapter(listaddpter);


    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Econtent_New_Arrival.this, MenuHome.class);
        i.putExtra("BACK", "Yes");
        startActivityForResult(i, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);
    }
}
