/*
 * Shows the books currently issued to the user in ConstantData.loginuser, reloading them every
 * time the screen resumes. onResume rebuilds the login data and calls resetlistissuebook only when
 * a user with a non-empty IsLogin is present. resetlistissuebook checks the network, shows the
 * spinner and takes the wake lock, fetches and parses the list on a worker thread, and binds the
 * adapter on the UI thread. When the list is empty or absent, a "No record found" box is shown.
 * Results from MenuHome can switch the LibraryTab sub-tab, close this screen, or both.
 */
package com.solvirix.login.Library;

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
import com.solvirix.login.GSONData.ListSuccessOfLibraryIssuedBook;
import com.solvirix.login.GSONData.ListOfLibraryIssuedBook;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Library_Issued extends AppCompatActivity {

    LinearLayout buttonback;
    TextView buttoncancel;
    ImageView buttonhome,buttonmenu;

    TextView maintopicname;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;
    Context finalcontext;
    private ListView libraryissuedlist;
    private Library_IssuedRowAdapter listaddpter;

    private ListSuccessOfLibraryIssuedBook issuebookArrayData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_issued);
        ConstantData.WHICHSCREENOPEN = "Library_Issued";

        finalcontext = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is held only while the spinner runs: startprogressdialog takes it and
        // stopprogressdialog releases it, as the call in onCreate does at once.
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
        maintopicname.setText("ISSUED BOOK");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);

        // The back and cancel controls are hidden; the back key is handled by onBackPressed.
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel = (TextView)findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);
        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Library_Issued.this,InfoActivity.class);
                // CLEAR_TOP returns to an existing InfoActivity by finishing the activities above
                // it; this screen also finishes itself, and MENUCANCEL is sent as "No".
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myIntent.putExtra("MENUCANCEL","No");
                startActivity(myIntent);
                finish();
            }
        });


        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Library_Issued.this,MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // Opened for a result with request code CLOSEACTIVITY, which onActivityResult uses
                // to decide whether to close this screen.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        // The list is loaded in onResume
        libraryissuedlist = (ListView)findViewById(R.id.listLibraryIssued);
    }

    /**
     * Dismissing first keeps repeated calls from stacking spinners, and exceptions from dismiss or
     * show are ignored. The lock is acquired only when not held, since counted acquires would each
     * need a matching release.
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
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * The isHeld check makes extra calls harmless; releasing an unheld counted lock would throw.
     */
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


    /**
     * Because onResume calls this on every resume, returning from the menu or another app fetches
     * again and replaces the adapter. With no network, only the message box appears and the list
     * is left as it was.
     */
    public void resetlistissuebook(){

        if(!(ConstantData.isNetworkAvailable(Library_Issued.this))){
            dialogboxshow("Message","Please check your internet connection",Library_Issued.this);
            return;
        }

        startprogressdialog();

        // The fetch runs on a worker thread since Android forbids network calls on the main
        // thread; results are posted back with runOnUiThread.
        final Thread Searchthread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    UserFunctions userFunction = new UserFunctions();
                    // "StIssueBooks" selects the issued list; the history screen calls the same
                    // method with "StBookHistory".
                    String jsonloginstatus = userFunction.libraryStIssueBooksANDStBookHistoryString("StIssueBooks",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType);

                    Log.d("final json value", jsonloginstatus.toString());
                    // The bare JSON response is wrapped under the key
                    // ListSuccessOfLibraryIssuedBook maps. For example, [] becomes
                    // {"listoflibraryissuedbook":[]}, which parses to an empty list and leads to
                    // the "No record found" box.
                    jsonloginstatus = "{\"listoflibraryissuedbook\":"+jsonloginstatus+"}";
                    Log.d("final json value temp", jsonloginstatus);

                    // Only fields marked @Expose in the GSON data classes are filled.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    issuebookArrayData = gson.fromJson(jsonloginstatus, ListSuccessOfLibraryIssuedBook.class);

                    // A literal null response leaves the list null and takes the else branch. So
                    // both null and an empty array end with an empty adapter and the same "No
                    // record found" box.
                    if((issuebookArrayData.getListoflibraryissuedbook())!=null) {
                        final List<ListOfLibraryIssuedBook> listoflibraryissued = issuebookArrayData.getListoflibraryissuedbook();

                        Library_Issued.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The spinner is hidden and the lock released before the new
                                // adapter is set, so a failure while binding rows cannot leave the
                                // spinner up.
                                stopprogressdialog();
                                listaddpter = new Library_IssuedRowAdapter(finalcontext,listoflibraryissued);
                                libraryissuedlist.setAdapter(listaddpter);
                              if(listoflibraryissued.size()==0){
                                    dialogboxshow("Message","No record found",Library_Issued.this);
                                    Log.d("status","no datasss ...");
                                }
                                else{
                                    Log.d("status","data ...");
                                }

                            }
                        });
                    } else {
                        final List<ListOfLibraryIssuedBook> listoflibraryissued = new ArrayList<ListOfLibraryIssuedBook>();
                        Library_Issued.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                                listaddpter = new Library_IssuedRowAdapter(finalcontext,listoflibraryissued);
                                libraryissuedlist.setAdapter(listaddpter);
                                dialogboxshow("Message", "No record found", Library_Issued.this);
                            }
                        });
                    }

                } catch (JsonSyntaxException e) {
                    // On a parse failure the spinner is removed but no message is shown, and the
                    // previous adapter, if any, stays bound.
                    e.printStackTrace();
                    Library_Issued.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        });
        Searchthread.start();

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Library_Issued.this,MenuHome.class);
        intent.putExtra("BACK", "Yes");
        startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }


    /**
     * Shows a cancelable message box from the nodatadialogbox layout whose OK button only
     * dismisses it; a failure to show is printed, not thrown.
     */
    public void dialogboxshow(String title, String message, Context context){
        final Dialog dialog =new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is = (TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView)dialog.findViewById(R.id.message_is);
        Button okbutton = (Button)dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try{
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            // loginuser is cleared before getData so no user object from an earlier state
            // survives; if getData cannot rebuild it, the field stays null and nothing is loaded.
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());
            if(ConstantData.loginuser==null){
                return;
            }

            // An empty IsLogin means no loaded user, so the fetch is skipped. A null IsLogin
            // throws here and is swallowed by the catch below, which also skips the fetch.
            if(!(ConstantData.loginuser.IsLogin.length()>0)) {
                return;
            }
        }
        catch (Exception e) {
            return;
        }
        resetlistissuebook();
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {

        if(resultCode==ConstantData.SWITCHTAB){

           Log.d("tab Value"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);

            // This assumes CurrentTabActivity holds a LibraryTab at this point; it is cast and
            // told to show ConstantData.SUBTAB.
            LibraryTab tabAct = (LibraryTab)ConstantData.CurrentTabActivity;
            tabAct.switchTabTo(ConstantData.SUBTAB);
        }

        // Any result for the menu request closes this screen unless ConstantData.MainMenuSelected
        // equals 9. Both checks can fire for one result, so a SWITCHTAB from the menu switches the
        // sub-tab and then finishes this screen.
        if(requestCode==ConstantData.CLOSEACTIVITY && ConstantData.MainMenuSelected!=9){
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
