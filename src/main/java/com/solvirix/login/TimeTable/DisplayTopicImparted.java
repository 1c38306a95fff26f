/*
 * Shows either the syllabus topics or the topics already taught for one timetable entry, in one
 * list that a toggle switches between. onCreate reads the TTSID extra, builds a shared progress
 * dialog and opens in syllabus mode. Each toggle change first rearranges the layout with
 * setExtraView and then starts setSyllabus or setImparted. Those methods fetch JSON on a
 * background thread, parse it with Gson, then go back to the UI thread to hide the progress dialog
 * and put a new adapter on the same ListView. The back button, the menu button and tab changes all
 * leave the screen, and a SWITCHTAB result from a child screen is passed up before this screen
 * closes.
 */
package com.solvirix.login.TimeTable;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfRequestData;
import com.solvirix.login.GSONData.ListOfSyllabusModule;
import com.solvirix.login.GSONData.ListSuccessOfRequestData;
import com.solvirix.login.GSONData.ListSuccessOfSyllabusModule;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class DisplayTopicImparted extends AppCompatActivity {
    ImageView buttonmenu;
    LinearLayout buttonback;
    TextView maintopicname, buttoncancel, syllabustext, impartedtext;
    /**
     * Header inflated from externalsection in syllabus mode; it is kept here so imparted mode can
     * remove it again.
     */
    View convertView;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    /**
     * Two adapters are needed because the two modes use different row layouts and data types; the
     * list shows whichever one was set last.
     */
    private DisplayTopicImpartedRowTopicWithDate listaddpter;
    private DisplayTopicImpartedRowTopicsProposed listaddpter1;
    private Dialog progressbarfull;
    /**
     * Parsed responses are written on the background thread and read there straight away; the UI
     * thread only receives the extracted list.
     */
    private ListSuccessOfRequestData requestArrayData;
    private ListSuccessOfSyllabusModule requestArrayData1;
    private ListView requestdatalist;
    RelativeLayout relativedisplayimparted, layout1;
    ITab mTabHost;
    /**
     * Title line inside the inflated header; it is null until setExtraView has run in syllabus
     * mode, and each such call finds it again.
     */
    TextView textTitledisplaytopicextra;
    ImageView buttonhome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displaytopicimparted);
        ConstantData.WHICHSCREENOPEN = "DisplayTopicImparted";
        ConstantData.addIntoBackend(this, 11, 1);
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SYLLABUS");
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayTopicImparted.this.finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent closeed = new Intent(DisplayTopicImparted.this, MenuHome.class);
                closeed.putExtra("BACK", "Yes");
                // Opened for a result so that a SWITCHTAB reply reaches onActivityResult and
                // closes this screen as well.
                DisplayTopicImparted.this.startActivityForResult(closeed, ConstantData.CLOSEACTIVITY);
                DisplayTopicImparted.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        this.mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 0);
        // Selecting any tab ends this screen with SWITCHTAB so the caller can move to that tab;
        // the position is only logged.
        this.mTabHost.SetOnTabChange(new TabChange() {
            @Override
            public void onTabChange(int index) {
                Log.i("index", index + "");
                DisplayTopicImparted.this.setResult(ConstantData.SWITCHTAB);
                DisplayTopicImparted.this.finish();
            }
        });
        layout1 = (RelativeLayout) findViewById(R.id.layout1);
        relativedisplayimparted = (RelativeLayout) findViewById(R.id.relativedisplayimparted);
        requestdatalist = (ListView) findViewById(R.id.requestdatalist);
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on. It is acquired here and by startprogressdialog,
        // and stopprogressdialog releases it whenever it is held.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        // One dialog is built once and reused by every request: startprogressdialog shows it and
        // stopprogressdialog hides it. It has a transparent background, no title and no dimming,
        // and it cannot be cancelled, so the user cannot dismiss it while a request runs.
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);

        stopprogressdialog();

        // The activity must be started with a TTSID extra; both requests send it unchanged.
        Bundle b = getIntent().getExtras();
        final String TTSIDs = b.getString("TTSID");
        syllabustext = (TextView) findViewById(R.id.syllabustext);
        impartedtext = (TextView) findViewById(R.id.impartedtext);
        syllabustext.setTextColor(Color.parseColor("#FFFFFF"));
        impartedtext.setTextColor(Color.parseColor("#1D5A8C"));
        // Unchecked means syllabus and checked means imparted; the active label turns white and
        // the other turns blue. setExtraView runs before the fetch so that the layout, and in
        // syllabus mode the header title, exist when the result arrives.
        final ToggleButton toggle = (ToggleButton) findViewById(R.id.chkState);
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DisplayTopicImparted.this.syllabustext.setTextColor(Color.parseColor("#1D5A8C"));
                    DisplayTopicImparted.this.impartedtext.setTextColor(Color.parseColor("#FFFFFF"));
                    DisplayTopicImparted.this.setExtraView("IMPARTED");
                    DisplayTopicImparted.this.setImparted(TTSIDs);
                    return;
                }
                DisplayTopicImparted.this.syllabustext.setTextColor(Color.parseColor("#FFFFFF"));
                DisplayTopicImparted.this.impartedtext.setTextColor(Color.parseColor("#1D5A8C"));
                DisplayTopicImparted.this.setExtraView("SYLLABUS");
                DisplayTopicImparted.this.setSyllabus(TTSIDs);
                return;
            }
        });
        // An empty adapter is set first so the list already has an adapter while the first request
        // is in flight.
        ArrayList<ListOfRequestData> requestDatas = new ArrayList();
        this.listaddpter = new DisplayTopicImpartedRowTopicWithDate(this, requestDatas);
        this.requestdatalist.setAdapter(this.listaddpter);
        // Opens in syllabus mode to match the toggle's unchecked state; the header must be
        // inflated before setSyllabus writes its title.
        setExtraView("SYLLABUS");
        setSyllabus(TTSIDs);
    }

    /**
     * Dismisses before showing so repeated calls do not stack dialogs; a failure in either step is
     * ignored.
     */
    public void startprogressdialog() {
        try {
            this.progressbarfull.dismiss();
        } catch (Exception e) {
        }
        try {
            this.progressbarfull.show();
        } catch (Exception e2) {
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * Hides the shared progress dialog and also releases the wake lock if it is held; errors are
     * only printed. Every result path calls this, including empty and malformed responses.
     */
    public void stopprogressdialog() {
        if (this.progressbarfull != null) {
            try {
                this.progressbarfull.dismiss();
                if (this.wakeLock.isHeld()) {
                    this.wakeLock.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returning false means the inflated menu is not displayed.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return false;
    }

    /**
     * Fetches the topics already taught for TTSIDs and lists them with their dates. Without a
     * network only a message dialog appears and the list is left unchanged.
     */
    public void setImparted(final String TTSIDs) {
        if (ConstantData.isNetworkAvailable(this)) {
            startprogressdialog();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        String jsonstring = new UserFunctions().timetableRequestString("TTTopicImparted", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs);
                        Log.d("ATM JSON", jsonstring.toString());
                        Log.d("final json value", jsonstring.toString());
                        // The raw response is put under the key listofrequestdatas so Gson can map
                        // it onto the wrapper's list field; for example, a response [x,y] becomes
                        // {"listofrequestdatas":[x,y]}. Only fields marked with Expose are filled.
                        String tempjson = "{\"listofrequestdatas\":" + jsonstring + "}";
                        Log.d("final json value temp", tempjson);
                        DisplayTopicImparted.this.requestArrayData = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(tempjson, ListSuccessOfRequestData.class);
                        // The list's text form is later compared with "[]" on the UI thread to
                        // tell an empty result from one with rows.
                        if (DisplayTopicImparted.this.requestArrayData.getListofrequestdatas() != null) {
                            final List<ListOfRequestData> listofrequestdata = DisplayTopicImparted.this.requestArrayData.getListofrequestdatas();
                            final String checkcondition = listofrequestdata.toString();
                            DisplayTopicImparted.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    if (!checkcondition.equals("[]")) {
                                        DisplayTopicImparted.this.stopprogressdialog();
                                        DisplayTopicImparted.this.listaddpter = new DisplayTopicImpartedRowTopicWithDate(DisplayTopicImparted.this, listofrequestdata);
                                        DisplayTopicImparted.this.requestdatalist.setAdapter(DisplayTopicImparted.this.listaddpter);
                                        return;
                                    }
                                    // An empty result still installs an empty adapter, so rows
                                    // left over from the other mode are cleared.
                                    DisplayTopicImparted.this.stopprogressdialog();
                                    ArrayList<ListOfRequestData> requestDatas = new ArrayList();
                                    DisplayTopicImparted.this.listaddpter = new DisplayTopicImpartedRowTopicWithDate(DisplayTopicImparted.this, requestDatas);
                                    DisplayTopicImparted.this.requestdatalist.setAdapter(DisplayTopicImparted.this.listaddpter);
                                }
                            });
                        } else {
                            DisplayTopicImparted.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    DisplayTopicImparted.this.stopprogressdialog();
                                }
                            });
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON only hides the progress dialog; the list keeps the
                        // adapter it already had.
                        e.printStackTrace();
                        DisplayTopicImparted.this.runOnUiThread(new Runnable() {
                            public void run() {
                                DisplayTopicImparted.this.stopprogressdialog();
                            }
                        });
                    }
                }
            }).start();
        } else {
            // No thread starts and the progress dialog was never shown, so nothing needs to be
            // stopped on this path.
            dialogboxshow("Message", "Please check your internet connection", this);
        }
    }

    /**
     * Follows the same flow as setImparted, but for the syllabus modules and topics of TTSIDs. The
     * results use the proposed-topics adapter, and the first module's syllabus name becomes the
     * header title.
     */
    public void setSyllabus(final String TTSIDs) {
        if (ConstantData.isNetworkAvailable(this)) {
            startprogressdialog();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        String jsonstring = new UserFunctions().timetableRequestString("TTSyllabusModuleTopic", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs);
                        Log.d("sylabus module JSON", jsonstring.toString());
                        Log.d("final json value", jsonstring.toString());
                        // Wrapped under listofsyllabusmodule for the same reason as in
                        // setImparted.
                        String tempjson = "{\"listofsyllabusmodule\":" + jsonstring + "}";
                        Log.d("final json value temp", tempjson);
                        DisplayTopicImparted.this.requestArrayData1 = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(tempjson, ListSuccessOfSyllabusModule.class);
                        if (DisplayTopicImparted.this.requestArrayData1.getListofsyllabusmodule() != null) {
                            final List<ListOfSyllabusModule> listofsyllabusmodule = DisplayTopicImparted.this.requestArrayData1.getListofsyllabusmodule();
                            final String checkcondition = listofsyllabusmodule.toString();
                            DisplayTopicImparted.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    if (!checkcondition.equals("[]")) {
                                        DisplayTopicImparted.this.stopprogressdialog();
                                        try {
                                            // Only the first module supplies the title, because
                                            // all rows appear under one header. Any exception
                                            // here, for example if the header title has not been
                                            // looked up yet, is logged and the previous adapter
                                            // stays in place.
                                            ListOfSyllabusModule data = listofsyllabusmodule.get(0);
                                            DisplayTopicImparted.this.textTitledisplaytopicextra.setText(data.getSyllabus());
                                            DisplayTopicImparted.this.listaddpter1 = new DisplayTopicImpartedRowTopicsProposed(DisplayTopicImparted.this, listofsyllabusmodule);
                                            DisplayTopicImparted.this.requestdatalist.setAdapter(DisplayTopicImparted.this.listaddpter1);
                                            return;
                                        } catch (Exception ex) {
                                            Log.i("thats error", ex.toString());
                                            return;
                                        }
                                    }
                                    // For an empty result, the header title keeps the blank text
                                    // that setExtraView gave it, and the list is emptied.
                                    DisplayTopicImparted.this.stopprogressdialog();
                                    ArrayList<ListOfSyllabusModule> syllabusModules = new ArrayList();
                                    DisplayTopicImparted.this.listaddpter1 = new DisplayTopicImpartedRowTopicsProposed(DisplayTopicImparted.this, syllabusModules);
                                    DisplayTopicImparted.this.requestdatalist.setAdapter(DisplayTopicImparted.this.listaddpter1);
                                }
                            });
                        } else {
                            DisplayTopicImparted.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    DisplayTopicImparted.this.stopprogressdialog();
                                }
                            });
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        DisplayTopicImparted.this.runOnUiThread(new Runnable() {
                            public void run() {
                                DisplayTopicImparted.this.stopprogressdialog();
                            }
                        });
                    }
                }
            }).start();
        } else {
            dialogboxshow("Message", "Please check your internet connection", this);
        }
    }

    /**
     * Rearranges the RelativeLayout for the given mode. IMPARTED removes the extra header and puts
     * the list directly under layout1; any other value inflates a new header under layout1 and
     * puts the list under that header. Rule 3 is RelativeLayout.BELOW and rule 2 is ABOVE, so in
     * both modes the list also stays above the tab host.
     */
    public void setExtraView(String str) {
        if (str.equalsIgnoreCase("IMPARTED")) {
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.requestdatalist.getLayoutParams();
                layoutParams.addRule(3, this.layout1.getId());
                layoutParams.addRule(2, android.R.id.tabhost);
                this.requestdatalist.setLayoutParams(layoutParams);
                // Removes the header currently held in convertView; any error on this path is only
                // logged.
                this.relativedisplayimparted.removeView(this.convertView);
                Log.d("remove", "remove component");
                return;
            } catch (Exception e) {
                Log.d("remove", "not remove component");
                return;
            }
        }
        this.convertView = LayoutInflater.from(this).inflate(R.layout.externalsection, null);
        // A fixed id lets the list's BELOW rule point at this header.
        this.convertView.setId(R.id.dynamicallysection);

        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams layoutParamsNew = new RelativeLayout.LayoutParams(-2, -2);
        layoutParamsNew.addRule(3, this.layout1.getId());
        this.relativedisplayimparted.addView(this.convertView, layoutParamsNew);

        RelativeLayout.LayoutParams layoutParamsold = (RelativeLayout.LayoutParams) this.requestdatalist.getLayoutParams();
        // Adding BELOW again replaces the earlier anchor, so the list now sits under the new
        // header and no longer under layout1.
        layoutParamsold.addRule(3, this.convertView.getId());
        layoutParamsold.addRule(RelativeLayout.ABOVE, android.R.id.tabhost);
        this.requestdatalist.setLayoutParams(layoutParamsold);
        // Looked up through the activity after the header has been added, so this finds the title
        // inside it; the title stays blank until setSyllabus supplies the syllabus name.
        this.textTitledisplaytopicextra = (TextView) findViewById(R.id.textTitledisplaytopicextra);
        this.textTitledisplaytopicextra.setText("");
    }

    /**
     * Builds a new one-button message dialog on each call; feature 1 is FEATURE_NO_TITLE and the
     * background is transparent. The back key can cancel it, and the OK button dismisses it.
     */
    public void dialogboxshow(String title, String message, Context context) {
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
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            // A failure to show the dialog is only printed.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A SWITCHTAB result from the menu screen or another child is passed to this screen's caller,
     * and then this screen closes; other results only reach the superclass.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
