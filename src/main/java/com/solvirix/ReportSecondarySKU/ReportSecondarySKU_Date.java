/*
 * Shows a secondary SKU-wise sales report for a chosen date range and city. On the first resume,
 * startupprocess fetches a city list on a worker thread and fills the spinner, whose selection
 * sets CityID. The two date buttons open pickers whose listeners keep FromDate no later than
 * ToDate. Submit turns the button texts into MM/dd/yyyy, and resetlistdata fetches report rows,
 * binds them to the list, fills the visit/PC/TC labels from the first row and appends a quantity
 * total row. Both fetches call startprogressdialog before starting and post stopprogressdialog
 * back through runOnUiThread.
 */
package com.solvirix.ReportSecondarySKU;

import android.app.DatePickerDialog;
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
import com.solvirix.login.GSONData.ListOfInteractionDipartments;
import com.solvirix.login.GSONData.ListOfReportSecondarySKU;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfReportSecondarySKU;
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

public class ReportSecondarySKU_Date extends AppCompatActivity {

	/**
	 * One full-screen, non-cancelable progress dialog reused by every fetch; it is shown and
	 * hidden only through startprogressdialog and stopprogressdialog.
	 */
	private Dialog progressbarfull;
	private ListView librarysearchbooklist;
	private ReportSecondarySKU_RowAdapter listaddpter;
	/**
	 * Written on the worker thread in resetlistdata and holds the last parsed report reply.
	 */
	private ListSuccessOfReportSecondarySKU searchbookArrayData;
	/**
	 * Last parsed city list; the spinner listener indexes it with position minus one, so its order
	 * must match the adapter built from it in startupprocess.
	 */
	private ListSuccessOfInteractionDepartments departmentSuccessArrayData;
	ImageView buttonhome, buttonmenu, buttonsearch;
	Context finalcontext;
	private PowerManager.WakeLock wakeLock;
	private PowerManager pm;
	boolean firstactivitycall = true;
	Button fromdate, todate, Submit;
	/**
	 * The picked range as Date values parsed from dd-MM-yyyy text, so they sit at midnight and
	 * compareTo compares whole days; both start at today.
	 */
	Date FromDate, ToDate;
	Spinner spinnerhelpdesh;
	/**
	 * "0" until the city list has been bound to the spinner; onResume refetches only while it is
	 * "0", so coming back to a loaded screen does not fetch again.
	 */
	String IsLoded;
	/**
	 * Server id of the chosen city, or "-1" for "All"; it stays null until the spinner listener
	 * first fires and is sent to the report request as it stands.
	 */
	String CityID;
	TextView txtvisit, txtorder, txttotal;
	TextView maintopicname;

	/**
	 * Last values used to open a date picker; mMonth is zero-based as DatePickerDialog expects.
	 */
	int mYear;
	int mMonth;
	int mDay;
	DatePickerDialog datePickerDialog;

