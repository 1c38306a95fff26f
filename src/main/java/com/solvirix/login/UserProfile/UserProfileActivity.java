/*
 * Shows the signed-in user's profile as a list of "title : value" rows. onCreate wires the header
 * buttons, acquires a screen-on wake lock, builds a non-cancelable progress dialog and attaches an
 * empty adapter. onResume reloads the stored login through ConstantData and calls refreshlist only
 * when a logged-in user is found. refreshlist fetches JSON on a background thread and swaps in a
 * new adapter on the UI thread. The progress dialog and the wake lock are shared:
 * stopprogressdialog dismisses the dialog and releases the lock, and onDestroy releases the lock
 * if it is still held.
 */
package com.solvirix.login.UserProfile;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileActivity extends AppCompatActivity {

    TextView maintopicname;
    ImageView buttonhome;
    ImageView buttonmenu;
    LinearLayout buttonback;
    TextView buttoncancel;

    private Dialog progressbarfull;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    private ListView userdatalist;

    private UserProfile_Row listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile);

        // Records in the shared static ConstantData state that this screen is open, then reports
        // it through addIntoBackend.
        ConstantData.WHICHSCREENOPEN = "UserProfile";
        ConstantData.addIntoBackend(UserProfileActivity.this, 11, -222);
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("Profile");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        // Back and cancel are hidden because onBackPressed opens the menu instead of returning.
        buttonback.setVisibility(View.INVISIBLE);

        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        pm = (PowerManager) getSystemService(this.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on. It is acquired with no timeout, so it stays held
        // until stopprogressdialog or onDestroy releases it.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        // One dialog is reused for every fetch. It is transparent, untitled and does not dim what
        // is behind it, and it cannot be cancelled, so the user cannot dismiss it while loading.
        progressbarfull = new Dialog(UserProfileActivity.this);
        progressbarfull.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(UserProfileActivity.this,
                        InfoActivity.class);
                // CLEAR_TOP removes any activities above an existing InfoActivity; this screen
                // also finishes itself.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("MENUCANCEL", "No");
                UserProfileActivity.this.startActivity(intent2);
                UserProfileActivity.this.finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserProfileActivity.this,
                        MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // The menu slides up over this screen, which stays alive underneath it.
                UserProfileActivity.this.startActivityForResult(intent,
                        ConstantData.CLOSEACTIVITY);
                UserProfileActivity.this.overridePendingTransition(
                        R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        userdatalist = (ListView) findViewById(R.id.userdatalist);

        ArrayList<String> list = new ArrayList<String>();

        // Starts with an empty adapter so the list shows nothing until refreshlist replaces it.
        listaddpter = new UserProfile_Row(UserProfileActivity.this, list);
        userdatalist.setAdapter(listaddpter);

    }

    /**
     * Dismisses before showing so repeated calls never stack the dialog. Both steps swallow
     * exceptions, for example when the window is no longer valid.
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
     * Also releases the wake lock. startprogressdialog in this class never reacquires it, so the
     * screen stays on only until the first dismissal.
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

    public void refreshlist() {
        // With no network, this shows a message and sends no request, and the progress dialog is
        // never shown.
        if (!ConstantData.isNetworkAvailable(UserProfileActivity.this)) {
            dialogboxshow("Message", "Please check your internet connection",
                    UserProfileActivity.this);
        } else {
            startprogressdialog();
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    UserFunctions userFunction = new UserFunctions();
                    // This is a blocking network call, so it runs off the UI thread. It reads
                    // loginuser, which onResume has just reloaded.
                    String jsonstring = userFunction.UserProfileString("GetUserData", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
                    Log.d("final json value", jsonstring.toString());

                    // A literal "[]" response means there is no data; the else branch clears the
                    // list and tells the user.
                    if (!jsonstring.equalsIgnoreCase("[]")) {
                        List<String> newlistdata = new ArrayList<String>();
                        try {
                            JSONArray jsonArray = new JSONArray(jsonstring);
                            // Only the first object in the array is used.
                            JSONObject jsndatac = new JSONObject(jsonArray.getJSONObject(0).toString());
                            // "Titles" lists the keys to show, in order
                            JSONArray titleddata = new JSONArray(jsndatac.getString("Titles"));
                            // For example, Titles ["Name","City"] with Name "A" and City "B" gives
                            // the rows "Name : A" and "City : B". A title missing from the object
                            // is skipped by the inner catch, and the other titles are still added.
                            for (int i = 0; i < titleddata.length(); i++) {
                                String titles = titleddata.getString(i);
                                try {
                                    newlistdata.add(titles + " : " + jsndatac.getString(titles));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            // If parsing fails, the rows collected so far (possibly none) are
                            // still shown.
                            e.printStackTrace();
                        }
                        // Adapter changes must happen on the UI thread, so the result is posted
                        // there.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                stopprogressdialog();

                                // A new adapter replaces the old one rather than updating it in
                                // place.
                                listaddpter = new UserProfile_Row(UserProfileActivity.this, newlistdata);
                                userdatalist.setAdapter(listaddpter);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                stopprogressdialog();

                                ArrayList<String> list = new ArrayList<String>();
                                listaddpter = new UserProfile_Row(UserProfileActivity.this, list);
                                userdatalist.setAdapter(listaddpter);

                                dialogboxshow("message", "No UserProfile Data", UserProfileActivity.this);
                            }
                        });
                    }
                    Log.d("ConstantData APIKEY", ConstantData.loginuser.FinalAPIKEY);
                }
            });
            thread.start();
        }
    }

    /**
     * Builds a fresh cancelable message dialog from the nodatadialogbox layout each time it is
     * called; the OK button only dismisses it.
     */
    private void dialogboxshow(String title, String message,
                               final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is = (TextView) dialog
                .findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog
                .findViewById(R.id.message_is);

        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // show can throw if the activity window is no longer valid, so the failure is logged
        // instead of crashing.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clears the cached login before reloading it from storage, so each resume reflects
            // the latest saved login state.
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());
            // Returns without fetching when there is no user or IsLogin is empty; any exception
            // while loading also skips the fetch.
            if (ConstantData.loginuser == null) {
                return;
            } else {
                if (ConstantData.loginuser.IsLogin.length() <= 0) {
                    return;
                }
            }
        } catch (Exception e) {
            return;
        }
        // Every resume starts a new fetch, including a return from the menu.
        refreshlist();
    }

    @Override
    protected void onDestroy() {
        // The lock is released only when it is held, because releasing an unheld wake lock throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not close this screen; it opens the menu over it, the same as the menu button.
        Intent intent = new Intent(UserProfileActivity.this,
                MenuHome.class);
        intent.putExtra("BACK", "Yes");
        UserProfileActivity.this.startActivityForResult(intent,
                ConstantData.CLOSEACTIVITY);
        UserProfileActivity.this.overridePendingTransition(
                R.anim.slide_in_up, R.anim.slide_out_up);

    }

}
