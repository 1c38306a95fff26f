/*
 * An Android screen that lets the user pick a from/to date range and a department, then fetches
 * the matching order list from a server and shows it in a list view. onResume calls startupprocess
 * until the department list has loaded, and that call fills the spinner and sets CityID through
 * its selection listener. The Submit button reformats both dates and calls resetlistdata. Both
 * loaders run their network call on a background thread, parse the JSON with Gson and post UI
 * changes back with runOnUiThread. A single progress dialog and a screen wake lock are shared,
 * shown and acquired by startprogressdialog and hidden and released by stopprogressdialog.
 */
package com.solvirix.Order;

import android.app.Activity;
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
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfOrderSearch;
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

public class Order_Search_Date extends AppCompatActivity {

	TextView maintopicname;
	ImageView buttonhome,buttonmenu,buttonsearch;
	Button fromdate,todate;
	Button Submit;
	Calendar calendar;
	DatePickerDialog datePickerDialog;

	boolean firstactivitycall=true;

	private ListView librarysearchbooklist;
	Context finalcontext;
	private Order_Search_RowAdapter listaddpter;
	/**
	 * Assigned on the background thread in resetlistdata; the UI thread only sees the list taken
	 * from it inside the posted Runnable.
	 */
	private ListSuccessOfOrderSearch searchbookArrayData;

	/**
	 * Day, zero-based month and year last handed to a DatePickerDialog, parsed from the dd-MM-yyyy
	 * text of the date being edited.
	 */
	int mYear,mMonth,mDay;
	/**
	 * Both hold midnight dates produced by convertDateFromString, start as today, and after any
	 * pick the listeners keep ToDate no earlier than FromDate.
	 */
	Date FromDate,ToDate;

	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;


	//For Dropdown Menu
	Spinner spinnerhelpdesh;
	/**
	 * Backs the department spinner: spinner position 0 is the added "All" entry, so position p
	 * greater than 0 maps to index p-1 of getListofdepartments().
	 */
	private ListSuccessOfInteractionDepartments departmentSuccessArrayData;
	/**
	 * Set only by the spinner selection listener: "-1" for "All", otherwise the chosen
	 * department's id; it is sent as the last argument of GetOrderList.
	 */
	String CityID;
	/**
	 * "0" until startupprocess has rebuilt the spinner from a non-null department list, then "1",
	 * so onResume stops reloading it.
	 */
	String IsLoded;