	Calendar calendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reportsecondarysku);
		ConstantData.WHICHSCREENOPEN = "reportsecondarysku";
		finalcontext = this;

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The screen is kept fully awake while a progress dialog shows; stopprogressdialog releases
		// the lock and startprogressdialog takes it again.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		// Acquired here only to be released straight away by the stopprogressdialog call below,
		// which also hides the new dialog.
		wakeLock.acquire();
		progressbarfull = new Dialog(ReportSecondarySKU_Date.this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("SECONDARY SKU WISE");

		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonsearch = (ImageView) findViewById(R.id.buttonsearch);
		fromdate = (Button) findViewById(R.id.fromdate);
		todate = (Button) findViewById(R.id.todate);
		Submit = (Button) findViewById(R.id.Submit);
		txtvisit = (TextView) findViewById(R.id.txtvisit);
		txtorder = (TextView) findViewById(R.id.txtorder);
		txttotal = (TextView) findViewById(R.id.txttotal);

		spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk);
		// The spinner gets an "All"-only adapter so it has an entry before the city list arrives;
		// startupprocess swaps in a full adapter.
		List<String> helpdesklist = new ArrayList<String>();
		helpdesklist.add("All");

		ArrayAdapter<String> helpdeskadapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item,
				helpdesklist);
		helpdeskadapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinnerhelpdesh.setAdapter(helpdeskadapter);
		IsLoded = "0";

		calendar = Calendar.getInstance();
		// Today is formatted and parsed back through dd-MM-yyyy to drop the time of day, so later
		// comparisons with picked dates work on days only.
		String currentdate = new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
		FromDate = convertDateFromString(currentdate);
		ToDate = convertDateFromString(currentdate);

		fromdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDatePickerDialogFrom(FromDate);
			}
		});
		todate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDatePickerDialogTo(ToDate);
			}
		});
		Submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The placeholder text "PICK DATE" (any case) means no date was picked; a picked
				// date puts dd-MM-yyyy text on the button, which convertDateFormat turns into
				// MM/dd/yyyy, swapping day and month, so 05-03 becomes 03/05 with the year kept.
				if (fromdate.getText().toString().equalsIgnoreCase("PICK DATE")) {
					dialogboxshow("Message", "Please Select Date.", ReportSecondarySKU_Date.this);
				} else if (todate.getText().toString().equalsIgnoreCase("PICK DATE")) {
					dialogboxshow("Message", "Please Select Date", ReportSecondarySKU_Date.this);
				} else {
					String fromdate1 = convertDateFormat(fromdate.getText().toString(), "MM/dd/yyyy");
					String todate1 = convertDateFormat(todate.getText().toString(), "MM/dd/yyyy");
					resetlistdata(fromdate1, todate1);
				}
			}
		});
		buttonhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent homeintent = new Intent(ReportSecondarySKU_Date.this, InfoActivity.class);
				// Clears activities above InfoActivity so home returns to it instead of stacking a
				// new copy, and finish closes this screen.
				homeintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeintent.putExtra("MENUCANCEL", "No");
				startActivity(homeintent);
				finish();
			}
		});
		buttonmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent homeintent = new Intent(ReportSecondarySKU_Date.this, MenuHome.class);
				homeintent.putExtra("BACK", "Yes");
				// The result lands in onActivityResult, which finishes this screen on return
				// unless MainMenuSelected is 11.
				startActivityForResult(homeintent, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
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
	 * Each step swallows its own exceptions so a failed show still lets the lock be retaken; the
	 * isHeld check stops a second acquire, which matters because a default wake lock is
	 * reference-counted and stopprogressdialog releases only once.
	 */
	public void startprogressdialog() {

		try {
			progressbarfull.dismiss();
		} catch (Exception e) {
		}
		try {
			progressbarfull.show();
		} catch (Exception e) {
		}
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	/**
	 * Releases only when the lock is held, so calling it with no dialog up, as onCreate does,
	 * leaves the lock alone; if dismiss throws, the release in the same try is skipped.
	 */
	public void stopprogressdialog() {

		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();

				if (wakeLock.isHeld())
					wakeLock.release();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		try {
			if (IsLoded.equals("0")) {
				startupprocess();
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

	/**
	 * The parameters are already MM/dd/yyyy strings and shadow the Date fields of the same names;
	 * when offline only the message is shown and no thread starts.
	 */
	public void resetlistdata(final String FromDate, final String ToDate) {

		if (ConstantData.isNetworkAvailable(this) == false) {
			dialogboxshow("Message", "Please check your internet connection", this);

		} else {
			startprogressdialog();
			new Thread(new Runnable() {
				public void run() {
					try {
						String JsonData = new UserFunctions().SecondarySKUWise(ConstantData.loginuser.UserID,
								ConstantData.loginuser.LoginType, FromDate, ToDate, CityID);

						Log.d("final json value", JsonData.toString());
						// The reply is expected to be a bare JSON array, so it is wrapped under
						// listofreportsecondarysku for Gson to map onto the wrapper class: [ ... ]
						// becomes {"listofreportsecondarysku":[ ... ]}.
						String TempJsn = ("{\"listofreportsecondarysku\":") + JsonData + "}";
						Log.d("final json value temp", TempJsn);

						// Only fields marked @Expose in the GSON data classes are read.
						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

						searchbookArrayData = gson.fromJson(TempJsn, ListSuccessOfReportSecondarySKU.class);
						// A null list, such as from a reply of null, takes the else branch, which
						// binds an empty list and shows "No record found".
						if (searchbookArrayData.getListofreportsecondarysku() != null) {
							final List<ListOfReportSecondarySKU> listofsearchbook = searchbookArrayData
									.getListofreportsecondarysku();
							runOnUiThread(new Runnable() {
								public void run() {
									stopprogressdialog();
									// The adapter keeps this list, so the total row added below
									// shows once the adapter is set again.
									listaddpter = new ReportSecondarySKU_RowAdapter(finalcontext, listofsearchbook);
									librarysearchbooklist.setAdapter(listaddpter);
									if (listofsearchbook.size() == 0) {
										txtvisit.setText("VISIT : 0");
										txtorder.setText("PC : 0");
										txttotal.setText("TC : 0");
										dialogboxshow("Message", "No record found", ReportSecondarySKU_Date.this);
										Log.d("status", "no datasss ...");
									} else {
										// Adds TotalQtyPieces over all rows; values that do not
										// parse as int are skipped, so "12", "" and "3" give 15.
										int TotalOrder=0;
										for (int jj = 0; jj < listofsearchbook.size(); jj++) {
											try {
												int Or = Integer
														.parseInt(listofsearchbook.get(jj).getTotalQtyPieces());
												TotalOrder = TotalOrder+Or;
											} catch (Exception e) {

											}
										}
										// Visit, sale and total call counts come from the first
										// row only and are not summed across rows.
										txtorder.setText("PC : " + listofsearchbook.get(0).getSaleCall());
										txtvisit.setText("VISIT : " + listofsearchbook.get(0).getVisitCall());
										txttotal.setText("TC : " + listofsearchbook.get(0).getTotalCall());
										// Summary row holding the summed piece quantity
										ListOfReportSecondarySKU BookList = new ListOfReportSecondarySKU("", "", "",
												"", "", "", "", "TOTAL : ", TotalOrder+"", "", "", "");
										// Added after the loop so the total row is not counted in
										// its own sum; setAdapter again makes the list show it.
										listofsearchbook.add(BookList);
										librarysearchbooklist.setAdapter(listaddpter);
										Log.d("status", "data ...");
									}
								}
							});

						} else {
							final List<ListOfReportSecondarySKU> listofsearchbook = new ArrayList<>();
							runOnUiThread(new Runnable() {
								public void run() {
									stopprogressdialog();
									listaddpter = new ReportSecondarySKU_RowAdapter(finalcontext, listofsearchbook);
									librarysearchbooklist.setAdapter(listaddpter);
									Log.d("status", "no data ...");
									dialogboxshow("Message", "No record found", ReportSecondarySKU_Date.this);

								}
							});
						}
					} catch (JsonSyntaxException e) {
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

	/**
	 * Fetches combo data with the fixed arguments "GetDropData", "1" and "-1" for the logged-in
	 * user and wraps the reply under listofcity before mapping it.
	 */
	public void startupprocess() {

		if (ConstantData.isNetworkAvailable(this) == false) {
			dialogboxshow("Message", "Please check your internet connection", this);

		} else {
			startprogressdialog();
			new Thread() {
				public void run() {
					try {
						String JsonData = new UserFunctions().DPSalesGetComboString("GetDropData", "1", "-1",
								ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);

						Log.d("final json value", JsonData.toString());
						String TempJsn = ("{\"listofcity\":") + JsonData + "}";
						Log.d("final json value temp", TempJsn);

						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

						departmentSuccessArrayData = gson.fromJson(TempJsn, ListSuccessOfInteractionDepartments.class);
						runOnUiThread(new Runnable() {
							public void run() {
								// If the list is null the spinner keeps its "All"-only adapter and
								// IsLoded stays "0", so the next onResume fetches again.
								if (departmentSuccessArrayData.getListofdepartments() != null) {
									List<String> helpdesklist = new ArrayList<String>();
									helpdesklist.add("All");
									for (int i = 0; i < departmentSuccessArrayData.getListofdepartments()
											.size(); i++) {
										helpdesklist.add(departmentSuccessArrayData.getListofdepartments()
												.get(i).getSIDepartmentName());
									}
									ArrayAdapter<String> helpdeskadapter = new ArrayAdapter<String>(finalcontext,
											R.layout.simple_spinner_item, helpdesklist);
									helpdeskadapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
									spinnerhelpdesh.setAdapter(helpdeskadapter);
									IsLoded = "1";
									// Login type "D" gets the first city preselected and the
									// spinner locked; other users get a saved city name in
									// CITYCONSTANT reselected by its text.
									if (ConstantData.loginuser.LoginType.equals("D")) {
										if (helpdesklist.size() > 1) {
											spinnerhelpdesh.setSelection(1);
										}
										spinnerhelpdesh.setEnabled(false);
									} else {
										if (ConstantData.loginuser.CITYCONSTANT.equals("")) {
											spinnerhelpdesh.setEnabled(true);
										} else {
											spinnerhelpdesh.setEnabled(true);
											SetSpinnerByIDName(spinnerhelpdesh, ConstantData.loginuser.CITYCONSTANT);
										}
									}
									spinnerhelpdesh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

										@Override
										public void onItemSelected(AdapterView<?> parent, View view, int position,
												long id) {
											if (!(spinnerhelpdesh.getSelectedItem().toString()
													.equalsIgnoreCase("All"))) {
												// Position 0 is "All", so departments are offset by one
												CityID = departmentSuccessArrayData.getListofdepartments()
														.get(position - 1).getSIDepartmentId();
												// The chosen city name is stored in the shared user
												// data and saved with setUserData, so a later visit
												// reselects it through SetSpinnerByIDName.
												ConstantData.loginuser.CITYCONSTANT = departmentSuccessArrayData
														.getListofdepartments().get(position - 1).getSIDepartmentName();
												ConstantData.setUserData(getApplicationContext());
											} else {
												// Choosing "All" sends "-1" as the city id.
												CityID = "-1";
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

					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							public void run() {
								stopprogressdialog();
							}
						});

					}
				}
			}.start();
		}

	}

	/**
	 * Selects the first item whose text equals name exactly, case-sensitive; when nothing matches
	 * the selection is left as it was.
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
		// Back opens the menu instead of closing, and its result is handled in onActivityResult
		// like the menu button's.
		Intent intent = new Intent(this, MenuHome.class);
		intent.putExtra("BACK", "Yes");
		startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

	}

	/**
	 * Builds a fresh message dialog whose OK button dismisses it; a failure in show is logged, not
	 * thrown.
	 */
	public void dialogboxshow(String title, String message, Context context) {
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
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		Log.d("tab Valuesss",
				" " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);

		// Result code 159 passes the SEARCHTEXT and SEARCHTYPE extras as the first and second
		// range arguments of resetlistdata, in that order.
		if (resultCode == 159) {
			Bundle nowBundle = data.getExtras();
			String SearchType = nowBundle.getString("SEARCHTYPE");
			String SearchText = nowBundle.getString("SEARCHTEXT");
			Log.d("listview By Search", "SEARCHTYPE is : " + SearchType + "\n" + "SEARCHTEXT is : " + SearchText);
			resetlistdata(SearchText, SearchType);
		}
		// The cast needs CurrentTabActivity to be a ReportSecondarySKUTab; it then switches to
		// ConstantData.SUBTAB.
		if (resultCode == ConstantData.SWITCHTAB) {
			Log.d("tab Value",
					" " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
			((ReportSecondarySKUTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		}
		// Any return from the menu, whatever its result code, finishes this screen unless menu
		// item 11 is selected.
		if (requestCode == ConstantData.CLOSEACTIVITY) {
			if (ConstantData.MainMenuSelected != 11)
				finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Splits the dd-MM-yyyy text of the date and subtracts one from the month, so 07-11 opens the
	 * picker on day 7 with month index 10.
	 */
	public void openDatePickerDialogFrom(Date selectedDate) {
		String dateText = convertStringFromDate(selectedDate);
		String dateParts[] = dateText.split("-");
		String getdate = dateParts[0];
		String getmonth = dateParts[1];
		String getyear = dateParts[2];
		mYear = Integer.parseInt(getyear);
		mMonth = Integer.parseInt(getmonth) - 1;
		mDay = Integer.parseInt(getdate);
		Log.d("date is", mDay + "-" + mMonth + "-" + mYear);
		datePickerDialog = new DatePickerDialog(finalcontext, datePikerListnerfrom, mYear, mMonth, mDay);
		// The replaced cancel button also hides the keyboard; a null focus makes hideSoftKeyboard
		// throw, which is caught and logged.
		datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_NEGATIVE) {
							try {
								hideSoftKeyboard(datePickerDialog.getCurrentFocus());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
		datePickerDialog.show();
	}

	/**
	 * Works like openDatePickerDialogFrom but reports to datePikerListnerto; both share the
	 * datePickerDialog field, which the listeners read to hide the keyboard.
	 */
	public void openDatePickerDialogTo(Date selectedDate) {
		String dateText = convertStringFromDate(selectedDate);
		String dateParts[] = dateText.split("-");
		String getdate = dateParts[0];
		String getmonth = dateParts[1];
		String getyear = dateParts[2];
		mYear = Integer.parseInt(getyear);
		mMonth = Integer.parseInt(getmonth) - 1;
		mDay = Integer.parseInt(getdate);
		Log.d("date is", mDay + "-" + mMonth + "-" + mYear);
		datePickerDialog = new DatePickerDialog(finalcontext, datePikerListnerto, mYear, mMonth, mDay);
		datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_NEGATIVE) {
							try {
								hideSoftKeyboard(datePickerDialog.getCurrentFocus());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
		datePickerDialog.show();
	}

	/**
	 * A from date on or after ToDate pulls ToDate and its button to the same day; when from is
	 * earlier the to button is left untouched and can still read "PICK DATE".
	 */
	private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			try {
				hideSoftKeyboard(datePickerDialog.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}
			Calendar calendar = Calendar.getInstance();
			// calendar.set keeps the current time of day, so the value goes through dd-MM-yyyy
			// text to drop it before comparing with ToDate.
			calendar.set(year, monthOfYear, dayOfMonth);
			String currentdate = new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
			FromDate = convertDateFromString(currentdate);
			fromdate.setText(convertStringFromDate(FromDate));
			if (FromDate.compareTo(ToDate) < 0) {
				Log.d("date setting is",
						"fromdate date is : " + FromDate.toString() + " todate date is : " + ToDate.toString());
			} else {
				// Formatting and parsing gives ToDate its own Date object instead of sharing
				// FromDate's.
				ToDate = convertDateFromString(convertStringFromDate(FromDate));
				todate.setText(convertStringFromDate(FromDate));
			}
		}
	};
	/**
	 * A to date on or before FromDate is replaced by FromDate, so picking an earlier day gives a
	 * one-day range.
	 */
	private DatePickerDialog.OnDateSetListener datePikerListnerto = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			try {
				hideSoftKeyboard(datePickerDialog.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
			}
			Calendar calendar = Calendar.getInstance();
			calendar.set(year, monthOfYear, dayOfMonth);
			String currentdate = new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
			ToDate = convertDateFromString(currentdate);
			if (FromDate.compareTo(ToDate) < 0) {
				Log.d("date setting is",
						"fromdate date is : " + FromDate.toString() + " todate date is : " + ToDate.toString());
				todate.setText(convertStringFromDate(ToDate));
			} else {
				todate.setText(convertStringFromDate(FromDate));
				// Here both fields hold the same Date object; this class replaces its Date fields
				// and never changes one in place.
				ToDate = FromDate;
			}
		}
	};

	/**
	 * Returns null for text that does not parse; parsing is lenient by default, so day 32 of month
	 * 01 rolls over to day 1 of month 02.
	 */
	public Date convertDateFromString(String date) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
			return simpleDateFormat.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A null date makes format throw, which is caught, and the method returns null.
	 */
	public String convertStringFromDate(Date date) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
			return simpleDateFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reformats dd-MM-yyyy text as dd/MM/yyyy and returns null when the text does not parse.
	 */
	public String convertDateFormat(String date) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
			Date datefinal = simpleDateFormat.parse(date);
			SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
			String dtbackdate = simpleDateFormat1.format(datefinal);
			return dtbackdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same parse as above but formats with the given pattern; Submit passes MM/dd/yyyy for the
	 * server.
	 */
	public String convertDateFormat(String date, String pattern) {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
			Date datefinal = simpleDateFormat.parse(date);
			SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(pattern);
			String dtbackdate = simpleDateFormat1.format(datefinal);
			return dtbackdate;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A null view throws NullPointerException, so every caller here wraps the call in try/catch.
	 */
	public void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

	}
}
