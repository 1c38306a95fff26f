/*
 * Runs an order-entry screen whose mode comes from CPAGE. Header spinners are filled on background
 * threads from GetDropData and chained through one selection listener, so a city refills
 * distributors and areas and an area refills retailers. Product lines arrive through fields of
 * ConstantData.loginuser that onResume reads, appends to listofproductinfo and then blanks. Every
 * network step is bracketed by startprogressdialog and stopprogressdialog, which also take and
 * drop the wake lock. Chosen ids are read back from the list each spinner holds as its tag, so
 * setspinnerdata has to run on a spinner before selectedid does.
 */
package com.solvirix.login.InteractionSystem;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfInteractionCF;
import com.solvirix.login.GSONData.ListOfInteractionDipartments;
import com.solvirix.login.GSONData.ListOfInteractionDistributor;
import com.solvirix.login.GSONData.ListOfInteractionProduct;
import com.solvirix.login.GSONData.ListOfInteractionProductInfo;
import com.solvirix.login.GSONData.ListOfInteractionRequests;
import com.solvirix.login.GSONData.ListOfInteractionRetailer;
import com.solvirix.login.GSONData.ListOfProductPrice;
import com.solvirix.login.GSONData.ListSuccessOfInteractionCF;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDistributor;
import com.solvirix.login.GSONData.ListSuccessOfInteractionProduct;
import com.solvirix.login.GSONData.ListSuccessOfInteractionRequests;
import com.solvirix.login.GSONData.ListSuccessOfInteractionRetailer;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.UserPrefrance;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SECONDARY ORDER → ENTRY. The header (date, city, distributor, area, retailer, remarks, budget)
 * is filled from GetDropData; tapping a product opens Product_Unit, whose saved units come back
 * here as one line of listofproductinfo. Submit sends each product and unit in its own
 * DPSalesInsertUpdateString call.
 * InteractionSystemNewRequest2 is this screen with CPAGE "Primary".
 */
public class InteractionSystemNewRequest1 extends AppCompatActivity {

