/*
 * Shows one salesman's target detail for a city and month. The header comes from strings passed in
 * the launching Intent, and the per-product rows come from a background fetch. startupprocess
 * checks connectivity and shows a non-cancelable progress dialog while holding a screen wake lock.
 * It then fetches JSON on a new thread, maps it with Gson, and hands the list to
 * Target_Sub_RowAdapter on the UI thread. Picking a tab, or a child screen returning SWITCHTAB,
 * makes this activity finish with SWITCHTAB so the caller can change tabs.
 */
package com.solvirix.Target;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfTargetSub;
import com.solvirix.login.GSONData.ListSuccessOfTargetSub;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Target_Sub extends AppCompatActivity {

    /**
     * Built with a null intent array; its tab-change listener is used only to close this screen.
     */
    ITab mTabHost;
    Context finalcontext;
    private PowerManager pm;
    /**
     * Acquired by startprogressdialog and released by stopprogressdialog, so the screen stays on
     * while a load is in progress.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * One transparent, untitled, non-cancelable dialog reused for every load; show and dismiss
     * toggle this same instance.
     */
    private Dialog progressbarfull;
    TextView maintopicname;
    ImageView buttonmenu;
    LinearLayout buttonback;

    TextView txtdate, txtcity;

    TextView txttarget,txtachive,txtremain,txtscnd;

    //extra intent filed
    String SALESMANID,DATE,ACHIEVE,TARGET,REMAIN,CITY,CITYID,MONTH,YEAR,SCND;

    ImageView imageLibrary;
    /**
     * Written on the worker thread in startupprocess; the UI thread gets the list through a final
     * local rather than reading this field.
     */
    private ListSuccessOfTargetSub librarybookArrayData;
    private ListView librarybooklist;
    private Target_Sub_RowAdapter listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.target_sub);
        ConstantData.WHICHSCREENOPEN = "target_sub";
        ConstantData.addIntoBackend(this, 932, 9);

        finalcontext = Target_Sub.this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(Target_Sub.this);
        progressbarfull.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // This runs right after the wake lock is acquired, so the lock is released again before
        // startupprocess shows the dialog. startprogressdialog acquires the lock again.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("TARGET DETAIL");
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);

        mTabHost = new ITab(this, (TabHost)findViewById(android.R.id.tabhost), null, 0);

        mTabHost.SetOnTabChange(new TabChange() {

            @Override
            public void onTabChange(int index) {
                Log.i("index", "" + index);

                // This screen does not switch tabs itself: it only logs the index, returns
                // SWITCHTAB and finishes, leaving the caller to act on it.
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });

        // getExtras is null when the Intent carries no extras, so the launcher must supply these
        // keys; a missing key gives a null string. The secondary figure is read from the key
        // SCNDR.
        Bundle extras = getIntent().getExtras();
        SALESMANID=extras.getString("SALESMANID");
        DATE=extras.getString("DATE");
        ACHIEVE=extras.getString("ACHIEVE");
        TARGET=extras.getString("TARGET");
        REMAIN=extras.getString("REMAIN");
        CITY=extras.getString("CITY");
        CITYID=extras.getString("CITYID");
        MONTH=extras.getString("MONTH");
        YEAR=extras.getString("YEAR");
        SCND=extras.getString("SCNDR");

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Target_Sub.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // Started for a result so that a SWITCHTAB result from MenuHome reaches
                // onActivityResult and closes this screen as well.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        txtdate = (TextView) findViewById(R.id.txtdate);
        txtcity = (TextView) findViewById(R.id.txtcity);

        txttarget= (TextView) findViewById(R.id.txttarget);
        txtachive= (TextView) findViewById(R.id.txtachive);
        txtremain= (TextView) findViewById(R.id.txtremain);
        txtscnd= (TextView) findViewById(R.id.txtscnd);

        txtdate.setText(DATE);
        // Concatenation turns a missing extra into text such as "TRGT: null".
        txttarget.setText("TRGT: "+TARGET);
        txtachive.setText("ACH: "+ACHIEVE);
        txtremain.setText("REM: "+REMAIN);
        txtscnd.setText("SCND(lt): "+SCND);
        txtcity.setText(CITY);

        librarybooklist = (ListView) findViewById(R.id.listLibraryBook);

        startupprocess();
    }

    /**
     * The lock is acquired only when not already held, so repeated calls do not stack
     * acquisitions. Dismissing first means a call while the dialog is visible just shows it again.
     * Exceptions from dismiss or show are swallowed.
     */
    public void startprogressdialog() {
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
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
     * The null check covers calls made before the dialog exists. The lock is released only when
     * held, so a second call does not release twice.
     */
    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes SWITCHTAB up the chain: when a child closed with it, this screen closes with the
        // same code, so a stack of such screens unwinds in turn.
        if (resultCode == ConstantData.SWITCHTAB) {

            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startupprocess() {
        // With no network, only a message dialog is shown; the list gets no adapter and the fetch
        // is not retried.
        if (!ConstantData.isNetworkAvailable(Target_Sub.this)) {
            dialogboxshow("Message", "Please check your internet connection", Target_Sub.this);
        } else {
            startprogressdialog();
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        String tre = new UserFunctions().GetSalesManTargetSub(MONTH,YEAR,CITYID,SALESMANID);

                        Log.d("final json value", tre.toString());

                        // Wraps the returned array as the value of listoftargetsub, so [{...}]
                        // becomes {"listoftargetsub":[{...}]} and Gson can map it onto
                        // ListSuccessOfTargetSub.
                        String tt = "{\"listoftargetsub\":" + tre;
                        tt += "}";
                        Log.d("final json value temp", tt);

                        // Only fields marked @Expose in the GSON data classes are filled; all
                        // other fields keep their defaults.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                                .create();

                        librarybookArrayData = gson.fromJson(tt,
                                ListSuccessOfTargetSub.class);

                        // A null list is treated as empty. For example, a result of "null" gives
                        // {"listoftargetsub":null}, and the else branch still installs an adapter
                        // over a new empty ArrayList so the ListView is reset.
                        if (librarybookArrayData.getListoftargetsub() != null) {

                            final List<ListOfTargetSub> listoflibrarybook = librarybookArrayData
                                    .getListoftargetsub();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog and the views are touched only inside
                                    // runOnUiThread, because this code runs on the worker thread.
                                    stopprogressdialog();

                                    listaddpter = new Target_Sub_RowAdapter(finalcontext,listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);

                                    if(listoflibrarybook.size() == 0 )
                                        Log.d("status","no datasss ...");
                                    else
                                        Log.d("status","data ...");                                }
                            });

                        } else {
                            final List<ListOfTargetSub> listoflibrarybook = new ArrayList<ListOfTargetSub>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter = new Target_Sub_RowAdapter(finalcontext,listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);
                                }
                            });

                        }

                    } catch (
                            JsonSyntaxException e) {
                        // Only malformed JSON is handled here: the dialog is closed and the list
                        // is left as it was.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                            }
                        });
                    }
                }
            });
            t.start(); // spawn thread

        }
    }

    /**
     * Parses date as dd-MM-yyyy and reformats it with pattern, in the default locale. A null or
     * unparseable date, or an invalid pattern, makes it return null rather than the input; the
     * initial assignment to date is overwritten in that case.
     */
    public String convertDateFormat(String date, String pattern) {
        String formattedDate=date;
        SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy");
        Date pastDate = null;
        try {
            pastDate = formatter1.parse(date);

            // define the new format
            formatter1 = new SimpleDateFormat(pattern);

            formattedDate = formatter1.format(pastDate);


        } catch (Exception e) {
            e.printStackTrace();
            formattedDate = null;
        }
        return formattedDate;
    }

    /**
     * Builds a new cancelable dialog from nodatadialogbox on each call, so repeated calls show
     * separate dialogs, and OK dismisses only its own one. A failure to show is printed, not
     * thrown.
     */
    public void dialogboxshow(String title, String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        message_is.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
