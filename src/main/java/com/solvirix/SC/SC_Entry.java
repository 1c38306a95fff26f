/*
 * Lets a logged-in user send a suggestion or complaint by picking a message type and a recipient
 * and typing a message. Each resume starts two background loads, one per spinner, that fetch a
 * JSON array, wrap it in an object and parse it with Gson. They then fill the spinner on the UI
 * thread behind a placeholder at position 0 and fit a listener that stores the chosen code in
 * MsgType or MsgTo. Both loads share one progress dialog and one wake lock, so whichever finishes
 * first hides the dialog and releases the lock. Saving checks the form and posts it through
 * InsertSC, which counts only one exact reply as success.
 */
package com.solvirix.SC;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfInteractionControlDetail;
import com.solvirix.login.GSONData.ListSuccessOfInteractionValueDetail;
import com.solvirix.login.GSONData.ListSuccessOfMsgTo;
import com.solvirix.login.GSONData.ListSuccessOfMsgType;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class SC_Entry extends AppCompatActivity {

    View convertView;
    TextView maintopicname, textspecifyother;
    ImageView buttonhome, buttonmenu;

    LinearLayout buttonback, linerfornotvisible;
    TextView buttoncancel;
    RelativeLayout emaillayout, newrequestrelative;

    Spinner spinnertype, spinnerto;

    EditText editsc;

    Context finalgetcontext;
    private Dialog progressbarfull;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    Button save;
    /**
     * Parsed message types; the type spinner's listener reads entry position - 1 from here.
     */
    private ListSuccessOfMsgType departmentSuccessArrayData;
    private ListSuccessOfMsgTo MsgToArrayData;
    private ListSuccessOfInteractionValueDetail valuedetailArrayData;
    private ListSuccessOfInteractionControlDetail controldetailArrayData;


    String AreaID, ProductID, UnitID = "";
    String ConstantLevel3ID, ConstantRequestTypeID, rID, DistributorID, prReqAttValId;
    /**
     * MsgType and MsgTo are filled only by the spinner listeners and are what InsertSC sends, not
     * the spinner texts.
     */
    String RequestTypeID, MsgTo, MsgType;
    boolean firsttime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_entry);
        ConstantData.WHICHSCREENOPEN = "SCEntry";

        finalgetcontext = SC_Entry.this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen fully awake from creation until stopprogressdialog first runs, which
        // happens a few lines below; startprogressdialog takes the lock again for each load.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        // requestWindowFeature has to come before setContentView, which Android requires; the
        // dialog cannot be cancelled, so back cannot hide it during a load.
        progressbarfull = new Dialog(finalgetcontext);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);

        stopprogressdialog();

        linerfornotvisible = (LinearLayout) findViewById(R.id.linerfornotvisible);

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SUGGETION / COMPLAIN");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        newrequestrelative = (RelativeLayout) findViewById(R.id.relativenewrequest);
        emaillayout = (RelativeLayout) findViewById(R.id.askaboutlayout);
        spinnertype = (Spinner) findViewById(R.id.spinnertype);
        spinnerto = (Spinner) findViewById(R.id.spinnerto);
        textspecifyother = (TextView) findViewById(R.id.textsc);
        editsc = (EditText) findViewById(R.id.editsc);

        prReqAttValId = "0";
        // Casting to RelativeLayout.LayoutParams requires the parent of textsc to be a
        // RelativeLayout; setLayoutParams applies the new BELOW rule.
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) textspecifyother.getLayoutParams();
        lps.addRule(RelativeLayout.BELOW, emaillayout.getId());
        textspecifyother.setLayoutParams(lps);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(SC_Entry.this, InfoActivity.class);
                // CLEAR_TOP together with finish drops this screen and anything above the info
                // screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("MENUCANCEL", "No");
                startActivity(i);
                finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(SC_Entry.this, MenuHome.class);
                i.putExtra("BACK", "Yes");
                // The result comes back in onActivityResult under CLOSEACTIVITY, which decides
                // whether this screen closes.
                startActivityForResult(i, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        save = (Button) findViewById(R.id.buttonsave);

        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // getCurrentFocus can be null, and the exception that follows is caught here
                    // so the save still goes ahead.
                    hideSoftKeyboard(getCurrentFocus());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Checks run in order and only the first failure is shown; the spinner text is
                // compared with the placeholder, and a message of only spaces trims to "" and is
                // rejected, though the untrimmed text is what gets sent.
                if (spinnertype.getSelectedItem().toString().equalsIgnoreCase("Select Type")) {
                    dialogboxshow("Message", "Please Select Type", SC_Entry.this);
                } else if (spinnerto.getSelectedItem().toString().equalsIgnoreCase("Select To")) {
                    dialogboxshow("Message", "Please Select To", SC_Entry.this);
                } else if (editsc.getText().toString().trim().equalsIgnoreCase("")) {
                    dialogboxshow("Message", "Please Enter Suggetion - Complain", SC_Entry.this);
                } else {
                    InsertSC(MsgType, MsgTo, editsc.getText().toString());
                }
            }
        });

        // Placeholder-only adapters make getSelectedItem non-null before the loads finish, so
        // saving early reports "Please Select Type".
        List<String> categories = new ArrayList<String>();
        categories.add("Select Type");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                this, R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnertype.setAdapter(dataAdapter);

        List<String> categories1 = new ArrayList<String>();
        categories1.add("Select To");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
                this, R.layout.simple_spinner_item, categories1);
        dataAdapter1.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerto.setAdapter(dataAdapter1);
    }

    /**
     * Wake locks count references by default, so acquiring only when not held keeps one release
     * enough; the dialog is dismissed before show, and failures of either are ignored.
     */
    public void startprogressdialog() {
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        try {
            progressbarfull.dismiss();
        } catch (Exception ex) {
        }
        try {
            progressbarfull.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Releasing an unheld wake lock throws, so it is released only when held; the null check
     * covers calls made before the dialog exists.
     */
    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Selects the first item whose text equals name exactly, case included; with no match the
     * selection is left alone.
     */
    public void SetSpinnerByIDName(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(name)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Network work runs on a new thread because Android rejects network calls on the main thread.
     */
    public void startupprocess() {
        if (ConstantData.isNetworkAvailable(SC_Entry.this) == false) {
            dialogboxshow("Message", "Please check your internet connection", SC_Entry.this);
            return;
        }
        startprogressdialog();
        Thread d = new Thread() {

            public void run() {
                try {
                    UserFunctions userFunction = new UserFunctions();
                    String str = userFunction.GetMsgType(ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
                    Log.d("final json value", str.toString());
                    // Gson needs an object holding the listofmsgtype field, so a bare array such
                    // as [{...},{...}] becomes {"listofmsgtype":[{...},{...}]}.
                    str = "{\"listofmsgtype\":" + str + "}";
                    Log.d("final json value temp", str);
                    // Only fields marked with Gson's @Expose are filled; any others stay at their
                    // defaults.
                    com.google.gson.GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
                    Gson gson = gsonBuilder.create();
                    departmentSuccessArrayData = gson.fromJson(str, ListSuccessOfMsgType.class);

                    // Spinner and dialog changes must run on the UI thread.
                    runOnUiThread(new Runnable() {

                        public void run() {
                            // A null list leaves the placeholder-only adapter, but the dialog is
                            // still closed and the overlay hidden.
                            if (departmentSuccessArrayData.getListofmsgtype() != null) {
                                List<String> categories = new ArrayList<String>();
                                categories.add("Select Type");
                                // Spinner position i + 1 holds list entry i, which is the offset
                                // the listener undoes.
                                for (int i = 0; i < departmentSuccessArrayData.getListofmsgtype().size(); i++) {
                                    categories.add(departmentSuccessArrayData.getListofmsgtype().get(i).getMsgTypeText());
                                }
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                        finalgetcontext, R.layout.simple_spinner_item, categories);
                                dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                spinnertype.setAdapter(dataAdapter);
                                spinnertype.setOnItemSelectedListener(new OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> parent,
                                                               View view, int position, long id) {
                                        // Skipping the placeholder keeps position - 1 from becoming
                                        // -1; for example, picking position 2 maps to list entry
                                        // 1.
                                        if (!spinnertype.getSelectedItem().toString().equalsIgnoreCase("Select Type")) {
                                            // position 0 is the "Select Type" placeholder
                                            MsgType = departmentSuccessArrayData.getListofmsgtype().get(position - 1).getMsgType();
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                            }
                            stopprogressdialog();
                            // Hiding this layout when either load finishes reveals the form
                            // underneath.
                            linerfornotvisible.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A null reply, a network failure or a parse error ends here; the spinner
                    // keeps its current adapter and only the dialog is closed.
                    runOnUiThread(new Runnable() {

                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        };
        d.start();
    }

    /**
     * Fills the recipient spinner in the same way startupprocess fills the type spinner, using its
     * own reply and the listofmsgto key.
     */
    public void FillMsgTo() {
        if (ConstantData.isNetworkAvailable(SC_Entry.this) == false) {
            dialogboxshow("Message", "Please check your internet connection", SC_Entry.this);
            return;
        }
        startprogressdialog();
        Thread d = new Thread() {

            public void run() {
                try {
                    UserFunctions userFunction = new UserFunctions();
                    String str = userFunction.GetMsgTo(ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
                    Log.d("final json value", str.toString());
                    // Wraps the bare array under listofmsgto so it maps onto ListSuccessOfMsgTo.
                    str = "{\"listofmsgto\":" + str + "}";
                    Log.d("final json value temp", str);
                    com.google.gson.GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
                    Gson gson = gsonBuilder.create();
                    MsgToArrayData = gson.fromJson(str, ListSuccessOfMsgTo.class);

                    runOnUiThread(new Runnable() {

                        public void run() {
                            if (MsgToArrayData.getListofmsgto() != null) {
                                List<String> categories = new ArrayList<String>();
                                categories.add("Select To");
                                for (int i = 0; i < MsgToArrayData.getListofmsgto().size(); i++) {
                                    categories.add(MsgToArrayData.getListofmsgto().get(i).getMsgToText());
                                }
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                        finalgetcontext, R.layout.simple_spinner_item, categories);
                                dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                spinnerto.setAdapter(dataAdapter);
                                spinnerto.setOnItemSelectedListener(new OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> parent,
                                                               View view, int position, long id) {
                                        // With three recipients loaded, spinner position 3 reads
                                        // list index 2.
                                        if (!spinnerto.getSelectedItem().toString().equalsIgnoreCase("Select To")) {
                                            // position 0 is the "Select To" placeholder
                                            MsgTo = MsgToArrayData.getListofmsgto().get(position - 1).getMsgTo();
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                            }
                            stopprogressdialog();
                            linerfornotvisible.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {

                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        };
        d.start();
    }

    /**
     * super is not called, so the back key opens the menu instead of finishing this screen.
     */
    public void onBackPressed() {
        Intent i = new Intent(SC_Entry.this, MenuHome.class);
        i.putExtra("BACK", "Yes");
        startActivityForResult(i, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * The parameters hide the fields of the same names and are final so the anonymous thread can
     * read them.
     */
    public void InsertSC(final String MsgType, final String MsgTo, final String Msg) {
        if (ConstantData.isNetworkAvailable(SC_Entry.this) == false) {
            dialogboxshow("Message", "Please check your internet connection", SC_Entry.this);
            return;
        }

        startprogressdialog();

        Thread d = new Thread() {
            public void run() {
                try {
                UserFunctions userFunction = new UserFunctions();
                // A null response makes json6.toString() throw on this thread; the catch below
                // closes the dialog.
                final String json6 = userFunction.SCInsertString(MsgType, MsgTo, Msg, ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);

                Log.d("final json 6 value", json6.toString());

                runOnUiThread(new Runnable() {

                    public void run() {
                        stopprogressdialog();

                        // Success needs this exact reply, letter case aside; a reply such as
                        // [{"IsInserted":0}], or one with extra spaces, counts as failure.
                        if (json6.equalsIgnoreCase("[{\"IsInserted\":1}]")) {
                            dialogboxshow("Message", "Entry Added Sucessfully", SC_Entry.this);
                            // Resetting both spinners to position 0 selects the placeholders,
                            // which the listeners skip, so MsgType and MsgTo keep their last
                            // values while validation asks for a new pick.
                            editsc.setText("");
                            spinnerto.setSelection(0);
                            spinnertype.setSelection(0);
                        } else {
                            dialogboxshow("Message", "Not Sucessfully Add Entry", SC_Entry.this);
                        }
                    }
                });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {

                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        };
        d.start();
    }

    /**
     * A null view throws here; the save handler catches that.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Makes a new dialog on each call; the user can close it with OK or back, and any failure of
     * show is only logged.
     */
    private void dialogboxshow(String title, String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both lists reload on every resume, including return from the menu; the new adapters put each
     * spinner back on its placeholder, and with no network two separate messages appear.
     */
    protected void onResume() {
        try {
            startupprocess();
            FillMsgTo();
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
            runOnUiThread(new Runnable() {

                public void run() {
                    stopprogressdialog();
                }
            });
        }
        super.onResume();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires CurrentTabActivity to be an SCTab, as SCTab sets it, or the cast fails.
        if (resultCode == ConstantData.SWITCHTAB) {
            Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
            ((SCTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
        }

        // Returning from the menu closes this screen unless MainMenuSelected equals 12.
        if (requestCode == ConstantData.CLOSEACTIVITY) {
            if (ConstantData.MainMenuSelected != 12)
                finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


}
