/*
 * Shows, for a chosen date, city and distributor, the city's areas as a multiple-choice list and
 * saves every area's checked state. resetspinner fills both spinners from the same drop-down
 * request and keeps each spinner's ids in its tag, so selectedid can turn the selected position
 * into an id. Choosing a city rebuilds the distributor spinner for that city. Submit passes the
 * converted date and both ids to resetlistdata, which stores them with the loaded rows.
 * InsertSchedule later sends those stored values, not whatever the spinners show at the time of
 * the save. Each network request runs on a worker thread, bracketed by the shared progress dialog
 * and wake lock.
 */
package com.solvirix.MySchedule;

import android.app.DatePickerDialog;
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
import com.solvirix.login.GSONData.ListOfInteractionDistributor;
import com.solvirix.login.GSONData.ListOfSchedule;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDistributor;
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

/**
 * SCHEDULE → SCHEDULE ENTRY ("S" only): for a date, city and distributor, the city's areas are
 * listed with the planned ones ticked, and every row is saved back with its tick.
 */
public class Schedule_View extends AppCompatActivity {

	ImageView buttonhome, buttonmenu;
	TextView maintopicname;
	Button fromdate, Submit, save;
	Spinner spinnerhelpdesh, spinnerdistributor;
	ListView librarysearchbooklist;
	private Dialog progressbarfull;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	Context finalcontext;
	/**
	 * Rows as loaded. List position i is ListView item i, and InsertSchedule relies on this when
	 * it pairs ticks with rows.
	 */
	List<ListOfSchedule> listofschedule;
	// Date (MM/dd/yyyy), distributor and city the shown list was loaded for; save sends these.
	String ScheduleDate, DistributorID, CityID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule_view);
		ConstantData.WHICHSCREENOPEN = "Schedule_View";
		finalcontext = this;

		pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen at full brightness while held.
		wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();

		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// requestWindowFeature must come before setContentView, or Android throws.
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// This also releases the wake lock just acquired; from here on it is held only while the
		// progress dialog is up.
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("SCHEDULE ENTRY");
		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		fromdate = (Button) findViewById(R.id.fromdate);
		Submit = (Button) findViewById(R.id.Submit);
		save = (Button) findViewById(R.id.buttonsave);
		spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk);
		spinnerdistributor = (Spinner) findViewById(R.id.spinnerdistributor);
		librarysearchbooklist = (ListView) findViewById(R.id.listLibrarySearchBook);
		// Multiple-choice mode lets isItemChecked report each row's tick and lets setItemChecked
		// restore it.
		librarysearchbooklist.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		// Both spinners start with only their placeholder. The empty ID stops resetspinner from
		// fetching here, and onResume loads the cities.
		resetspinner(spinnerhelpdesh, "Select City", "1", "");
		resetspinner(spinnerdistributor, "Select Distributor", "4", "");
		// One listener serves both spinners and tells them apart by parent.
		AdapterView.OnItemSelectedListener spinnerlistener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the placeholder, so only a real choice is remembered and saved
				// with setUserData.
				if (position > 0) {
					if (parent == spinnerhelpdesh)
						ConstantData.loginuser.CITYCONSTANT = spinnerhelpdesh.getSelectedItem().toString();
					else
						ConstantData.loginuser.DISTRICONSTANT = spinnerdistributor.getSelectedItem().toString();
					ConstantData.setUserData(getApplicationContext());
				}
				// Any city change, the placeholder included, rebuilds the distributor spinner.
				// Example: once cities are loaded, choosing position 2 sends that city's id with
				// query type 4, while choosing position 0 sends the empty id, so only the
				// distributor placeholder is shown.
				if (parent == spinnerhelpdesh)
					resetspinner(spinnerdistributor, "Select Distributor", "4", selectedid(spinnerhelpdesh));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};
		spinnerhelpdesh.setOnItemSelectedListener(spinnerlistener);
		spinnerdistributor.setOnItemSelectedListener(spinnerlistener);

		fromdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(Schedule_View.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// DatePicker's month is zero-based, like Calendar's, so it can be passed
						// straight to set.
						Calendar c = Calendar.getInstance();
						c.set(year, monthOfYear, dayOfMonth);
						// This label format is the one convertDateFormat parses.
						fromdate.setText(new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()));
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		Submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order (date, city, distributor), and only the first missing one is
				// reported.
				if (fromdate.getText().toString().equalsIgnoreCase("PICK DATE"))
					dialogboxshow("Message", "Please Select Date.", Schedule_View.this);
				else if (selectedid(spinnerhelpdesh).equals(""))
					dialogboxshow("Message", "Please Select CITY.", Schedule_View.this);
				else if (selectedid(spinnerdistributor).equals(""))
					dialogboxshow("Message", "Please Select Distributor.", Schedule_View.this);
				else
					resetlistdata(convertDateFormat(fromdate.getText().toString(), "MM/dd/yyyy"), selectedid(spinnerdistributor), selectedid(spinnerhelpdesh));
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both "nothing loaded yet" (null) and an empty load block the save.
				if (listofschedule == null || listofschedule.size() == 0)
					dialogboxshow("Message", "No record found", Schedule_View.this);
				else
					InsertSchedule();
			}
		});

		buttonhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent cancol = new Intent(Schedule_View.this, InfoActivity.class);
				// CLEAR_TOP closes the activities above an existing InfoActivity instead of
				// stacking a new one.
				cancol.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				cancol.putExtra("MENUCANCEL", "No");
				startActivity(cancol);
				finish();
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Schedule_View.this, MenuHome.class);
				intent.putExtra("BACK", "Yes");
				// Started for a result so that onActivityResult can decide whether this screen
				// stays open.
				startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
	}

	@Override
	protected void onResume() {
		// A non-empty ID is needed for the fetch. The cities reload on every resume, and the
		// remembered city is then selected again.
		resetspinner(spinnerhelpdesh, "Select City", "1", "-1");
		super.onResume();
	}

	/**
	 * Overlapping requests, such as a city load followed by a distributor load, share one dialog,
	 * and the first stopprogressdialog hides it.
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
		// The lock is reference-counted, so the isHeld guard avoids an acquire that would need a
		// second release.
		if (!wakeLock.isHeld())
			wakeLock.acquire();
	}

	public void stopprogressdialog() {
		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();
				// Release only if held, because releasing an unheld lock throws.
				if (wakeLock.isHeld())
					wakeLock.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * GetVisitScheduleAreaWise: one row per area, IsActive "1" for the areas already planned.
	 */
	public void resetlistdata(final String Date, final String DistributorId, final String CityId) {
		// The network is checked before the progress dialog opens, so an offline tap shows only
		// the message.
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		new Thread() {
			@Override
			public void run() {
				try {
					String result = new UserFunctions().GetVisitSchedule(Date, DistributorId, CityId, ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
					Log.d("final json value", result.toString());
					Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					// The reply is wrapped under listofschedule so that Gson can map it into
					// ListSuccessOfSchedule, filling only fields marked @Expose.
					final ListSuccessOfSchedule schedule = gson.fromJson("{\"listofschedule\":" + result + "}", ListSuccessOfSchedule.class);
					runOnUiThread(new Runnable() {
						public void run() {
							stopprogressdialog();
							// The request's date and ids are stored only after a good parse,
							// keeping them paired with the rows on screen.
							ScheduleDate = Date;
							DistributorID = DistributorId;
							CityID = CityId;
							listofschedule = schedule.getListofschedule() != null ? schedule.getListofschedule() : new ArrayList<ListOfSchedule>();
							List<String> areas = new ArrayList<String>();
							for (int i = 0; i < listofschedule.size(); i++)
								areas.add(listofschedule.get(i).getArea());
							// Android's built-in multiple-choice row. The adapter holds only area
							// names, in the same order as listofschedule.
							librarysearchbooklist.setAdapter(new ArrayAdapter<String>(finalcontext, android.R.layout.simple_list_item_multiple_choice, areas));
							for (int i = 0; i < listofschedule.size(); i++)
								librarysearchbooklist.setItemChecked(i, "1".equals(listofschedule.get(i).getIsActive()));
							if (listofschedule.size() == 0)
								dialogboxshow("Message", "No record found", Schedule_View.this);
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

	/**
	 * InsUpdVisitScheduleAreaWise for every listed area with its tick; on success the list is
	 * loaded again so that it carries the schedule ids the server gave.
	 */
	public void InsertSchedule() {
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		// The current list is captured so that a reload finishing during the save cannot swap it
		// under the loop.
		final List<ListOfSchedule> rows = listofschedule;
		// Ticks are read here on the UI thread, before the worker starts, because views must not
		// be touched from another thread. This also fixes the ticks as they were when Save was
		// tapped.
		final boolean[] ticked = new boolean[rows.size()];
		for (int i = 0; i < rows.size(); i++)
			ticked[i] = librarysearchbooklist.isItemChecked(i);
		new Thread() {
			@Override
			public void run() {
				boolean inserted = true;
				for (int i = 0; i < rows.size(); i++) {
					ListOfSchedule row = rows.get(i);
					// Every row is sent, ticked or not, so unticking a planned area sends "0" for
					// it along with its stored schedule ids.
					String result = new UserFunctions().ScheduleInsertUpdateString(ScheduleDate, DistributorID, CityID, row.getAreaId(), row.getScheduleID(), row.getScheduleDetailID(), ticked[i] ? "1" : "0", ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
					Log.d("final json value", result.toString());
					// Every row is still sent after a failure; the && only keeps the flag false.
					// For example, one bad reply out of five rows means five requests, the failure
					// message and no reload.
					inserted = inserted && result.equalsIgnoreCase("[{\"IsInserted\":1}]");
				}
				final boolean success = inserted;
				runOnUiThread(new Runnable() {
					public void run() {
						stopprogressdialog();
						if (success) {
							dialogboxshow("Message", "Entry Added Sucessfully", Schedule_View.this);
							// The reload uses the stored date and ids, not the current spinner
							// choices.
							resetlistdata(ScheduleDate, DistributorID, CityID);
						} else {
							dialogboxshow("Message", "Not Sucessfully Add Entry", Schedule_View.this);
						}
					}
				});
			}
		}.start();
	}

	/**
	 * Fills a spinner from GetDropData (1 cities, 4 distributors of city ID): the placeholder
	 * first, and the ids in the spinner's tag by position. An empty ID only resets it to the
	 * placeholder. The last chosen city and distributor are preselected.
	 */
	public void resetspinner(final Spinner spinner, final String placeholder, final String QueryType, final String ID) {
		// Until a fetch finishes, the spinner shows only the placeholder, and its tag is this same
		// one-item list.
		List<String> list = new ArrayList<String>();
		list.add(placeholder);
		setspinnerdata(spinner, list, list);
		if (ID.equals(""))
			return;
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		new Thread() {
			@Override
			public void run() {
				// Only JsonSyntaxException is caught below; on that path the dialog closes and the
				// spinner keeps its placeholder.
				try {
					String result = new UserFunctions().DPSalesGetComboString("GetDropData", QueryType, ID, ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
					Log.d("final json value", result.toString());
					Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					// names and ids grow in step, with the placeholder paired with an empty id, so
					// index i in one matches index i in the other.
					final List<String> names = new ArrayList<String>();
					final List<String> ids = new ArrayList<String>();
					names.add(placeholder);
					ids.add("");
					// Query type 1 is read as cities; any other type is read as distributors.
					if (QueryType.equals("1")) {
						List<ListOfInteractionDipartments> rows = gson.fromJson("{\"listofcity\":" + result + "}", ListSuccessOfInteractionDepartments.class).getListofdepartments();
						// The rows != null test in the loop condition lets a reply without the
						// list yield just the placeholder.
						for (int i = 0; rows != null && i < rows.size(); i++) {
							names.add(rows.get(i).getSIDepartmentName());
							ids.add(rows.get(i).getSIDepartmentId());
						}
					} else {
						List<ListOfInteractionDistributor> rows = gson.fromJson("{\"listofdistributor\":" + result + "}", ListSuccessOfInteractionDistributor.class).getListofdistributor();
						for (int i = 0; rows != null && i < rows.size(); i++) {
							names.add(rows.get(i).getRequestDistributor());
							ids.add(rows.get(i).getRequestDistributorId());
						}
					}
					runOnUiThread(new Runnable() {
						public void run() {
							// Adapter and tag are replaced together on the UI thread, so the tag
							// matches the list just set.
							setspinnerdata(spinner, names, ids);
							// The remembered city or distributor name is selected if present.
							// Otherwise the placeholder stays.
							SetSpinnerByIDName(spinner, QueryType.equals("1") ? ConstantData.loginuser.CITYCONSTANT : ConstantData.loginuser.DISTRICONSTANT);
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

	/**
	 * selectedid works only if the tag has one entry per adapter item, in the same order.
	 */
	public void setspinnerdata(Spinner spinner, List<String> names, List<String> ids) {
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, names);
		dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
		spinner.setTag(ids);
	}

	@SuppressWarnings("unchecked")
	public String selectedid(Spinner spinner) {
		// Example: with tag ["", "11", "12"] and position 2 selected, this returns "12".
		return ((List<String>) spinner.getTag()).get(spinner.getSelectedItemPosition());
	}

	public void SetSpinnerByIDName(Spinner spinner, String name) {
		// Selects the first item whose text equals name exactly, case included. When nothing
		// matches or name is null, the selection is left as it was.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(name)) {
				spinner.setSelection(i);
				break;
			}
		}
	}

	/**
	 * dd-MM-yyyy to the given pattern, for example "18-12-2015" to "12/18/2015"; null if it
	 * cannot be parsed.
	 */
	public String convertDateFormat(String date, String format) {
		// SimpleDateFormat is lenient by default, so out-of-range fields roll over. Only text that
		// does not fit the pattern gives null.
		try {
			Date newDate = new SimpleDateFormat("dd-MM-yyyy").parse(date);
			return new SimpleDateFormat(format).format(newDate);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public void dialogboxshow(String title, String message, Context context) {
		// A new dialog is built on every call, so two messages in a row show as two dialogs.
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
			// show throws if the activity's window is gone; the exception is only logged.
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back opens the menu for a result and does not call super, so the key does not close this
		// screen directly.
		Intent intent = new Intent(Schedule_View.this, MenuHome.class);
		intent.putExtra("BACK", "Yes");
		startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A SWITCHTAB result tells the tab host in ConstantData.CurrentTabActivity to show
		// ConstantData.SUBTAB. The cast requires a ScheduleTab.
		if (resultCode == ConstantData.SWITCHTAB)
			((ScheduleTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		// When the menu returns, this screen finishes unless MainMenuSelected is 7.
		if (requestCode == ConstantData.CLOSEACTIVITY && ConstantData.MainMenuSelected != 7)
			finish();
		super.onActivityResult(requestCode, resultCode, data);
	}
}
