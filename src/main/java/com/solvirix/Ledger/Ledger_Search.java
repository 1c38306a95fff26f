/*
 * Runs a ledger lookup screen. The user picks a city, then a distributor from lists loaded over
 * the network, a date range, and a bill or paid mode; the matching ledger rows are then fetched
 * and listed with a total row appended. Each network call runs on a new background thread, parses
 * its response with Gson after wrapping it in a one-key JSON object, and posts UI changes back
 * with runOnUiThread. startprogressdialog and stopprogressdialog bracket each load and also hold
 * and release the shared wake lock. Loading runs in order: onResume loads cities, a city choice
 * loads distributors, and Submit after a city is chosen fetches the ledger.
 */
package com.solvirix.Ledger;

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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfInteractionDipartments;
import com.solvirix.login.GSONData.ListOfInteractionDistributor;
import com.solvirix.login.GSONData.ListOfLedger;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDistributor;
import com.solvirix.login.GSONData.ListSuccessOfLedger;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the screen state shared between the UI thread and the loader threads: parsed responses,
 * chosen IDs and dates, the progress dialog and the wake lock.
 */
public class Ledger_Search extends AppCompatActivity {
	/**
	 * Last parsed ledger response, written on the loader thread in resetlistdata and read back
	 * there.
	 */
	private ListSuccessOfLedger searchbookArrayData ;

	private ListView librarysearchbooklist ;
	private Ledger_Search_RowAdapter listaddpter;

	Button Submit,fromdate,todate;
	RadioButton rbill;
	Spinner spinnerdistributor,spinnerhelpdesh ;
	TextView ImageView33;
	/**
	 * Both dates come from parsing a dd-MM-yyyy string, so they sit at midnight and compareTo in
	 * the date listeners compares whole days. The listeners keep ToDate from falling before
	 * FromDate.
	 */
	Date FromDate,ToDate;
	private ListSuccessOfInteractionDistributor DistributorSuccessArrayData ;
	private ListSuccessOfInteractionDepartments departmentSuccessArrayData ;
	/**
	 * CityID and DistributorID hold server IDs taken from the spinner lists. BillPaid is "1" in
	 * bill mode and "2" in paid mode and is sent with each ledger request.
	 */
	String CityID,DistributorID,BillPaid;

	ImageView buttonhome,buttonmenu,buttonsearch;
	TextView maintopicname;
	
	boolean firstactivitycall = true ;
	
	/**
	 * The date picker opened most recently; both date listeners and the cancel button use it to
	 * find the focused view whose keyboard is hidden.
	 */
	DatePickerDialog dp;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	
	int mYear, mMonth, mDay;
	Calendar c;
	
	private Dialog progressbarfull ;
	
