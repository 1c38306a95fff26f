/*
 * Lets the user choose a region, then a C & F, and then lists the pending primary orders of that C
 * & F. onResume calls startupprocess, which fetches regions on a worker thread and fills the
 * region spinner on the UI thread. Choosing a region calls resetspinnerDistributor to fetch that
 * region's C & F list, choosing a C & F sets CNDFId, and Submit calls resetlistdata to load the
 * orders into the ListView through PendingPrimary_Search_RowAdapter. Each load first checks the
 * network, then shows the shared progress dialog and wake lock, wraps the returned JSON array in
 * an object so Gson can parse it, and closes the dialog on the UI thread. Choices are also written
 * to ConstantData.loginuser, so a later load can select the saved C & F again by name.
 */
package com.solvirix.PendingPrimary;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfPendingPrimary;
import com.solvirix.login.GSONData.ListSuccessOfCNDF;
import com.solvirix.login.GSONData.ListSuccessOfPendingPrimary;
import com.solvirix.login.GSONData.ListSuccessOfRegion;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class PendingPrimary_Search_Date extends AppCompatActivity {

    // dialog
    boolean firstactivitycall=true;
    /**
     * One dialog is shared by all three loads; startprogressdialog and stopprogressdialog show and
     * hide it together with the wake lock.
     */
    private Dialog progressbarfull;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    /**
     * Parsed region response. The region listener reads it later to map a spinner position back to
     * a region, so it has to be the same data that filled the spinner.
     */
    private ListSuccessOfRegion departmentSuccessArrayData;
    /**
     * Parsed C & F response, read the same way by the C & F listener to turn a spinner position
     * into an id.
     */
    private ListSuccessOfCNDF DistributorSuccessArrayData;
    Spinner spinnerhelpdesh,spinnerdistributor;
    /**
     * Parsed order response from resetlistdata.
     */
    private ListSuccessOfPendingPrimary searchbookArrayData;
    private PendingPrimary_Search_RowAdapter listaddpter;
    private ListView librarysearchbooklist;
    Context finalcontext;
    TextView maintopicname;
    ImageView buttonhome,buttonmenu,buttonsearch;
    /**
     * RegionID is set by the region listener. CNDFId is set by the C & F listener and is sent by
     * resetlistdata.
     */
    String RegionID,CNDFId;
    Button Submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pendingprimary_search_date);
        // Records this screen's name in the shared static state of ConstantData.
        ConstantData.WHICHSCREENOPEN="PendingPrimary_Search_Date";
        // Holds the activity so the Runnables posted from worker threads can build adapters with
        // it.
        finalcontext=this;
        // keep the screen on and set up the full screen progress dialog
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK is deprecated, but it keeps the screen and keyboard light on.
        // stopprogressdialog releases it, and startprogressdialog acquires it again.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        progressbarfull= new Dialog(PendingPrimary_Search_Date.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so back cannot dismiss it while a load is running; only
        // stopprogressdialog closes it.
        progressbarfull.setCancelable(false);
        // The dialog is not showing yet, so this call mainly releases the wake lock acquired just
        // above, until the next load starts.
        stopprogressdialog();

        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("PENDING PRIMARY ORDER");
        buttonhome=(ImageView)findViewById(R.id.buttonhome);
        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
        buttonsearch=(ImageView)findViewById(R.id.buttonsearch);
        spinnerhelpdesh=(Spinner)findViewById(R.id.spinnerhelpdesk);
        spinnerdistributor=(Spinner)findViewById(R.id.spinnerdistributor);
        Submit=(Button)findViewById(R.id.Submit);
        // Until the first load finishes, each spinner holds only its placeholder. Position 0 is
        // therefore always the prompt text, and both listeners rely on this offset.
        List<String> list = new ArrayList<String>();
        list.add("Select Region");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerhelpdesh.setAdapter(dataAdapter);

        //spinner distributor
        List<String> list2 = new ArrayList<String>();
        list2.add("Select C & F");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, list2);
        dataAdapter2.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerdistributor.setAdapter(dataAdapter2);

        // Submit loads orders for the current CNDFId, which is null until a C & F has been chosen.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetlistdata();
            }
        });

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(PendingPrimary_Search_Date.this, InfoActivity.class);
                // If InfoActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
                // activities above it instead of stacking a new copy. finish then closes this
                // screen as well.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.putExtra("MENUCANCEL", "No");
                startActivity(in);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(PendingPrimary_Search_Date.this, MenuHome.class);
                in.putExtra("BACK", "Yes");
                // Opened for a result with CLOSEACTIVITY, so that onActivityResult can decide
                // whether this screen closes when the menu returns.
                startActivityForResult(in, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        buttonsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The list stays empty until resetlistdata sets an adapter on it.
        librarysearchbooklist=(ListView)findViewById(R.id.listLibrarySearchBook);
        librarysearchbooklist.getChildCount();
    }



    //progress dialog used for progressbox status message
    public void startprogressdialog(){
        try{
            // Dismissing first lets show be called while the dialog is already up. Failures of
            // either call, such as when the window is no longer valid, are ignored.
            progressbarfull.dismiss();
        }catch(Exception e){
        }
        try{
            progressbarfull.show();
        }catch(Exception e){
        }
        // A wake lock is reference counted by default. Acquiring it only when it is not held means
        // the single release in stopprogressdialog is enough to free it.
        if(!wakeLock.isHeld()){
            wakeLock.acquire();
        }
    }

    public void stopprogressdialog(){
        if(progressbarfull!=null){
            try{
                progressbarfull.dismiss();
                // Releasing a lock that is not held throws, which the isHeld check avoids. Any
                // other failure here is only printed.
                if(wakeLock.isHeld()){
                    wakeLock.release();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onResume() {
        // On resume start progress dialog
        // Start on open startup process
        // Navigate it to thread work
        // on completion of all tasks stop progress bar
        try{
            // onResume runs on first start and on every return to this screen, so the region list
            // is fetched again each time, for example after coming back from the menu or from an
            // order detail.
            startupprocess();
        }catch(JsonSyntaxException e){
            e.printStackTrace();
            // A JSON parse failure only closes the dialog on the UI thread, so the screen is not
            // left blocked.
            runOnUiThread(new Runnable(){
                public void run(){
                    stopprogressdialog();
                }
            });
        }

        super.onResume();
    }
    public void startupprocess(){
        // Without a network the user sees a message, and no dialog or thread is started.
        if(!ConstantData.isNetworkAvailable(this)){

            dialogboxshow("Message", "Please check your internet connection",PendingPrimary_Search_Date.this);
            return;
        }
        startprogressdialog();
        // The service call runs on a worker thread because Android does not allow network I/O on
        // the main thread. All view changes go back through runOnUiThread.
        new Thread(){
            public void run(){
                try{
                    // Instantiate the user Function class
                    UserFunctions userFunction=new UserFunctions();
                    // The region request passes "11" and "-1", where resetspinnerDistributor
                    // passes "12" and the chosen region id.
                    String DataSearch=userFunction.DPSalesGetComboString("GetDropData", "11", "-1", ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
                    // Read the json data from the return web service
                    // Print the data for testing purpose
                    Log.d("final json value", DataSearch.toString());
                    // Convert the json data into object oriented gson
                    String orderVal = "{\"listofregion\":";
                    // The service answers with a bare JSON array, which is wrapped under the key
                    // listofregion to match ListSuccessOfRegion. For example, [{...},{...}]
                    // becomes {"listofregion":[{...},{...}]}.
                    orderVal = orderVal +DataSearch;
                    orderVal = orderVal + "}";
                    Log.d("final json value temp", orderVal);
                    // Convert json data to gson object orientation
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    departmentSuccessArrayData=gson.fromJson(orderVal, ListSuccessOfRegion.class);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This is null when the key is missing or holds JSON null. The spinner
                            // then keeps its earlier adapter, and the dialog is still closed
                            // below.
                            if(departmentSuccessArrayData.getListofregion()!=null){
                                // PopulateData
                                List<String> list = new ArrayList<String>();
                                list.add("Select Region");
                                // Example: three regions give a four-entry list, with the
                                // placeholder at 0 and response region i at position i+1, in
                                // response order.
                                for(int i=0;i< departmentSuccessArrayData.getListofregion().size();i++){
                                    list.add(departmentSuccessArrayData.getListofregion().get(i).getRegion());
                                }
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext,R.layout.simple_spinner_item, list);
                                dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                // The new adapter replaces the one from any earlier resume, and
                                // the listener below is registered again on each load.
                                spinnerhelpdesh.setAdapter(dataAdapter);


                                //Checking Region and cndf settings
                                if(ConstantData.loginuser.LoginType.equals("C")) {
                                    // For login type "C" the first real region (index 1) is forced
                                    // and the spinner is locked. The selection is only made when
                                    // at least one region is returned, because index 1 is past
                                    // the end when only the placeholder is in the list.
                                    if(list.size()>1) {
                                        spinnerhelpdesh.setSelection(1);
                                    }
                                    // Disabled so this login type cannot change the region. All
                                    // other login types can choose freely.
                                    spinnerhelpdesh.setEnabled(false);

                                }else if (ConstantData.loginuser.REGIONCONSTANT.equals("")) {
                                    spinnerhelpdesh.setEnabled(true);
                                }else{
                                    spinnerhelpdesh.setEnabled(true);
                                }
                                spinnerhelpdesh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Position 0 is skipped by its placeholder text. Other
                                        // positions are shifted by one, so position 2 reads region
                                        // index 1.
                                        if(!spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select Region")) {
                                            RegionID=departmentSuccessArrayData.getListofregion().get(position-1).getRegionId();
                                            // The region name is stored on the shared login user
                                            // and handed to ConstantData.setUserData.
                                            ConstantData.loginuser.REGIONCONSTANT=departmentSuccessArrayData.getListofregion().get(position-1).getRegion();
                                            ConstantData.setUserData(getApplicationContext());
                                            // Choosing a region reloads the C & F spinner. CNDFId
                                            // is cleared first, so an earlier C & F choice is not
                                            // carried over.
                                            CNDFId=null;
                                            // This starts a second network load with its own
                                            // progress dialog.
                                            resetspinnerDistributor(departmentSuccessArrayData.getListofregion().get(position-1).getRegionId());
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }
                            // The dialog is closed whether or not regions came back.
                            stopprogressdialog();
                        }
                    });
                }catch(JsonSyntaxException e){
                    // A parse failure leaves both spinners with their previous content and only
                    // closes the dialog.
                    e.printStackTrace();
                    runOnUiThread(new Runnable(){
                        public void run(){
                            stopprogressdialog();
                        }
                    });
                }
            }
        }.start();
    }
    // Load the pending primary orders of the selected C & F
    public void resetlistdata(){
        // As with the other loads, no dialog or thread is started without a network.
        if(!ConstantData.isNetworkAvailable(this)){

            dialogboxshow("Message", "Please check your internet connection",PendingPrimary_Search_Date.this);
            return;
        }
        startprogressdialog();
        Thread searchworkthread=new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Instantiate the user Function class
                    UserFunctions userFunction=new UserFunctions();
                    // CNDFId is sent as it is. It is null before any C & F is chosen, and null
                    // again right after a region change.
                    String DataSearch=userFunction.PendingPrimaryList("GetPendingPrimaryMain",CNDFId,ConstantData.loginuser.LoginType);
                    // Read the json data from the return web service
                    // Print the data for testing purpose
                    Log.d("final json value", DataSearch.toString());
                    // Convert the json data into object oriented gson
                    String orderVal = "{\"listofpendingprimary\":";
                    // The order array is wrapped the same way, under listofpendingprimary, to
                    // match ListSuccessOfPendingPrimary.
                    orderVal = orderVal +DataSearch;
                    orderVal = orderVal + "}";
                    Log.d("final json value temp", orderVal);
                    // Convert json data to gson object orientation
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    searchbookArrayData=gson.fromJson(orderVal, ListSuccessOfPendingPrimary.class);
                    // This is null when the answer carries no list. For example, a reply of null
                    // becomes {"listofpendingprimary":null}.
                    if(searchbookArrayData.getListofpendingprimary()!= null){
                        final List<ListOfPendingPrimary> listofpendingprimary=searchbookArrayData.getListofpendingprimary();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                                // A new adapter on each load replaces the previous results instead
                                // of adding to them.
                                listaddpter = new PendingPrimary_Search_RowAdapter(finalcontext, listofpendingprimary);
                                librarysearchbooklist.setAdapter(listaddpter);
                                // An empty list is still set, which clears old rows, and then the
                                // message is shown.
                                if(listofpendingprimary.size()==0) {
                                    dialogboxshow("Message", "No record found",PendingPrimary_Search_Date.this);
                                    Log.d("status", "no datasss ...");
                                }
                                else{
                                    Log.d("status", "data ...");
                                }

                            }
                        });

                    }else {
                        // In the null case, an empty list adapter clears earlier rows from the
                        // ListView before "No record found" is shown.
                        final List<ListOfPendingPrimary> listofsearchbook = new ArrayList<>();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                                listaddpter = new PendingPrimary_Search_RowAdapter(finalcontext, listofsearchbook);
                                librarysearchbooklist.setAdapter(listaddpter);
                                Log.d("status", "no data ...");
                                dialogboxshow("Message", "No record found",PendingPrimary_Search_Date.this);
                            }
                        });
                    }

                }catch(JsonSyntaxException e){
                    e.printStackTrace();
                    runOnUiThread(new Runnable(){
                        public void run(){
                            stopprogressdialog();
                        }
                    });
                }
            }
        });
        searchworkthread.start();
    }


    /**
     * The RegionID parameter shadows the field of the same name. It is final so the worker thread
     * can read it.
     */
    public void resetspinnerDistributor(final String RegionID){
        if(!ConstantData.isNetworkAvailable(this)){

            dialogboxshow("Message", "Please check your internet connection",PendingPrimary_Search_Date.this);
            return;
        }
        startprogressdialog();
        new Thread(){
            public void run(){
                try{
                    // Instantiate the user Function class
                    UserFunctions userFunction=new UserFunctions();
                    // The C & F list is requested for the given region id.
                    String DataSearch=userFunction.DPSalesGetComboString("GetDropData", "12", RegionID, ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
                    // Read the json data from the return web service
                    // Print the data for testing purpose
                    Log.d("final json 1 value", DataSearch.toString());
                    // Convert the json data into object oriented gson
                    String DistributorOrder = "{\"listofcndf\":";
                    // The C & F array is wrapped under listofcndf to match ListSuccessOfCNDF.
                    DistributorOrder = DistributorOrder+DataSearch;
                    DistributorOrder = DistributorOrder + "}";
                    Log.d("final json 1 value temp", DistributorOrder);
                    // Convert json data to gson object orientation
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    DistributorSuccessArrayData=gson.fromJson(DistributorOrder, ListSuccessOfCNDF.class);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When this is null, the C & F spinner keeps its previous entries.
                            if(DistributorSuccessArrayData.getListofcndf()!=null){
                                // PopulateData
                                List<String> list = new ArrayList<String>();
                                list.add("Select C & F");
                                for(int i = 0; i< DistributorSuccessArrayData.getListofcndf().size(); i++){
                                    list.add(DistributorSuccessArrayData.getListofcndf().get(i).getCNDFName());

                                }
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext,R.layout.simple_spinner_item, list);
                                dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                spinnerdistributor.setAdapter(dataAdapter);

                                //Checking Region and cndf settings
                                if(ConstantData.loginuser.LoginType.equals("C")) {
                                    // Like the region spinner, login type "C" forces the first
                                    // real C & F and locks it. The selection is only made when
                                    // there is at least one result.
                                    if(list.size()>1) {
                                        spinnerdistributor.setSelection(1);
                                    }
                                    spinnerdistributor.setEnabled(false);
                                }
                                else if(ConstantData.loginuser.CNDFCONSTANT.equals("")) {
                                    spinnerdistributor.setEnabled(true);
                                }else{
                                    // Other login types get the C & F name saved by the listener
                                    // below selected again, if the new list contains it; otherwise
                                    // the spinner stays on the placeholder.
                                    spinnerdistributor.setEnabled(true);
                                    SetSpinnerByIDName(spinnerdistributor,ConstantData.loginuser.CNDFCONSTANT);
                                }
                                spinnerdistributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // The same offset applies here: position 1 is C & F index
                                        // 0.
                                        if (!spinnerdistributor.getSelectedItem().toString().equalsIgnoreCase("Select C & F")) {
                                            CNDFId=DistributorSuccessArrayData.getListofcndf().get(position-1).getCNDFId();
                                            // The saved name is what SetSpinnerByIDName matches on
                                            // the next C & F load.
                                            ConstantData.loginuser.CNDFCONSTANT=DistributorSuccessArrayData.getListofcndf().get(position - 1).getCNDFName();
                                            ConstantData.setUserData(getApplicationContext());
                                        }
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }
                            stopprogressdialog();
                        }
                    });
                }catch(JsonSyntaxException e){
                    e.printStackTrace();
                    runOnUiThread(new Runnable(){
                        public void run(){
                            stopprogressdialog();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Selects the first item whose text equals name exactly, with case counting. If nothing
     * matches, the selection is left unchanged. Example: for [Select C & F, A, B] and name B,
     * position 2 is selected.
     */
    public void SetSpinnerByIDName(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(name)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back opens the menu just like the menu button does. The screen
        // is closed later in onActivityResult.
        Intent in = new Intent(PendingPrimary_Search_Date.this, MenuHome.class);
        in.putExtra("BACK", "Yes");
        startActivityForResult(in, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
    // DialogBox Openation
    public void dialogboxshow(String title, String message, Context context){
        // Each call builds a new dialog from nodatadialogbox; OK or the back key dismisses it.
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
        Button okbutton=(Button)dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // show can fail when the activity's window is gone, for example if it finished while a
        // load was running. The failure is only printed.
        try{
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    // When this method runs return from any next activity these process will run here
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("tab Valuesss", " "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
        if(resultCode==159)
        {
            Bundle bundle=data.getExtras();
            bundle.getString("SEARCHTYPE");
            bundle.getString("SEARCHTEXT");
        }
        // Row clicks start PendingPrimary_Date with request code SWITCHTAB. A result code equal to
        // SWITCHTAB makes the tab host stored in ConstantData.CurrentTabActivity switch to
        // ConstantData.SUBTAB, and the cast requires that field to hold a PendingPrimaryTab.
        if(resultCode==ConstantData.SWITCHTAB){
            Log.d("tab Value", " "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
            PendingPrimaryTab rt=(PendingPrimaryTab)ConstantData.CurrentTabActivity;
            rt.switchTabTo(ConstantData.SUBTAB);
        }
        //Close the screen unless the main menu was selected
        if(requestCode == ConstantData.CLOSEACTIVITY){
            // The menu button and back press both use CLOSEACTIVITY, so returning from the menu
            // closes this screen unless ConstantData.MainMenuSelected is 1.
            if(ConstantData.MainMenuSelected!= 1) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void hideSoftKeyboard(View view){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window that holds the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