	/**
	 * One dialog shared by every load, shown by startprogressdialog and hidden by
	 * stopprogressdialog.
	 */
	private Dialog progressbarfull;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.primary_search_date);
		ConstantData.WHICHSCREENOPEN="Primary_Search_Date";
		
		finalcontext=Order_Search_Date.this;

		pm = ((PowerManager)getSystemService(Context.POWER_SERVICE));
		// The full wake lock keeps the screen on while this screen loads; stopprogressdialog
		// releases it, and startprogressdialog acquires it again for each load.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();

		progressbarfull = new Dialog(Order_Search_Date.this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Not cancelable, so the user cannot dismiss it while a load runs; only stopprogressdialog
		// closes it.
		progressbarfull.setCancelable(false);

		// Hides the new dialog and releases the wake lock acquired just above, so the lock is held
		// again only once a load starts.
		stopprogressdialog();

		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("ORDER / CHALLAN / BILL");

		buttonhome=(ImageView)findViewById(R.id.buttonhome);
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttonsearch=(ImageView)findViewById(R.id.buttonsearch);

		fromdate=(Button)findViewById(R.id.fromdate);
		todate=(Button)findViewById(R.id.todate);
		Submit=(Button)findViewById(R.id.Submit);

		spinnerhelpdesh=(Spinner)findViewById(R.id.spinnerhelpdesk);

		// Placeholder adapter holding only "All"; startupprocess replaces it once the department
		// list arrives.
		List<String> spinnerArray =  new ArrayList<String>();
		spinnerArray.add("All");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, spinnerArray);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

		spinnerhelpdesh.setAdapter(adapter);

		IsLoded="0";


		calendar = Calendar.getInstance();
		// Formatting today as dd-MM-yyyy and parsing it back drops the time of day, so FromDate
		// and ToDate start at the same midnight and compare as equal.
		String currentdate = new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
		FromDate=convertDateFromString(currentdate);
		ToDate=convertDateFromString(currentdate);

		fromdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zsstartactivity: {
					openDatePickerDialogFrom(FromDate);
				}
			}
		});

		todate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zsstartactivity: {
					openDatePickerDialogTo(ToDate);
				}
			}
		});

		Submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// A date button still showing "PICK DATE" has not been set by a picker listener,
				// since only those listeners change its text.
				if(fromdate.getText().toString().equalsIgnoreCase("PICK DATE")){
					dialogboxshow("Message","Please Select Date.",Order_Search_Date.this);
				}else if(todate.getText().toString().equalsIgnoreCase("PICK DATE")){
					dialogboxshow("Message","Please Select Date",Order_Search_Date.this);
				}else{

					// The buttons show dd-MM-yyyy and the server call receives MM/dd/yyyy: text
					// 07-11-yyyy (day 7, month 11) becomes 11/07/yyyy.
					String newfromdate=convertDateFormat(fromdate.getText().toString(),"MM/dd/yyyy");
					String newtodate=convertDateFormat(todate.getText().toString(),"MM/dd/yyyy");

					resetlistdata(newfromdate,newtodate);
				}
			}
		});

		buttonhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zsstartactivity: {
					Intent nextscr = new Intent(Order_Search_Date.this, InfoActivity.class);
					// CLEAR_TOP removes the activities above InfoActivity if it is already on the
					// stack, and finish() closes this screen as well.
					nextscr.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					nextscr.putExtra("MENUCANCEL","No");
					startActivity(nextscr);
					finish();

				}
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zsstartactivity: {
					Intent nextscr = new Intent(Order_Search_Date.this, MenuHome.class);
					nextscr.putExtra("BACK","Yes");
					// Opened for a result so that onActivityResult can close this screen when the
					// menu returns with request code CLOSEACTIVITY.
					startActivityForResult(nextscr, ConstantData.CLOSEACTIVITY);
					overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
				}
			}
		});

		buttonsearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				zsstartactivity: {

				}
			}
		});




		librarysearchbooklist=(ListView) findViewById(R.id.listLibrarySearchBook);


		librarysearchbooklist.getChildCount();

	}

	/**
	 * Dismisses before showing so repeated loads reuse the one dialog, ignores failures from
	 * either call, and re-acquires the wake lock only if stopprogressdialog released it.
	 */
	public void startprogressdialog(){
		try{
			progressbarfull.dismiss();
		}catch (Exception e){}

		try{
			progressbarfull.show();
		}catch (Exception e){}
		if (!wakeLock.isHeld()){
			wakeLock.acquire();
		}
	}

	/**
	 * Skips everything while the dialog is still null; a failure in dismiss also skips the wake
	 * lock release and is only logged.
	 */
	public void stopprogressdialog(){
		if(progressbarfull!=null){
			try{
				progressbarfull.dismiss();
				if (wakeLock.isHeld()){
					wakeLock.release();
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	
	@Override
	protected void onResume() {

		try{

			// Retries the department load on every resume until it succeeds and sets IsLoded to
			// "1".
			if(IsLoded.equals("0")) {
					startupprocess();
			}

		}catch (JsonSyntaxException e){
			e.printStackTrace();
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stopprogressdialog();
				}
			});
		}

		super.onResume();
	}


	//Set List to UI
	public void resetlistdata(String decfromdate,String dectodate){

		if (!(ConstantData.isNetworkAvailable(Order_Search_Date.this))) {
			dialogboxshow("Message","Please check your internet connection",Order_Search_Date.this);
		}else {

			startprogressdialog();

			//Process for Parsing Data
			Thread checkUpdate = new Thread() {
				public void run() {

					try {


						final UserFunctions userFunction = new UserFunctions();
						// The request carries the fixed value "1", the logged-in user's id and
						// login type, the two dates and CityID ("-1" means all departments).
						final String json = userFunction.GetOrderList("1",ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType,decfromdate,dectodate,CityID);

						Log.d("final json value", json.toString());
						// The server returns a bare JSON array; wrapping it as the value of
						// "listofordersearch" lets Gson map it onto ListSuccessOfOrderSearch.
						final String temp ="{\"listofordersearch\":"+json+"}";

						Log.d("final json value temp", temp);
						Gson gson;
						GsonBuilder gsonBuilder = new GsonBuilder();
						// Only fields marked with Gson's @Expose annotation are read from or
						// written to JSON.
						gsonBuilder.excludeFieldsWithoutExposeAnnotation();
						gson = gsonBuilder.create();
						searchbookArrayData = gson.fromJson(temp, ListSuccessOfOrderSearch.class);
						if(searchbookArrayData.getListofordersearch()!=null){

							final List listofsearchbook = searchbookArrayData.getListofordersearch();

							runOnUiThread(new Runnable() {
								public void run() {
									stopprogressdialog();
									// A new adapter is built for each search, so results from the
									// previous search are replaced rather than appended.
									listaddpter = new Order_Search_RowAdapter(finalcontext, listofsearchbook);
									librarysearchbooklist.setAdapter(listaddpter);
									// An empty list still clears the view and then tells the user
									// no record was found.
									if(listofsearchbook.size()==0){
										dialogboxshow("Message","No record found",Order_Search_Date.this);
										Log.d("status","no datasss ...");
									}else{
										Log.d("status","data ...");
									}
								}});

						}else{
							// A missing list is treated like an empty result: the view is cleared
							// and the same "No record found" message is shown.
							final  List listofsearchbook = new ArrayList<>();
							runOnUiThread(new Runnable() {
								public void run() {
									stopprogressdialog();
									listaddpter = new Order_Search_RowAdapter(finalcontext, listofsearchbook);
									librarysearchbooklist.setAdapter(listaddpter);
									Log.d("status","no data ...");

									dialogboxshow("Message","No record found",Order_Search_Date.this);
								}});
							}
						}catch (JsonSyntaxException e){
							// On malformed JSON only the progress dialog is closed; the list keeps
							// whatever it showed before.
							e.printStackTrace();
							Order_Search_Date.this.runOnUiThread(new Runnable() {
								@Override
								public void run() {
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
	 * Loads the department list for the spinner; like resetlistdata it checks the network, shows
	 * the progress dialog and parses on a background thread.
	 */
	public void startupprocess(){
		if (!(ConstantData.isNetworkAvailable(Order_Search_Date.this))) {
			dialogboxshow("Message","Please check your internet connection",this);
		}else {
			startprogressdialog();
			Thread checkUpdate = new Thread() {
				public void run() {

					try {
						final UserFunctions userFunction = new UserFunctions();
						final String json = userFunction.DPSalesGetComboString("GetDropData","1","-1", ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);

						Log.d("final json value", json.toString());
						// The bare array is wrapped under the "listofcity" key before Gson parses
						// it into ListSuccessOfInteractionDepartments.
						final String temp ="{\"listofcity\":"+json+"}";

						Log.d("final json value temp", temp);
						Gson gson;
						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.excludeFieldsWithoutExposeAnnotation();
						gson = gsonBuilder.create();
						departmentSuccessArrayData = gson.fromJson(temp, ListSuccessOfInteractionDepartments.class);

						runOnUiThread(new Runnable() {
							public void run() {

								if (departmentSuccessArrayData.getListofdepartments() != null) {
									// Rebuilds the choices as "All" followed by each department
									// name in server order, which is what lets the listener
									// subtract one from the position.
									List<String> spinnerArray = new ArrayList<String>();
									spinnerArray.add("All");

									for (int h = 0; h < departmentSuccessArrayData.getListofdepartments().size(); h++) {
										spinnerArray.add(departmentSuccessArrayData.getListofdepartments().get(h).getSIDepartmentName());
									}

									ArrayAdapter<String> adapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, spinnerArray);
									adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

									spinnerhelpdesh.setAdapter(adapter);

									// Marks the spinner as loaded only when a list arrived, so a
									// null list leaves IsLoded at "0" and the next onResume tries
									// again.
									IsLoded="1";

									// Login type "D" gets the first real department preselected
									// and the spinner locked; if no department came back, "All"
									// stays selected.
									if(ConstantData.loginuser.LoginType.equals("D")){
										if(spinnerArray.size()>1){
											spinnerhelpdesh.setSelection(1);
										}
										spinnerhelpdesh.setEnabled(false);
									}else{
										// Both branches leave the spinner enabled; a non-empty
										// saved CITYCONSTANT also reselects the department with
										// that exact name.
										if(ConstantData.loginuser.CITYCONSTANT.equals("")){
											spinnerhelpdesh.setEnabled(true);
										}else{
											spinnerhelpdesh.setEnabled(true);
											SetSpinnerByIDName(spinnerhelpdesh,ConstantData.loginuser.CITYCONSTANT);
										}
									}

									// Attached after the initial selection has been made, and the
									// only place where CityID and CITYCONSTANT are written.
									spinnerhelpdesh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
										@Override
										public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
											if (spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("All")) {
												CityID="-1";
											}else{
												// Spinner position 3 reads department index 2,
												// because index 0 of the spinner is "All".
												CityID=departmentSuccessArrayData.getListofdepartments().get(position-1).getSIDepartmentId();
												ConstantData.loginuser.CITYCONSTANT=departmentSuccessArrayData.getListofdepartments().get(position-1).getSIDepartmentName();
												// Saving the chosen name through setUserData lets
												// the next startupprocess reselect the same
												// department by name.
												ConstantData.setUserData(getApplicationContext());
											}
										}	@Override
										public void onNothingSelected(AdapterView<?> parent) {
										}
									});
								}
								// Runs whether or not the list was null, so the dialog always
								// closes once parsing succeeds.
								stopprogressdialog();
							}
						});
					}catch (JsonSyntaxException e){
						e.printStackTrace();
						Order_Search_Date.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();
							}
						});
					}

				}
			};
			checkUpdate.start();
		}
	}

	//SetSPinner Data
	public void SetSpinnerByIDName(Spinner spinner,String name) {
		// Scans the spinner entries in order and selects the first whose text equals name exactly;
		// with no match the selection is left as it was.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(name)) {
				spinner.setSelection(i);
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {

		// Back opens the menu for a result instead of finishing, and onActivityResult then decides
		// whether this screen closes.
		Intent nextscr = new Intent(this, MenuHome.class);
		nextscr.putExtra("BACK","Yes");
		startActivityForResult(nextscr, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
	}





	public void dialogboxshow(String title, String message, final Context context){

		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);

		TextView message_title_is=(TextView) dialog.findViewById(R.id.message_title_is);
		TextView message_is=(TextView) dialog.findViewById(R.id.message_is);
		Button okbutton=(Button) dialog.findViewById(R.id.okbutton);

		message_title_is.setText(title);
		message_is.setText(message);

		// if button is clicked, close the custom dialog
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

		Log.d("tab Valuesss"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);

		// This result carries SEARCHTEXT and SEARCHTYPE extras, which are passed to resetlistdata
		// as its first and second arguments.
		if (resultCode == 159) {
			Bundle bundle = data.getExtras();
			String srctype = bundle.getString("SEARCHTYPE");
			String newSearchtext = bundle.getString("SEARCHTEXT");
			Log.d("listview By Search", "SEARCHTYPE is : "+srctype +"\n"+"SEARCHTEXT is : "+newSearchtext);

			resetlistdata(newSearchtext,srctype);

		}

		if (resultCode == ConstantData.SWITCHTAB) {

			Log.d("tab Value"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
			((OrderTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		}

		// Any return from the menu closes this screen unless ConstantData.MainMenuSelected is 6.
		if (requestCode == ConstantData.CLOSEACTIVITY){
				if(ConstantData.MainMenuSelected!=6){
					finish();
				}
			 }
		super.onActivityResult(requestCode, resultCode, data);
	}


	//Open Date Picker Dialog for From Date
	public void openDatePickerDialogFrom(Date date){

		// Splits the dd-MM-yyyy text of the date into day, month and year: "15-08-yyyy" gives mDay
		// 15 and mMonth 7.
		String dateText = convertStringFromDate(date);
		String[] dateParts = dateText.split("-");
		String day = dateParts[0]; // this is Date
		String month = dateParts[1]; // this is month
		String year= dateParts[2];

		mYear = Integer.parseInt(year);
		// DatePickerDialog counts months from 0, so the month read from the text is reduced by
		// one.
		mMonth = Integer.parseInt(month)-1;
		mDay = Integer.parseInt(day);

		Log.d("date is",""+mDay+"-"+mMonth+"-"+mYear);
		datePickerDialog = new DatePickerDialog(finalcontext, datePikerListnerfrom, mYear, mMonth, mDay);
		// The cancel button only hides the keyboard; the dialog's own dismissal closes it and
		// FromDate is not changed.
		datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						if (which == DatePickerDialog.BUTTON_NEGATIVE) {
							try{
								hideSoftKeyboard(datePickerDialog.getCurrentFocus());
							}catch (Exception e){
								e.printStackTrace();
							}

						}
					}
				});
		datePickerDialog.show();

	}

	//Date Picker Listner for From Date
	private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {

			try{
				hideSoftKeyboard(datePickerDialog.getCurrentFocus());
			}catch (Exception e){
				e.printStackTrace();
			}

			// Calendar.set keeps the current time of day, so the date is formatted to dd-MM-yyyy
			// and parsed back to reach midnight before any comparison.
			Calendar cal = Calendar.getInstance();
			cal.set(year,monthOfYear,dayOfMonth);
			String newdate = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());

			FromDate=convertDateFromString(newdate);
			fromdate.setText(convertStringFromDate(FromDate));

			// Only a FromDate strictly earlier than ToDate leaves ToDate alone; an equal or later
			// FromDate pulls ToDate and its button text up to match.
			if(FromDate.compareTo(ToDate)<0)
			{
				Log.d("date setting is", "fromdate date is : "+FromDate.toString()+" todate date is : "+ToDate.toString());
			}
			else
			{
				ToDate=convertDateFromString(convertStringFromDate(FromDate));
				todate.setText(convertStringFromDate(FromDate));
			}

		}


	};

	//Open Date Picker Dialog for To Date
	public void openDatePickerDialogTo(Date date){

		String dateText = convertStringFromDate(date);
		String[] dateParts = dateText.split("-");
		String day = dateParts[0]; // this is Date
		String month = dateParts[1]; // this is month
		String year= dateParts[2];

		mYear = Integer.parseInt(year);
		mMonth = Integer.parseInt(month)-1;
		mDay = Integer.parseInt(day);

		Log.d("date is",""+mDay+"-"+mMonth+"-"+mYear);
		datePickerDialog = new DatePickerDialog(finalcontext, datePikerListnerto, mYear, mMonth, mDay);
		datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						if (which == DatePickerDialog.BUTTON_NEGATIVE) {
							try{
								hideSoftKeyboard(datePickerDialog.getCurrentFocus());
							}catch (Exception e){
								e.printStackTrace();
							}

						}
					}
				});
		datePickerDialog.show();

	}

	//Date Picker Listner for To Date
	private DatePickerDialog.OnDateSetListener datePikerListnerto = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {

			try{
				hideSoftKeyboard(datePickerDialog.getCurrentFocus());
			}catch (Exception e){
				e.printStackTrace();
			}
			Calendar cal = Calendar.getInstance();
			cal.set(year,monthOfYear,dayOfMonth);
			String newdate = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
			// ToDate is also normalised to midnight, so picking the same day as FromDate compares
			// as equal.
			ToDate=convertDateFromString(newdate);

			// A ToDate equal to or earlier than FromDate is clamped to FromDate; for example,
			// picking day 3 when FromDate is day 5 of the same month shows day 5.
			if(FromDate.compareTo(ToDate)<0)
			{
				Log.d("date setting is", "fromdate date is : "+FromDate.toString()+" todate date is : "+ToDate.toString());
				todate.setText(convertStringFromDate(ToDate));
			}
			else
			{
				todate.setText(convertStringFromDate(FromDate));
				// After clamping, ToDate refers to the same Date object as FromDate.
				ToDate=FromDate;
			}
		}
	};


	/**
	 * Parses dd-MM-yyyy text into a midnight Date; any parse failure is logged and null is
	 * returned.
	 */
	public Date convertDateFromString(String dateString){
		SimpleDateFormat formatter;
		try {
			formatter = new SimpleDateFormat("dd-MM-yyyy");

			Date date = formatter.parse(dateString);
			return date;
		}
		catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Formats a Date as dd-MM-yyyy, the text form used on both date buttons and split by the
	 * picker openers; a failure is logged and null is returned.
	 */
	public String convertStringFromDate(Date date){
		SimpleDateFormat formatter;
		try {
			formatter = new SimpleDateFormat("dd-MM-yyyy");
			String strDate = formatter.format(date);
			return strDate;
		}
		catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Rewrites dd-MM-yyyy text as dd/MM/yyyy, keeping the day before the month; returns null if
	 * the text does not parse.
	 */
	public String convertDateFormat(String dateString){
		SimpleDateFormat formatter;
		SimpleDateFormat newformat;
		try {
			formatter = new SimpleDateFormat("dd-MM-yyyy");
			Date date = formatter.parse(dateString);

			newformat = new SimpleDateFormat("dd/MM/yyyy");
			String strDate = newformat.format(date);
			return strDate;
		}
		catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads dd-MM-yyyy text and formats it with the given pattern, so "MM/dd/yyyy" swaps day and
	 * month; returns null if parsing fails.
	 */
	public String convertDateFormat(String dateString,String pattern){
		SimpleDateFormat formatter;
		SimpleDateFormat newformat;
		try {
			formatter = new SimpleDateFormat("dd-MM-yyyy");
			Date date = formatter.parse(dateString);

			newformat = new SimpleDateFormat(pattern);
			String strDate = newformat.format(date);
			return strDate;
		}
		catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Hides the keyboard for the window the view belongs to; callers wrap this in try blocks
	 * because a dialog's getCurrentFocus() can return null.
	 */
	public void hideSoftKeyboard(View view)
	{
		InputMethodManager imm =
				(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

}
