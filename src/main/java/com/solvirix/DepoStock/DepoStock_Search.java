/*
 * Depot stock search screen: the user picks a region, then a C & F entry, then a date, and the
 * matching stock rows are fetched from a remote service and shown in a list. Each onResume runs
 * startupprocess, which loads the region list on a worker thread. Choosing a region calls
 * resetspinnerDistributor to load that region's C & F list, and choosing a C & F entry sets
 * CNDFId. Submit validates the form, then resetlistdata queries stock by the button's date and
 * CNDFId. Every loader wraps the response under a named key, parses it with Gson restricted to
 * @Expose fields, and updates the UI through runOnUiThread, while one shared progress dialog and a
 * screen wake lock cover the request. Chosen region and C & F names are written to
 * ConstantData.loginuser and saved with setUserData.
 */
package com.solvirix.DepoStock;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfCNDF;
import com.solvirix.login.GSONData.ListOfRegion;
import com.solvirix.login.GSONData.ListSuccessOfCNDF;
import com.solvirix.login.GSONData.ListSuccessOfDepoStock;
import com.solvirix.login.GSONData.ListSuccessOfRegion;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity behind the search form. Several fields (searchbookArrayData, the two list holders,
 * CNDFId, RegionID) are written on worker threads or by spinner listeners and read later on the UI
 * thread.
 */
public class DepoStock_Search  extends AppCompatActivity {
    
    /**
     * Read only in onCreate, to get the current time from which the initial FromDate is derived.
     */
    java.util.Calendar c;
    
    ImageView buttonhome,buttonmenu,buttonsearch;
    
    
    private PowerManager pm;
    /**
     * FULL_WAKE_LOCK keeps the screen on at full brightness. It is held only while the progress
     * dialog is up, because startprogressdialog acquires it and stopprogressdialog releases it.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * One instance is shared by all three loaders. Any loader that finishes dismisses it, so
     * overlapping requests share one indicator.
     */
    private Dialog progressbarfull;
    boolean firstactivitycall=true;
    TextView maintopicname;
    /**
     * Holds the activity as a Context so anonymous runnables and listeners can build adapters
     * without qualifying this.
     */
    Context finalcontext;
    
    /**
     * Parsed result of the last stock query, assigned on the search worker thread.
     */
    private ListSuccessOfDepoStock searchbookArrayData;
    
    
    private ListView librarysearchbooklist;
    
    private  DepoStock_Search_RowAdapter  listaddpter;
    Spinner spinnerhelpdesh,spinnerdistributor;
    Button Submit,fromdate;
    /**
     * CNDFId stays null until the C & F spinner's listener fires on a real entry, and it is sent
     * as the C & F key of the stock query. RegionID is set by the region listener.
     */
    String CNDFId,RegionID;
    /**
     * Date-only value, midnight of the chosen day, used to seed the date picker. The button text
     * is what the query actually reads.
     */
    Date FromDate;
    
