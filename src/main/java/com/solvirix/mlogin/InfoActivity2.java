/*
 * Shows a home screen with a motivational quote image above one list that groups timetable,
 * notification, tip and notice entries under section headers. onCreate builds a transparent,
 * non-cancelable progress dialog, hides the header controls, wires the menu button and calls
 * homecontentwebservice. That method shows the dialog, then fetches and parses the home content
 * JSON on a worker thread and flattens it into a list of header and item markers. It posts the
 * rest to the UI thread, which closes the dialog, loads the quote image from a cached file or
 * through Stamp_BitmapManager, and gives the markers and parsed data to InfoActivityRowAdapter.
 */
package com.solvirix.mlogin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfHomeContent;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.infoCustomeRowIndex;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class InfoActivity2 extends AppCompatActivity {
    /**
     * Written by the worker thread in homecontentwebservice and read only in the Runnable that
     * thread posts with runOnUiThread after the assignment.
     */
    private ListOfHomeContent homecontentArrayDatatemp;
    Context finalcontext;
    LinearLayout buttonback;
    ImageView buttonhome, buttonmenu;
    ImageView imageviewlabelis;
    private com.solvirix.mlogin.InfoActivityRowAdapter listaddpter;
    private ListView infoactivitylist;
    private PowerManager pm;
    private Dialog progressbarfull;
    /**
     * A full wake lock acquired in onCreate; stopprogressdialog releases it whenever it is still
     * held.
     */
    private PowerManager.WakeLock wakeLock;
    TextView buttoncancel, maintopicname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_view2);
        finalcontext = this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        // The dialog is built once here and reused; startprogressdialog and stopprogressdialog
        // only show and dismiss this same instance.
        progressbarfull = new Dialog(InfoActivity2.this);
        progressbarfull.getWindow()
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        // The transparent background together with the cleared dim flag leaves the screen behind
        // the spinner undimmed.
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so only stopprogressdialog closes it; both the success path and the
        // handled-error path in homecontentwebservice call it on the UI thread.
        progressbarfull.setCancelable(false);
        // Keeps the dialog closed until homecontentwebservice shows it.
        stopprogressdialog();

        // The launching intent must carry a MENUCANCEL string extra, because with no extras or no
        // such key this line throws a NullPointerException. When the value equals "Yes", the
        // slide-up animations replace the default entry transition.
        if (getIntent().getExtras().getString("MENUCANCEL").equals("Yes")) {
            Log.d("Info Activity", "Animation Complete");
            overridePendingTransition(R.anim.slide_in_up_for_home,
                    R.anim.slide_out_up_for_home);
        }

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        // INVISIBLE keeps the space of the hidden header views in the layout, unlike GONE.
        maintopicname.setVisibility(View.INVISIBLE);
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonhome.setVisibility(View.INVISIBLE);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        buttonmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // MenuHome receives "BACK" set to "No"; this activity then finishes, so MenuHome
                // takes its place on the back stack.
                Intent data = new Intent(InfoActivity2.this, MenuHome.class);
                data.putExtra("BACK", "No");
                startActivityForResult(data, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
                finish();
            }
        });
        imageviewlabelis = (ImageView) findViewById(R.id.imageviewlabelis);

        infoactivitylist = (ListView) findViewById(R.id.listHomeContent);
        homecontentwebservice();
    }


    /**
     * Dismissing first and then showing leaves the single dialog shown whatever its prior state.
     * Exceptions from either call are ignored.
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

    /**
     * Can be called more than once, because the wake lock is released only while held. The null
     * check covers a call before onCreate has built the dialog, and exceptions are printed and
     * ignored.
     */
    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld())
                    wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must be called on the UI thread, since it shows the dialog before starting the worker.
     */
    public void homecontentwebservice() {
        startprogressdialog();
        new Thread(new Runnable() {
            public void run() {
                UserFunctions userFunction1;
                String jsondata;
                try {
                    userFunction1 = new UserFunctions();
                    // A blocking call made off the UI thread with the logged-in user's ID, API key
                    // and login type. A null result makes the log line below throw a
                    // NullPointerException, which the catch at the end handles.
                    jsondata = userFunction1.HomeContentString("HomeContent",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType);

                    Log.d("final json 1 value", jsondata.toString());

                    // Only fields carrying Gson's @Expose annotation are filled; any other field
                    // of ListOfHomeContent keeps its default value.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    homecontentArrayDatatemp = gson.fromJson(jsondata,ListOfHomeContent.class);
                    // These size calls throw NullPointerException early if any list is missing
                    // from the response, before rows are built. That exception is caught below,
                    // which dismisses the progress dialog.
                    homecontentArrayDatatemp.getTimeTable().size();
                    homecontentArrayDatatemp.getNotifications().size();
                    homecontentArrayDatatemp.getTrainingTIPS().size();
                    homecontentArrayDatatemp.getNotices().size();
                    homecontentArrayDatatemp.getEContentDocs().size();
                    // With this count, the loop covers sections 0 to 3 only: timetable,
                    // notifications, tips and notices.
                    int nusectionsinfo = 4;

                    // A flat list read by InfoActivityRowAdapter. A RowIndex of -1 marks a section
                    // header, and any other value is the item's position in that section's list.
                    List<infoCustomeRowIndex> rowtempoftemp = new ArrayList<infoCustomeRowIndex>();


                    for (int i = 0; i < nusectionsinfo; i++) {
                        infoCustomeRowIndex rowindexobject = new infoCustomeRowIndex();
                        // Each section gets a header marker even when its list is empty, so its
                        // label still appears.
                        rowindexobject.RowIndex = -1;
                        rowindexobject.SectionIndex = i;
                        rowindexobject.objectOf = 0;

                        rowtempoftemp.add(rowindexobject);
                        int number = 0;
                        switch (i) {
                            case 0:
                                number = homecontentArrayDatatemp.getTimeTable().size();
                                break;

                            case 1:
                                number = homecontentArrayDatatemp.getNotifications().size();
                                break;

                            case 2:
                                number = homecontentArrayDatatemp.getTrainingTIPS().size();
                                break;
                            case 3:
                                number = homecontentArrayDatatemp.getNotices().size();
                                break;
                            case 4:
                                number = homecontentArrayDatatemp.getEContentDocs().size();
                                break;
                        }
                        // Example: with 2 timetable entries, 0 notifications, 1 tip and 3 notices,
                        // the list holds 10 markers in order: header 0, items 0 and 1, header 1,
                        // header 2, item 0, header 3, and items 0 to 2.
                        for (int j = 0; j < number; j++) {
                            infoCustomeRowIndex rowindexobject1 = new infoCustomeRowIndex();
                            rowindexobject1.RowIndex = j;
                            rowindexobject1.SectionIndex = i;
                            rowindexobject1.objectOf = 0;
                            rowtempoftemp.add(rowindexobject1);
                        }
                    }
                    // Posted only after homecontentArrayDatatemp and rowtempoftemp are complete;
                    // rowtempoftemp is not changed after this point.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            stopprogressdialog();
                            try {
                                // The Column1 value of the first motivational quote decides
                                // whether an image is loaded. An empty quote list throws here, and
                                // the catch below skips the image while the adapter is still set.
                                String picturename=homecontentArrayDatatemp.getMotivationalQuote().get(0).getColumn1();
                                if (!picturename.equalsIgnoreCase("")) {
                                    // The cached quote image is always looked up under the fixed
                                    // name MotivationalQuote.jpg in ConstantData.direct_icon.
                                    File mediaStorageDir = new File(ConstantData.direct_icon,"MotivationalQuote.jpg");

                                    // There are three cases: a non-empty cached file is decoded
                                    // directly, an empty file is handed to Stamp_BitmapManager
                                    // with 70 by 70, and a missing file is handed over with 250 by
                                    // 250. Both loader calls pass the Column1 value, the cache
                                    // file name and the target ImageView.
                                    if (mediaStorageDir.exists()) {
                                        if (mediaStorageDir.length() > 0) {
                                            try {
                                                Log.e("mypath", "" + mediaStorageDir.toString());
                                                mediaStorageDir = new File(mediaStorageDir.toString());
                                                // The stream opened here is closed after decoding.
                                                FileInputStream quoteStream = new FileInputStream(mediaStorageDir);
                                                Bitmap bmp;
                                                try {
                                                    bmp = BitmapFactory.decodeStream(quoteStream);
                                                } finally {
                                                    quoteStream.close();
                                                }
                                                // decodeStream returns null for data it cannot
                                                // decode, and that null clears the image view.
                                                imageviewlabelis.setImageBitmap(bmp);
                                                Log.e("local", "" + mediaStorageDir.toString());
                                            } catch (Exception FileNotFoundException) {
                                                Log.e("getThumbnail() on internal storage", FileNotFoundException.getMessage());
                                            }
                                        } else {
                                            Stamp_BitmapManager
                                                    .INSTANCE
                                                    .loadBitmap(
                                                            homecontentArrayDatatemp.getMotivationalQuote().get(0).getColumn1(),
                                                            "MotivationalQuote.jpg",
                                                            imageviewlabelis,
                                                            70, 70);
                                        }
                                    } else {
                                        Log.e("url",mediaStorageDir.getAbsolutePath());
                                        Stamp_BitmapManager
                                                .INSTANCE
                                                .loadBitmap(
                                                        homecontentArrayDatatemp.getMotivationalQuote().get(0).getColumn1(),
                                                        "MotivationalQuote.jpg",
                                                        imageviewlabelis,250, 250);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs even when loading the quote image failed, so the list is shown
                            // once parsing has succeeded.
                            InfoActivity2.this.listaddpter = new InfoActivityRowAdapter(finalcontext, rowtempoftemp, homecontentArrayDatatemp);
                            infoactivitylist.setAdapter(InfoActivity2.this.listaddpter);
                        }
                    });
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Replaces the default back behaviour with a confirmation. super is not called, so back leaves
     * this screen only through YES.
     */
    @Override
    public void onBackPressed() {

        final AlertDialog.Builder logoffalert = new AlertDialog.Builder(InfoActivity2.this);
        logoffalert.setTitle("Application Exit");
        logoffalert.setMessage("Are you sure you want to quit?");
        logoffalert.setIcon(R.drawable.home_icnhome);
        logoffalert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        logoffalert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        logoffalert.create().show();
    }
}
