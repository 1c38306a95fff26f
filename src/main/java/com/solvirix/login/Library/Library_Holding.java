/*
 * Shows the holding-books screen, whose list is filled in onCreate with 50 default LibraryData
 * rows and not with fetched data. The spinner dialog and wake lock are set up as on the other
 * library screens, but startprogressdialog here only shows the dialog; stopprogressdialog hides it
 * and releases the lock if held. The home button jumps to InfoActivity, and both the menu button
 * and the back key open MenuHome for a result.
 */
package com.solvirix.login.Library;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class Library_Holding extends AppCompatActivity {

    LinearLayout buttonback;
    TextView buttoncancel;
    ImageView buttonhome,buttonmenu;

    TextView maintopicname;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;
    Context finalcontext;
    private ListView libraryholdinglist;
    private Library_HoldingRowAdapter listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_holding);
        ConstantData.WHICHSCREENOPEN = "Library_Holding";

        finalcontext = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // This lock is released by the stopprogressdialog call just below, so it is not held once
        // onCreate returns.
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("HOLDING BOOK");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);

        // The back and cancel controls are hidden; the back key is handled by onBackPressed
        // instead.
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel = (TextView)findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);
        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Library_Holding.this,InfoActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an InfoActivity already in the task is brought
                // forward and the activities above it are finished; this screen also finishes
                // itself.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myIntent.putExtra("MENUCANCEL","No");
                startActivity(myIntent);
                finish();
            }
        });


        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Library_Holding.this,MenuHome.class);
                intent.putExtra("BACK", "Yes");
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        libraryholdinglist = (ListView)findViewById(R.id.listLibraryHolding);


        // Fills the list with 50 placeholder rows
        ArrayList<LibraryData> listaddpter1 = new ArrayList<LibraryData>();

        for(int _i = 0;_i<50;_i++){
            listaddpter1.add(new LibraryData());
        }

        // The adapter gets the 50 default LibraryData objects; what each row shows is decided by
        // Library_HoldingRowAdapter.
        listaddpter = new Library_HoldingRowAdapter(finalcontext,listaddpter1);
        libraryholdinglist.setAdapter(listaddpter);
    }

    /**
     * Unlike the versions on the other library screens, this one never takes the wake lock, while
     * stopprogressdialog still releases it when held.
     */
    public void startprogressdialog() {
        try {
            progressbarfull.dismiss();
        } catch (Exception e) {
        }

        try {
            progressbarfull.show();
        } catch (Exception e) {
        }

    }

    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                if (this.wakeLock.isHeld())
                    this.wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Library_Holding.this,MenuHome.class);
        intent.putExtra("BACK", "Yes");
        startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
}
