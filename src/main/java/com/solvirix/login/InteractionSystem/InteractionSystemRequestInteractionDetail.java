/*
 * Shows every interaction entry for one request, chosen by the REQUESTMAINID extra, in a list.
 * onCreate builds the loading dialog, the header buttons and the tab bar, then calls listviewset.
 * listviewset fetches JSON on a worker thread, wraps it so Gson can map it, and hands the rows to
 * a new InteractionSystemRequestRepliedInteractiondetailRowAdapter on the UI thread.
 * startprogressdialog and stopprogressdialog keep the loading dialog and the screen wake lock
 * together. Back finishes the activity, and a tab change finishes it with the SWITCHTAB result.
 */
package com.solvirix.login.InteractionSystem;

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
import com.solvirix.login.GSONData.ListOfInteractionSystemRequestInteractionDetail;
import com.solvirix.login.GSONData.ListSuccessOfInteractionSystemRequestInteractionDetail;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class InteractionSystemRequestInteractionDetail extends AppCompatActivity {
    private InteractionSystemRequestRepliedInteractiondetailRowAdapter listaddpterrepliedinteractiondetail;
    /**
     * Written on the worker thread in listviewset and read there right away; the UI thread only
     * gets the extracted list.
     */
    private ListSuccessOfInteractionSystemRequestInteractionDetail repliedinteractiondetailArrayData;

    LinearLayout buttonback;
    ImageView buttonmenu;
    TextView maintopicname;

    Context finalcontext;
    private Dialog progressbarfull;

    /**
     * Read once from the launching intent in onCreate and sent as the last argument of the detail
     * request.
     */
    String REQUESTMAINID;

    ITab mTabHost;

    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    private ListView interactionRequestinteractiondetaillist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interactionsystem_request_interactiondetail);
        // Global record of the screen now in front, overwritten by each screen's onCreate.
        ConstantData.WHICHSCREENOPEN = "InteractionSystemRequestInteractionDetail";
        ConstantData.addIntoBackend(InteractionSystemRequestInteractionDetail.this, 621, 6);
        finalcontext = this;

        // The full wake lock keeps the screen on while loading; stopprogressdialog releases it and
        // startprogressdialog takes it again for each load.
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(InteractionSystemRequestInteractionDetail.this);
        // The transparent background here and clearing FLAG_DIM_BEHIND below leave only the
        // dialog's own layout on top of the screen, with nothing dimmed.
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back cannot close the loading dialog; only stopprogressdialog dismisses it.
        progressbarfull.setCancelable(false);
        // Called once right after the dialog is built, so the wake lock acquired above is released
        // here unless listviewset takes it again; startprogressdialog takes it again, so the lock is
        // held while loading.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("INTERACTION DETAIL");
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InteractionSystemRequestInteractionDetail.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // The menu is opened for a result under the request code CLOSEACTIVITY.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                InteractionSystemRequestInteractionDetail.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        mTabHost = new ITab(InteractionSystemRequestInteractionDetail.this, (TabHost) this.findViewById(android.R.id.tabhost), null, 1);
        mTabHost.SetOnTabChange(new TabChange() {
            @Override
            public void onTabChange(int index) {
                Log.i("index", "" + index);
                // The chosen index is only logged; the caller just gets SWITCHTAB as the result
                // code, which is what InteractionSystemRequestRepliedRowAdapter expects when it
                // starts this screen.
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });

        // getExtras() returns null if the intent has no extras, and this line then throws; a
        // missing key gives a null id.
        REQUESTMAINID = getIntent().getExtras().getString("REQUESTMAINID");


        interactionRequestinteractiondetaillist = (ListView) findViewById(R.id.listInteractionRequestInterationDetail);

        // Runs after the ListView lookup because the UI-thread callback in listviewset sets its
        // adapter.
        listviewset();

    }

    /**
     * Dismissing first means a second call while loading does not stack a second dialog, and the
     * isHeld check keeps the wake lock to one acquire per release. Errors, for example showing
     * after the window is gone, are swallowed.
     */
    public void startprogressdialog() {
        try {
            progressbarfull.dismiss();
        } catch (Exception e) {

        }
        try {
            progressbarfull.show();
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Release only happens while the lock is held, because releasing an unheld reference-counted
     * wake lock throws. The lock and the dialog are cleared together.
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

    /**
     * With no network only the message dialog appears; no dialog or wake lock is taken. Otherwise
     * the request runs on a new thread, since Android rejects network calls on the main thread.
     */
    public void listviewset() {
        if (!ConstantData.isNetworkAvailable(InteractionSystemRequestInteractionDetail.this)) {
            dialogboxshow("Message", "Please check your internet connection", InteractionSystemRequestInteractionDetail.this);
        } else {
            startprogressdialog();
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The same UserFunctions call serves two actions; here the action is
                        // "InteractionDetail", with the logged-in user's id, key and login type.
                        String json = new UserFunctions().InteractionSystemInteractionDetailANDGiveIntimationString("InteractionDetail",
                                ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, REQUESTMAINID);
                        Log.d("final json value", json.toString());

                        Gson gson = null;
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Only fields marked @Expose in the GSON data classes are filled.
                        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                        gson = gsonBuilder.create();

                        // The reply is a bare array, so it is wrapped into an object whose key
                        // matches the list field: for example [{...},{...}] becomes
                        // {"listofinteractiondetail":[{...},{...}]}.
                        String tmpJsonString = "{\"listofinteractiondetail\":" + json + "}";
                        Log.d("final json value temp", tmpJsonString);


                        repliedinteractiondetailArrayData = gson.fromJson(tmpJsonString, ListSuccessOfInteractionSystemRequestInteractionDetail.class);


                        // A reply of null gives {"listofinteractiondetail":null}, a null list, and
                        // takes the else branch, which shows an empty list instead of failing.
                        if (repliedinteractiondetailArrayData.getListofinteractiondetail() != null) {
                            final List<ListOfInteractionSystemRequestInteractionDetail> listofinteractionreplied = repliedinteractiondetailArrayData.getListofinteractiondetail();
                            // Adapter changes must run on the UI thread, so both branches post
                            // back before touching the ListView.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    listaddpterrepliedinteractiondetail = new InteractionSystemRequestRepliedInteractiondetailRowAdapter(finalcontext, listofinteractionreplied);
                                    interactionRequestinteractiondetaillist.setAdapter(listaddpterrepliedinteractiondetail);
                                }
                            });
                        } else {
                            final List<ListOfInteractionSystemRequestInteractionDetail> listofinteractionreplied = new ArrayList<ListOfInteractionSystemRequestInteractionDetail>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    listaddpterrepliedinteractiondetail = new InteractionSystemRequestRepliedInteractiondetailRowAdapter(finalcontext, listofinteractionreplied);
                                    interactionRequestinteractiondetaillist.setAdapter(listaddpterrepliedinteractiondetail);
                                }
                            });


                        }
                    } catch (JsonSyntaxException e) {
                        // On malformed JSON only the dialog and wake lock are cleared; the list
                        // keeps whatever adapter it had.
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
            th.start();
        }
    }


    /**
     * Also used by InteractionSystemRequestNoRepliedRowAdapter through its host activity. Each
     * call builds a new dialog that the OK button or back can close.
     */
    public void dialogboxshow(String title, String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is, message_is;
        Button okbutton;
        message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        message_is = (TextView) dialog.findViewById(R.id.message_is);
        okbutton = (Button) dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        message_is.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // show() can throw if the activity is already finishing; the error is only printed.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
