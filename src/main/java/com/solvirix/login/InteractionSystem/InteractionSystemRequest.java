/*
 * An Android screen that lists interaction requests under one of three filters, replied, no
 * replied or closed, chosen with a three-segment button group. onCreate builds the views, a
 * non-cancelable progress dialog and a wake lock. Each segment click and every onResume call
 * dataset with the code "R", "N" or "C". dataset fetches a JSON string on a background thread,
 * wraps it in an object, parses it with Gson and installs a fresh row adapter on the UI thread,
 * where the loadGeneration counter lets only the newest load touch the list. The menu button and
 * system back open MenuHome for a result, and onActivityResult then either finishes this screen or
 * switches the enclosing tab.
 */
package com.solvirix.login.InteractionSystem;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfInteractionRequestNoReplied;
import com.solvirix.login.GSONData.ListSuccessOfInteractionRequestReplied;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * The replied and no replied filters each have their own row adapter; the closed filter reuses the
 * replied adapter and the replied data field.
 */
public class InteractionSystemRequest extends AppCompatActivity {

    /**
     * Holds this activity so the UI-thread runnables posted from the loader thread can build
     * adapters with it.
     */
    Context finalcontext;
    /**
     * Full-screen progress dialog with a transparent background; it is shown while a load runs and
     * cannot be dismissed by the user.
     */
    private Dialog progressbarfull;

    private PowerManager pm;
    /**
     * Screen wake lock taken in onCreate and by startprogressdialog and released by
     * stopprogressdialog, so it is held only while a load's progress dialog is up.
     */
    private PowerManager.WakeLock wakeLock;

    TextView maintopicname;
    ImageView buttonhome,buttonmenu;
    LinearLayout buttonback;
    TextView buttoncancel;

    Button btnreplied,btnnoreplied,btncancel;

    TextView textTitleForRequest;

    private ListView interactionRequestlist;
    private InteractionSystemRequestRepliedRowAdapter listaddpterreplied;
    private InteractionSystemRequestNoRepliedRowAdapter listaddpternoreplied;
    /**
     * Last parsed wrapper objects; they are written on the loader thread and not read anywhere in
     * this class.
     */
    private ListSuccessOfInteractionRequestReplied repliedArrayData;
    private ListSuccessOfInteractionRequestNoReplied norepliedArrayData;

