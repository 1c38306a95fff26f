/*
 * Retailer list screen shown inside RetailerTab: on each resume it fetches the city list on a
 * background thread and fills the city spinner, and Submit fetches the retailers for the chosen
 * city into the list view. Both loads check the network first and show a full-screen progress
 * dialog while holding a screen wake lock. They parse the server's JSON with Gson after wrapping
 * it in an object, then switch to the UI thread to bind results and stop the dialog. Selecting a
 * city sets CityID, which the retailer request reads, and saves the name in ConstantData so the
 * next city load can preselect it.
 */
package com.solvirix.Retailer;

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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfRetailerSearch;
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

public class Retailer_Search extends AppCompatActivity
{
	Button Submit;
	Spinner spinnerhelpdesh;
	boolean firstactivitycall = true;
	ImageView buttonhome, buttonmenu, buttonsearch;
	TextView maintopicname;
	Context finalcontext;
	/**
	 * Id of the selected city, set only by the spinner listener built in startupprocess and sent
	 * with the retailer request; it stays null until a real city is picked.
	 */
	String CityID;
	private PowerManager pm;
	/**
	 * The dialog and the wake lock below are shared by startprogressdialog and stopprogressdialog,
	 * which pair showing the dialog with holding the lock.
	 */
	private Dialog progressbarfull;
	private android.os.PowerManager.WakeLock wakeLock;
	/**
	 * The date dialog last opened; both date listeners and the cancel buttons read its focus to
	 * hide the keyboard.
	 */
	DatePickerDialog dp;

