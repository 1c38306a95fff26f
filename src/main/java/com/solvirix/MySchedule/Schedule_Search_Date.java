/*
 * Lets the user pick a month and loads that month's schedule entries from the server into a list.
 * A date picker turns any chosen day into the month's first and last day, stored in FromDate and
 * LastDate. The Submit button reformats both as month-first text and passes them to resetlistdata,
 * which fetches and parses on a worker thread and then fills the ListView on the UI thread.
 * startprogressdialog and stopprogressdialog bracket each load, showing a blocking dialog and
 * holding a screen wake lock in between. Menu and back navigation start MenuHome for a result, and
 * onActivityResult decides whether this screen then closes.
 */
package com.solvirix.MySchedule;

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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfSchedule;
import com.solvirix.login.GSONData.ListSuccessOfSchedule;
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

public class Schedule_Search_Date extends AppCompatActivity {
	ImageView buttonhome,buttonmenu,buttonsearch;
	Context finalcontext; 

	/**
	 * Parsed server response: written on the worker thread in resetlistdata and read back inside
	 * the runOnUiThread block that thread posts.
	 */
	private ListSuccessOfSchedule searchbookArrayData;
	private ListView librarysearchbooklist;
	private Schedule_View_RowAdapter listaddpter;
	private PowerManager pm;
	/**
	 * Keeps the screen on while a load runs; startprogressdialog takes it and stopprogressdialog
	 * releases it.
	 */
	private PowerManager.WakeLock wakeLock;

	private Dialog progressbarfull;
	TextView maintopicname;
	public List<ListOfSchedule> listofschedule;
	Button fromdate,Submit;
	/**
	 * Bounds of the selected month: FromDate starts as today, while LastDate is set only by the
	 * date picker listener.
	 */
	Date FromDate,LastDate;
	
	Calendar c;
	 DatePickerDialog dp;
	 
	 /**
	  * Day, zero-based month and year last fed to a DatePickerDialog, parsed from the date the
	  * picker was opened with.
	  */
	 int mYear;
	 int mMonth;
	 int mDay;
	 boolean firstactivitycall=true;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	   
		setContentView(R.layout.schedule_search_date);
		ConstantData.WHICHSCREENOPEN="Schedule_Search_Date";
		finalcontext=this;
		
			pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
			wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
			wakeLock.acquire();
			
			progressbarfull=new Dialog(this);
			progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressbarfull.setContentView(R.layout.full_process_dialog);
			progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// Back cannot close it, so it stays up until the code dismisses it once the request
			// ends.
			progressbarfull.setCancelable(false);
			
			// Besides hiding the dialog, this releases the wake lock taken above when it is held.
			// startprogressdialog takes it again for each load.
			stopprogressdialog();
			maintopicname=(TextView) findViewById(R.id.maintopicname);
			maintopicname.setText("MY SCHEDULE");
			buttonhome=(ImageView)findViewById(R.id.buttonhome);
			buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
			buttonsearch=(ImageView)findViewById(R.id.buttonsearch);
			
			fromdate=(Button) findViewById(R.id.fromdate);
			Submit=(Button) findViewById(R.id.Submit);
			
			
			listofschedule=new ArrayList<ListOfSchedule>();
			c = Calendar.getInstance();
			
			// Formatting today as day-month-year text and parsing it back drops the time of day,
			// leaving FromDate at midnight of the current date.
			SimpleDateFormat dfDate  = new SimpleDateFormat("dd-MM-yyyy");
	    	String toDate=dfDate.format(c.getTime());
	    	FromDate=convertDateFromString(toDate);

