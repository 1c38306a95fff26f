/*
 * Lets the user build an e-content search filter and hands it back to the activity that opened
 * this screen. The filter has four parts: a subject or faculty mode from the toggle, a semester
 * from hand-grouped radio buttons ("0" for a full search, "1" to "8" otherwise), a stream from a
 * spinner and the typed search text. onCreate wires the views and then calls startupprocess, which
 * fetches the stream list on a worker thread, parses it with Gson and fills the spinner back on
 * the UI thread. The listeners only update the shared fields StreamID, semID, filtertype and
 * SearchText. The submit button copies those fields into a result Intent with code 158 and
 * finishes.
 */
package com.solvirix.login.Econtent;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfEcontentGetStreams;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Econtent_Search_Tab_Custom extends AppCompatActivity {

    /**
     * Kept so the worker thread's UI-thread runnable can build the spinner adapter with this
     * activity as its context.
     */
    Context finalgetcontext;
    private PowerManager pm;
    /**
     * Acquired in onCreate; stopprogressdialog releases it whenever it is held, so every call to
     * that method also ends the screen-on hold.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * A shared full-screen busy indicator; startprogressdialog shows it and stopprogressdialog
     * hides it around the stream fetch.
     */
    private Dialog progressbarfull;

    TextView maintopicname,subjecttext,facultytext;
    LinearLayout buttonback;
    ImageView buttonhome, buttonmenu;
    TextView buttoncancel;

    EditText editSearchText;
    RadioButton radioFullSearch, radioSemWiseSearch, radiosem1, radiosem2, radiosem3, radiosem4, radiosem5, radiosem6, radiosem7, radiosem8;
    Spinner spinnerstream;
    Button submitbtn;

    /**
     * The current filter choices, written by the listeners and read only when submit builds the
     * result; StreamID stays null until the spinner's selection listener runs.
     */
    String StreamID,SearchText,filtertype,semID;

    /**
     * Written on the worker thread before the UI runnable is posted, then read on the UI thread
     * both to fill the spinner and to map a selected position back to a stream ID.
     */
    private ListSuccessOfEcontentGetStreams streamsSuccessArrayData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.econtent_search_tab_custom);

        // For Find Which Screen Open
        ConstantData.WHICHSCREENOPEN = "Econtent_Search_Tab_Custom";
        ConstantData.addIntoBackend(this,31,3);

        finalgetcontext = Econtent_Search_Tab_Custom.this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen bright; the tag is only a label for the lock.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so back presses cannot dismiss the busy indicator while the stream fetch
        // is running.
        progressbarfull.setCancelable(false);
        // Makes sure the dialog starts hidden; because stopprogressdialog also releases a held
        // wake lock, the lock acquired just above is released here as well.
        stopprogressdialog();

        maintopicname = findViewById(R.id.maintopicname);
        maintopicname.setText("SEARCH");

        buttonback = findViewById(R.id.buttonback);
        buttonhome = findViewById(R.id.buttonhome);
        // INVISIBLE rather than GONE, so the hidden buttons still take up their space in the
        // header layout.
        buttonhome.setVisibility(View.INVISIBLE);
        buttonmenu = findViewById(R.id.buttonmenu);
        buttoncancel = findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        spinnerstream = findViewById(R.id.spinnerstream);
        editSearchText = findViewById(R.id.editSearchText);

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menu = new Intent(Econtent_Search_Tab_Custom.this, MenuHome.class);
                menu.putExtra("BACK", "Yes");
                // Opened for a result so that onActivityResult can see a SWITCHTAB code coming
                // back from the menu and pass it on.
                startActivityForResult(menu, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        submitbtn = findViewById(R.id.btnecontentsearch);

        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // getCurrentFocus can return null when no view has focus; hideSoftKeyboard
                    // then throws, and this catch lets the submit carry on.
                    hideSoftKeyboard(getCurrentFocus());
                }catch (Exception e){
                    e.printStackTrace();
                }

                // An empty box is sent as a string made of two double-quote characters rather than
                // as an empty string, so SEARCHTEXT is never empty; for example, blank input gives
                // SearchText of length 2.
                if (editSearchText.getText().toString().equalsIgnoreCase("")) {
                    SearchText = "\"\"";
                    Log.d("search text","null");
                } else {
                    SearchText = editSearchText.getText().toString();
                    Log.d("search text",editSearchText.getText().toString());
                }

                Intent intent = new Intent();
                // toUpperCase leaves these already upper-case keys unchanged; StreamID is still
                // null here if the stream fetch failed or no selection was ever reported.
                intent.putExtra("ECONTENTFILTERTYPE",filtertype);
                intent.putExtra("STREAMID".toUpperCase(),StreamID);
                intent.putExtra("SEMESTERID".toUpperCase(),semID);
                intent.putExtra("SEARCHTEXT".toUpperCase(),SearchText);
                // The result has to be set before finish so that the caller receives code 158
                // together with these extras.
                setResult(158,intent);

                Log.d("Search By","ECONTENTFILTERTYPE is : "+filtertype+"\nSTREAMID is : "+StreamID+"\nSEMESTERID is : "+semID+"\nSEARCHTEXT is : "+SearchText);

                finish();

            }
        });

        subjecttext = findViewById(R.id.subjecttext);
        facultytext = findViewById(R.id.facultytext);
        final  ToggleButton chkState = (ToggleButton)findViewById(R.id.chkState);
        subjecttext.setTextColor(Color.parseColor("#ffffff"));
        facultytext.setTextColor(Color.parseColor("#1D5A8C"));
        // Default mode "S" matches the colour scheme set just above, where the subject label is
        // shown in white.
        filtertype="S";

        chkState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means faculty mode: the highlight colours swap and filtertype becomes
                // "F". Unchecked restores "S" and the subject highlight.
                if (isChecked)
                {
                    subjecttext.setTextColor(Color.parseColor("#1D5A8C"));
                    facultytext.setTextColor(Color.parseColor("#ffffff"));
                    filtertype="F";
                }
                else
                {
                    // The toggle is disabled
                    subjecttext.setTextColor(Color.parseColor("#ffffff"));
                    facultytext.setTextColor(Color.parseColor("#1D5A8C"));
                    filtertype="S";
                }
            }
        });

        radioFullSearch = findViewById(R.id.radioFullSearch);
        radioSemWiseSearch = findViewById(R.id.radioSemWiseSearch);

        radiosem1 = findViewById(R.id.radioSem1);
        radiosem2 = findViewById(R.id.radioSem2);
        radiosem3 = findViewById(R.id.radioSem3);
        radiosem4 = findViewById(R.id.radioSem4);
        radiosem5 = findViewById(R.id.radioSem5);
        radiosem6 = findViewById(R.id.radioSem6);
        radiosem7 = findViewById(R.id.radioSem7);
        radiosem8 = findViewById(R.id.radioSem8);

        // "0" stands for a full search; it pairs with radioFullSearch being checked below.
        semID="0";

        radioFullSearch.setChecked(true);
        // These radio buttons are grouped by hand: every listener sets all ten buttons explicitly,
        // so exactly one mode and at most one semester show as checked.
        radioFullSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full search clears every semester button so that no semester appears selected
                // while semID is "0".
                semID = "0";
                radioFullSearch.setChecked(true);
                radioSemWiseSearch.setChecked(false);

                radiosem1.setChecked(false);
                radiosem2.setChecked(false);
                radiosem3.setChecked(false);
                radiosem4.setChecked(false);
                radiosem5.setChecked(false);
                radiosem6.setChecked(false);
                radiosem7.setChecked(false);
                radiosem8.setChecked(false);
            }
        });

        radioSemWiseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing semester-wise search selects semester 1 by default, so semID is never
                // left at "0" while the semester-wise button is checked.
                semID = "1";
                radioFullSearch.setChecked(false);
                radioSemWiseSearch.setChecked(true);

                radiosem1.setChecked(true);
                radiosem2.setChecked(false);
                radiosem3.setChecked(false);
                radiosem4.setChecked(false);
                radiosem5.setChecked(false);
                radiosem6.setChecked(false);
                radiosem7.setChecked(false);
                radiosem8.setChecked(false);
            }
        });

        radiosem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each semester button also switches the mode to semester-wise and sets semID to
                // its own number as a string; for example, tapping radiosem5 gives "5".
                semID = "1";
                radioFullSearch.setChecked(false);
                radioSemWiseSearch.setChecked(true);

                radiosem1.setChecked(true);
                radiosem2.setChecked(false);
                radiosem3.setChecked(false);
                radiosem4.setChecked(false);
                radiosem5.setChecked(false);
                radiosem6.setChecked(false);
                radiosem7.setChecked(false);
                radiosem8.setChecked(false);
            }
        });

        radiosem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                semID = "2";
                radioFullSearch.setChecked(false);
                radioSemWiseSearch.setChecked(true);

                radiosem1.setChecked(false);
                radiosem2.setChecked(true);
                radiosem3.setChecked(false);
                radiosem4.setChecked(false);
                radiosem5.setChecked(false);
                radiosem6.setChecked(false);
                radiosem7.setChecked(false);
                radiosem8.setChecked(false);
            }
        });

        radiosem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                semID = "3";
                radioFullSearch.setChecked(false);
                radioSemWiseSearch.setChecked(true);

                radiosem1.setChecked(false);
                radiosem2.setChecked(false);
                radiosem3.setChecked(true);
                radiosem4.setChecked(false);
                radiosem5.setChecked(false);
                radiosem6.setChecked(false);
                radiosem7.setChecked(false);
                radiosem8.setChecked(false);
            }
        });

        radiosem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                semID = "4";
                radioFullSearch.setChecked(false);
                radioSemWiseSearch.setChecked(true);

                radiosem1.setChecked(false);
                radiosem2.setChecked(false);
                radiosem3.setChecked(false);
                radiosem4.setChecked(true);
                radiosem5.setChecked(false);
                radiosem6.setChecked(false);
                radiosem7.setChecked(false);
                radiosem8.setChecked(false);
            }
        });

        radiosem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                semID = "5";
                radioFullSearch.setChecked(false);
                radioSemWiseSearch.setChecked(true);

                radiosem1.setChecked(false);
                radiosem2.setChecked(false);
                radiosem3.setChecked(false);
                radiosem4.setChecked(false);
                radiosem5.setChecked(true);
                radiosem6.setChecked(false);
                radiosem7.setChecked(false);
                radiosem8.setChecked(false);
            }
        });

        radiosem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                semID = "6";
                radioFullSearch.setChecked(false);
                radioSemWiseSearch.setChecked(true);

                radiosem1.setChecked(false);
                radiosem2.setChecked(false);
                radiosem3.setChecked(false);
                radiosem4.setChecked(false);
                radiosem5.setChecked(false);
                radiosem6.setChecked(true);
                radiosem7.setChecked(false);
                radiosem8.setChecked(false);
            }
        });

        radiosem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                semID = "7";
                radioFullSearch.setChecked(false);
                radioSemWiseSearch.setChecked(true);

                radiosem1.setChecked(false);
                radiosem2.setChecked(false);
                radiosem3.setChecked(false);
                radiosem4.setChecked(false);
                radiosem5.setChecked(false);
                radiosem6.setChecked(false);
                radiosem7.setChecked(true);
                radiosem8.setChecked(false);
            }
        });

        radiosem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                semID = "8";
                radioFullSearch.setChecked(false);
                radioSemWiseSearch.setChecked(true);

                radiosem1.setChecked(false);
                radiosem2.setChecked(false);
                radiosem3.setChecked(false);
                radiosem4.setChecked(false);
                radiosem5.setChecked(false);
                radiosem6.setChecked(false);
                radiosem7.setChecked(false);
                radiosem8.setChecked(true);
            }
        });


        // A single placeholder entry is shown until the stream list arrives; if the fetch fails or
        // returns no list, it stays, and no selection listener is attached.
        List<String> listStream = new ArrayList<String>();
        listStream.add("Please Select Stream");

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.simple_spinner_item, listStream);
        adapter2.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        spinnerstream.setAdapter(adapter2);

        // Must run after the spinner and progress dialog exist, because the fetch shows the dialog
        // and later replaces the spinner's adapter.
        startupprocess();

    }

    /**
     * Dismisses before showing, so repeated calls leave a single visible dialog; exceptions, such
     * as when the window is no longer valid, are swallowed.
     */
    public void startprogressdialog() {
        if (!wakeLock.isHeld())
            wakeLock.acquire();
        try { progressbarfull.dismiss(); } catch (Exception e) { }
        try { progressbarfull.show(); } catch (Exception e) { }
    }
    /**
     * Hides the busy dialog and, in the same step, releases the wake lock if it is held; any
     * failure is logged and ignored.
     */
    public void stopprogressdialog() {
        if (progressbarfull != null){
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
     * Without a network, shows a message and returns without showing the busy dialog or starting
     * the fetch. Otherwise the network call runs on a new thread, and all view updates go back
     * through runOnUiThread.
     */
    public void startupprocess() {
        boolean isnetw = ConstantData.isNetworkAvailable(Econtent_Search_Tab_Custom.this);
        if (isnetw == false) {
            String head = "Message";
            String msg = "Please check your internet connection";
            dialogboxshow(head, msg, Econtent_Search_Tab_Custom.this);
            return;
        }

        startprogressdialog();

        new Thread() {
            @Override
            public void run() {

                // Getting e-content streams from server
                try {

                    // A blocking server call, which is why it runs on this worker thread rather
                    // than on the UI thread.
                    String Latestjson = new UserFunctions().econtentStreamNameString("GetStreams",ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);

                    Log.d("final json value", Latestjson.toString());
                    // The server returns a bare JSON array; wrapping it under the key
                    // listofgetstreams lets Gson map it onto the list field of
                    // ListSuccessOfEcontentGetStreams. For example, [ ... ] becomes
                    // {"listofgetstreams":[ ... ]}.
                    Latestjson = "{\"listofgetstreams\":"+Latestjson+"}";
                    Log.d("final json value temp", Latestjson);

                    // With this setting, only fields marked @Expose in the target classes are
                    // filled from the JSON.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    streamsSuccessArrayData = gson.fromJson(Latestjson, ListSuccessOfEcontentGetStreams.class);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A null list leaves the placeholder spinner in place, but the busy
                            // dialog is still stopped below.
                            if (streamsSuccessArrayData.getListofgetstreams() != null) {
                                List<String> list = new ArrayList<String>();

                                for (int i = 0; i < streamsSuccessArrayData.getListofgetstreams().size(); i++) {
                                    list.add(streamsSuccessArrayData.getListofgetstreams().get(i).getStreamName());
                                }
                                // Creating adapter for spinner
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(finalgetcontext, R.layout.simple_spinner_item, list);
                                // Drop down layout style - list view with radio button
                                dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                // attaching data adapter to spinner
                                spinnerstream.setAdapter(dataAdapter);
                                // Spinner positions line up with indexes into getListofgetstreams
                                // because the name list was built in the same order, so position 2
                                // maps to the third stream's ID.
                                spinnerstream.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        StreamID = streamsSuccessArrayData.getListofgetstreams().get(position).getStreamID();
                                        Log.d("stream id is",StreamID);
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                            }
                            stopprogressdialog();

                        }
                    });
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        }.start();
    }


    //Hide keyboard
    public void hideSoftKeyboard(View view) {
        // Throws if v is null, because getWindowToken is called on it directly.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // To Dialog Box Show
    private void dialogboxshow(String title, String message, final Context context) {
        // Shows the message only when ConstantData.CURRENTTAB is 0; in every other case the call
        // does nothing.
        if (ConstantData.CURRENTTAB == 0) {
            final Dialog dialog = new Dialog(context);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.nodatadialogbox);

            TextView headtext = dialog.findViewById(R.id.message_title_is);
            TextView message_is = dialog.findViewById(R.id.message_is);
            Button okbutton = dialog.findViewById(R.id.okbutton);

            headtext.setText(title);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A SWITCHTAB code from the menu is passed on to this screen's caller and this screen
        // finishes, so the request unwinds through the chain of activities.
        if (resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
