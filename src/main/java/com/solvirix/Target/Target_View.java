/*
 * Shows a month-based target list for the logged-in user: the user picks a date, Submit reduces it
 * to month and year, and resetlistdata fetches JSON on a worker thread, parses it with Gson and
 * installs a new row adapter on the UI thread. A full-screen progress dialog and a full wake lock
 * work as a pair: startprogressdialog takes the lock and shows the dialog, and stopprogressdialog
 * dismisses it and releases the lock. Dates pass between methods as "dd-MM-yyyy" strings and are
 * parsed back into Date objects. The menu and back actions both open MenuHome for a result, and
 * onActivityResult decides whether this screen finishes or switches tabs, using shared
 * ConstantData fields.
 */
package com.solvirix.Target;

import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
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
import com.solvirix.login.GSONData.ListOfTargetMain;
import com.solvirix.login.GSONData.ListSuccessOfTargetMain;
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

public class Target_View extends AppCompatActivity {

	/**
	 * Keeps the activity itself so that inner runnables, the date pickers and the adapter can be
	 * given this context.
	 */
	Context finalcontext;
	Calendar c;
	int mYear, mMonth, mDay;
	/**
	 * FromDate starts as today at midnight; after a pick it is day 1 of the chosen month, and
	 * LastDate is that month's last day.
	 */
	Date FromDate,LastDate;
	Button fromdate,Submit;
	ImageView buttonhome,buttonmenu,buttonsearch;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	private Dialog progressbarfull;
	private ListSuccessOfTargetMain searchbookArrayData;
	public List<ListOfTargetMain> listoftarget;
	private ListView librarysearchbooklist;
	boolean firstactivitycall = true;
	private Target_View_RowAdapter listaddpter;
	DatePickerDialog dp;
	TextView maintopicname;

