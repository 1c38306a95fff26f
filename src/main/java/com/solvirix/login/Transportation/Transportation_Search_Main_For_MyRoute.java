/*
 * Android screen that loads the user's shifts into a spinner and then searches routes for the
 * chosen shift and the typed text, showing the matches in a list. onCreate builds one reusable
 * progress dialog and a wake lock, wires back, menu and tab navigation, and starts the shift load.
 * resetspinnershift and resetsearchlist each make their network call on a background thread. They
 * wrap the returned JSON array in an object so Gson can map it, then post UI changes through
 * runOnUiThread. The search reads ShiftID, which only the spinner listener installed by a
 * successful shift load sets, so it stays null until then.
 */
package com.solvirix.login.Transportation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfTransportationSearchRoute;
import com.solvirix.login.GSONData.ListSuccessOfTransportationSearchRoute;
import com.solvirix.login.GSONData.ListSuccessOfTransportationShift;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Transportation_Search_Main_For_MyRoute extends AppCompatActivity {
    Context finalcontext;
    LinearLayout buttonback;
    TextView maintopicname;
    ImageView buttonmenu;
	ITab mTabHost;
    Spinner spinnershift;
    Button btntransportationsearch;
    EditText editSearchText;
	private Dialog progressbarfull;
    private ListView transportationsearchlist;
	private PowerManager pm;
	/**
	 * Acquired by onCreate and startprogressdialog and released only by stopprogressdialog. The
	 * screen is therefore kept fully awake just while a request is in progress.
	 */
	private PowerManager.WakeLock wakeLock;
    private ListSuccessOfTransportationShift shiftSuccessArrayData;
    private ListSuccessOfTransportationSearchRoute searchrouteArrayData;
    private Transportation_Search_MainRowAdapter1 listaddpter;
    /**
     * Both set by the spinner listener in resetspinnershift. ShiftID is sent with each search, and
     * both stay null until a shift has been selected.
     */
    String ShiftName;
    String ShiftID;
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transportation_search_main_for_myroute);
		ConstantData.WHICHSCREENOPEN = "Transportation_Search_Main_For_MyRoute";
		ConstantData.addIntoBackend(this, 812, 8);
		finalcontext =  this;
		pm = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"DoNotDimScreen");
		// The lock taken here is released almost at once by the stopprogressdialog call below,
		// which both dismisses the dialog and releases a held lock.
		wakeLock.acquire();
		// Progress bar Dailog box
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		// Flag value 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the screen behind the
		// progress dialog is not dimmed.
		progressbarfull.getWindow().clearFlags(2); 
		// Not cancelable, so the user cannot dismiss it with back; only stopprogressdialog closes
		// it.
		progressbarfull.setCancelable(false);
		stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SEARCH");

        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);

        buttonback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent openhome = new Intent(Transportation_Search_Main_For_MyRoute.this, MenuHome.class);
                openhome.putExtra("BACK", "Yes");

                // Started for a result with CLOSEACTIVITY so onActivityResult can decide whether
                // this screen should also close when the menu returns.
                startActivityForResult(openhome, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

            }
        });
		mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 0);
		// Any tab change hands SWITCHTAB back to the caller and closes this screen, leaving the
		// caller to perform the switch.
		mTabHost.SetOnTabChange(new TabChange() {
            public void onTabChange(int index) {
                Log.i("index", "" + index);

                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });
        spinnershift = (Spinner) findViewById(R.id.spinnershift);
        transportationsearchlist = (ListView) findViewById(R.id.listTransportationSearch);
        btntransportationsearch = (Button) findViewById(R.id.btntransportationsearch);
        editSearchText = (EditText) findViewById(R.id.editSearchText);

        // Placeholder single "SHIFT" entry, shown until resetspinnershift replaces the adapter
        // with the server list; it stays if that load fails or returns no list.
        List<String> list = new ArrayList<String>();
        list.add("SHIFT");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnershift.setAdapter(dataAdapter);
        resetspinnershift();

        btntransportationsearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    hideSoftKeyboard(getCurrentFocus());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Only an exactly empty field is rejected, so a search of only spaces still goes
                // to the server.
                if ((editSearchText.getText().toString()).equalsIgnoreCase("")) {
                    dialogboxshow("Message", "Please Fill data", Transportation_Search_Main_For_MyRoute.this);
                } else {
                    resetsearchlist();
                }
            }
        });
    }
    /*
     * start processing dialog box Show
     *
     */
    public void startprogressdialog() {
        // Acquires only when not held. Because a default wake lock counts its acquires, this keeps
        // the count at one, so the single release in stopprogressdialog is enough.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        // Dismissing first and then showing leaves exactly one dialog visible even when it was
        // already up. Exceptions from either call are swallowed.
        try {
            progressbarfull.dismiss();
        } catch (Exception e) {
        }
        try {
            progressbarfull.show();

        } catch (Exception e) {

        }
    }

    /*
     * stop processing dialog box
     *
     */
    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                // The isHeld check matters because releasing a wake lock that is not held throws a
                // RuntimeException.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void resetspinnershift() {
        // Without a network the dialog never starts and no thread runs, so the spinner keeps its
        // placeholder entry.
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
        } else {
            startprogressdialog();
            Thread thread = new Thread() {
                public void run() {
                    try {
                        UserFunctions userFunction = new UserFunctions();
                        String callString = userFunction.transportationGetMyRouteANDGetShiftsString("GetShifts", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
                        Log.d("final json 1 value", callString.toString());
                        // The server returns a bare JSON array, which is wrapped as a field named
                        // listoftransportationshift so Gson can map it onto the wrapper class. A
                        // reply of [] becomes {"listoftransportationshift":[]}.
                        callString = "{\"listoftransportationshift\":" + callString + "}";
                        Log.d("final json 1 value temp", callString);
                        /*converting json string in java design structure*/
                        // Now using Gson Library convert json string in java using serialization and deserialization
                        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        // Assigned on the background thread and read later on the UI thread by the
                        // runnable and the selection listener.
                        shiftSuccessArrayData = gson.fromJson(callString, ListSuccessOfTransportationShift.class);

                        runOnUiThread(new Runnable() {
                            public void run() {
                                // When the list is null the placeholder adapter stays and no
                                // listener is set, so ShiftID remains null for later searches.
                                if (shiftSuccessArrayData.getListoftransportationshift() != null) {
                                    List<String> list = new ArrayList<String>();
                                    for (int i = 0; i < shiftSuccessArrayData.getListoftransportationshift().size(); i++) {
                                        // Names are added in the same order as the shift list, so
                                        // a spinner position indexes both lists in the listener
                                        // below.
                                        list.add(shiftSuccessArrayData.getListoftransportationshift().get(i).getShiftName());
                                    }
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, list);
                                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinnershift.setAdapter(dataAdapter);

                                    spinnershift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        public void onItemSelected(AdapterView<?> parent,
                                                                   View view,int position, long id) {
                                            // The spinner also reports its initial selection after
                                            // the adapter is set, so the first shift's ID is
                                            // normally recorded without user action.
                                            ShiftID = shiftSuccessArrayData.getListoftransportationshift().get(position).getShiftID();
                                            ShiftName = shiftSuccessArrayData.getListoftransportationshift().get(position).getShiftName();
                                        }

                                        public void onNothingSelected(
                                                AdapterView<?> parent) {
                                        }
                                    });
                                }
                                stopprogressdialog();

                            }
                        });
                    } catch (final JsonSyntaxException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                stopprogressdialog();
                            }
                        });
                    }
                }
            };
            thread.start();
        }
    }

    public void resetsearchlist() {
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
        } else {
            startprogressdialog();
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {

                        UserFunctions userFunction = new UserFunctions();
                        // ShiftID may still be null here if no shift was ever selected.
                        String callString = userFunction.transportationSearchRouteString("SearchRoute",
                                ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, ShiftID,editSearchText.getText().toString());
                        Log.d("final json value", callString.toString());
                        // Same wrapping as in resetspinnershift, using the field name that
                        // ListSuccessOfTransportationSearchRoute expects.
                        callString = "{\"listoftransportationsearchroute\":" + callString + "}";
                        Log.d("final json value temp", callString);
                        /*converting json string in java design structure*/
                        // Now using Gson Library convert json string in java using serialization and deserialization
                        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        searchrouteArrayData = gson.fromJson(callString, ListSuccessOfTransportationSearchRoute.class);

                        if (searchrouteArrayData.getListoftransportationsearchroute() != null) {
                            // String form of the result list, used below to detect an empty result.
                            final String checkcondition = searchrouteArrayData.getListoftransportationsearchroute().toString();

                            final List<ListOfTransportationSearchRoute> listofsearchroute = searchrouteArrayData.getListoftransportationsearchroute();

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // An empty list prints as "[]". In that case an empty adapter
                                    // still replaces the old one, clearing earlier results before
                                    // "No record found" is shown.
                                    if (!checkcondition.equals("[]")) {
                                        stopprogressdialog();
                                        listaddpter = new Transportation_Search_MainRowAdapter1(Transportation_Search_Main_For_MyRoute.this,listofsearchroute);
                                        transportationsearchlist.setAdapter(listaddpter);
                                    } else {
                                        stopprogressdialog();
                                        ArrayList<ListOfTransportationSearchRoute> listofsearchroute = new ArrayList<ListOfTransportationSearchRoute>();
                                        listaddpter = new Transportation_Search_MainRowAdapter1(Transportation_Search_Main_For_MyRoute.this,listofsearchroute);
                                        transportationsearchlist.setAdapter(listaddpter);
                                        dialogboxshow("Message", "No record found", Transportation_Search_Main_For_MyRoute.this);
                                    }
                                }
                            });
                        } else {
                            // A null list only hides the dialog, so results from a previous search
                            // stay on screen.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                }
                            });
                        }
                    } catch (final JsonSyntaxException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                stopprogressdialog();
                            }
                        });
                    }
                }
            });
            thread.start();
        }

    }
    /**
     * getCurrentFocus can return null, which makes view.getWindowToken throw; the search button's
     * caller wraps this call in try/catch for that reason.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Builds a new dialog on each call from the nodatadialogbox layout. It can be closed by its OK
     * button or, being cancelable, by back or an outside touch.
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
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Failures to show are printed and ignored, so a message that cannot be shown does not
        // crash the screen.
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		Log.d("tab Valuesss"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
		// A SWITCHTAB result from the menu is passed further up so the tab switch reaches the
		// activity that owns the tabs.
		if(resultCode == ConstantData.SWITCHTAB )
		{
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		
		if(requestCode == ConstantData.CLOSEACTIVITY)
		{
			// When returning from the menu, this screen stays open only while
			// ConstantData.MainMenuSelected is still 8; any other value closes it.
			if(ConstantData.MainMenuSelected != 8)
			{
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
