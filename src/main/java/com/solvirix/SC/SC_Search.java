/*
 * Loads the logged-in user's suggestion and complaint messages and shows them in a list. Each
 * onResume calls resetlistdata. When the network is up, it shows a blocking progress dialog and
 * fetches a JSON array on a background thread. It wraps that array so Gson can map it onto
 * ListSuccessOfSCMessage, then gives the list to SC_Search_RowAdapter on the UI thread. The
 * progress dialog and a full wake lock are shared state: startprogressdialog takes both, and the
 * UI-thread callbacks of a load free them through stopprogressdialog. Home, menu and back open
 * other screens, and onActivityResult reloads the list, switches tab or finishes, depending on the
 * codes it gets.
 */
package com.solvirix.SC;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfSCMessage;
import com.solvirix.login.GSONData.ListSuccessOfSCMessage;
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

public class SC_Search extends AppCompatActivity {

	private ListView librarysearchbooklist;
	private SC_Search_RowAdapter listaddpter;
	/**
	 * Written by the loader thread; it holds the last parsed response, wrapper object included.
	 */
	private ListSuccessOfSCMessage searchbookArrayData;
	TextView maintopicname, textproducttitle;
	/**
	 * Shown once by onResume and then set to an empty string, so later resumes do not show it
	 * again.
	 */
	String PushMsg = "";
	ImageView buttonhome, buttonmenu;
	ImageView buttonsearch;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	private Dialog progressbarfull;
	public Context finalcontext;
	Spinner spinnerhelpdesh;
	/**
	 * Static, so it is shared by every instance and holds the last bundle seen in onCreate, save
	 * or restore; refresh passes it back into onCreate.
	 */
	public static Bundle finalgetbundle;
	boolean firstactivitycall = true;
	String CityID;
	Calendar c;
	/**
	 * Both start as today at midnight, because the current time is formatted to dd-MM-yyyy and
	 * parsed back, which drops the hours and minutes.
	 */
	Date FromDate;
	Date ToDate;
	DatePickerDialog dp;
	int mYear, mMonth, mDay;
	Button Submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_search);
		ConstantData.WHICHSCREENOPEN="SC_Search";

		finalcontext = this;
		finalgetbundle = savedInstanceState;

		// The full wake lock taken here is released only by stopprogressdialog(), so the screen
		// stays on while a load runs; startprogressdialog takes it again for each load.
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
		"DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// The dialog has not been shown yet, so this call mainly releases the wake lock just
		// taken; nothing is held until a load starts.
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("SUGGETION / COMPLAIN");

		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonsearch = (ImageView) findViewById(R.id.buttonsearch);
		c = Calendar.getInstance();
		String CurrentDate = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
		FromDate =convertDateFromString(CurrentDate);
		ToDate =convertDateFromString(CurrentDate);
		// Expects the launching intent to carry extras; the PUSHMSG value is what onResume shows
		// in a message box.
		PushMsg=getIntent().getExtras().getString("PUSHMSG");

		buttonhome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SC_Search.this, InfoActivity.class);
				// With CLEAR_TOP, an InfoActivity already in the task is brought forward and the
				// activities above it are closed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("MENUCANCEL", "No");
				startActivity(intent);
				finish();
			}
		});
		buttonmenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SC_Search.this, MenuHome.class);
				intent.putExtra("BACK", "Yes");
				// Started for a result with CLOSEACTIVITY, so onActivityResult can decide whether
				// to finish this screen when the menu returns.
				startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
		
		buttonsearch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		librarysearchbooklist = (ListView) findViewById(R.id.listLibrarySearchBook);
		librarysearchbooklist.getChildCount();
	}

	public void startprogressdialog() {
		// Acquire only when not held: the lock is reference-counted by default, and a second
		// acquire would need a second release, while stopprogressdialog releases once.
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
		try {
			// Dismissing before showing makes each load start from a hidden dialog; failures in
			// either step are ignored, so a load still goes on without the dialog.
			progressbarfull.dismiss();
		} catch (Exception e) {

		}
		try {

			progressbarfull.show();

		} catch (Exception e) {

		}
	}

	public void stopprogressdialog() {
		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();
				// Release only when held, because releasing a reference-counted lock that is not
				// held throws a RuntimeException.
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		finalgetbundle = outState;
		super.onSaveInstanceState(outState);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		finalgetbundle = savedInstanceState;
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Runs onCreate again on the UI thread, which rebuilds the content view, listeners and dialog;
	 * it does not call resetlistdata, so the list is not reloaded by this call.
	 */
	public void refresh() {
		runOnUiThread(new Runnable() {
			public void run() {
				onCreate(finalgetbundle);
			}
		});

	}

	@Override
	protected void onResume() {
		try {
			// Reloads on every resume, so coming back from the menu or another screen always
			// fetches fresh data.
			resetlistdata();
			if(!PushMsg.equals(""))
			{
				dialogboxshow("Message",PushMsg, SC_Search.this);
				PushMsg="";
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			runOnUiThread(new Runnable() {
				public void run() {
					stopprogressdialog();
				}
			});

		}
		super.onResume();
	}

	public void resetlistdata() {
		// When offline, only the message is shown; the progress dialog and the current adapter are
		// left as they are.
		if (ConstantData.isNetworkAvailable(SC_Search.this) == false) {
			dialogboxshow("Message", "Please check your internet connection", SC_Search.this);
		} else {
		startprogressdialog();
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						UserFunctions userFunction = new UserFunctions();
						// The network call runs here, on the worker thread, not on the UI thread.
						String jsonString = userFunction.GetSCMsg(ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
						Log.d("final json value", jsonString.toString());

						// The service returns a bare array, so it is wrapped as an object: [{...}]
						// becomes {"listofscmessage":[{...}]}, and Gson maps it onto the
						// listofscmessage field.
						String tempstring = "{\"listofscmessage\":" + jsonString + "}";
						Log.d("final json value temp", tempstring);
						// Only fields marked with @Expose in the GSON data classes are filled; any
						// other fields stay at their defaults.
						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						searchbookArrayData = gson.fromJson(tempstring, ListSuccessOfSCMessage.class);
						List<ListOfSCMessage> listofsearchbook;
						if (searchbookArrayData.getListofscmessage() != null) {
							listofsearchbook = searchbookArrayData.getListofscmessage();
							// The adapter and ListView are touched only on the UI thread, and the
							// dialog is stopped first, so the wake lock is released before any "No
							// record found" box appears.
							runOnUiThread(new Runnable() {
								public void run() {
									stopprogressdialog();
									listaddpter = new SC_Search_RowAdapter(finalcontext, listofsearchbook);
									librarysearchbooklist.setAdapter(listaddpter);
									if (listofsearchbook.size() == 0) {
										dialogboxshow("Message", "No record found", SC_Search.this);
										Log.d("status", "no datasss ...");
									} else {
										Log.d("status", "data ...");
									}

								}
							});

						} else {
							// A null list is swapped for an empty one, so the adapter's getCount
							// returns 0 instead of failing, and the user sees the same "No record
							// found" message as for an empty array.
							listofsearchbook = new ArrayList<ListOfSCMessage>();
							runOnUiThread(new Runnable() {
								public void run() {
									stopprogressdialog();
									listaddpter = new SC_Search_RowAdapter(finalcontext, listofsearchbook);
									librarysearchbooklist.setAdapter(listaddpter);
									Log.d("status", "no data ...");
									dialogboxshow("Message", "No record found", SC_Search.this);
								}
							});
						}

					} catch (JsonSyntaxException e) {
						// On malformed JSON, only the dialog and wake lock are released; the list
						// keeps whatever adapter it had before.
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

	@Override
	public void onBackPressed() {
		// Back behaves like the menu button and does not finish this screen directly;
		// onActivityResult decides that when the menu returns.
		Intent intent = new Intent(SC_Search.this, MenuHome.class);
		intent.putExtra("BACK", "Yes");
		startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	public void dialogboxshow(String title, String message, Context context) {
		// Builds a new cancelable, untitled box from the nodatadialogbox layout on each call; its
		// OK button only dismisses it.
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
		okbutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// If showing fails, the exception is only logged, so callers go on as if the message had
		// been shown.
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode = holds the request code u passed
		// resultCode = holds the result code which returned
		Log.d("tab Valuesss"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
		// Result code 159 reloads the list; SEARCHTYPE and SEARCHTEXT are only logged and are not
		// passed to GetSCMsg.
		if (resultCode == 159) {
			Bundle bundleData = data.getExtras();
			Log.d("listview By Search","SEARCHTYPE is : "+bundleData.getString("SEARCHTYPE")+"\n"+"SEARCHTEXT is : "+bundleData.getString("SEARCHTEXT"));
			resetlistdata();
		}
		// Requires ConstantData.CurrentTabActivity to be an SCTab; otherwise the cast throws
		// ClassCastException.
		if (resultCode == ConstantData.SWITCHTAB) {
			Log.d("tab Value"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
			((SCTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		}
		// The three checks are independent, so one result can both reload or switch tab and
		// finish. On return from the menu, this screen closes unless MainMenuSelected is 12.
		if (requestCode == ConstantData.CLOSEACTIVITY) {
			if (ConstantData.MainMenuSelected != 12) {
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Stores the picked day in FromDate at midnight, using the same format-and-parse step as
	 * onCreate.
	 */
	private OnDateSetListener datePikerListnerfrom = new OnDateSetListener() {
		// called when a date is picked in the dialog
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			try {
				hideSoftKeyboard(dp.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}
			Calendar c = Calendar.getInstance();
			c.set(year, monthOfYear, dayOfMonth);
			String CurrentDate = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
			FromDate =convertDateFromString(CurrentDate);
		}
	};
	private OnDateSetListener datePikerListnerto = new OnDateSetListener() {
		// called when a date is picked in the dialog
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			try {
				hideSoftKeyboard(dp.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}
			Calendar c = Calendar.getInstance();
			c.set(year, monthOfYear, dayOfMonth);
			String CurrentDate = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());

		}
	};

	/**
	 * The Date is turned into text and split on '-'. The month is reduced by one because
	 * DatePickerDialog counts months from 0: for dd = 05 and MM = 03, the picker opens on day 5 of
	 * month index 2 (March).
	 */
	public void openDatePickerDialogFrom(Date date) {
		String dateText = convertStringFromDate(date);
		String[] dateParts = dateText.split("-");
		String Day = dateParts[0];
		String Month = dateParts[1];
		mYear = Integer.parseInt(dateParts[2]);
		mMonth = Integer.parseInt(Month) - 1;
		mDay = Integer.parseInt(Day);
		Log.d("date is", mDay + "-" + mMonth + "-" + mYear);
		// dp is a field because the listeners use dp.getCurrentFocus() to hide the keyboard;
		// opening either picker replaces it.
		dp = new DatePickerDialog(finalcontext, datePikerListnerfrom, mYear, mMonth, mDay);
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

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
	 * Same conversion as openDatePickerDialogFrom, but the picked date goes to datePikerListnerto.
	 */
	public void openDatePickerDialogTo(Date date) {
		String dateText = convertStringFromDate(date);
		String[] dateParts = dateText.split("-");
		String Day = dateParts[0];
		String Month = dateParts[1];
		mYear = Integer.parseInt(dateParts[2]);
		mMonth = Integer.parseInt(Month) - 1;
		mDay = Integer.parseInt(Day);
		Log.d("date is", mDay + "-" + mMonth + "-" + mYear);
		dp = new DatePickerDialog(finalcontext, datePikerListnerto, mYear, mMonth, mDay);
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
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
	 * Returns null instead of throwing when the text does not match dd-MM-yyyy; the stack trace is
	 * printed.
	 */
	public Date convertDateFromString(String date) {
		Date DateInDate = null;
		try {
			DateInDate = new SimpleDateFormat("dd-MM-yyyy").parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return DateInDate;
	}

	/**
	 * Returns null when formatting throws, for example for a null date, so openDatePickerDialog*
	 * would then fail on split.
	 */
	public String convertStringFromDate(Date date) {
		String DateInString = null;
		try {
			DateInString = new SimpleDateFormat("dd-MM-yyyy").format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return DateInString;
	}

	/**
	 * Keeps day, month and year in the same order and changes only the separator from '-' to '/';
	 * it returns null on parse failure.
	 */
	public String convertDateFormat(String dateString) {
		String DateInString = null;
		try {
			Date date=new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
			DateInString = new SimpleDateFormat("dd/MM/yyyy").format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return DateInString;
	}
	/**
	 * The input must still be dd-MM-yyyy; only the output uses the given SimpleDateFormat pattern.
	 */
	public String convertDateFormat(String dateString,String pattern) {
		String DateInString = null;
		try {
			Date date=new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
			DateInString = new SimpleDateFormat(pattern).format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return DateInString;
	}
	public void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		// The view must be non-null; the callers wrap this in try/catch, so a missing focus is
		// only logged.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Selects the first item whose toString() equals name. If no item matches, the selection is
	 * left as it was.
	 */
	public void SetSpinnerByIDName(Spinner spinner, String name) {
		for (int position = 0; position < spinner.getCount(); position++) {
			if (spinner.getItemAtPosition(position).toString().equals(name)) {
				spinner.setSelection(position);
				break;
			}
		}
	}
}