    /**
     * Selected segment: 1 replied, 2 no replied, 3 closed; onResume uses it to restyle the buttons
     * and reload the same filter.
     */
    int buttonselected;
    /**
     * Counts dataset calls that pass the network check; each load captures its own value and its
     * UI callbacks return early if a newer load has started. Example: tapping No Replied
     * (generation 2) and then Closed (generation 3) before the first reply arrives makes the
     * generation 2 callback see 2 != 3, so it neither replaces the list nor hides the dialog.
     */
    private int loadGeneration;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interactionsystem_request);
        // Records this screen's name in the shared static ConstantData.
        ConstantData.WHICHSCREENOPEN="InteractionSystemRequest";
        finalcontext=this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        // Acquired without a timeout; the stopprogressdialog call below releases it again right
        // away.
        wakeLock.acquire();

        progressbarfull = new Dialog(InteractionSystemRequest.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable so the user cannot hide it mid-load; the call below dismisses the unshown
        // dialog and releases the wake lock just taken.
        progressbarfull.setCancelable(false);
        stopprogressdialog();


        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("REQUESTS");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        // The header back and cancel controls are hidden on this screen; the system back key is
        // handled by onBackPressed.
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InteractionSystemRequest.this, InfoActivity.class);
                // CLEAR_TOP brings an existing InfoActivity to the front and drops activities
                // above it; finish also removes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL","No");
                startActivity(intent);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InteractionSystemRequest.this, MenuHome.class);
                intent.putExtra("BACK","Yes");
                // Started for a result with CLOSEACTIVITY so onActivityResult can decide whether
                // this screen closes when the menu returns.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        textTitleForRequest=(TextView)findViewById(R.id.textTitleForRequest);
        btnreplied = (Button) findViewById(R.id.buttonreplied);
        btnnoreplied = (Button) findViewById(R.id.buttonnoreplied);
        btncancel = (Button) findViewById(R.id.buttonclose);

        // Initial text colors match segment 1 being selected; no data is loaded here because
        // onResume runs next and loads the replied list.
        btnreplied.setTextColor(Color.parseColor("#FFFFFF"));
        btnnoreplied.setTextColor(Color.parseColor("#1D5A8C"));
        btncancel.setTextColor(Color.parseColor("#1D5A8C"));

        interactionRequestlist = (ListView) findViewById(R.id.listInteractionRequest);

        buttonselected=1;
        btnreplied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the segment that is already selected does nothing, so it does not
                // trigger a reload.
                if (buttonselected!=1){
                    btnreplied.setBackgroundResource(R.drawable.button_left_blue);
                    btnnoreplied.setBackgroundResource(R.drawable.button_center_transparent);
                    btncancel.setBackgroundResource(R.drawable.button_right_transparent);
                    btnreplied.setTextColor(Color.parseColor("#FFFFFF"));
                    btnnoreplied.setTextColor(Color.parseColor("#1D5A8C"));
                    btncancel.setTextColor(Color.parseColor("#1D5A8C"));
                    dataset("R");
                    buttonselected=1;
                    textTitleForRequest.setText("REPLIED");
                }
            }
        });

        btnnoreplied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonselected!=2) {
                    btnreplied.setBackgroundResource(R.drawable.button_left_transparent);
                    btnnoreplied.setBackgroundResource(R.drawable.button_center_blue);
                    btncancel.setBackgroundResource(R.drawable.button_right_transparent);
                    btnreplied.setTextColor(Color.parseColor("#1D5A8C"));
                    btnnoreplied.setTextColor(Color.parseColor("#FFFFFF"));
                    btncancel.setTextColor(Color.parseColor("#1D5A8C"));
                    dataset("N");
                    buttonselected = 2;
                    textTitleForRequest.setText("NO REPLIED");
                }

            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonselected!=3) {
                    btnreplied.setBackgroundResource(R.drawable.button_left_transparent);
                    btnnoreplied.setBackgroundResource(R.drawable.button_center_transparent);
                    btncancel.setBackgroundResource(R.drawable.button_right_blue);
                    btnreplied.setTextColor(Color.parseColor("#1D5A8C"));
                    btnnoreplied.setTextColor(Color.parseColor("#1D5A8C"));
                    btncancel.setTextColor(Color.parseColor("#FFFFFF"));
                    dataset("C");
                    buttonselected = 3;
                    textTitleForRequest.setText("CLOSED");
                }
            }
        });
    }

    /**
     * Dismisses first, ignoring errors, so show always starts from a hidden dialog, then
     * re-acquires the wake lock if a previous stop released it; exceptions from either step are
     * swallowed.
     */
    public void startprogressdialog(){
        try{
            progressbarfull.dismiss();
        }catch (Exception e){

        }

        try{

            progressbarfull.show();
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        }catch (Exception e){

        }
    }
    /**
     * Besides hiding the dialog, this releases the wake lock if it is held; startprogressdialog
     * takes it again for the next load.
     */
    public void stopprogressdialog(){
        // The null check covers calls before the dialog exists; wakeLock is created earlier in
        // onCreate, so it is set whenever the dialog is.
        if(progressbarfull!=null){
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld())
                    wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen; it opens the menu, and the outcome is decided in
        // onActivityResult.
        Intent intent = new Intent(InteractionSystemRequest.this, MenuHome.class);
        intent.putExtra("BACK", "Yes");
        startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Loads one filter: "R" replied, "N" no replied, and any other code is treated as closed. With
     * no network it only shows a message, so the list keeps its previous adapter and the
     * generation counter is not advanced.
     */
    public void dataset(String dataFor){
        if (!ConstantData.isNetworkAvailable(InteractionSystemRequest.this)) {
            dialogboxshow("Message", "Please check your internet connection",InteractionSystemRequest.this);
        }else {

            startprogressdialog();
            // Incremented on the UI thread before the thread starts, so the value captured here is
            // compared against later loads inside each posted runnable.
            final int generation = ++loadGeneration;
            Log.d("Search by:", dataFor);

            // The request runs off the main thread; every view change is posted back with
            // runOnUiThread.
            Thread getdata = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The filter code is passed through to the request, so the server decides
                        // which requests come back.
                        String json = new UserFunctions().InteractionSystemRequestCommonString("AllInteraction",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType, dataFor);
                        Log.d("final json value", json.toString());
                        // Only fields marked with Gson's @Expose in the wrapper classes are filled
                        // in; other fields stay at their defaults.
                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create();
                        if (dataFor.equals("R")){
                            // The response is wrapped as the value of the wrapper's list field so
                            // Gson can map it into that class. For example, a response of null
                            // becomes {"listofinteractionrequestreplied":null}, the getter returns
                            // null, and the else branch shows an empty list.
                            String temp = "{\"listofinteractionrequestreplied\":" + json + "}";
                            Log.d("final json value temp", temp);
                            final ListSuccessOfInteractionRequestReplied repliedData = gson.fromJson(temp, ListSuccessOfInteractionRequestReplied.class);
                            repliedArrayData = repliedData;
                            // A null list and an empty list both end with a new adapter; only the
                            // non-null path logs whether rows arrived.
                            if (repliedData.getListofinteractionrequestreplied() != null) {
                                final List listofinteractionreplied = repliedData.getListofinteractionrequestreplied();
                                InteractionSystemRequest.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // A newer load has started, so this result is dropped and
                                        // the dialog is left for that load to close.
                                        if (generation != loadGeneration) return;
                                        // Hides the dialog and releases the wake lock before the
                                        // list is replaced.
                                        stopprogressdialog();
                                        // A new adapter is built on each load instead of updating
                                        // the existing one.
                                        listaddpterreplied = new InteractionSystemRequestRepliedRowAdapter(finalcontext, listofinteractionreplied);
                                        interactionRequestlist.setAdapter(listaddpterreplied);
                                        if (listofinteractionreplied.size() == 0) {
                                            Log.d("status", "no datasss ...");
                                        } else {
                                            Log.d("status", "data ...");
                                        }
                                    }
                                });
                            } else {
                                // An empty list still gets an adapter so rows from the previously
                                // shown filter are cleared.
                                final List listofinteractionreplied = new ArrayList<>();
                                InteractionSystemRequest.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (generation != loadGeneration) return;
                                        stopprogressdialog();
                                        listaddpterreplied = new InteractionSystemRequestRepliedRowAdapter(finalcontext, listofinteractionreplied);
                                        interactionRequestlist.setAdapter(listaddpterreplied);
                                    }
                                });
                            }
                        }else if (dataFor.equals("N")){
                            // Same wrapping as the replied branch, under the key of the no replied
                            // wrapper class.
                            String temp = "{\"listofinteractionrequestnoreplied\":" + json + "}";
                            Log.d("final json value temp", temp);
                            final ListSuccessOfInteractionRequestNoReplied norepliedData = gson.fromJson(temp, ListSuccessOfInteractionRequestNoReplied.class);
                            norepliedArrayData = norepliedData;
                            if (norepliedData.getListofinteractionrequestnoreplied() != null) {
                                final List listofinteractionnoreplied = norepliedData.getListofinteractionrequestnoreplied();
                                InteractionSystemRequest.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (generation != loadGeneration) return;
                                        stopprogressdialog();
                                        listaddpternoreplied = new InteractionSystemRequestNoRepliedRowAdapter(finalcontext, listofinteractionnoreplied);
                                        interactionRequestlist.setAdapter(listaddpternoreplied);
                                        if (listofinteractionnoreplied.size() == 0) {
                                            Log.d("status", "no datasss ...");
                                        } else {
                                            Log.d("status", "data ...");
                                        }
                                    }
                                });
                            } else {
                                final List listofinteractionnoreplied = new ArrayList<>();
                                InteractionSystemRequest.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (generation != loadGeneration) return;
                                        stopprogressdialog();
                                        listaddpternoreplied = new InteractionSystemRequestNoRepliedRowAdapter(finalcontext, listofinteractionnoreplied);
                                        interactionRequestlist.setAdapter(listaddpternoreplied);
                                    }
                                });
                            }
                        }else{
                            // closed requests are shown with the replied layout
                            String temp = "{\"listofinteractionrequestreplied\":" + json + "}";
                            Log.d("final json value temp", temp);
                            // Closed data is parsed into the replied wrapper and stored in
                            // repliedArrayData, overwriting any replied data held there.
                            final ListSuccessOfInteractionRequestReplied closedData = gson.fromJson(temp, ListSuccessOfInteractionRequestReplied.class);
                            repliedArrayData = closedData;
                            if (closedData.getListofinteractionrequestreplied() != null) {
                                final List listofinteractionreplied = closedData.getListofinteractionrequestreplied();
                                InteractionSystemRequest.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (generation != loadGeneration) return;
                                        stopprogressdialog();
                                        listaddpterreplied = new InteractionSystemRequestRepliedRowAdapter(finalcontext, listofinteractionreplied);
                                        interactionRequestlist.setAdapter(listaddpterreplied);
                                        if (listofinteractionreplied.size() == 0) {
                                            Log.d("status", "no datasss ...");
                                        } else {
                                            Log.d("status", "data ...");
                                        }
                                    }
                                });
                            } else {
                                final List listofinteractionreplied = new ArrayList<>();
                                InteractionSystemRequest.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (generation != loadGeneration) return;
                                        stopprogressdialog();
                                        listaddpterreplied = new InteractionSystemRequestRepliedRowAdapter(finalcontext, listofinteractionreplied);
                                        interactionRequestlist.setAdapter(listaddpterreplied);
                                    }
                                });
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        InteractionSystemRequest.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (generation != loadGeneration) return;
                                stopprogressdialog();
                            }
                        });
                    }

                }
            });
            // dataset returns right after starting the thread; the list changes later in the
            // posted runnables.
            getdata.start();
        }
    }

    /**
     * Shows a cancelable message dialog with the given title and text, closed by its OK button;
     * context decides which window it attaches to.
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
        // Exceptions from show are printed instead of being thrown to the caller.
        try {
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Every resume reloads the login from storage and, only if it is present, reloads the
        // selected filter.
        super.onResume();
        try{
            // Clearing first makes the checks below test what getData just loaded, not a value
            // left from earlier.
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());
            if (ConstantData.loginuser == null) {
                return;
            }
            // An empty IsLogin also stops here, so no styling or load happens; any exception
            // during the reload leads to the same early return.
            if (ConstantData.loginuser.IsLogin.length() <= 0) {
                return;
            }
        }catch(Exception e){

            return;
        }
        // Reapplies the selected segment's styling and reloads its data, which covers the first
        // load after onCreate and the return from MenuHome.
        if (buttonselected==1){
            btnreplied.setBackgroundResource(R.drawable.button_left_blue);
            btnnoreplied.setBackgroundResource(R.drawable.button_center_transparent);
            btncancel.setBackgroundResource(R.drawable.button_right_transparent);
            btnreplied.setTextColor(Color.parseColor("#FFFFFF"));
            btnnoreplied.setTextColor(Color.parseColor("#1D5A8C"));
            btncancel.setTextColor(Color.parseColor("#1D5A8C"));
            dataset("R");
            buttonselected=1;
            textTitleForRequest.setText("REPLIED");
        }else if (buttonselected==2){
            btnreplied.setBackgroundResource(R.drawable.button_left_transparent);
            btnnoreplied.setBackgroundResource(R.drawable.button_center_blue);
            btncancel.setBackgroundResource(R.drawable.button_right_transparent);
            btnreplied.setTextColor(Color.parseColor("#1D5A8C"));
            btnnoreplied.setTextColor(Color.parseColor("#FFFFFF"));
            btncancel.setTextColor(Color.parseColor("#1D5A8C"));
            dataset("N");
            buttonselected=2;
            textTitleForRequest.setText("NO REPLIED");
        }else if (buttonselected==3){
            btnreplied.setBackgroundResource(R.drawable.button_left_transparent);
            btnnoreplied.setBackgroundResource(R.drawable.button_center_transparent);
            btncancel.setBackgroundResource(R.drawable.button_right_blue);
            btnreplied.setTextColor(Color.parseColor("#1D5A8C"));
            btnnoreplied.setTextColor(Color.parseColor("#1D5A8C"));
            btncancel.setTextColor(Color.parseColor("#FFFFFF"));
            dataset("C");
            buttonselected=3;
            textTitleForRequest.setText("CLOSED");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("tab Valuesss", " " + requestCode + " " + resultCode+" "+ ConstantData.SWITCHTAB+" "+ ConstantData.CurrentTabActivity);
        // SWITCHTAB requires ConstantData.CurrentTabActivity to hold an InteractionSystemTab; it
        // is told to switch to ConstantData.SUBTAB.
        if (resultCode==ConstantData.SWITCHTAB){
            Log.d("tab Value", " " + requestCode + " " + resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
            InteractionSystemTab Investigationsystem = (InteractionSystemTab) ConstantData.CurrentTabActivity;
            Investigationsystem.switchTabTo(ConstantData.SUBTAB);
        }
        // A return from the menu started with CLOSEACTIVITY closes this screen unless
        // ConstantData.MainMenuSelected is 6.
        if (requestCode == ConstantData.CLOSEACTIVITY && ConstantData.MainMenuSelected != 6) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