	/**
	 * FromDate and ToDate hold dates at midnight; onCreate sets both to today and the from-picker
	 * listener replaces FromDate.
	 */
	Date FromDate;
	Date ToDate;
	Calendar c;
	private ListSuccessOfInteractionDepartments departmentSuccessArrayData;
	private ListSuccessOfRetailerSearch searchbookArrayData;
	private ListView librarysearchbooklist;
	private Retailer_Search_RowAdapter listaddpter;
	/**
	 * mYear, mMonth and mDay are the last values handed to a date dialog, with mMonth 0-based.
	 */
	int mYear;
	int mMonth;
	int mDay;
	private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			try
			{
				// dp.getCurrentFocus can be null, which makes hideSoftKeyboard throw; the catch
				// keeps the pick from failing.
				hideSoftKeyboard(dp.getCurrentFocus());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Calendar months are 0-based here. monthOfYear 0 is January.
			Calendar c = Calendar.getInstance();
			c.set(year, monthOfYear, dayOfMonth);
			// Formatting to dd-MM-yyyy and parsing back drops the time of day that
			// Calendar.getInstance carries, so FromDate lands on midnight of the picked day.
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String formattedDate = df.format(c.getTime());
			FromDate = convertDateFromString(formattedDate);

		}
	};

	private DatePickerDialog.OnDateSetListener datePikerListnerto = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{

			try
			{
				hideSoftKeyboard(dp.getCurrentFocus());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			Calendar c = Calendar.getInstance();
			c.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String formattedDate = df.format(c.getTime());

		}
	};

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retailer_search);
		ConstantData.WHICHSCREENOPEN = "Retailer_Search";
		finalcontext = this;
		// A full wake lock keeps the screen on from creation. The stopprogressdialog call a few
		// lines below releases it; startprogressdialog takes it again for each load.
		pm = (PowerManager) getSystemService(POWER_SERVICE);
		@SuppressWarnings("deprecation")
		int field = PowerManager.FULL_WAKE_LOCK;
		wakeLock = pm.newWakeLock(field, "DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog(Retailer_Search.this);
		// The progress dialog has no title, a transparent background and no dimming, and it cannot
		// be cancelled by the user, so it closes only through stopprogressdialog.
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		stopprogressdialog();
		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("RETAILER LIST");
		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonsearch = (ImageView) findViewById(R.id.buttonsearch);
		Submit = (Button) findViewById(R.id.Submit);
		spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk);

		// Both dates start at midnight today through the same format-and-parse round trip used in
		// the from listener.
		c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = df.format(c.getTime());
		FromDate = convertDateFromString(formattedDate);
		ToDate = convertDateFromString(formattedDate);

		// Until startupprocess finishes, the spinner holds only the placeholder, so Submit keeps
		// rejecting the form.
		List<String> categories = new ArrayList<String>();
		categories.add("Select City");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Retailer_Search.this, R.layout.simple_spinner_item, categories);
		dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinnerhelpdesh.setAdapter(dataAdapter);
		Submit.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The placeholder is recognised by its text, compared ignoring case, rather than
				// by its position.
				if (spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select City"))
				{
					dialogboxshow("Message", "Please Select CITY.", Retailer_Search.this);
				}
				else
				{
					// The retailer request built by resetlistdata is keyed by CityID.
					resetlistdata("");
				}
			}
		});

		buttonhome.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent iii = new Intent(Retailer_Search.this, InfoActivity.class);
				// CLEAR_TOP brings an existing InfoActivity forward by removing the activities
				// above it, and finish drops this screen as well.
				iii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				iii.putExtra("MENUCANCEL", "No");
				startActivity(iii);
				finish();

			}
		});

		buttonmenu.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(Retailer_Search.this, MenuHome.class);
				i.putExtra("BACK", "Yes");
				// The menu answers through onActivityResult with request code CLOSEACTIVITY, where
				// this screen decides whether to finish.
				startActivityForResult(i, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
		buttonsearch.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
			}
		});

		librarysearchbooklist = (ListView) findViewById(R.id.listLibrarySearchBook);
		int childcount = librarysearchbooklist.getChildCount();

	}

	/**
	 * Takes the wake lock only when it is not held, because PowerManager wake locks are
	 * reference-counted by default and a second acquire would need a second release, while
	 * stopprogressdialog releases once. The dialog is dismissed before show so repeated calls
	 * leave one dialog showing, and failures from either call are ignored.
	 */
	public void startprogressdialog()
	{
		if (!wakeLock.isHeld())
			wakeLock.acquire();
		try
		{
			progressbarfull.dismiss();
		}
		catch (Exception e)
		{
		}
		try
		{
			progressbarfull.show();
		}
		catch (Exception e)
		{

		}

	}

	/**
	 * Called from onCreate and at the end of each load; the isHeld check lets it run after the
	 * lock is already released, since releasing an unheld counted lock throws.
	 */
	public void stopprogressdialog()
	{
		if (progressbarfull != null)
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
	 * Reloads the city list every time the screen becomes visible, including after returning from
	 * the menu; the catch stops the dialog on the UI thread.
	 */
	protected void onResume()
	{
		try
		{
			startupprocess();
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

		super.onResume();
	}

	/**
	 * Loads retailers for the current CityID. With no network it shows a message and returns
	 * before the dialog or wake lock start. Otherwise the request, parsing and list binding run on
	 * a new thread, and each handled outcome ends in stopprogressdialog on the UI thread.
	 */
	public void resetlistdata(final String TempSearchText)
	{
		if (ConstantData.isNetworkAvailable(Retailer_Search.this) == true)
		{

		}
		else
		{
			dialogboxshow("Message", "Please check your internet connection", Retailer_Search.this);
			return;
		}
		startprogressdialog();
		Thread cdt1 = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					UserFunctions userFunction = new UserFunctions();
					// The literal arguments go out as they are, together with CityID and the
					// logged-in user's UserID and LoginType.
					String json = userFunction.GetRetailerArea("3", CityID,
							"0",
							ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
					Log.d("final json value", json.toString());
					// The reply is wrapped as the value of listofretailersearch to give Gson an
					// object to map; an array reply [a,b] becomes {"listofretailersearch":[a,b]}.
					String jsonrep = "{\"listofretailersearch\":" + json + "}";
					Log.d("final json value temp", jsonrep);
					// With excludeFieldsWithoutExposeAnnotation, only fields marked @Expose in the
					// result classes are filled; the rest keep their defaults.
					final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					searchbookArrayData = gson.fromJson(jsonrep, ListSuccessOfRetailerSearch.class);
					// A missing or null key leaves the list null, which the else branch treats
					// like an empty result.
					if (searchbookArrayData.getListofretailersearch() != null)
					{
						final List listofsearchbook = searchbookArrayData.getListofretailersearch();

						runOnUiThread(new Runnable()
						{
							public void run()
							{
								stopprogressdialog();
								// A new adapter replaces the old one on every load, so earlier
								// results are dropped.
								listaddpter = new Retailer_Search_RowAdapter(finalcontext, listofsearchbook);
								librarysearchbooklist.setAdapter(listaddpter);
								// An empty array still binds an empty list and also shows the
								// message.
								if (listofsearchbook.size() == 0)
								{

									dialogboxshow("Message", "No record found", Retailer_Search.this);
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
						final List listofsearchbook = new ArrayList();
						runOnUiThread(new Runnable()
						{
							public void run()
							{
								stopprogressdialog();
								listaddpter = new Retailer_Search_RowAdapter(finalcontext, listofsearchbook);
								librarysearchbooklist.setAdapter(listaddpter);
								Log.d("status", "no data ...");
								dialogboxshow("Message", "No record found", Retailer_Search.this);
							}
						});

					}

				}
				catch (JsonSyntaxException e)
				{
					// On a parse error the list is cleared without any message.
					e.printStackTrace();
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							stopprogressdialog();
							listaddpter = new Retailer_Search_RowAdapter(finalcontext, new ArrayList());
							librarysearchbooklist.setAdapter(listaddpter);
						}
					});
				}

			}
		});

		cdt1.start();

	}

	/**
	 * Back does not close the screen here; it opens the menu like buttonmenu, and onActivityResult
	 * decides from the menu choice whether this screen finishes.
	 */
	public void onBackPressed()
	{
		Intent i = new Intent(Retailer_Search.this, MenuHome.class);
		i.putExtra("BACK", "Yes");
		startActivityForResult(i, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

	}

	/**
	 * Builds a new dialog on each call with the title and message placed in the nodatadialogbox
	 * layout; the OK button or back closes it, and a failing show is printed and ignored.
	 */
	public void dialogboxshow(String title, String message, Context context)
	{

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

		okbutton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		try
		{
			dialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
		// The three checks are independent, so one result can trigger more than one of them; the
		// 159 branch needs data to be non-null with SEARCHTYPE and SEARCHTEXT extras.
		if (resultCode == 159)
		{
			String SEARCHTYPE = "";
			String SEARCHTEXT = "";
			Bundle b = data.getExtras();
			SEARCHTYPE = b.getString("SEARCHTYPE");
			SEARCHTEXT = b.getString("SEARCHTEXT");
			Log.d("listview By Search", "SEARCHTYPE is : " + SEARCHTYPE + "\nSEARCHTEXT is : " + SEARCHTEXT);
			// Only SEARCHTEXT is passed on; SEARCHTYPE is only logged.
			resetlistdata(SEARCHTEXT);
		}

		if (resultCode == ConstantData.SWITCHTAB)
		{
			// The cast assumes the current tab activity is a RetailerTab, which its onCreate sets;
			// switchTabTo then moves to ConstantData.SUBTAB.
			Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
			((RetailerTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		}

		if (requestCode == ConstantData.CLOSEACTIVITY)
		{
			// Any menu choice other than 4 closes this screen; the value 4 keeps it open.
			if (ConstantData.MainMenuSelected != 4)
			{
				Retailer_Search.this.finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Splits the dd-MM-yyyy text of date into parts and subtracts one from the month because
	 * DatePickerDialog takes 0-based months, so month text 03 becomes mMonth 2. The dialog reports
	 * through datePikerListnerfrom.
	 */
	public void openDatePickerDialogFrom(Date date)
	{

		String dateText = convertStringFromDate(date);
		String day = dateText.split("-")[0];
		String month = dateText.split("-")[1];
		String year = dateText.split("-")[2];

		mYear = Integer.parseInt(year);
		mMonth = Integer.parseInt(month) - 1;
		mDay = Integer.parseInt(day);
		Log.d("date is", mDay + "-" + mMonth + "-" + mYear);
		dp = new DatePickerDialog(finalcontext, datePikerListnerfrom, mYear, mMonth, mDay);
		// This replaces the default cancel button; the listener is set only on the negative
		// button, so only that case does work, hiding the keyboard.
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{
					case DialogInterface.BUTTON_POSITIVE:
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						try
						{
							hideSoftKeyboard(dp.getCurrentFocus());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						break;
				}
			}
		});
		dp.show();

	}

	/**
	 * Works like openDatePickerDialogFrom but reports through datePikerListnerto.
	 */
	public void openDatePickerDialogTo(Date date)
	{

		String dateText = convertStringFromDate(date);
		String day = dateText.split("-")[0];
		String month = dateText.split("-")[1];
		String year = dateText.split("-")[2];

		mYear = Integer.parseInt(year);
		mMonth = Integer.parseInt(month) - 1;
		mDay = Integer.parseInt(day);
		Log.d("date is", mDay + "-" + mMonth + "-" + mYear);
		dp = new DatePickerDialog(finalcontext, datePikerListnerto, mYear, mMonth, mDay);
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{
					case DialogInterface.BUTTON_POSITIVE:
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						try
						{
							hideSoftKeyboard(dp.getCurrentFocus());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						break;
				}
			}
		});
		dp.show();

	}

	/**
	 * Parses dd-MM-yyyy text into a Date at local midnight, and unparseable text returns null.
	 * SimpleDateFormat is lenient by default, so day 32 rolls into the next month rather than
	 * failing.
	 */
	public Date convertDateFromString(String date)
	{
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			Date dt = sdf.parse(date);
			return dt;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Formats as dd-MM-yyyy; a null date or any other failure returns null.
	 */
	public String convertStringFromDate(Date date)
	{
		try
		{
			SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

			String newDateStr = outputFormat.format(date);

			return newDateStr;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Day, month and year keep their order and only the separators change from dashes to slashes;
	 * unparseable text returns null.
	 */
	public String convertDateFormat(String date)
	{
		try
		{
			Date dt = new SimpleDateFormat("dd-MM-yyyy").parse(date);
			SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

			String newDateStr = outputFormat.format(dt);

			return newDateStr;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * The input must be "dd-MM-yyyy", and pattern is any SimpleDateFormat pattern. It returns null
	 * on failure, including an invalid pattern.
	 */
	public String convertDateFormat(String date, String pattern)
	{
		try
		{
			Date dt = new SimpleDateFormat("dd-MM-yyyy").parse(date);
			SimpleDateFormat outputFormat = new SimpleDateFormat(pattern);

			String newDateStr = outputFormat.format(dt);

			return newDateStr;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * view must be non-null, since its window token is needed; the date callers wrap this in try
	 * blocks, which also catch a null view.
	 */
	public void hideSoftKeyboard(View view)
	{

		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

	}

	/**
	 * Loads the city list for the spinner. Like resetlistdata, it returns early with a message
	 * when offline. Otherwise it fetches and parses on a new thread, builds the spinner on the UI
	 * thread and ends in stopprogressdialog.
	 */
	public void startupprocess()
	{
		if (ConstantData.isNetworkAvailable(Retailer_Search.this) == true)
		{

		}
		else
		{
			dialogboxshow("Message", "Please check your internet connection", Retailer_Search.this);
			return;
		}
		startprogressdialog();
		Thread cdt1 = new Thread()
		{
			public void run()
			{
				try
				{
					UserFunctions userFunction = new UserFunctions();
					String json = userFunction.DPSalesGetComboString("GetDropData", "1", "-1",
							ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
					Log.d("final json value", json.toString());
					// The reply is wrapped under listofcity before Gson maps it into
					// ListSuccessOfInteractionDepartments.
					String jsonrep = "{\"listofcity\":" + json + "}";
					Log.d("final json value temp", jsonrep);
					final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					departmentSuccessArrayData = gson.fromJson(jsonrep, ListSuccessOfInteractionDepartments.class);

					runOnUiThread(new Runnable()
					{
						public void run()
						{

							if (departmentSuccessArrayData.getListofdepartments() != null)
							{

								// The placeholder stays first and city names follow in server
								// order, so spinner position p maps to list item p - 1.
								List<String> categories = new ArrayList<String>();
								categories.add("Select City");
								for (int i = 0; i < departmentSuccessArrayData.getListofdepartments().size(); i++)
								{
									categories.add(departmentSuccessArrayData.getListofdepartments().get(i).getSIDepartmentName());
								}

								ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, categories);
								dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
								spinnerhelpdesh.setAdapter(dataAdapter);
								// For login type D, the first real city is chosen and the spinner
								// is locked; with only the placeholder present, it stays on the
								// placeholder, disabled.
								if (ConstantData.loginuser.LoginType.equals("D") == true)
								{
									if (categories.size() > 1)
										spinnerhelpdesh.setSelection(1);
									spinnerhelpdesh.setEnabled(false);
								}
								else
								{
									// Other users can pick freely, and a city saved earlier in
									// CITYCONSTANT is preselected by name.
									if (ConstantData.loginuser.CITYCONSTANT.equals("") == true)
									{
										spinnerhelpdesh.setEnabled(true);
									}
									else
									{
										spinnerhelpdesh.setEnabled(true);
										SetSpinnerByIDName(spinnerhelpdesh, ConstantData.loginuser.CITYCONSTANT);
									}
								}

								// Picking the placeholder changes nothing, so CityID keeps its
								// previous value.
								spinnerhelpdesh.setOnItemSelectedListener(new OnItemSelectedListener()
								{

									@Override
									public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
									{
										if (!spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select City"))
										{
											// position 0 is the "Select City" placeholder
											CityID = departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentId();
											ConstantData.loginuser.CITYCONSTANT = departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentName();
											// Saving the name lets the next startupprocess call,
											// which runs on each resume, select the same city
											// again.
											ConstantData.setUserData(getApplicationContext());
										}
									}

									@Override
									public void onNothingSelected(AdapterView<?> parent)
									{
									}

								});

							}
							// The dialog stops whether or not a list came back; with no list, the
							// spinner keeps its previous adapter.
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

		cdt1.start();

	}

	/**
	 * Selects the first item whose text equals name exactly, case included; if none matches, the
	 * selection is left as it was.
	 */
	public void SetSpinnerByIDName(Spinner spinner, String name)
	{
		for (int i = 0; i < spinner.getCount(); i++)
		{
			String item = spinner.getItemAtPosition(i).toString();
			if ((item.equals(name) == true))
			{
				spinner.setSelection(i);
				break;
			}
		}

	}

}