    /**
     * Builds the form with placeholder-only spinners. Real region entries arrive from
     * startupprocess in onResume, which runs after this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.depostock_search_date);
        
        ConstantData.WHICHSCREENOPEN = "DepoStock_Search";
        
        finalcontext=this;
        
        
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Acquired here and released again by the stopprogressdialog call below, so after onCreate
        // returns the lock is held only while a load is running.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"DoNotDimScreen");
        wakeLock.acquire();
        
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, or the framework throws an
        // AndroidRuntimeException.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        // Removes the dim flag so the screen behind the transparent progress dialog stays at full
        // brightness.
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The back key cannot close the progress dialog; only stopprogressdialog hides it.
        progressbarfull.setCancelable(false);
        // stopprogressdialog also releases the wake lock if it is held; startprogressdialog takes it again.
        stopprogressdialog();
        

        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("DEPO STOCK");
        
        
        buttonhome=(ImageView)findViewById(R.id.buttonhome);
        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
        buttonsearch=(ImageView)findViewById(R.id.buttonsearch);
        
        Submit = (Button) findViewById(R.id.Submit);
        
        fromdate= (Button) findViewById(R.id.fromdate);
        // The Submit check compares this text to "PICK DATE", and resetlistdata reparses it as
        // dd-MM-yyyy. If it is in any other form, convertDateFormat returns null and null is sent
        // as the date.
        fromdate.setText(ConstantData.loginuser.TODAYDATE);
        
        spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk);
        spinnerdistributor = (Spinner) findViewById(R.id.spinnerdistributor);
       
        
    
        c = java.util.Calendar.getInstance();
        // Formatting to dd-MM-yyyy and parsing back drops the time of day, so a current time of
        // 14:30 yields 00:00 of the same day.
        FromDate=  convertDateFromString(   new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()));
        
        
        
    
        // The placeholder text must match exactly: the Submit check and both selection listeners
        // compare against it, and it shifts entry indexes by one.
        List<String> categories1 = new ArrayList<String>();
        categories1.add("Select Region");
    
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, categories1);
        // Drop down layout style - list view with radio button
        dataAdapter1.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerhelpdesh.setAdapter(dataAdapter1);
    
        
        List<String> categories = new ArrayList<String>();
        categories.add("Select C & F");
        
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, categories);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerdistributor.setAdapter(dataAdapter);
    
    
        // The picker opens at FromDate; a chosen date updates both FromDate and this button's
        // text.
        fromdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openDatePickerDialogFrom(FromDate);
            }
        });
    
        // getSelectedItem cannot be null here, because every adapter set on the C & F spinner
        // starts with its placeholder. The region is not checked directly, but C & F entries are
        // only loaded after a region is chosen.
        Submit.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
           if ( (  spinnerdistributor.getSelectedItem().toString().equalsIgnoreCase("Select C & F") ))
           {
                   dialogboxshow("Message","Please Select C & F.",DepoStock_Search.this);
               }
              else if(fromdate.getText().toString().equalsIgnoreCase("PICK DATE")) {
                  dialogboxshow("Message","Please Select Date.",DepoStock_Search.this);
              }
              else
              {
                      // The query is built from the date button's text and CNDFId, both already
                      // validated above.
                      resetlistdata("");
                  
              }
            }
        });
        
        
        // CLEAR_TOP brings an existing InfoActivity forward and removes the activities above it,
        // and finish then closes this screen as well.
        buttonhome.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) 
            {
                Intent in=new Intent(DepoStock_Search.this, InfoActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.putExtra("MENUCANCEL","No");
                startActivity(in);
                finish();
            }
        });
        
        // Opened for a result under CLOSEACTIVITY, so onActivityResult decides whether this screen
        // closes once the menu returns.
        buttonmenu.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) 
            {
                Intent intent = new Intent(DepoStock_Search.this, MenuHome.class);
                intent.putExtra("BACK","Yes");
                startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
            }
        });
        
        buttonsearch.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) 
            {
            }
        });
        
        librarysearchbooklist = (ListView) findViewById(R.id.listLibrarySearchBook);
        
        
    
        
        librarysearchbooklist.getChildCount();
        
    
             
    }
    
    
    
    /**
     * Dismissing before showing keeps repeated calls from stacking the same dialog. show can throw
     * if the activity's window is gone, so failures are swallowed.
     */
    public void startprogressdialog() 
    {
        try
        {
            progressbarfull.dismiss();
        }catch(Exception e){};
        try
        {
            progressbarfull.show();
        }catch(Exception e){};
        // Wake locks are reference counted by default, so acquiring only when not held keeps one
        // release in stopprogressdialog enough to free it.
        if (!wakeLock.isHeld())
        {
            wakeLock.acquire();
        }
    }
    