    // "Secondary" or "Primary", as in Product_Unit: picks the layout, the Product_Unit fields, the
    // request and the tab host.
    String CPAGE = "Secondary";
    ImageView buttonhome, buttonmenu;
    TextView maintopicname;
    Button fromdate, submit;
    Spinner spinnerhelpdesh, spinnerdistributor, spinnerarea, spinnerretailer, spinnercf;
    EditText editremarks, editbudget;
    ListView productlist;
    ListView contactInfolist;
    /**
     * One entry for each return that carried a product; each entry holds comma lists, so
     * InsertOrder can turn one entry into several submitted lines. It is cleared only after a
     * fully successful submit.
     */
    List<ListOfInteractionProductInfo> listofproductinfo = new ArrayList<ListOfInteractionProductInfo>();
    InteractionSystemProductInfoRowAdapter listproductaddpter;
    /**
     * One dialog shared by every load this screen starts; startprogressdialog and
     * stopprogressdialog are the paths that show and dismiss it.
     */
    private Dialog progressbarfull;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    /**
     * The activity itself, kept so the runnables and adapters built inside anonymous classes can
     * use it without reaching for an outer this.
     */
    Context finalgetcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners created below capture this local, while InsertOrder, resetproduct and
        // onResume read CPAGE again each time they run.
        final boolean secondary = CPAGE.equals("Secondary");
        setContentView(secondary ? R.layout.interactionsystem_new_request1 : R.layout.interactionsystem_new_request2);
        ConstantData.WHICHSCREENOPEN = secondary ? "InteractionSystemNewRequest1" : "InteractionSystemNewRequest2";
        finalgetcontext = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on; it is acquired here and released in
        // stopprogressdialog.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // Dismisses the dialog, which has not been shown yet, and so releases the wake lock taken
        // above; from here on the lock is held only while a load is running.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText(secondary ? "SECONDARY ORDER" : "PRIMARY ORDER");
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        fromdate = (Button) findViewById(R.id.fromdate);
        submit = (Button) findViewById(R.id.buttonsubmit);
        spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk);
        spinnerdistributor = (Spinner) findViewById(R.id.spinnerdistributor);
        spinnerarea = (Spinner) findViewById(R.id.spinnerarea);
        spinnerretailer = (Spinner) findViewById(R.id.spinnerretailer);
        spinnercf = (Spinner) findViewById(R.id.spinnercf);
        editremarks = (EditText) findViewById(R.id.editremarks);
        editbudget = (EditText) findViewById(R.id.editbudget);
        productlist = (ListView) findViewById(R.id.listproduct);
        contactInfolist = (ListView) findViewById(R.id.listContactinfo);

        // Distributor, area and retailer start with their placeholder alone and an empty ID, so no
        // request is made; they are filled once a city or area is chosen.
        resetspinner(spinnerdistributor, "Select Distributor", "4", "");
        if (secondary) {
            resetspinner(spinnerarea, "Select Area", "2", "");
            resetspinner(spinnerretailer, "Select Retailer", "3", "");
        }
        // A city loads its distributors (and areas), an area its retailers; the chosen city and
        // distributor names are kept for the next visit, as on the search screens.
        AdapterView.OnItemSelectedListener spinnerlistener = new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so only a real choice is stored; the display name
                // is saved, not the id, because SetSpinnerByIDName later matches by text.
                if (position > 0 && (parent == spinnerhelpdesh || parent == spinnerdistributor)) {
                    if (parent == spinnerhelpdesh)
                        ConstantData.loginuser.CITYCONSTANT = spinnerhelpdesh.getSelectedItem().toString();
                    else
                        ConstantData.loginuser.DISTRICONSTANT = spinnerdistributor.getSelectedItem().toString();
                    // Persists loginuser so the saved name is still there when the spinner is
                    // filled again on a later visit.
                    ConstantData.setUserData(getApplicationContext());
                }
                // Runs for the placeholder too: once the city list has loaded, position 0 maps to
                // "" and the dependent spinners are only reset, without a request.
                if (parent == spinnerhelpdesh) {
                    resetspinner(spinnerdistributor, "Select Distributor", "4", selectedid(spinnerhelpdesh));
                    if (secondary)
                        resetspinner(spinnerarea, "Select Area", "2", selectedid(spinnerhelpdesh));
                } else if (parent == spinnerarea) {
                    // The distributor spinner has no dependents, so picking a distributor only
                    // saves its name above.
                    resetspinner(spinnerretailer, "Select Retailer", "3", selectedid(spinnerarea));
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spinnerhelpdesh.setOnItemSelectedListener(spinnerlistener);
        spinnerdistributor.setOnItemSelectedListener(spinnerlistener);
        if (secondary)
            spinnerarea.setOnItemSelectedListener(spinnerlistener);

        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date; the picked date is set on a fresh Calendar
                // only so it can be formatted.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(InteractionSystemNewRequest1.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        // Written as dd-MM-yyyy, the form convertDateFormat parses in InsertOrder;
                        // until a date is set, the submit check treats the text PICK DATE, in any
                        // case, as no date.
                        fromdate.setText(new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getCurrentFocus can be null, in which case hideSoftKeyboard throws; the
                    // catch lets the checks below still run.
                    hideSoftKeyboard(getCurrentFocus());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // The checks run in order and stop at the first one that fails, so only one
                // message shows; the mode decides whether area and retailer or C & F are required.
                if (fromdate.getText().toString().equalsIgnoreCase("PICK DATE")) {
                    dialogboxshow("Message", "Please Select Date.", InteractionSystemNewRequest1.this);
                } else if (selectedid(spinnerhelpdesh).equals("")) {
                    dialogboxshow("Message", "Please Select CITY.", InteractionSystemNewRequest1.this);
                } else if (selectedid(spinnerdistributor).equals("")) {
                    dialogboxshow("Message", "Please Select Distributor.", InteractionSystemNewRequest1.this);
                } else if (secondary && selectedid(spinnerarea).equals("")) {
                    dialogboxshow("Message", "Please Select Area.", InteractionSystemNewRequest1.this);
                } else if (secondary && selectedid(spinnerretailer).equals("")) {
                    dialogboxshow("Message", "Please Select Retailer.", InteractionSystemNewRequest1.this);
                } else if (!secondary && selectedid(spinnercf).equals("")) {
                    dialogboxshow("Message", "Please Select C & F.", InteractionSystemNewRequest1.this);
                } else if (listofproductinfo.size() == 0) {
                    dialogboxshow("Message", "Please Select Product.", InteractionSystemNewRequest1.this);
                } else {
                    // InsertOrder reads every header value again at that moment, so changes made
                    // while a message was showing are included.
                    InsertOrder();
                }
            }
        });

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP brings back an InfoActivity already in the task and drops everything
                // above it; this screen also finishes itself.
                Intent intent = new Intent(InteractionSystemNewRequest1.this, InfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL", "No");
                startActivity(intent);
                finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(InteractionSystemNewRequest1.this, MenuHome.class);
                in.putExtra("BACK", "Yes");
                // Started for a result so that onActivityResult can close this screen when the
                // menu comes back with a different selection.
                startActivityForResult(in, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        // Loaded once here, not on every resume, so that coming back from Product_Unit keeps the
        // header as the user left it.
        resetspinner(spinnerhelpdesh, "Select City", "1", "-1");
        if (!secondary)
            resetspinner(spinnercf, "Select C & F", "7", "-1");
        // Runs at the same time as the city and C & F loads, each on its own thread, all of them
        // sharing the one progress dialog.
        resetproduct();
    }

    public void startprogressdialog() {
        // Dismissing before showing keeps a single dialog on screen when loads overlap; errors
        // from either call are ignored.
        try { progressbarfull.dismiss(); } catch (Exception exception) {}
        try { progressbarfull.show(); } catch (Exception exception) {}
        // Takes the wake lock back if stopprogressdialog released it, so the screen stays on for
        // the whole load.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                // Released only when held, because a reference-counted wake lock throws if it is
                // released while not held, for example on a second stop.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills a spinner from GetDropData (1 cities, 4 distributors of a city, 2 areas of a city, 3
     * retailers of an area, 7 C & F): the placeholder first, and the ids in the spinner's tag by
     * position. An empty ID only resets it to the placeholder. Login type "D" is locked to its own
     * city and distributor, as on the search screens.
     */
    public void resetspinner(final Spinner spinner, final String placeholder, final String QueryType, final String ID) {
        List<String> list = new ArrayList<String>();
        list.add(placeholder);
        // Until the fetch lands, the tag holds this placeholder list itself, so selectedid returns
        // the placeholder text rather than ""; once the fetch lands, position 0 maps to "".
        setspinnerdata(spinner, list, list);
        // An empty ID, which is what the placeholder gives once its list has loaded, stops here
        // and leaves the spinner holding only its placeholder.
        if (ID.equals("")) {
            return;
        }
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
            return;
        }
        startprogressdialog();
        // The request and the parsing run off the UI thread; only setting the adapter and the
        // selection go back through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The answer is wrapped below as the value of a one-key object so that the
                    // matching ListSuccessOf class can parse it.
                    String result = new UserFunctions().DPSalesGetComboString("GetDropData", QueryType, ID, ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
                    Log.d("final json value", result.toString());
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    final List<String> names = new ArrayList<String>();
                    final List<String> ids = new ArrayList<String>();
                    // Index 0 of both lists is the placeholder with id "", which keeps names and
                    // ids in step: answer row i lands at spinner position i + 1.
                    names.add(placeholder);
                    ids.add("");
                    if (QueryType.equals("1")) {
                        // When this comes back null, the rows != null test ends the loop at once
                        // and only the placeholder is shown.
                        List<ListOfInteractionDipartments> rows = gson.fromJson("{\"listofcity\":" + result + "}", ListSuccessOfInteractionDepartments.class).getListofdepartments();
                        for (int i = 0; rows != null && i < rows.size(); i++) {
                            names.add(rows.get(i).getSIDepartmentName());
                            ids.add(rows.get(i).getSIDepartmentId());
                        }
                    } else if (QueryType.equals("4")) {
                        List<ListOfInteractionDistributor> rows = gson.fromJson("{\"listofdistributor\":" + result + "}", ListSuccessOfInteractionDistributor.class).getListofdistributor();
                        for (int i = 0; rows != null && i < rows.size(); i++) {
                            names.add(rows.get(i).getRequestDistributor());
                            ids.add(rows.get(i).getRequestDistributorId());
                        }
                    } else if (QueryType.equals("2")) {
                        List<ListOfInteractionRequests> rows = gson.fromJson("{\"listofarea\":" + result + "}", ListSuccessOfInteractionRequests.class).getListofrequests();
                        for (int i = 0; rows != null && i < rows.size(); i++) {
                            names.add(rows.get(i).getRequestType());
                            ids.add(rows.get(i).getRequestTypeId());
                        }
                    } else if (QueryType.equals("3")) {
                        List<ListOfInteractionRetailer> rows = gson.fromJson("{\"listofretailer\":" + result + "}", ListSuccessOfInteractionRetailer.class).getListofretailer();
                        for (int i = 0; rows != null && i < rows.size(); i++) {
                            names.add(rows.get(i).getRetailerName());
                            ids.add(rows.get(i).getRequestRetailerId());
                        }
                    } else {
                        List<ListOfInteractionCF> rows = gson.fromJson("{\"listofcf\":" + result + "}", ListSuccessOfInteractionCF.class).getListofcf();
                        for (int i = 0; rows != null && i < rows.size(); i++) {
                            names.add(rows.get(i).getCNDFName());
                            ids.add(rows.get(i).getCNDFId());
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setspinnerdata(spinner, names, ids);
                            // Only the city and distributor spinners are preselected: login type D
                            // takes the first real entry and the spinner is locked, while other
                            // users get the name saved last time if it is still in the list.
                            if (QueryType.equals("1") || QueryType.equals("4")) {
                                if (ConstantData.loginuser.LoginType.equals("D")) {
                                    // setSelection fires the selection listener, so a D user's
                                    // city goes on to load its distributors and, in secondary
                                    // mode, its areas.
                                    if (names.size() > 1)
                                        spinner.setSelection(1);
                                    spinner.setEnabled(false);
                                } else {
                                    SetSpinnerByIDName(spinner, QueryType.equals("1") ? ConstantData.loginuser.CITYCONSTANT : ConstantData.loginuser.DISTRICONSTANT);
                                }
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

    public void setspinnerdata(Spinner spinner, List<String> names, List<String> ids) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalgetcontext, R.layout.simple_spinner_item, names);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // The ids list is stored in the tag, indexed like names, so the two lists must be the same
        // length for selectedid to line up.
        spinner.setTag(ids);
    }

    @SuppressWarnings("unchecked")
    public String selectedid(Spinner spinner) {
        // Maps the selected position into the tag list: with names [placeholder, A, B] and ids
        // ["", a, b], position 2 returns b.
        return ((List<String>) spinner.getTag()).get(spinner.getSelectedItemPosition());
    }

    public void SetSpinnerByIDName(Spinner spinner, String name) {
        // Matches the display text exactly and stops at the first match; if nothing matches, the
        // selection stays where it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(name)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * The product list (GetDropData 6) is kept in PRODUCTDATACONSTANT / PRIMPRODUCTDATACONSTANT;
     * MenuHome sets "12345" there when the module is opened, which means fetch it again.
     */
    public void resetproduct() {
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
            return;
        }
        startprogressdialog();
        new Thread() {
            @Override
            public void run() {
                try {
                    UserPrefrance user = ConstantData.loginuser;
                    // Secondary and primary each keep their own cached JSON, so each mode fetches
                    // its own list.
                    String result = CPAGE.equals("Secondary") ? user.PRODUCTDATACONSTANT : user.PRIMPRODUCTDATACONSTANT;
                    if (result.equals("12345")) {
                        result = new UserFunctions().DPSalesGetComboString("GetDropData", "6", "-1", user.UserID, user.LoginType);
                    }
                    Log.d("final json value", result.toString());
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    final List<ListOfInteractionProduct> rows = gson.fromJson("{\"listofproduct\":" + result + "}", ListSuccessOfInteractionProduct.class).getListofproduct();
                    // Only an answer that parsed into a list is cached, so after a failed fetch
                    // the marker stays and the next visit tries again.
                    if (rows != null) {
                        if (CPAGE.equals("Secondary")) {
                            user.PRODUCTDATACONSTANT = result;
                        } else {
                            user.PRIMPRODUCTDATACONSTANT = result;
                        }
                        ConstantData.setUserData(getApplicationContext());
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                            // An empty list takes the place of null so the adapter always has
                            // something to count; CPAGE is passed on to the row adapter as well.
                            productlist.setAdapter(new Product_RowAdapter(finalgetcontext, rows != null ? rows : new ArrayList<ListOfInteractionProduct>(), CPAGE));
                            // Sized to show every row at once instead of scrolling inside its own
                            // bounds.
                            setListViewHeightBasedOnChildren(productlist);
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

    /**
     * One call per product and unit, as the UserFunctions methods take one line each, with the
     * same header: the first with main id "0", which makes the order, the rest with the main id
     * its answer gives; a primary line carries the unit price GetProductPrice gives for the order
     * date. Success is every call answering IsInserted 1; the lines and the text fields are then
     * cleared.
     */
    public void InsertOrder() {
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
            return;
        }
        startprogressdialog();
        final boolean secondary = CPAGE.equals("Secondary");
        // Turns the button's dd-MM-yyyy text into month-first form; this one date goes with every
        // line and is the date GetProductPrice prices against.
        final String date = convertDateFormat(fromdate.getText().toString(), "MM/dd/yyyy");
        final String city = selectedid(spinnerhelpdesh), distributor = selectedid(spinnerdistributor);
        final String remarks = editremarks.getText().toString().trim();
        // Area, retailer and budget apply only in secondary mode and C & F only in primary; the
        // unused values are sent as empty strings, and a blank budget is sent as "0".
        final String area = secondary ? selectedid(spinnerarea) : "", retailer = secondary ? selectedid(spinnerretailer) : "";
        final String budget = secondary && !editbudget.getText().toString().trim().equals("") ? editbudget.getText().toString().trim() : "0";
        final String cf = secondary ? "" : selectedid(spinnercf);
        // Product_Unit keeps a product's units as parallel comma lists, the product id repeated.
        final List<String[]> lines = new ArrayList<String[]>();
        for (ListOfInteractionProductInfo line : listofproductinfo) {
            // The three lists are split together, and products[i], units[i] and quantities[i] make
            // line i: units "3,5" with quantities "2,1" give unit 3 with quantity 2 and unit 5
            // with quantity 1. The loop runs over units, so the other two lists need at least as
            // many entries.
            String[] products = line.getProductID().split(","), units = line.getUnitID().split(","), quantities = line.getQuantity().split(",");
            for (int i = 0; i < units.length; i++) {
                lines.add(new String[]{products[i], units[i], quantities[i]});
            }
        }
        // The lines are sent one after another on a single thread, so each answer's main id is
        // ready before the next call goes out.
        new Thread() {
            @Override
            public void run() {
                UserFunctions userFunction = new UserFunctions();
                String user = ConstantData.loginuser.UserID, type = ConstantData.loginuser.LoginType;
                boolean inserted = true;
                // Starts at "0"; once an answer carries an id, every later line is sent under that
                // id.
                String main = "0";
                for (String[] l : lines) {
                    // Each primary line is priced on its own, and that one price fills both price
                    // arguments; secondary lines send "0".
                    String price = secondary ? "0" : unitprice(userFunction.GetProductPrice(l[0], l[1], date));
                    String result = secondary
                            ? userFunction.DPSalesInsertUpdateString("InsUpdDSSales", main, date, distributor, user, city, remarks, retailer, area, user, type, "0", l[0], l[1], l[2], "0", "", budget)
                            : userFunction.PrimarySalesInsertUpdateString("InsUpdDPSales", main, date, distributor, user, city, remarks, cf, user, type, "Mobile", "0", l[0], l[1], l[2], "0", "", price, price);
                    Log.d("final json value", result);
                    String id = insertedid(result, secondary ? "DSSalesMainId" : "DPSalesMainId");
                    // One failed line makes the whole submit report failure, but the loop still
                    // sends the remaining lines and does not undo those already sent; main keeps
                    // the last id received.
                    inserted = inserted && id != null;
                    if (id != null) {
                        main = id;
                    }
                }
                final boolean ok = inserted;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopprogressdialog();
                        // Lines and text fields are cleared only after full success; the date and
                        // spinner choices stay in place for the next order.
                        if (ok) {
                            dialogboxshow("Message", "Entry Added Sucessfully", InteractionSystemNewRequest1.this);
                            listofproductinfo.clear();
                            // A new adapter over the now-empty list, followed by a resize, removes
                            // the lines from the screen.
                            listproductaddpter = new InteractionSystemProductInfoRowAdapter(InteractionSystemNewRequest1.this, listofproductinfo);
                            contactInfolist.setAdapter(listproductaddpter);
                            setListViewHeightBasedOnChildren(contactInfolist);
                            editremarks.setText("");
                            if (secondary) {
                                editbudget.setText("");
                            }
                        } else {
                            dialogboxshow("Message", "Not Sucessfully Add Entry", InteractionSystemNewRequest1.this);
                        }
                    }
                });
            }
        }.start();
    }

    /** The order's main id (key) in an answer of IsInserted 1; null for any other answer. */
    String insertedid(String json, String key) {
        try {
            // Only the first object of the answer array is read; an answer that is not an array,
            // or an empty one, lands in the catch and counts as failure.
            JSONObject row = new JSONArray(json).getJSONObject(0);
            // The null fallback means an answer with IsInserted 1 but no id under the given key
            // still counts as failure.
            return row.optInt("IsInserted") == 1 ? row.optString(key, null) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** DistributorPrice of the first GetProductPrice row; "0" when there is none. */
    String unitprice(String json) {
        try {
            // Parsed as a top-level array; a malformed answer returns "0" through the catch, and a
            // null or empty one returns "0" through the tests.
            ListOfProductPrice[] rows = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(json, ListOfProductPrice[].class);
            return rows != null && rows.length > 0 && rows[0].getDistributorPrice() != null ? rows[0].getDistributorPrice() : "0";
        } catch (JsonSyntaxException e) {
            return "0";
        }
    }

    /**
     * Takes the line Product_Unit saved (its comma lists, empty when nothing was entered) into
     * listofproductinfo, clears those fields and shows the lines.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserPrefrance u = ConstantData.loginuser;
        // A pending line is one with a non-empty product id in the field for this mode, so a
        // return with nothing saved adds nothing.
        if (CPAGE.equals("Secondary") && !u.PRCONSTANT.equals("")) {
            listofproductinfo.add(new ListOfInteractionProductInfo("InsUpdDSSales", u.PRCONSTANT, u.PRNAMECONSTANT, u.UNITCONSTANT, u.UNITNAMECONSTANT, u.QTYCONSTANT, "0", "", CPAGE));
            // Blanked and saved straight away, so the same line is not added again on the next
            // resume.
            u.PRCONSTANT = u.PRNAMECONSTANT = u.UNITCONSTANT = u.UNITNAMECONSTANT = u.QTYCONSTANT = "";
            ConstantData.setUserData(getApplicationContext());
        } else if (!CPAGE.equals("Secondary") && !u.PRIMPRCONSTANT.equals("")) {
            listofproductinfo.add(new ListOfInteractionProductInfo("InsUpdDPSales", u.PRIMPRCONSTANT, u.PRIMPRNAMECONSTANT, u.PRIMUNITCONSTANT, u.PRIMUNITNAMECONSTANT, u.PRIMQTYCONSTANT, "0", "", CPAGE));
            u.PRIMPRCONSTANT = u.PRIMPRNAMECONSTANT = u.PRIMUNITCONSTANT = u.PRIMUNITNAMECONSTANT = u.PRIMQTYCONSTANT = "";
            ConstantData.setUserData(getApplicationContext());
        }
        // Rebuilt on every resume, the first included, which shows an empty list.
        listproductaddpter = new InteractionSystemProductInfoRowAdapter(this, listofproductinfo);
        contactInfolist.setAdapter(listproductaddpter);
        setListViewHeightBasedOnChildren(contactInfolist);
    }

    public void setListViewHeightBasedOnChildren(ListView listViewCustom) {
        ListAdapter listAdapter = listViewCustom.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // The total starts with the padding and adds each row's measured height, then one divider
        // for each gap between rows: 3 rows of 60 px, 8 px of padding and 2 px dividers give 8 +
        // 180 + 2 × 2 = 192.
        int totalHeight = listViewCustom.getPaddingTop() + listViewCustom.getPaddingBottom();
        // Rows are measured no wider than the list's current width, and their height is left free.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listViewCustom.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listViewCustom);
            if (listItem != null) {
                // Each row gets new WRAP_CONTENT params so it can be measured while outside any
                // parent.
                listItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }
        }
        ViewGroup.LayoutParams params = listViewCustom.getLayoutParams();
        // Math.max keeps an empty list at its padding instead of taking off a divider.
        params.height = totalHeight + (listViewCustom.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listViewCustom.setLayoutParams(params);
        listViewCustom.requestLayout();
    }

    /**
     * dd-MM-yyyy to the given pattern, for example "18-12-2015" to "12/18/2015"; null if it
     * cannot be parsed.
     */
    public String convertDateFormat(String date, String format) {
        try {
            // The input is always read as dd-MM-yyyy, the form the date picker writes.
            Date newDate = new SimpleDateFormat("dd-MM-yyyy").parse(date);
            return new SimpleDateFormat(format).format(newDate);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Callers get null for text that cannot be parsed; InsertOrder runs only after the
            // submit handler's PICK DATE check.
            return null;
        }
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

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
        // A failed show is only logged, so in that case no message appears.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen; like the menu button, it opens the menu for a result,
        // and onActivityResult decides whether to finish.
        Intent in = new Intent(InteractionSystemNewRequest1.this, MenuHome.class);
        in.putExtra("BACK", "Yes");
        startActivityForResult(in, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * SWITCHTAB (from Product_Unit's tab bar) switches the host: PrimarySalesTab, SecondarySalesTab,
     * or the school InteractionSystemTab that also holds this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked for any request code; the host comes from ConstantData, and any host that is
        // neither PrimarySalesTab nor InteractionSystemTab is cast to SecondarySalesTab.
        if (resultCode == ConstantData.SWITCHTAB) {
            Object host = ConstantData.CurrentTabActivity;
            if (host instanceof PrimarySalesTab) {
                ((PrimarySalesTab) host).switchTabTo(ConstantData.SUBTAB);
            } else if (host instanceof InteractionSystemTab) {
                ((InteractionSystemTab) host).switchTabTo(ConstantData.SUBTAB);
            } else {
                ((SecondarySalesTab) host).switchTabTo(ConstantData.SUBTAB);
            }
        }
        // Finishes when the menu returns with MainMenuSelected other than 1 in secondary mode or
        // other than 2 in primary mode; otherwise the screen stays open with its entries.
        if (requestCode == ConstantData.CLOSEACTIVITY && ConstantData.MainMenuSelected != (CPAGE.equals("Secondary") ? 1 : 2)) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