			fromdate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					// The picker opens on the current FromDate, so after a first pick it reopens
					// on the first day of the chosen month.
					openDatePickerDialogFrom(FromDate);
					
				}
			});
			
			
			Submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					// The button's label is compared with the placeholder text; any other label is
					// taken as a picked month and the request goes ahead.
					if(fromdate.getText().toString().equalsIgnoreCase("PICK DATE"))
					{
						dialogboxshow("Message", "Please Select Date.", Schedule_Search_Date.this);	
					}
					else
					{
						// Both dates go through day-first text and come out month-first, e.g.
						// 01-04-… becomes 04/01/…, the form handed to GetSchedule.
						resetlistdata(convertDateFormat(convertStringFromDate(FromDate),"MM/dd/yyyy"),convertDateFormat(convertStringFromDate(LastDate),"MM/dd/yyyy"));
					}
				}
			});
		
			
		
		
		buttonhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent cancol = new Intent(Schedule_Search_Date.this, InfoActivity.class);
				cancol.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				cancol.putExtra("MENUCANCEL","No");
				startActivity(cancol);
				finish();		
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Schedule_Search_Date.this, MenuHome.class);
				intent.putExtra("BACK", "Yes");
				// Started with request code CLOSEACTIVITY, which onActivityResult uses to decide
				// whether to finish this screen.
				startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
		
		buttonsearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		librarysearchbooklist=(ListView) findViewById(R.id.listLibrarySearchBook);
		librarysearchbooklist.getChildCount();

	}

	/**
	 * Dismisses and then re-shows the one shared dialog, swallowing any exception from either
	 * step, and acquires the wake lock only if it is not already held.
	 */
	public void startprogressdialog()
	{
		try
		{
			progressbarfull.dismiss();
		}
		catch(Exception ex)
		{

		}
		
		try
		{	
			progressbarfull.show();
		}
		catch(Exception ex)
		{

		}
		// Wake locks are reference counted by default, so a second acquire would need a second
		// release, while stopprogressdialog releases once.
		if(!wakeLock.isHeld())
		{
			wakeLock.acquire();
		}
	}
	
	/**
	 * The null check covers calls before progressbarfull exists; release is guarded by isHeld
	 * because releasing a wake lock that is not held throws.
	 */
	public void stopprogressdialog() 
	{
		if(progressbarfull!=null)
		{
			try
			{
				progressbarfull.dismiss();
				if(wakeLock.isHeld())
				{
					wakeLock.release();
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	
	
	/**
	 * Fetches schedule entries between two month-first date strings and shows them. The parameters
	 * shadow the Date fields of the same name, so inside this method FromDate is a string. Without
	 * a network it only shows a message; otherwise it shows the progress dialog and runs the
	 * request on a new thread, since Android forbids network calls on the main thread.
	 */
	public void resetlistdata(final String FromDate, final String ToDate)
	{
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
		}
		else
		{
			startprogressdialog();
			Thread t = new Thread(new Runnable() {
				public void run() {
					try {
						UserFunctions userFunction = new UserFunctions();
						String json = userFunction.GetSchedule(FromDate,ToDate,ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);

						Log.d("final json value", json.toString());

						// The response text is placed under the key listofschedule so Gson can
						// bind it to the list inside ListSuccessOfSchedule.
						String addString = "{\"listofschedule\":"+json+"}";
						Log.d("final json value temp", addString.toString());

						// parse response to class object
						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						searchbookArrayData = gson.fromJson(addString, ListSuccessOfSchedule.class);

						if (searchbookArrayData.getListofschedule() != null) {
							// Views may only be touched on the UI thread, so the dialog dismissal
							// and adapter setup are posted there.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// dismiss progress bar
									stopprogressdialog();

									// The field is replaced by the parsed list, and a new adapter
									// is set on each load instead of updating the old one.
									listofschedule = searchbookArrayData.getListofschedule();
									listaddpter = new Schedule_View_RowAdapter(finalcontext, listofschedule);
									librarysearchbooklist.setAdapter(listaddpter);
									if (listofschedule.size() == 0) {

										dialogboxshow("Message", "No record found", Schedule_Search_Date.this);
										Log.d("status", "no datasss ...");
									}
									else
									{
										Log.d("status", "data ...");
									}

								}
							});
						}
						else
						{
							// A fresh empty list local to this branch, so the adapter shows no
							// rows; the listofschedule field keeps whatever it held before.
							final List<ListOfSchedule> listofschedule=new ArrayList<ListOfSchedule>();;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// dismiss progress bar
									stopprogressdialog();
									listaddpter = new Schedule_View_RowAdapter(finalcontext, listofschedule);
									librarysearchbooklist.setAdapter(listaddpter);;
									Log.d("status", "no data ...");
									dialogboxshow("Message", "No record found", Schedule_Search_Date.this);

								}
							});
						}

					} catch (JsonSyntaxException e) {
						// A malformed response only closes the progress dialog; the previous rows
						// stay on screen and no message is shown.
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();       // dismiss progress bar
							}
						});
					}
				}
			});

			t.start(); // Start
		}
	}

	/**
	 * Back opens MenuHome for a result rather than closing this screen; the CLOSEACTIVITY branch
	 * of onActivityResult then decides whether to finish.
	 */
	@Override
	public void onBackPressed()
	{
		Intent callhome=new Intent(this,MenuHome.class);
		callhome.putExtra("BACK","Yes");
		startActivityForResult(callhome,ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	/**
	 * Builds a new one-button message dialog from the nodatadialogbox layout on each call; a
	 * failure in show is only printed.
	 */
	public void dialogboxshow(String title,String message,Context context)
	{
		
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);
		
		TextView message_title_is=(TextView) dialog.findViewById(R.id.message_title_is);
		TextView message_is=(TextView) dialog.findViewById(R.id.message_is);
		Button okbutton = (Button) dialog.findViewById(R.id.okbutton);

		message_title_is.setText(title);
		message_is.setText(message);
		
		okbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();			
			}
		});
		
		try
		{
			dialog.show();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);

		// Result code 159 carries SEARCHTYPE and SEARCHTEXT extras, which are only logged here.
		if(resultCode==159)
		{
			Bundle extas = data.getExtras();

			String TypeReceived = extas.getString("SEARCHTYPE");
			String TextReceived = extas.getString("SEARCHTEXT");

			Log.d("listview By Search","SEARCHTYPE is : "+TypeReceived+ "\nSEARCHTEXT is : "+ TextReceived);
		}

		if(resultCode==ConstantData.SWITCHTAB )
		{
			Log.d("tab Value", " "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);

			((ScheduleTab)ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		}
		// After MenuHome returns, this screen finishes unless ConstantData.MainMenuSelected equals
		// 7.
		if(requestCode==ConstantData.CLOSEACTIVITY)
		{
			if(ConstantData.MainMenuSelected == 7)
				;
			else
				finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// Picking any day selects the whole month: FromDate is its first day, LastDate its last day
	private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() 
	{



		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			try
			{
				// The dialog may have no focused view; the resulting exception is caught and only
				// printed.
				hideSoftKeyboard(dp.getCurrentFocus());
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}

			Calendar MonthStartDate = Calendar.getInstance();
			MonthStartDate.set(year, monthOfYear, dayOfMonth);

			SimpleDateFormat dfDate  = new SimpleDateFormat("dd-MM-yyyy");
			String fromDate=dfDate.format(MonthStartDate.getTime());

			// Swapping the first two characters, the day, for 01 gives the month's first day, e.g.
			// 17-MM-yyyy becomes 01-MM-yyyy.
			FromDate=convertDateFromString("01"+fromDate.substring(2));
			// getActualMaximum gives the month's real length, 28 to 31, so a 30-day month yields
			// LastDate 30-MM-yyyy; %02d keeps the day two digits wide.
			int lastDay = MonthStartDate.getActualMaximum(Calendar.DAY_OF_MONTH);
			LastDate=convertDateFromString(String.format("%02d", lastDay)+fromDate.substring(2));
			// The label now shows the month's first day, which also takes it off the PICK DATE
			// text that Submit checks.
			fromdate.setText(convertStringFromDate(FromDate));
		}

	}; 

	private DatePickerDialog.OnDateSetListener datePikerListnerto = new DatePickerDialog.OnDateSetListener() 
	{



		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			try
			{
				hideSoftKeyboard(dp.getCurrentFocus());
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}

			Calendar selecteddate = Calendar.getInstance();
			selecteddate.set(year, monthOfYear, dayOfMonth);

			SimpleDateFormat dfDate  = new SimpleDateFormat("dd-MM-yyyy");
			String toDate=dfDate.format(selecteddate.getTime());
		}

	}; 
	
	/**
	 * Seeds a picker from date: its dd-MM-yyyy text is split on '-', and the month is lowered by
	 * one because DatePickerDialog months are zero-based, e.g. 05-03-… gives day 5 and month index
	 * 2.
	 */
	public void openDatePickerDialogFrom(Date date)
	{
	    
		String a[]=convertStringFromDate(date).split("-");
		String intdate=a[0];
		String intmonth=a[1];
		mYear=Integer.parseInt(a[2]);
		mMonth=Integer.parseInt(intmonth)-1;
		 mDay=Integer.parseInt(intdate);
		Log.d("date is",mDay+"-"+mMonth+"-"+mYear);
				   
		dp = new DatePickerDialog(finalcontext, datePikerListnerfrom, mYear, 
				mMonth, mDay);
		
		// Sets the negative button so the soft keyboard is hidden when the user cancels.
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), 
		        new DialogInterface.OnClickListener()
		          {
		            @Override
		            public void onClick(DialogInterface dialog, int which)
		            {
		              if(which== DialogInterface.BUTTON_NEGATIVE)
		              {
		            	  try
		      			{
		      				hideSoftKeyboard(dp.getCurrentFocus());
		      			}
		      			catch(Exception ex)
		      			{
		      				ex.printStackTrace();
		      			}
		              }
		            }
		        });
		
		
		dp.show();
	}
	

	/**
	 * Seeds the picker the same way as openDatePickerDialogFrom, but the picked day goes to
	 * datePikerListnerto, which does not touch FromDate or LastDate.
	 */
	public void openDatePickerDialogTo(Date date)
	{
	    
		String a[]=convertStringFromDate(date).split("-");
		String intdate=a[0];
		String intmonth=a[1];
		mYear=Integer.parseInt(a[2]);
		mMonth=Integer.parseInt(intmonth)-1;
		 mDay=Integer.parseInt(intdate);
		Log.d("date is",mDay+"-"+mMonth+"-"+mYear);
		
		dp = new DatePickerDialog(finalcontext, datePikerListnerto, mYear, 
				mMonth, mDay);
		
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), 
		        new DialogInterface.OnClickListener()
		          {
		            @Override
		            public void onClick(DialogInterface dialog, int which)
		            { 
		              if(which== DialogInterface.BUTTON_NEGATIVE)
		              {
		            	  try
		      			{
		      				hideSoftKeyboard(dp.getCurrentFocus());
		      			}
		      			catch(Exception ex)
		      			{
		      				ex.printStackTrace();
		      			}
		              }
		            }
		        });
		
		dp.show();

	   
	}
	
	/**
	 * Parses dd-MM-yyyy text; if parsing fails the exception is printed and null is returned.
	 */
	public Date convertDateFromString(String date)
	{
		Date convertedDate=null;
		try
		{
		   SimpleDateFormat dfDate  = new SimpleDateFormat("dd-MM-yyyy");
		   convertedDate=dfDate.parse(date);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
      return convertedDate;
	}
	/**
	 * Formats a Date as dd-MM-yyyy, returning null if formatting throws.
	 */
	public String convertStringFromDate(Date date)
	{
		String convertedDateToString=null;
		try
		{
		   SimpleDateFormat dfDate  = new SimpleDateFormat("dd-MM-yyyy");
		   convertedDateToString=dfDate.format(date);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
      return convertedDateToString;
	}
	
	/**
	 * Rewrites dd-MM-yyyy text as dd/MM/yyyy, returning null instead of the input when parsing
	 * fails.
	 */
	public String convertDateFormat(String date)
	{

		try
		{
			SimpleDateFormat dfDate  = new SimpleDateFormat("dd-MM-yyyy");
 			Date convertedDate=dfDate.parse(date);
			
		   SimpleDateFormat mydfDate  = new SimpleDateFormat("dd/MM/yyyy");
		   date=mydfDate.format(convertedDate);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
      return date;
	}
	
	/**
	 * Rewrites dd-MM-yyyy text into the given SimpleDateFormat pattern; an unparsable date or an
	 * invalid pattern makes it return null.
	 */
	public String convertDateFormat(String date,String format)
	{

		try
		{
			SimpleDateFormat dfDate  = new SimpleDateFormat("dd-MM-yyyy");
			Date convertedDate=dfDate.parse(date);
    			
		   SimpleDateFormat mydfDate  = new SimpleDateFormat(format);
		   date=mydfDate.format(convertedDate);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
      return date;
	}
	/**
	 * getCurrentFocus can return null, and view.getWindowToken then throws, so each caller wraps
	 * this call in try/catch.
	 */
	public void hideSoftKeyboard(View view) {
	    InputMethodManager imm = 
	          (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

}