	/**
	 * The activity itself, kept so adapters and dialogs built inside anonymous runnables have a
	 * Context.
	 */
	Context finalcontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ledger_search_date);

		ConstantData.WHICHSCREENOPEN = "Ledger_Search";
		
		finalcontext = this ;
		
		// A full wake lock keeps the screen on while the screen loads. It is released only by
		// stopprogressdialog, and startprogressdialog acquires it again whenever loading starts.
		pm = (PowerManager) getSystemService(getApplicationContext().POWER_SERVICE);
	    wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
	    wakeLock.acquire();
	   
	    progressbarfull = new Dialog(this);
	    progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    progressbarfull.setContentView(R.layout.full_process_dialog);
	    progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    progressbarfull.setCancelable(false);
		// Leaves the new dialog hidden and also releases the wake lock acquired just above, so the
		// lock is next held from startprogressdialog.
		stopprogressdialog();
		
	    maintopicname		= (TextView)findViewById(R.id.maintopicname);
		
		buttonhome			= (ImageView)findViewById(R.id.buttonhome);
		buttonmenu			= (ImageView)findViewById(R.id.buttonmenu);
		buttonsearch		= (ImageView)findViewById(R.id.buttonsearch);
		maintopicname.setText("LEDGER");
		
		ImageView33 			= (TextView)findViewById(R.id.ImageView33);
		rbill 					= (RadioButton)findViewById(R.id.radio_bill);
		Submit 					= (Button)findViewById(R.id.Submit);
		fromdate 				= (Button)findViewById(R.id.fromdate);
		todate 					= (Button)findViewById(R.id.todate);
		spinnerhelpdesh 			=(Spinner)findViewById(R.id.spinnerhelpdesk);
		spinnerdistributor 			=(Spinner)findViewById(R.id.spinnerdistributor);

		// Get Current Date For From Date and To Date
		c = Calendar.getInstance();
		// Bill mode is the default: the radio button is checked and BillPaid is set to match,
		// because onRadioButtonClicked runs only on a tap.
		rbill.setChecked(true);
		BillPaid="1";

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"dd-MM-yyyy");
		// Formatting today and parsing it back drops the time of day, so both dates start as today
		// at midnight, for example 05-03-2024 00:00.
		String today = dateFormat.format(c.getTime());
		FromDate = this.convertDateFromString(today);
		ToDate = this.convertDateFromString(today);

		// Each spinner starts with only its placeholder, so Submit's check refuses a search until
		// the city list has loaded and a city is picked.
		List<String> list1 = new ArrayList<String>();
		list1.add("Select City");
		ArrayAdapter<String> dataAdapter_helpdesk = new ArrayAdapter<String>(this,R.layout.simple_spinner_item, list1);
		dataAdapter_helpdesk.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinnerhelpdesh.setAdapter(dataAdapter_helpdesk);

		List<String> list2 = new ArrayList<String>();
		list2.add("Select Distributor");
		ArrayAdapter<String> dataAdapter_distributor = new ArrayAdapter<String>(this,R.layout.simple_spinner_item, list2);
		dataAdapter_distributor.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinnerdistributor.setAdapter(dataAdapter_distributor);

		// Set From Date , On Selected Date Calender
		fromdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDatePickerDialogFrom(FromDate);
			}
		});

		// Set To Date , On Selected Date Calender
		todate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDatePickerDialogTo(ToDate);
			}
		});

		Submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A search needs a selected city other than the placeholder. It is sent with an
				// empty search text and the current mode in BillPaid.
				if(spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select City"))
				{
					dialogboxshow("Message", "Please Select CITY.", Ledger_Search.this);
					
				}
				else
				{
					resetlistdata("",BillPaid);
				}

			}
		});
		
		

		buttonhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// CLEAR_TOP brings back an InfoActivity already in the task and closes the
				// activities above it; this screen also finishes itself.
				Intent i = new Intent(Ledger_Search.this, InfoActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("MENUCANCEL", "No");
				startActivity(i);
				finish();
				
			}
		});
		
		buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            		// The menu is started for a result with CLOSEACTIVITY, so onActivityResult
            		// decides whether this screen closes when the menu returns.
            		Intent i = new Intent(Ledger_Search.this, MenuHome.class);
            		i.putExtra("BACK","Yes");
            		startActivityForResult(i, ConstantData.CLOSEACTIVITY);
					overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            	
               }
             
         });
		
		buttonsearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
             
         });
		
		
		librarysearchbooklist= (ListView)this.findViewById(R.id.listLibrarySearchBook);
		
		librarysearchbooklist.getChildCount() ;
	}
	
	/**
	 * Receives the tapped radio button. It switches the mode, renames the column heading and
	 * installs an empty list, so rows fetched in the other mode do not stay under the new heading.
	 */
	public void onRadioButtonClicked(View view) {
	    // Is the button now checked?
	    boolean checked = ((RadioButton) view).isChecked();
	    
	    // Check which radio button was clicked
	    switch(view.getId()) {
	        case R.id.radio_bill:
	            // Only the BillPaid assignment depends on checked; the heading text and the list
	            // reset run on every call for this button.
	            if (checked)
					BillPaid = "1";
				ImageView33.setText("BILL NO");

			final List<ListOfLedger> listofsearchbook1 = new ArrayList<ListOfLedger>();
			// This already runs on the UI thread, so runOnUiThread runs the runnable at once. It
			// hides any progress dialog, which also releases the wake lock, and sets an empty
			// adapter.
			runOnUiThread(new Runnable() {
				public void run() {
					stopprogressdialog();

					listaddpter = new Ledger_Search_RowAdapter(finalcontext,listofsearchbook1);
					librarysearchbooklist.setAdapter(listaddpter);
					Log.d("status", "no data ...");
				}
			});

	            break;
	        case R.id.radio_paid:
	            if (checked)
	            	BillPaid = "2";
				ImageView33.setText("TYPE");

			final List<ListOfLedger> listofsearchbook = new ArrayList<ListOfLedger>();
			runOnUiThread(new Runnable() {
				public void run() {
					stopprogressdialog();

					listaddpter = new Ledger_Search_RowAdapter(finalcontext,listofsearchbook);
					librarysearchbooklist.setAdapter(listaddpter);
					Log.d("status", "no data ...");
				}
			});

	            break;
	    }
	}
	
	/**
	 * Shows the blocking progress dialog and makes sure the wake lock is held. The dialog is
	 * dismissed first, and any exception from dismiss or show is ignored, so a failure to show the
	 * dialog does not stop the caller's load.
	 */
	public void startprogressdialog()
	{
		try
		{
			progressbarfull.dismiss();
		}
		catch (Exception e) {}
		
		// Wake locks count acquisitions by default. Acquiring only when not held keeps a single
		// release in stopprogressdialog enough to free the lock.
		if(!wakeLock.isHeld())
		{
			wakeLock.acquire();
		}
		
		try
		{
			progressbarfull.show();
		}
		catch (Exception e) {}
	}
	
	/**
	 * Hides the dialog and releases the wake lock if it is held. A call when nothing is showing
	 * changes nothing, because of the isHeld check.
	 */
	public void stopprogressdialog()
	{
		if(progressbarfull != null)
		{
			try
			{
				progressbarfull.dismiss();
				if(wakeLock.isHeld())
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
	
	@Override
	protected void onResume() {
		try
		{
			// Runs on every resume, including returns from MenuHome, so the city spinner is
			// rebuilt and its saved city reselected each time.
			startupprocess();
				
		}
		catch (JsonSyntaxException e) 
		{
			e.printStackTrace();
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					stopprogressdialog();
				}
			});
		}
		super.onResume();
	}
	
	/**
	 * Fetches the ledger for the chosen dates, distributor and mode on a new thread. The BillPaid
	 * parameter shadows the field, so the mode used is the one passed at call time.
	 */
	public void resetlistdata(final String searchText,final String BillPaid)
	{
		// Without a network only the message is shown; no dialog or thread starts, so the wake
		// lock state is unchanged.
		if(!ConstantData.isNetworkAvailable(this))
		{
			dialogboxshow("Message", "Please check your internet connection", this);
		}
		else
		{
			startprogressdialog();
			
			new Thread(new Runnable(){

                @Override
                public void run() {
                	try
    				{
            		    
    					UserFunctions userFunction = new UserFunctions();
    					// Both dates are taken from FromDate and ToDate. They are formatted as
    					// dd-MM-yyyy and are sent as MM/dd/yyyy, for example 05-03-2024 becomes
    					// 03/05/2024.
    					String ledgerJson = userFunction.GetLedger(convertDateFormat(convertStringFromDate(FromDate),"MM/dd/yyyy"),convertDateFormat(convertStringFromDate(ToDate),"MM/dd/yyyy"),DistributorID,"D",BillPaid);
    					Log.d("final json value",ledgerJson.toString());

						// Paid entries are renamed to the bill field names so one model parses both
						if(BillPaid.equals("2"))
						{
							// Each replace acts on every occurrence in the whole response text, so
							// one pass renames the fields of every entry.
							ledgerJson = ledgerJson.replace("DateV","BillDateV");
							ledgerJson = ledgerJson.replace("CreditType","BillNo");
							ledgerJson = ledgerJson.replace("CreditId","DPSalesMainId");

							ledgerJson = ledgerJson.replace("DistributorId","DPSalesDisptachMainId");
							ledgerJson = ledgerJson.replace("Amount","TotalAmt");

						}

						// The response becomes the value of a listofledger key so Gson can map it
						// onto ListSuccessOfLedger; for example [...] becomes
						// {"listofledger":[...]}.
						ledgerJson = "{\"listofledger\":"+ ledgerJson +"}";
						Log.d("final json value temp",ledgerJson.toString());
				    	
				    	GsonBuilder gsonb = new GsonBuilder();
				        // Only fields marked with @Expose in the model classes are read from the
				        // JSON; any other field keeps its default value.
				        gsonb.excludeFieldsWithoutExposeAnnotation();
				        Gson gson = gsonb.create();	
		    					
				        searchbookArrayData = gson.fromJson(ledgerJson,ListSuccessOfLedger.class);
				        
				        
				        // A null list goes to the else path, which shows the same empty list and
				        // message as an empty result.
				        if(searchbookArrayData.getListofledger() != null)
				        {
				        	 
			            	final List<ListOfLedger> listofsearchbook = searchbookArrayData.getListofledger();
			        	    runOnUiThread(new Runnable() {
	                                public void run() {
	                                	stopprogressdialog();

	    								listaddpter = new Ledger_Search_RowAdapter(finalcontext,listofsearchbook);
	    								librarysearchbooklist.setAdapter(listaddpter);
										if(listofsearchbook.size()==0)
										{
											dialogboxshow("Message", "No record found", Ledger_Search.this);
											Log.d("status", "no datasss ...");
										}else
										{
											Log.d("status", "data ...");

											// Appends a TOTAL row after the last entry, with the
											// first entry's getFinalAmt as its amount; three
											// entries, for example, gain a fourth row at index 3.
											// The add goes into the list the model returned, so
											// that list must accept additions.
											listofsearchbook.add(listofsearchbook.size(),new
													ListOfLedger( "","","",
													"TOTAL : ","","","",listofsearchbook.get(0).getFinalAmt(),""));

											// Setting the adapter again makes the ListView read
											// the list anew and show the appended row.
											librarysearchbooklist.setAdapter(listaddpter);
										}

	                                }
				        	 });
				           
				        }else
				        {
		            		final List<ListOfLedger> listofsearchbook1 = new ArrayList<ListOfLedger>();
		        	    	runOnUiThread(new Runnable() {
                                public void run() {

                                	stopprogressdialog();

                                	listaddpter = new Ledger_Search_RowAdapter(finalcontext,listofsearchbook1);
									librarysearchbooklist.setAdapter(listaddpter);
									Log.d("status", "no data ...");
									dialogboxshow("Message", "No record found", Ledger_Search.this);
                                }
		        	    	});
				        	
				        }
    				}catch (JsonSyntaxException e) 
    				{
    					// Only Gson parse errors are caught. They hide the dialog and release the
    					// lock, and the list keeps its previous contents.
    					e.printStackTrace();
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

	
	@Override
	public void onBackPressed() {
		// super is not called, so Back opens the menu instead of closing this screen;
		// onActivityResult then closes the screen depending on the menu choice.
		Intent i = new Intent(this, MenuHome.class);
		i.putExtra("BACK","Yes");
		startActivityForResult(i, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}
	
	/**
	 * Builds and shows a one-button message dialog from the nodatadialogbox layout. Because it is
	 * cancelable, the OK button or a back press dismisses it.
	 */
	public void dialogboxshow(String title,String message,Context context) {

		// custom dialog
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));	
		dialog.setContentView(R.layout.nodatadialogbox);

		TextView message_title_is 	= (TextView)dialog.findViewById(R.id.message_title_is);
		TextView message_is = (TextView)dialog.findViewById(R.id.message_is);
		Button okbutton		= (Button)dialog.findViewById(R.id.okbutton);
		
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
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " "
				+ ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
		
		// Result code 159 starts a search in the mode of the checked radio button. It reads
		// extras from data and fails if data is null.
		if (resultCode == 159) 
		{
			Bundle b = data.getExtras();
			
			String SEARCHTYPE  = b.getString("SEARCHTYPE");
			String SEARCHTEXT = b.getString("SEARCHTEXT");
			Log.d("listview By Search", "SEARCHTYPE is : "+SEARCHTYPE+ "\nSEARCHTEXT is : "+SEARCHTEXT);
			
			resetlistdata(SEARCHTEXT,BillPaid);
		}
		
		// The cast requires ConstantData.CurrentTabActivity to be a LedgerTab. It then switches to
		// the tab index held in ConstantData.SUBTAB.
		if (resultCode == ConstantData.SWITCHTAB) {
			Log.d("tab Value", " " + requestCode + " " + resultCode + " "
					+ ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
			((LedgerTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		}
		
		// Any return from the menu opened with CLOSEACTIVITY finishes this screen unless
		// ConstantData.MainMenuSelected is 8.
		if (requestCode == ConstantData.CLOSEACTIVITY) {
			if (ConstantData.MainMenuSelected != 8) {
				finish();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

			try {
				// dp.getCurrentFocus can return null, which makes hideSoftKeyboard throw; the
				// catch keeps that from stopping the date update.
				hideSoftKeyboard(dp.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}

			Calendar cal = Calendar.getInstance();
			// Calendar.set keeps the current time of day, and the format and parse below strip it
			// again.
			cal.set(year, monthOfYear, dayOfMonth);

			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"dd-MM-yyyy");
			String fdate = dateFormat.format(cal.getTime());
			FromDate = convertDateFromString(fdate);
			fromdate.setText(convertStringFromDate(FromDate));

			// A from date on or after the to date pulls the to date up to it. For example, a to
			// date of 10-03-2024 and a new from date of 12-03-2024 set both to 12-03-2024. Equal
			// dates take the else branch too.
			if (FromDate.compareTo(ToDate) < 0)
			{
				Log.d("date setting is", "fromdate date is : "+FromDate.toString() + " todate date is : "+ToDate.toString());
			}
			else 
			{
				ToDate = (convertDateFromString(convertStringFromDate(FromDate)));
				todate.setText(convertStringFromDate(FromDate));
			}

		}
	};
	
	
	private DatePickerDialog.OnDateSetListener datePikerListnerto = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			
			try {
				hideSoftKeyboard(dp.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			Calendar cal = Calendar.getInstance();
			cal.set(year, monthOfYear, dayOfMonth);

			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"dd-MM-yyyy");
			String fdate = dateFormat.format(cal.getTime());
			ToDate = convertDateFromString(fdate);
			// A picked to date earlier than or equal to the from date is replaced by the from
			// date. From 12-03-2024 with a picked 10-03-2024, for example, leaves the to date at
			// 12-03-2024.
			if (FromDate.compareTo(ToDate) < 0) 
			{
				Log.d("date setting is", "fromdate date is : "+FromDate.toString() + " todate date is : "+ToDate.toString());
				todate.setText(convertStringFromDate(ToDate));
			}
			else 
			{
				todate.setText(convertStringFromDate(FromDate));
				// ToDate now refers to the same Date object as FromDate. The listeners only ever
				// assign new Date objects, so neither date changes through the other.
				ToDate=FromDate;
			}

		}
	};
	
	/* display date picker */
	
	@SuppressWarnings("deprecation")
	public void openDatePickerDialogFrom(Date date) {
		
		// The picker starts at the current date by splitting its dd-MM-yyyy text. DatePickerDialog
		// months are zero-based, so 05-03-2024 gives day 5, month 2, year 2024.
		String dateText = convertStringFromDate(date);
		String[] dateParts = dateText.split("-");
		String dy = dateParts[0];
		String mm = dateParts[1];
		String yy = dateParts[2];
		
		mYear  = Integer.parseInt(yy);
		mMonth = Integer.parseInt(mm)-1;
		mDay   = Integer.parseInt(dy);
		
		Log.d("date is", mDay+"-"+mMonth+"-"+mYear);
		// The picker is kept in dp so the set listener can reach its focused view.
		dp = new DatePickerDialog(finalcontext, datePikerListnerfrom, mYear, mMonth, mDay);
		// The replacement cancel button only hides the keyboard; the dialog still closes after the
		// button is clicked.
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_NEGATIVE) {
					try {
						hideSoftKeyboard(dp.getCurrentFocus());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		dp.show();

	}
	
	@SuppressWarnings("deprecation")
	public void openDatePickerDialogTo(Date date) {
		
		// Starts the picker at the date the same way as openDatePickerDialogFrom, but the chosen
		// date goes to datePikerListnerto.
		String dateText = convertStringFromDate(date);
		String[] dateParts = dateText.split("-");
		String dy = dateParts[0];
		String mm = dateParts[1];
		String yy = dateParts[2];
		
		mYear  = Integer.parseInt(yy);
		mMonth = Integer.parseInt(mm)-1;
		mDay   = Integer.parseInt(dy);
		
		Log.d("date is", mDay+"-"+mMonth+"-"+mYear);
		dp = new DatePickerDialog(finalcontext, datePikerListnerto, mYear, mMonth, mDay);
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_NEGATIVE) {
					try {
						hideSoftKeyboard(dp.getCurrentFocus());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		dp.show();

	}

	/**
	 * Parses dd-MM-yyyy text to a Date at midnight. Any parse error is printed and null is
	 * returned.
	 */
	public Date convertDateFromString(String date) {
		Date returnDate = null;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

		try {
			returnDate = formatter.parse(date);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnDate;
	}

	/**
	 * Formats a date as dd-MM-yyyy, the text form the picker splitting and the other date helpers
	 * expect; any error yields null.
	 */
	public String convertStringFromDate(Date date) {
		String returnDate = null;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

		try {
			returnDate = formatter.format(date);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnDate;
	}
	
	/**
	 * Converts dd-MM-yyyy text to dd/MM/yyyy, for example 05-03-2024 to 05/03/2024; any error
	 * yields null.
	 */
	public String convertDateFormat(String date) {
		Date returnDate = null;

		String returnString = null;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat formatternew = new SimpleDateFormat("dd/MM/yyyy");

		try {
			returnDate = formatter.parse(date);

			returnString = formatternew.format(returnDate);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnString;
	}
	
	/**
	 * Same conversion, but with the output pattern the caller passes; resetlistdata passes
	 * MM/dd/yyyy.
	 */
	public String convertDateFormat(String date,String pattern) {
		Date returnDate = null;

		String returnString = null;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat formatternew = new SimpleDateFormat(pattern);

		try {
			returnDate = formatter.parse(date);

			returnString = formatternew.format(returnDate);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnString;
	}
	
		
	/**
	 * Hides the keyboard for view's window. A null view throws NullPointerException, which every
	 * caller here catches.
	 */
	public void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * Loads the city list on a background thread, rebuilds the city spinner on the UI thread, and
	 * then hides the dialog whether or not a list came back.
	 */
	public void startupprocess()
	{
		if(!ConstantData.isNetworkAvailable(this))
		{
			dialogboxshow("Message", "Please check your internet connection", this);
		}
		else
		{
			startprogressdialog();
			
			Thread thread = new Thread() 
			{
			    @Override
			    public void run() {
			    	
			    	try
					{
			    		UserFunctions userFunction = new UserFunctions();
						String ledgerJson = userFunction.DPSalesGetComboString("GetDropData","1","-1",ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
						Log.d("final json value",ledgerJson.toString());
				    	
						// Wrapped under a listofcity key before parsing into
						// ListSuccessOfInteractionDepartments.
						ledgerJson = "{\"listofcity\":"+ ledgerJson +"}";
						Log.d("final json value temp",ledgerJson.toString());
				    	
				    	GsonBuilder gsonb = new GsonBuilder();
				        gsonb.excludeFieldsWithoutExposeAnnotation();
				        Gson gson = gsonb.create();	
		    					
				        departmentSuccessArrayData = gson.fromJson(ledgerJson,ListSuccessOfInteractionDepartments.class);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if(departmentSuccessArrayData.getListofdepartments() != null)
								{
									// The placeholder takes position 0, so spinner position i+1
									// holds entry i; onItemSelected relies on this mapping through
									// position - 1.
									List<String> list = new ArrayList<String>();
									list.add("Select City");
									for(int i=0;i<departmentSuccessArrayData.getListofdepartments().size();i++)
									{
										list.add(departmentSuccessArrayData.getListofdepartments().get(i).getSIDepartmentName());
									}
									ArrayAdapter<String> dataAdapter_helpdesk = new ArrayAdapter<String>(finalcontext,R.layout.simple_spinner_item, list);
									dataAdapter_helpdesk.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
									spinnerhelpdesh.setAdapter(dataAdapter_helpdesk);
									if(ConstantData.loginuser.LoginType.equals("D"))
									{
										// Distributor logins ("D") are fixed to the first real
										// entry and cannot change it. A placeholder-only list has
										// no such entry, so nothing is selected then.
										if(list.size()>1)
										{
											spinnerhelpdesh.setSelection(1);
										}
										spinnerhelpdesh.setEnabled(false);
									}else
									{
										// Other logins may change the city. A saved city name is
										// reselected by exact text match, and an empty saved name
										// leaves the placeholder selected.
										if(ConstantData.loginuser.CITYCONSTANT.equals(""))
										{
											spinnerhelpdesh.setEnabled(true);
										}else
										{
											spinnerhelpdesh.setEnabled(true);
											SetSpinnerByIDName(spinnerhelpdesh,ConstantData.loginuser.CITYCONSTANT);
										}
									}
									spinnerhelpdesh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

										@Override
										public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
											// Position 0 is the "Select City" placeholder
											if(!spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select City"))
											{
												// The chosen city's name is saved and persisted so
												// later loads reselect it, and its ID loads that
												// city's distributors.
												CityID = departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentId();
												ConstantData.loginuser.CITYCONSTANT = departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentName();
												ConstantData.setUserData(getApplicationContext());
												resetspinnerDistributor(departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentId());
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
					
					}catch (JsonSyntaxException e) 
					{
						e.printStackTrace();
						runOnUiThread(new Runnable() {

							@Override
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
	
	/**
	 * Selects the first item whose text equals name exactly, case included; with no match the
	 * selection stays as it was. For example, items Select City and Pune with name Pune select
	 * position 1.
	 */
	public void SetSpinnerByIDName(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            String item = spinner.getItemAtPosition(i).toString();

            if (item.equals(name)) {
                spinner.setSelection(i);
                break;
            }
        }
    }
	
	/**
	 * Loads the distributors for CityID the same way startupprocess loads cities. Each city choice
	 * rebuilds the distributor spinner and attaches a new listener.
	 */
	public void resetspinnerDistributor(final String CityID)
	{
		if(!ConstantData.isNetworkAvailable(this))
		{
			dialogboxshow("Message", "Please check your internet connection", this);
		}
		else
		{
			startprogressdialog();
			
			Thread thread = new Thread() 
			{
			    @Override
			    public void run() {
			    	
			    	try
					{
			    		UserFunctions userFunction = new UserFunctions();
						String ledgerJson = userFunction.DPSalesGetComboString("GetDropData","4",CityID,ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
						Log.d("final json 1 value",ledgerJson.toString());
				    	
						// Wrapped under a listofdistributor key before parsing into
						// ListSuccessOfInteractionDistributor.
						ledgerJson = "{\"listofdistributor\":"+ ledgerJson +"}";
						Log.d("final json 1 value temp",ledgerJson.toString());
				    	
				    	GsonBuilder gsonb = new GsonBuilder();
				        gsonb.excludeFieldsWithoutExposeAnnotation();
				        Gson gson = gsonb.create();	
		    					
				        DistributorSuccessArrayData = gson.fromJson(ledgerJson,ListSuccessOfInteractionDistributor.class);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if(DistributorSuccessArrayData.getListofdistributor() != null)
								{
									List<String> list = new ArrayList<String>();
									list.add("Select Distributor");
									for(int i=0;i<DistributorSuccessArrayData.getListofdistributor().size();i++)
									{
										list.add(DistributorSuccessArrayData.getListofdistributor().get(i).getRequestDistributor());
									}
									ArrayAdapter<String> dataAdapter_helpdesk = new ArrayAdapter<String>(finalcontext,R.layout.simple_spinner_item, list);
									dataAdapter_helpdesk.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
									spinnerdistributor.setAdapter(dataAdapter_helpdesk);
									
									// Distributor logins get the first real distributor fixed, as
									// with the city spinner.
									if(ConstantData.loginuser.LoginType.equals("D"))
									{
										if(list.size()>1)
										{
											spinnerdistributor.setSelection(1);
										}
										spinnerdistributor.setEnabled(false);
									}else
									{
										// Other logins may choose; a saved distributor name is
										// reselected by exact text match.
										if(ConstantData.loginuser.DISTRICONSTANT.equals(""))
										{
											spinnerdistributor.setEnabled(true);
										}else
										{
											spinnerdistributor.setEnabled(true);
											SetSpinnerByIDName(spinnerdistributor,ConstantData.loginuser.DISTRICONSTANT);
										}
									}
									spinnerdistributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

										@Override
										public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
											// Position 0 is the "Select Distributor" placeholder
											if(!spinnerdistributor.getSelectedItem().toString().equalsIgnoreCase("Select Distributor"))
											{
												// Only a non-placeholder choice sets DistributorID.
												// The placeholder clears it, and the ledger request is
												// then sent without it.
												DistributorID = DistributorSuccessArrayData.getListofdistributor().get(position - 1).getRequestDistributorId();
												ConstantData.loginuser.DISTRICONSTANT = DistributorSuccessArrayData.getListofdistributor().get(position - 1).getRequestDistributor();

												// Persists the login user data after the chosen
												// distributor name is stored in it.
												ConstantData.setUserData(getApplicationContext());
											}
											else
											{
												DistributorID = null;
											}
										}

										@Override
										public void onNothingSelected(AdapterView<?> parent) {
											
										}
									});

								}
								
								// The dialog is hidden and the lock released even when the
								// distributor list came back null.
								stopprogressdialog();
							}
						});
					
					}catch (JsonSyntaxException e) 
					{
						e.printStackTrace();
						runOnUiThread(new Runnable() {

							@Override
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
}
