/*
 * Shows a price list fetched for one chosen date. The date starts as the logged-in user's
 * TODAYDATE in onResume and can be changed through the From date picker. Submit, onResume or a
 * search result from MenuHome calls resetlistdata, which fetches JSON on a worker thread with
 * UserFunctions.GetPriceList and maps it with Gson. It then hands the rows to
 * Price_Search_RowAdapter on the UI thread. A shared non-cancellable progress dialog and a screen
 * wake lock cover each fetch; they are paired through startprogressdialog and stopprogressdialog.
 * Dates move between Date, dd-MM-yyyy button text and the MM/dd/yyyy text sent to the server.
 */
package com.solvirix.login.PriceList;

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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfPriceSUB;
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

public class Price_Search_Date extends AppCompatActivity {

	/**
	 * The activity itself, kept so anonymous listeners and worker-thread callbacks can pass it as
	 * the Context for the adapter and the date picker.
	 */
	Context finalcontext;
	Calendar c;
	DatePickerDialog dp;
	// Date for from and to date
	Date FromDate;
	Date ToDate;
	Button fromdate, Submit;
	ImageView buttonhome, buttonmenu, buttonsearch;
	TextView maintopicname;
	boolean firstactivitycall = true;
	int IsRUN = 0; //A flag to set TODAY's Date into the From date only at the first time
	/**
	 * A single dialog reused for every fetch: startprogressdialog shows it and stopprogressdialog
	 * dismisses it, and it cannot be cancelled by the user, so only a fetch result closes it.
	 */
	Dialog progressbarfull;
	private PowerManager pm;
	/**
	 * Acquired by startprogressdialog if not held and released by stopprogressdialog, so it is
	 * tied to the progress dialog being on screen.
	 */
	private PowerManager.WakeLock wakeLock;


	private Price_Search_RowAdapter listaddpter;
	private ListView librarysearchbooklist;

	/**
	 * Assigned on the worker thread in resetlistdata; the UI only reads the list taken from it,
	 * captured in a final local before runOnUiThread.
	 */
	private ListSuccessOfPriceSUB searchbookArrayData;

	// date picker calendar values
	int mDay;
	/**
	 * Month is zero-based here (January is 0), matching DatePickerDialog and Calendar, while the
	 * dd-MM-yyyy text is one-based.
	 */
	int mMonth;
	int mYear;


