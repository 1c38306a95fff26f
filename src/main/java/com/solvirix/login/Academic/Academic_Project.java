/*
 * Shows the signed-in user's academic projects in a list and offers buttons for adding a project,
 * opening the main menu and going home. Each onResume reloads the stored login from ConstantData.
 * If a login is present, resetlistproject fetches the "StudProjects" JSON on a worker thread,
 * parses it with Gson and hands the list to Academic_ProjectRowAdapter on the UI thread. A shared
 * progress dialog and a full wake lock go together: startprogressdialog takes both and
 * stopprogressdialog drops both. Results coming back from the menu or the add screen either close
 * this screen or switch the enclosing tab.
 */
package com.solvirix.login.Academic;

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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfAcademicProject;
import com.solvirix.login.GSONData.ListSuccessOfAcademicProject;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Academic_Project extends AppCompatActivity{
    TextView maintopicname;
    ImageView buttonadd;
    Context finalcontext;
    ImageView buttonhome;
    ImageView buttonmenu;
    private PowerManager pm;
    /**
     * Held only between startprogressdialog and stopprogressdialog, so the screen stays on while a
     * request is running.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Non-cancelable progress dialog with no dimming behind it, created once in onCreate and
     * reused for every request.
     */
    private Dialog progressbarfull;

    private Academic_ProjectRowAdapter listaddpter;
    /**
     * Last parsed server response, written from the worker thread in resetlistproject.
     */
    private ListSuccessOfAcademicProject projectArrayData;
    private ListView academicprojectlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.academic_project);

        ConstantData.WHICHSCREENOPEN = "Academic_Project";
        finalcontext = this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // Releases the wake lock acquired just above and hides the dialog, so nothing is held
        // until a request starts.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("PROJECT");
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonadd = (ImageView) findViewById(R.id.buttonadd);

        // Returns to InfoActivity, clearing the activities above it if it is already in the stack,
        // and closes this screen.
        buttonhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent gohome = new Intent(Academic_Project.this,
                        InfoActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                gohome.putExtra("MENUCANCEL", "No");
                startActivity(gohome);
                finish();
            }
        });

        // Opens the menu for a result; the CLOSEACTIVITY reply is handled in onActivityResult.
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent gotohome = new Intent(Academic_Project.this,
                        MenuHome.class);
                gotohome.putExtra("BACK", "Yes");
                startActivityForResult(gotohome, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

            }
        });

        // Request code 158 is not checked in onActivityResult; the list is reloaded by onResume
        // when this screen comes back, and a SWITCHTAB result from the add screen is handled by
        // result code.
        buttonadd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent tab = new Intent(Academic_Project.this,
                        Academic_Project_Add.class);
                startActivityForResult(tab,158);
            }
        });
        academicprojectlist  = (ListView) findViewById(R.id.listAcademicProject);

    }

    /**
     * Dismissing before showing keeps repeated calls from stacking the dialog, and failures of
     * either call are ignored so the request still proceeds.
     */
    public void startprogressdialog() {
        if (!wakeLock.isHeld())
            wakeLock.acquire();
        try {
            progressbarfull.dismiss();
        }
        catch (Exception es){
        }
        try {
            progressbarfull.show();
        }
        catch (Exception es){
        }
    }

    /**
     * Hides the dialog and releases the wake lock if it is held; the null check covers a call made
     * before the dialog exists.
     */
    public void stopprogressdialog() {
        if(progressbarfull!=null) {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
            catch (Exception es){
                es.printStackTrace();
            }
        }
    }


    /**
     * Without a network, only a message is shown and the list keeps its current adapter. Otherwise
     * the request and the parsing run off the UI thread, and each branch that reaches
     * runOnUiThread stops the progress dialog.
     */
    public void resetlistproject(){

        if (!ConstantData.isNetworkAvailable(Academic_Project.this)) {
            dialogboxshow("Message", "Please check your internet connection",Academic_Project.this);
        } else {
            startprogressdialog();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        UserFunctions userFunction = new UserFunctions();
                        String json;
                        json = userFunction.AccademicCommonString("StudProjects", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
                        Log.d("final json value", json.toString());
                        // The server body is expected to be a JSON array. Wrapping it as an object
                        // under listofacademicproject lets it be parsed as
                        // ListSuccessOfAcademicProject and read back through
                        // getListofacademicproject. Example: a body of [] becomes
                        // {"listofacademicproject":[]} and yields an empty list.
                        String finaltempjson = "{\"listofacademicproject\":" + json+"}";
                        Log.d("final json value temp", finaltempjson);
                        // Only fields marked with @Expose in the GSON data classes are read.
                        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        projectArrayData = gson.fromJson(finaltempjson, ListSuccessOfAcademicProject.class);

                        // A missing or null list still installs a fresh empty adapter, so an
                        // earlier list is cleared from the screen.
                        if (projectArrayData.getListofacademicproject()!=null) {
                            final List<ListOfAcademicProject> listofacademicproject = projectArrayData.getListofacademicproject();

                            // The adapter and the ListView are touched only on the UI thread, and
                            // each reload builds a new adapter rather than updating the old one.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                stopprogressdialog();
                                    listaddpter = new Academic_ProjectRowAdapter(finalcontext, listofacademicproject);
                                    academicprojectlist.setAdapter(listaddpter);
                                    if (listofacademicproject.size() == 0) {
                                        Log.d("status", "no datasss ...");
                                    } else {
                                        Log.d("status", "data ...");
                                    }
                                }
                            });
                        }else{
                            final List<ListOfAcademicProject> listofacademicproject = new ArrayList<ListOfAcademicProject>();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter = new Academic_ProjectRowAdapter(finalcontext, listofacademicproject);
                                    academicprojectlist.setAdapter(listaddpter);

                                }
                            });
                        }

                    } catch (JsonSyntaxException es) {
                        // Malformed JSON only hides the dialog, and the previous list stays on
                        // screen.
                        es.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                stopprogressdialog();
                            }
                        });
                    }

                }
            }).start();
        }

    }



    /**
     * Does not call super: back opens the menu the same way the menu button does, and this screen
     * closes only through the menu result in onActivityResult.
     */
    public void onBackPressed() {

        Intent gotohome = new Intent(Academic_Project.this,
                MenuHome.class);
        gotohome.putExtra("BACK", "Yes");
        startActivityForResult(gotohome, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
    /**
     * Shows a cancelable message dialog with a single OK button; if showing it throws, the
     * exception is only logged.
     */
    private void dialogboxshow(String title,String message,Context context){
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
        message_is.setText(message);
        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        okbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try{
            dialog.show();
        }catch (Exception es){
            es.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clears the cached login and reloads it through ConstantData.getData, so the checks
            // below see the saved state.
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());
            // The list is fetched only when a login was loaded and its IsLogin text is non-empty.
            // A missing login, an empty flag or any exception returns without loading.
            if (ConstantData.loginuser == null) {
                return;
            } else if (ConstantData.loginuser.IsLogin.length() > 0) {



            } else {
                return;
            }
        }catch (Exception es){
            return;
        }
        // Runs on every resume, including the return from the add screen, so a newly saved project
        // shows up.
        resetlistproject();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d("tab Valuesss", " "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);


        // When the menu returns, this screen finishes unless ConstantData.MainMenuSelected is 10.
        if (requestCode == ConstantData.CLOSEACTIVITY) {
            if (ConstantData.MainMenuSelected != 10)
                finish();
        }
        // SWITCHTAB comes back from Academic_Project_Add after a tab change there. The current tab
        // activity is cast to AcademicTab and moved to ConstantData.SUBTAB.
        if(resultCode==ConstantData.SWITCHTAB){
            Log.d("tab Value", " "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
            ((AcademicTab)ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