    /**
     * Releasing an unheld wake lock throws, hence the isHeld check. Because dismiss and release
     * share one try, a failing dismiss skips the release.
     */
    public void stopprogressdialog() 
    {
        if(progressbarfull!=null)
        {
            try
            {
                progressbarfull.dismiss();
                if (wakeLock.isHeld())
                {
                    wakeLock.release();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    
    
    /**
     * Runs on every return to this screen, so the region list is fetched again each time. Parsing
     * happens on the worker thread, which has its own catch, so this catch covers only what
     * startupprocess runs synchronously.
     */
    @Override
    protected void onResume()
    {
        try
        {
            startupprocess();
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    stopprogressdialog();
                }
            });
        }
        
        super.onResume();
    }
    
    /**
     * Checks connectivity, then fetches and shows stock rows on a worker thread. A null list and
     * an empty list both end with an empty adapter and a "No record found" box.
     */
    public void resetlistdata(final String linksearchtxt)
    {
        if(!ConstantData.isNetworkAvailable(DepoStock_Search.this))
        {
            dialogboxshow("Message","Please check your internet connection",DepoStock_Search.this);
        }
        else
        {
            startprogressdialog();
            // UserFunctions calls block on the network, and Android throws
            // NetworkOnMainThreadException if they run on the UI thread.
            final Thread checkUpdate = new Thread()
            {
                public void run() {                                               
                    try
                    {
                        UserFunctions userFunction = new UserFunctions();
                        final List listsearchbook;
                        
                        // Reformats the button text from dd-MM-yyyy to MM/dd/yyyy, swapping day
                        // and month and turning dashes into slashes: 09-04-yyyy becomes
                        // 04/09/yyyy.
                        String strListMasterJSON=userFunction.GetDepoStock( convertDateFormat ( fromdate.getText().toString() ,"MM/dd/yyyy" ) ,CNDFId );
    
                        Log.d("final json value",strListMasterJSON.toString());
    
                        // Places the response as the value of a listofdepostock key so Gson can
                        // bind it to ListSuccessOfDepoStock. Only fields marked @Expose in the
                        // data classes are read.
                        strListMasterJSON="{\"listofdepostock\":"+strListMasterJSON+"}";
    
                        Log.d("final json value temp",strListMasterJSON.toString());
    
                            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create(); 
                            searchbookArrayData=gson.fromJson(strListMasterJSON, ListSuccessOfDepoStock.class);
                            
                            // The list is null when the key is absent or its value is JSON null.
                            // That case falls to the else branch, which still replaces the adapter
                            // so earlier results are cleared.
                            if(searchbookArrayData.getListofdepostock()!=null)
                            {
                                listsearchbook=searchbookArrayData.getListofdepostock();
                                
                                // View changes must run on the UI thread. listsearchbook is final
                                // so the runnable can capture it.
                                runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        stopprogressdialog();
                                        
                                        listaddpter = new DepoStock_Search_RowAdapter(finalcontext,listsearchbook);
                                        librarysearchbooklist.setAdapter(listaddpter);
                                        
                                        if ( listsearchbook.size() == 0  )
                                        {
                                            dialogboxshow("Message","No record found",DepoStock_Search.this);
                                            Log.d("status","no datasss ...");
                                        }
                                        else
                                        {
                                            Log.d("status","data ...");
                                        }
                                    }
                                });
                            }
                            else
                            {
                                // An empty list stands in for null so the adapter gets a real list
                                // and the list view is emptied.
                                listsearchbook = new ArrayList<>();
                                runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        stopprogressdialog();
                                        
                                        
                                        listaddpter = new DepoStock_Search_RowAdapter(finalcontext,listsearchbook);
                                        librarysearchbooklist.setAdapter(listaddpter);
                                        Log.d("status","no data ...");
                                        dialogboxshow("Message","No record found",DepoStock_Search.this);
                                    }
                                });
                                
                                
                            }
                            
                            
                        }
                        
                        catch (JsonSyntaxException e)
                        {
                            e.printStackTrace();
                            runOnUiThread(new Runnable()
                            {
                                public void run()
                                {
                                    stopprogressdialog();
                                }
                            });
                        }
                }
            };
            checkUpdate.start();
        }
    }
    
    /**
     * Back does not close this screen; it opens the menu for a result like the menu button, and
     * onActivityResult handles the outcome. super is not called.
     */
    public void onBackPressed()
    {
        Intent intent = new Intent(this, MenuHome.class);
        intent.putExtra("BACK", "Yes");
        startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
    /**
     * Builds a new message dialog each call; the OK button only dismisses it. show can throw when
     * the activity is no longer showing a window, so that case is logged.
     */
    public void  dialogboxshow(String title,String message,Context context)
    {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView  message_title=(TextView)dialog.findViewById(R.id.message_title_is);
        TextView  message_text=(TextView)dialog.findViewById(R.id.message_is);
        Button okbutton=(Button)dialog.findViewById(R.id.okbutton);
        message_title.setText(title);
        message_text.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        try
        {
            dialog.show();
        }catch (Exception e)
        {
            e.printStackTrace();
        };
    }
    
    /**
     * The three checks are separate ifs, not else-if, so one result can trigger more than one
     * branch.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d("tab Valuesss"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
        // This branch needs an Intent with extras; a null data or bundle here would throw.
        if (resultCode == 159)
        {
            Bundle val = data.getExtras();
            String searchtype = val.getString("SEARCHTYPE");
            String searchtext = val.getString("SEARCHTEXT");
    
            Log.d("listview By Search","SEARCHTYPE is : "+searchtype+"\n"+"SEARCHTEXT is : "+searchtext);
           
            resetlistdata(searchtext);
        }
        // The cast works only while ConstantData.CurrentTabActivity holds a DepoStockTab.
        if (resultCode == ConstantData.SWITCHTAB)
        {
            Log.d("tab Value"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
            ((DepoStockTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
        }
        // After the menu returns, this screen stays open only when MainMenuSelected is 2; any
        // other value finishes it.
        if (requestCode == ConstantData.CLOSEACTIVITY)
        {
            if(ConstantData.MainMenuSelected == 2)
            {
                // nothing to do
            }
            else
            {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    
    /**
     * Day, month and year of the picker's start date. The month is zero-based, as DatePickerDialog
     * expects.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * The most recently opened picker; the listeners read it to find the focused view whose
     * keyboard they hide.
     */
    DatePickerDialog dp;
    
    /**
     * Formats selectedDate as dd-MM-yyyy and splits on dashes to get day, month and year. For
     * 09-04-yyyy: mDay 9, and mMonth 3 after subtracting one. selectedDate must be non-null, or
     * convertStringFromDate returns null and split throws.
     */
    public  void openDatePickerDialogFrom(Date selectedDate) {
       
        String dateText=convertStringFromDate(selectedDate);
        String[] dateParts=dateText.split("-");
        String date=dateParts[0];
        String months=dateParts[1];
        mYear = Integer.parseInt(dateParts[2]);
        mMonth = Integer.parseInt(months)-1;
        mDay = Integer.parseInt(date);
        
        Log.d("date is",mDay+"-"+mMonth+"-"+mYear);
        
        dp = new DatePickerDialog(finalcontext, datePikerListnerfrom,mYear, mMonth, mDay);
        // Sets the negative button so Cancel also hides the soft keyboard before the dialog
        // closes.
        dp.setButton(DialogInterface.BUTTON_NEGATIVE,getString(android.R.string.cancel), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    try
                    {
                        hideSoftKeyboard(dp.getCurrentFocus());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });

       
        dp.show();

    }
    /**
     * Turns the chosen day into a dd-MM-yyyy string and parses it back, so FromDate is midnight of
     * that day. The button then gets the same dd-MM-yyyy text, the form Submit and resetlistdata
     * expect.
     */
    private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
            
            try
            {
                // getCurrentFocus can return null, and hideSoftKeyboard would then throw on
                // getWindowToken, hence the try.
                hideSoftKeyboard(dp.getCurrentFocus());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            
           Calendar cal = Calendar.getInstance();
            cal.set(year,monthOfYear,dayOfMonth);
            String selectedDate = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
            FromDate=convertDateFromString(selectedDate);
        
            fromdate.setText( convertStringFromDate(FromDate));
        }
    };
    
    /**
     * Seeds the picker the same way as openDatePickerDialogFrom, with day and month parsed from
     * dd-MM-yyyy and the month made zero-based, but reports to datePikerListnerto.
     */
    public  void openDatePickerDialogTo(Date selectedDate) {
        
        String dateText=convertStringFromDate(selectedDate);
        
        String[] dateParts=dateText.split("-");
        String date=dateParts[0];
        String months=dateParts[1];
       
        mYear = Integer.parseInt(dateParts[2]);
        mMonth = Integer.parseInt(months)-1;
        mDay = Integer.parseInt(date);
        
        
        Log.d("date is",mDay+"-"+mMonth+"-"+mYear);
        
        dp = new DatePickerDialog(finalcontext, datePikerListnerto,mYear, mMonth, mDay);
        dp.setButton(DialogInterface.BUTTON_NEGATIVE,getString(android.R.string.cancel), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    
                    try
                    {
                        hideSoftKeyboard(dp.getCurrentFocus());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    
                }
            }
        });
        
        dp.show();
    }
    
    /**
     * Hides the keyboard under the same null-focus guard as the "from" listener, then formats the
     * picked day as dd-MM-yyyy.
     */
    private DatePickerDialog.OnDateSetListener datePikerListnerto= new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
            
            try
            {
                hideSoftKeyboard(dp.getCurrentFocus());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            
           Calendar cal = Calendar.getInstance();
            cal.set(year,monthOfYear,dayOfMonth);
            new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
         
            
        }
    };
    
    /**
     * SimpleDateFormat is lenient by default, so out-of-range parts roll over: a day of 32 in
     * month 01 parses as the first of February. Unparseable text returns null.
     */
    public  Date convertDateFromString(String date)
    {
        try
        {
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            Date Converted;
            Converted = format.parse(date);
            return  Converted;
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Returns null on failure; a null date makes format throw, which is caught here.
     */
    public String convertStringFromDate(Date date)
    {
        try 
        {
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String dooB = df.format(date);
            
            
            return  dooB;

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Returns null when dateString is not dd-MM-yyyy.
     */
    public String convertDateFormat(String dateString) // dd-MM-yyyy to dd/MM/yyyy
    {
        try
        {
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            return  df.format(date);
        }catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Used by resetlistdata to build the query date. An invalid pattern makes SimpleDateFormat
     * throw IllegalArgumentException, which is also caught, so either failure returns null.
     */
    public String convertDateFormat(String dateString,String format) // dd-MM-yyyy to the given format
    {
        try
        {
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            DateFormat df = new SimpleDateFormat(format);
            return  df.format(date);
        }catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * view must be non-null; both callers wrap this call in a try for that reason.
     */
    public void hideSoftKeyboard(View view)
    {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    
    /**
     * Region list from the last startupprocess. The region listener indexes into it, so it must
     * stay aligned with the adapter built from it.
     */
    private ListSuccessOfRegion departmentSuccessArrayData;
    /**
     * Loads the region list on a worker thread and rebuilds the region spinner from it, with the
     * placeholder first and each region name after it in list order.
     */
    public void startupprocess()
    {
        if(!ConstantData.isNetworkAvailable(DepoStock_Search.this))
        {
            dialogboxshow("Message","Please check your internet connection", DepoStock_Search.this);
        }
        else
        {
            startprogressdialog();
            final Thread checkUpdate1 = new Thread()
            {
                public void run()
                {
                    try
                    {
                        UserFunctions userFunction = new UserFunctions();
                        String strListMasterJSON1 = userFunction.DPSalesGetComboString ( "GetDropData","11","-1", ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
                        Log.d("final json value",strListMasterJSON1.toString());
                        // Same wrapping as in resetlistdata, under a listofregion key, so Gson can
                        // bind the response to ListSuccessOfRegion.
                        strListMasterJSON1 = "{\"listofregion\":" + strListMasterJSON1 + "}";
                        Log.d("final json value temp",strListMasterJSON1.toString());
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        departmentSuccessArrayData = gson.fromJson(strListMasterJSON1, ListSuccessOfRegion.class);
                        
                        runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                
                                // The null check runs on the UI thread. When the list is null, the
                                // spinner keeps its old adapter and only the progress dialog is
                                // stopped.
                                if(departmentSuccessArrayData.getListofregion()!=null)
                                {
                                    List<String> categories = new ArrayList<String>();
                                    categories.add("Select Region");
                                    
                                    for (int i = 0; i < departmentSuccessArrayData.getListofregion().size(); i++)
                                    {
                                        categories.add(departmentSuccessArrayData.getListofregion().get(i).getRegion());
                                    }
                                    
                                    
                                    // Creating adapter for spinner
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, categories);
                                    // Drop down layout style - list view with radio button
                                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinnerhelpdesh.setAdapter(dataAdapter);
                                    
                                    // Login type "C" gets the first real region chosen for it and
                                    // cannot change it. If only the placeholder exists, the
                                    // spinner stays on it, still locked.
                                    if(ConstantData.loginuser.LoginType.equals("C"))
                                    {
                                        if(categories.size() > 1)
                                        {
                                            spinnerhelpdesh.setSelection(1);
                                        }
                                        spinnerhelpdesh.setEnabled(false);
                                    }
                                    else
                                    {
                                        if(ConstantData.loginuser.REGIONCONSTANT.equals(""))
                                        {
                                            spinnerhelpdesh.setEnabled(true);
                                        }
                                        else
                                        {
                                            spinnerhelpdesh.setEnabled(true);
                                        }
                                    }
                                    // Set after the adapter, so picks on the placeholder do
                                    // nothing. A real pick stores the region name, saves user
                                    // data, and loads that region's C & F list.
                                    spinnerhelpdesh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                    {
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                                        {
                                            if (!(spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select Region")))
                                            {
                                                // Position 0 is the "Select Region" placeholder, so
                                                // spinner position maps to list index position - 1.
                                                // Any change to the placeholder must keep this
                                                // offset.
                                                RegionID = departmentSuccessArrayData.getListofregion().get(position - 1).getRegionId();
                                                ConstantData.loginuser.REGIONCONSTANT = departmentSuccessArrayData.getListofregion().get(position - 1).getRegion();
                                                ConstantData.setUserData(getApplicationContext());
                                                resetspinnerDistributor(departmentSuccessArrayData.getListofregion().get(position - 1).getRegionId() );
                                            }
                                        
                                        }
                                        
                                        public void onNothingSelected(AdapterView<?> parent)
                                        {
                                        
                                        }
                                    });
                                    
                                }
                                stopprogressdialog();
                            }
                        });
                    }
                    catch (JsonSyntaxException e)
                    {
                        e.printStackTrace();
                        runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                stopprogressdialog();
                            }
                        });
                    }
                }
            };
            checkUpdate1.start();
        }
    }
    /**
     * Selects the first entry whose text equals name exactly, case-sensitive. If nothing matches,
     * the current selection is left unchanged.
     */
    public void SetSpinnerByIDName(Spinner spinner, String name) //set spinner by name
    {
        for (int i = 0; i < spinner.getCount(); i++)
        {
            if (spinner.getItemAtPosition(i).toString().equals(name))
            {
                spinner.setSelection(i);
                break;
            }
        }
    }
    /**
     * C & F list for the chosen region; the C & F listener indexes into it by position - 1,
     * matching the placeholder offset.
     */
    private ListSuccessOfCNDF DistributorSuccessArrayData;
    /**
     * Loads the C & F list for the given region on a worker thread and rebuilds that spinner. The
     * parameter shadows the RegionID field. Each call replaces the adapter, dropping any previous
     * C & F choice from view.
     */
    public void resetspinnerDistributor(final String RegionID)
    {
        if(!ConstantData.isNetworkAvailable(DepoStock_Search.this))
        {
            dialogboxshow("Message","Please check your internet connection", DepoStock_Search.this);
        }
        else
        {
            startprogressdialog();
            final Thread checkUpdate2 = new Thread()
            {
                public void run()
                {
                    try
                    {
                        UserFunctions userFunction = new UserFunctions();
                        String strListMasterJSON2 = userFunction.DPSalesGetComboString ( "GetDropData","12",RegionID, ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
                        Log.d("final json 1 value",strListMasterJSON2.toString());
                        // Wrapped under a listofcndf key so Gson can bind the response to
                        // ListSuccessOfCNDF.
                        strListMasterJSON2="{\"listofcndf\":"+strListMasterJSON2+"}";
                        Log.d("final json 1 value temp",strListMasterJSON2.toString());
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        DistributorSuccessArrayData=gson.fromJson(strListMasterJSON2, ListSuccessOfCNDF.class);
                        runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                if(DistributorSuccessArrayData.getListofcndf()!=null)
                                {
                                    List<String> categories = new ArrayList<String>();
                                    categories.add("Select C & F");
                                
                                    for (int i = 0; i < DistributorSuccessArrayData.getListofcndf().size(); i++)
                                    {
                                        categories.add(DistributorSuccessArrayData.getListofcndf().get(i).getCNDFName());
                                    }
                                    // Creating adapter for spinner
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, categories);
                                    // Drop down layout style - list view with radio button
                                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinnerdistributor.setAdapter(dataAdapter);
    
                                    // Same locking as for regions: login type "C" gets the first
                                    // real entry and a disabled spinner.
                                    if(ConstantData.loginuser.LoginType.equals("C"))
                                    {
                                        if(categories.size() > 1)
                                        {
                                            spinnerdistributor.setSelection(1);
                                        }
                                        spinnerdistributor.setEnabled(false);
                                    }
                                    else
                                    {
                                        if(ConstantData.loginuser.CNDFCONSTANT.equals(""))
                                        {
                                            spinnerdistributor.setEnabled(true);
                                        }
                                        else
                                        {
                                            spinnerdistributor.setEnabled(true);
                                            // For other login types with a saved C & F name, the
                                            // entry with exactly that name is selected again. If
                                            // the new region has no such entry, the placeholder
                                            // stays selected.
                                            SetSpinnerByIDName ( spinnerdistributor , ConstantData.loginuser.CNDFCONSTANT );
                                        }
                                    }
    
                                    spinnerdistributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            if ( !(  spinnerdistributor.getSelectedItem().toString().equalsIgnoreCase("Select C & F") ) ) {
                                                // Like the region listener, it maps spinner position
                                                // to list index by subtracting one. It then stores
                                                // the chosen name and saves user data so later loads
                                                // can select the same entry again.
                                                CNDFId = DistributorSuccessArrayData.getListofcndf().get(position-1).getCNDFId();
                                                ConstantData.loginuser.CNDFCONSTANT = DistributorSuccessArrayData.getListofcndf().get(position-1).getCNDFName();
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
                    }
                    catch (JsonSyntaxException e)
                    {
                        e.printStackTrace();
                        runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                stopprogressdialog();
                            }
                        });
                    }
                }
            };
            checkUpdate2.start();
        }
    }
    
}