	/**
	 * Builds the progress dialog and wires the buttons; the first fetch is left to onResume, which
	 * runs after this and checks IsRUN.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_search_date);
		// Static marker of the open screen, written on every creation so shared code reading
		// ConstantData sees this screen.
		ConstantData.WHICHSCREENOPEN = "Price_Search_Date";


		finalcontext = Price_Search_Date.this;

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock is acquired here and released only in stopprogressdialog, so the screen
		// stays on until the first progress dialog is dismissed; startprogressdialog re-acquires it.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen"); // full wake Tag
		wakeLock.acquire();

		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);

		// Dismisses the unshown dialog and releases the wake lock taken a few lines above, so the
		// lock is not held again until startprogressdialog runs.
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("PRICE LIST");
		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonsearch = (ImageView) findViewById(R.id.buttonsearch);

		fromdate = (Button) findViewById(R.id.fromdate);
		Submit = (Button) findViewById(R.id.Submit);

		c = Calendar.getInstance();

		// current date as the initial From and To date
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		// Formatting to dd-MM-yyyy and parsing back drops the time of day, so FromDate and ToDate
		// both hold midnight of today.
		String joiningdate = sdf.format(c.getTime());

		FromDate = convertDateFromString(joiningdate);
		ToDate = convertDateFromString(joiningdate);

		fromdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDatePickerDialogFrom(FromDate);
			}
		});


		Submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button text is both the display and the stored value, so a text equal to
				// PICK DATE in any case is treated as no date chosen.
				if (fromdate.getText().toString().equalsIgnoreCase("PICK DATE")) {
					dialogboxshow("Message", "Please Select Date.", Price_Search_Date.this);

				} else {
					// Rewrites the dd-MM-yyyy button text to MM/dd/yyyy for the server, e.g.
					// 07-02-YYYY becomes 02/07/YYYY; unparsable text yields null.
					resetlistdata(convertDateFormat(fromdate.getText().toString(), "MM/dd/yyyy"));
				}

			}
		});

		buttonhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent backint = new Intent(Price_Search_Date.this,
						InfoActivity.class);
				// CLEAR_TOP removes activities stacked above an existing InfoActivity instead of
				// adding another copy.
				backint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				backint.putExtra("MENUCANCEL", "No");
				startActivity(backint);

				finish();
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent backint = new Intent(Price_Search_Date.this,
						MenuHome.class);
				backint.putExtra("BACK", "Yes");
				// The request code CLOSEACTIVITY makes onActivityResult decide whether this screen
				// closes when the menu returns.
				startActivityForResult(backint, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up,
						R.anim.slide_out_up);
			}
		});

		buttonsearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});


		librarysearchbooklist = (ListView) findViewById(R.id.listLibrarySearchBook);

		librarysearchbooklist.getChildCount();


	}

	/**
	 * Dismissing before showing keeps repeated calls from stacking the dialog; errors from either
	 * call, such as a window no longer attached, are swallowed.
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
	 * The wake lock is released only if dismiss did not throw, since both sit in the same try
	 * block.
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

		try {

			// Runs once per activity instance; TODAYDATE must be dd-MM-yyyy text, otherwise
			// convertDateFormat returns null and the fetch is sent a null date.
			if (IsRUN == 0) //A flag to set TODAY's Date into the From date only at the first time
			{
				fromdate.setText(ConstantData.loginuser.TODAYDATE);

				resetlistdata(convertDateFormat(fromdate.getText().toString(), "MM/dd/yyyy"));
				IsRUN = 1;
			}

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		super.onResume();
	}


	/**
	 * The parameter shadows the FromDate field and is the already formatted date string sent to
	 * the server; without a network only a message is shown and nothing is fetched.
	 */
	public void resetlistdata(final String FromDate) {
		if (ConstantData.isNetworkAvailable(Price_Search_Date.this) == false) {
			dialogboxshow("Message", "Please check your internet connection", Price_Search_Date.this);
		} else {

			startprogressdialog();
			Thread threaddoinbackground = new Thread(
					new Runnable() {

						@Override
						public void run() {
							try {
								UserFunctions userFunction = new UserFunctions();
								String json = userFunction.GetPriceList(FromDate, ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
								Log.d("final json value", json.toString());
								// The server body is wrapped as the value of listofpricesub so
								// Gson can map it onto the list field of ListSuccessOfPriceSUB.
								String json2 = "{\"listofpricesub\":" + json + "}";
								Log.d("final json value temp", json2);

								// Only fields marked @Expose in the GSON data classes are filled;
								// other JSON keys are ignored.
								final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
								searchbookArrayData = gson.fromJson(json2, ListSuccessOfPriceSUB.class);

								if (searchbookArrayData.getListofpricesub() != null) {

									final List listofsearchbook = searchbookArrayData.getListofpricesub();

									// Views and dialogs may only be touched on the main thread, so
									// the adapter swap and the dismissal of the progress dialog
									// are posted there.
									runOnUiThread(new Runnable() {
										public void run() {
											stopprogressdialog();
											listaddpter = new Price_Search_RowAdapter(finalcontext, listofsearchbook);
											librarysearchbooklist.setAdapter(listaddpter);

											// An empty but present list still replaces the
											// adapter, clearing old rows, and then shows the No
											// record found message.
											if (listofsearchbook.size() == 0) {
												dialogboxshow("Message", "No record found",
														Price_Search_Date.this);
												Log.d("status", "no datasss ...");
											} else {
												Log.d("status", "data ...");
											}
										}

									});
								} else {
									// A missing list is treated like an empty one: a fresh empty
									// list clears the rows and the same message appears.
									final List listofsearchbook = new ArrayList();
									runOnUiThread(new Runnable() {
										public void run() {
											stopprogressdialog();
											listaddpter = new Price_Search_RowAdapter(finalcontext, listofsearchbook);
											librarysearchbooklist.setAdapter(listaddpter);
											Log.d("status", "no data ...");
											dialogboxshow("Message", "No record found",
													Price_Search_Date.this);
										}

									});
								}

							} catch (JsonSyntaxException e) {
								// Malformed JSON clears the list and closes the progress dialog
								// but shows no message to the user.
								e.printStackTrace();
								runOnUiThread(new Runnable() {
									public void run() {
										stopprogressdialog();
										listaddpter = new Price_Search_RowAdapter(finalcontext, new ArrayList());
										librarysearchbooklist.setAdapter(listaddpter);
									}
								});
							}
						}
					}
			);
			threaddoinbackground.start();

		}

	}


	@Override
	public void onBackPressed() {
		// Back does not finish this screen directly; it opens MenuHome, and onActivityResult
		// finishes this screen afterwards unless MainMenuSelected is 3.
		Intent backint = new Intent(Price_Search_Date.this, MenuHome.class);
		backint.putExtra("BACK", "Yes");
		startActivityForResult(backint, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up,
				R.anim.slide_out_up);
	}

	/**
	 * Shows a dismissible message dialog built from the nodatadialogbox layout; the OK button and
	 * cancelling both close it, and a failed show is only logged.
	 */
	public void dialogboxshow(String title, String message, Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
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

		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);

		// SEARCHTEXT is passed on unchanged as the date for the fetch, so it must already be in
		// the server's format; SEARCHTYPE is only logged. data must not be null here.
		if (resultCode == 159) {
			Bundle extras = data.getExtras();
			String Strsearchtype = extras.getString("SEARCHTYPE");

			String Strsearchdata = extras.getString("SEARCHTEXT");
			Log.d("listview By Search", "SEARCHTYPE is : " + Strsearchtype + "\nSEARCHTEXT is : " + Strsearchdata);
			resetlistdata(Strsearchdata);

		}
		// Delegates to the tab host held in ConstantData, which must be a PriceTab or the cast
		// throws.
		if (resultCode == ConstantData.SWITCHTAB) {
			Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
			((PriceTab) ConstantData.CurrentTabActivity)
					.switchTabTo(ConstantData.SUBTAB);
		}
		// These checks are independent, so one result can both trigger a fetch or tab switch and
		// finish this activity.
		if (requestCode == ConstantData.CLOSEACTIVITY) {
			if (ConstantData.MainMenuSelected != 3) {
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Creating Date Picker Dialog to take From date from user
	 *
	 * @param date
	 */
	public void openDatePickerDialogFrom(Date date) {
		// Round-trips the Date through dd-MM-yyyy text to get day, month and year as separate
		// numbers.
		String dateText = convertStringFromDate(date);
		String[] dateParts = dateText.split("-");
		String datemm = dateParts[0];
		String monthmm = dateParts[1];
		mYear = Integer.parseInt(dateParts[2]);
		// For 07-02-YYYY this gives mDay 7 and mMonth 1, since the picker counts months from zero.
		mMonth = Integer.parseInt(monthmm) - 1;
		mDay = Integer.parseInt(datemm);

		Log.d("date is", mDay + "-" + mMonth + "-" + mYear);

		dp = new DatePickerDialog(finalcontext,
				datePikerListnerfrom, mYear, mMonth, mDay);
		// Replaces the default Cancel button so cancelling also hides the soft keyboard; dp is a
		// field so the listeners can reach the current focus.
		dp.setButton(DialogInterface.BUTTON_NEGATIVE,
				getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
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
	 * Creating Date Picker Dialog to take To date from user
	 *
	 * @param date
	 */
	public void openDatePickerDialogTo(Date date) {
		// Same as openDatePickerDialogFrom, but the chosen date goes to datePikerListnerto.
		String dateText = convertStringFromDate(date);
		String[] dateParts = dateText.split("-");
		String datemm = dateParts[0];
		String monthmm = dateParts[1];
		mYear = Integer.parseInt(dateParts[2]);
		mMonth = Integer.parseInt(monthmm) - 1;
		mDay = Integer.parseInt(datemm);

		Log.d("date is", mDay + "-" + mMonth + "-" + mYear);

		dp = new DatePickerDialog(finalcontext,
				datePikerListnerto, mYear, mMonth, mDay);
		dp.setButton(DialogInterface.BUTTON_NEGATIVE,
				getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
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

	// Date picker From date listner
	private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			try {
				hideSoftKeyboard(dp.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}
			Calendar cal = Calendar.getInstance();
			// Calendar.set takes the zero-based month exactly as the picker reports it, so no
			// adjustment is needed.
			cal.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			String fdate = sdf.format(cal.getTime());
			// Formatting and parsing back strips the time of day that Calendar.getInstance
			// carried, matching how onCreate builds FromDate.
			FromDate = convertDateFromString(fdate);
			// The button text becomes the stored date that Submit later reads and converts.
			fromdate.setText(convertStringFromDate(FromDate));
		}

	};

	// Date picker To date listner
	private DatePickerDialog.OnDateSetListener datePikerListnerto = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			try {
				hideSoftKeyboard(dp.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}
			Calendar cal = Calendar.getInstance();
			cal.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			// The formatted text is discarded; ToDate and the UI are left unchanged.
			sdf.format(cal.getTime());
		}

	};

	/**
	 * Converting input date type into Date type
	 *
	 * @param date
	 * @return
	 */
	public Date convertDateFromString(String date) {
		// SimpleDateFormat is lenient by default, so out-of-range text rolls over (day 32 of month
		// 1 becomes day 1 of month 2); any parse error gives null.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			Date fromDate = sdf.parse(date);
			return fromDate;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Converting date type into String Type
	 *
	 * @param date
	 * @return
	 */
	public String convertStringFromDate(Date date) {
		// Any exception during formatting gives null instead of a string.
		try {
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String format = df.format(date);
			return format;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Converts dd-MM-yyyy to dd/MM/yyyy, keeping the day first; null if the input does not parse.
	 */
	public String convertDateFormat(String dateString) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
			Date date = format.parse(dateString);

			SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
			return format1.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses dd-MM-yyyy and re-emits it in the given pattern, e.g. MM/dd/yyyy; null if the input
	 * does not parse.
	 */
	public String convertDateFormat(String dateString, String format) {
		try {
			SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
			Date date = format2.parse(dateString);

			SimpleDateFormat format1 = new SimpleDateFormat(format);
			return format1.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Software key board will hide when user click any date button
	 *
	 * @param view
	 */
	public void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		// view can be null when the dialog has no focused view, which makes this throw; each
		// caller wraps it in try/catch.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

}