	@SuppressLint("Wakelock")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.target_view);
		// Records in shared static state which screen is showing.
		ConstantData.WHICHSCREENOPEN = "Schedule_Search_Date";

		finalcontext = this;
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Held from creation until the first stopprogressdialog call, which releases it a few lines
		// below; startprogressdialog takes it again for each load.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");
		wakeLock.acquire();

		progressbarfull = new Dialog(this);
		progressbarfull.getWindow()
				.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Not cancellable, so the user cannot close it while a load runs; only stopprogressdialog
		// dismisses it.
		progressbarfull.setCancelable(false);
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("TARGET");
		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonsearch = (ImageView) findViewById(R.id.buttonsearch);
		fromdate = (Button) findViewById(R.id.fromdate);
		Submit = (Button) findViewById(R.id.Submit);

		listoftarget = new ArrayList<ListOfTargetMain>();
		c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		// Formatting and re-parsing with a day-only pattern drops the time of day, so FromDate is
		// today at 00:00.
		FromDate = convertDateFromString(sdf.format(c.getTime()));

		fromdate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker opens on the current FromDate; after one pick, that is day 1 of the
				// chosen month.
				openDatePickerDialogFrom(FromDate);
			}
		});		
		
		Submit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The label is compared case-insensitively; it stops matching once
				// datePikerListnerfrom writes the picked date onto the button.
				if(fromdate.getText().toString().equalsIgnoreCase("PICK DATE"))
				{
					dialogboxshow("Message", "Please Select Date.", Target_View.this);
				}
				else
				{
					// Both strings come from FromDate, so the day is ignored; for day 1 of July
					// the month is "07" and the year is the four-digit year.
					String month = convertDateFormat(convertStringFromDate(FromDate),"MM");
					String year = convertDateFormat(convertStringFromDate(FromDate),"yyyy");
					resetlistdata(month,year);
				}
			}
		});

		buttonhome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Intent iHome = new Intent(Target_View.this,
						InfoActivity.class);
				// If InfoActivity is already in the task, this clears the activities above it, and
				// finish removes this screen as well.
				iHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				iHome.putExtra("MENUCANCEL", "No");
				startActivity(iHome);
				finish();
			}
		});

		buttonmenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sim = new Intent(Target_View.this, MenuHome.class);
				sim.putExtra("BACK", "Yes");
				// The result comes back through onActivityResult, which closes this screen for
				// CLOSEACTIVITY unless menu item 13 is selected.
				startActivityForResult(sim, ConstantData.CLOSEACTIVITY);
		           overridePendingTransition(
		             R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});

		buttonsearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// ListView
		librarysearchbooklist = (ListView) findViewById(R.id.listLibrarySearchBook);
		final int count = librarysearchbooklist.getChildCount();
		
	}

	/**
	 * The lock is taken only when it is not already held, so repeated loads do not stack
	 * acquisitions that a single release in stopprogressdialog would not undo. Dismissing before
	 * showing leaves exactly one visible dialog, and exceptions from a window that is gone are
	 * swallowed.
	 */
	public void startprogressdialog() {
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
		try {
			progressbarfull.dismiss();
		} catch (Exception e) {
		}
		try {
			progressbarfull.show();
		} catch (Exception e) {
		}

	}

	/**
	 * The null check covers calls made before the dialog exists, and isHeld guards release because
	 * releasing an unheld lock throws.
	 */
	public void stopprogressdialog() {
		if (progressbarfull != null) {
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

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * When no network is available, only a message is shown: no progress dialog, no thread and the
	 * list is unchanged.
	 */
	public void resetlistdata(String Month,String Year) {
		if (!ConstantData.isNetworkAvailable(Target_View.this)) {
			dialogboxshow("Message", "Please check your internet connection",Target_View.this);
			
		} else {
			startprogressdialog();
			new Thread(new Runnable() {
				public void run() {

					try {
						UserFunctions userFunction = new UserFunctions();
						// Runs on the worker thread, so the UI thread is not used for this call;
						// the returned text is treated as the JSON value of the list.
						String json = userFunction.GetSalesManTargetMain(Month,Year,ConstantData.loginuser.UserID);
						 Log.d("final json value",json.toString());
						// Wraps the raw value so Gson can map it onto the wrapper class: a
						// response "[...]" becomes {"listoftargetmain":[...]}.
						String temp = "{\"listoftargetmain\":" + json + "}";
						 Log.d("final json value temp",temp);
						// Only fields marked with @Expose in the data classes are read or written.
						Gson gson = new GsonBuilder()
								.excludeFieldsWithoutExposeAnnotation()
								.create();
						searchbookArrayData = gson.fromJson(temp,
								ListSuccessOfTargetMain.class);
						// A null list, for example from a response of "null", is handled like an
						// empty result and shows "No record found".
						if (searchbookArrayData.getListoftargetmain() != null) {
							// View changes must run on the main thread; each branch starts with
							// stopprogressdialog so the dialog and the wake lock are released.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									stopprogressdialog();
									// Each load builds a new adapter around the fetched list
									// instead of refreshing the existing one.
									listoftarget = searchbookArrayData
											.getListoftargetmain();

									listaddpter = new Target_View_RowAdapter(
											finalcontext, listoftarget);
									librarysearchbooklist.setAdapter(listaddpter);

									if (listoftarget.size() == 0) {
										dialogboxshow("Message", "No record found",Target_View.this);
										Log.d("status", "no datasss ...");
									} else {
										Log.d("status", "data ...");
									}
								}
							});
						} else {
							// This local shadows the field, so the field keeps the previous
							// results while the list shows empty.
							final List<ListOfTargetMain> listoftarget = new ArrayList<ListOfTargetMain>();
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									stopprogressdialog();

									listaddpter = new Target_View_RowAdapter(
											finalcontext, listoftarget);
									librarysearchbooklist.setAdapter(listaddpter);

									Log.d("status", "no data ...");

									dialogboxshow("Message", "No record found",Target_View.this);
								}
							});
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								stopprogressdialog();
								listaddpter = new Target_View_RowAdapter(finalcontext, new ArrayList<ListOfTargetMain>());
								librarysearchbooklist.setAdapter(listaddpter);
							}
						});
					}
				}
			}).start();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back does not finish the screen directly; like the menu button, it opens MenuHome and
		// leaves closing to onActivityResult.
		Intent sim = new Intent( Target_View.this,MenuHome.class);
		sim.putExtra("BACK", "Yes");
	
	        startActivityForResult(sim, ConstantData.CLOSEACTIVITY);
	        overridePendingTransition(
	          R.anim.slide_in_up, R.anim.slide_out_up);
	}
	
	public void dialogboxshow(String title, String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is = (TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView)dialog.findViewById(R.id.message_is);
        Button okbutton = (Button)dialog.findViewById(R.id.okbutton);
        
        message_title_is.setText(title);
        message_is.setText(message);
        
        okbutton.setOnClickListener(new OnClickListener() {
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
		Log.d("tab Valuesss", " "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);

		// Result code 159 carries SEARCHTYPE and SEARCHTEXT extras, which are only logged here.
		if (resultCode == 159) {
			Bundle b = data.getExtras();
			Log.d("listview By Search", "SEARCHTYPE is : "
					+ b.getString("SEARCHTYPE") + "\nSEARCHTEXT is : "
					+ b.getString("SEARCHTEXT"));
		}

		// Row taps in the adapter start Target_Sub with this request code; the cast requires
		// CurrentTabActivity to be a TargetTab.
		if (resultCode == ConstantData.SWITCHTAB) {
			Log.d("tab Value", " "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
			((TargetTab) ConstantData.CurrentTabActivity)
			.switchTabTo(ConstantData.SUBTAB);
		}

		// Any return from the menu closes this screen unless menu item 13 was selected.
		if (requestCode == ConstantData.CLOSEACTIVITY
				&& ConstantData.MainMenuSelected != 13) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);

	}
	// start - date picker
	public void openDatePickerDialogFrom(Date date) {
		String fromFormatedDate = "";
		fromFormatedDate = convertStringFromDate(date);

		// Splits the "dd-MM-yyyy" text; the month has 1 subtracted because DatePickerDialog counts
		// months from 0, so "15-08-…" gives mMonth 7.
		String dateParts[] = fromFormatedDate.split("-");

		String day = dateParts[0];
		String month = dateParts[1];
		mYear = Integer.parseInt(dateParts[2]);
		mMonth = Integer.parseInt(month) - 1;
		mDay = Integer.parseInt(day);

		Log.d("date is", "" + mDay + "-" + mMonth + "-" + mYear);

		dp = new DatePickerDialog(finalcontext, datePikerListnerfrom, mYear,
				mMonth, mDay);
	
		// Replaces the cancel button so that cancelling also hides the keyboard through the shared
		// onClickListener.
		dp.setButton(DatePickerDialog.BUTTON_NEGATIVE,
				getString(android.R.string.cancel), onClickListener);
		
		dp.show();
	}
	
	private DatePickerDialog.OnDateSetListener datePikerListnerfrom = 
								new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view,
				 int year, int monthOfYear, int dayOfMonth) {
			
			try {
				// getCurrentFocus can be null, which makes hideSoftKeyboard throw; that exception
				// is caught here so the date is still stored.
				hideSoftKeyboard(dp.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}

			Calendar calendar = Calendar.getInstance();
			calendar.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			String fromdates = sdf.format(calendar.getTime()).toString();
			// The day is replaced by "01": picking the 17th gives "17-02-…", substring(2) keeps
			// "-02-…", and the result parses as "01-02-…".
			FromDate = convertDateFromString("01" + fromdates.substring(2));
			
			// getActualMaximum gives the number of days in the chosen month, for example 28 or 29
			// for February, padded to two digits.
			int max_count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			LastDate = convertDateFromString(String.format("%02d", max_count) + fromdates.substring(2));
			
			
			// Writing the date on the button also makes the Submit label check pass.
			fromdate.setText(convertStringFromDate(FromDate));

		}
	};
	
	/**
	 * Parses the date the same way as openDatePickerDialogFrom, but the picked date goes to
	 * datePikerListnerto.
	 */
	public void openDatePickerDialogTo(Date date) {
		String fromFormatedDate = "";
		fromFormatedDate = convertStringFromDate(date);

		String dateParts[] = fromFormatedDate.split("-");

		String day = dateParts[0];
		String month = dateParts[1];
		mYear = Integer.parseInt(dateParts[2]);
		mMonth = Integer.parseInt(month) - 1;
		mDay = Integer.parseInt(day);

		Log.d("date is", "" + mDay + "-" + mMonth + "-" + mYear);

		dp = new DatePickerDialog(finalcontext, datePikerListnerto, mYear,
				mMonth, mDay);

		dp.setButton(DatePickerDialog.BUTTON_NEGATIVE,
				getString(android.R.string.cancel), onClickListener);

		dp.show();
	}
	
	private DatePickerDialog.OnDateSetListener datePikerListnerto = 
								new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view,
				 int year, int monthOfYear, int dayOfMonth) {
			
			try {
				hideSoftKeyboard(dp.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}

			Calendar calendar = Calendar.getInstance();
			calendar.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			String fromdates = sdf.format(calendar.getTime()).toString();

		}
	};
	
	/**
	 * Both pickers use this listener for their cancel button.
	 */
	private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DatePickerDialog.BUTTON_NEGATIVE) {
				try {
					hideSoftKeyboard(dp.getCurrentFocus());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	/* converting string to date */
	public Date convertDateFromString(String date) {
		// SimpleDateFormat is lenient by default, so out-of-range days roll over; for example, day
		// 32 of January becomes February 1. Text that cannot be parsed returns null.
		try {
			SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy");
			Date newdate = new Date();
			newdate = simpledateformat.parse(date);
			return newdate;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * A null date makes format throw; the exception is caught and null is returned.
	 */
	public String convertStringFromDate(Date date) {
		String str = null;
		try {
			DateFormat df = new SimpleDateFormat("dd-MM-yyyy");

			str = df.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * Converts "dd-MM-yyyy" to "dd/MM/yyyy" and returns null if the input does not parse.
	 */
	public String convertDateFormat(String date) {
		String str = null;
		try {
			DateFormat df = new SimpleDateFormat("dd-MM-yyyy");

			Date todate = df.parse(date);
			DateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
			
			str = df1.format(todate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * Submit calls this with "MM" and "yyyy" to pull single fields out of a "dd-MM-yyyy" string.
	 */
	public String convertDateFormat(String date,String pattern) {
		String str = null;
		try {
			DateFormat df = new SimpleDateFormat("dd-MM-yyyy");

			Date todate = df.parse(date);
			DateFormat df1 = new SimpleDateFormat(pattern);
			
			str = df1.format(todate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * The view must not be null, since its window token is read.
	 */
	public void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
