/*
 * Lets a user enter a retailer: a city spinner, an area spinner filled from the chosen city, and
 * seven text fields sent in one save call. Each spinner shows names through its adapter and keeps
 * the matching ids, index for index, as a list in its tag, so selectedid maps the current position
 * to an id. Server calls run on a background thread and post back with runOnUiThread, while a
 * non-cancelable progress dialog and a screen-on wake lock are held. Cities load in onResume and
 * areas each time a city is picked.
 */
package com.solvirix.Retailer;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfInteractionDipartments;
import com.solvirix.login.GSONData.ListOfInteractionRequests;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfInteractionRequests;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * RETAILER → ENTRY: city, area and the retailer's details, saved with InsUpdRetailerMaster.
 */
public class RetailerMaster extends AppCompatActivity
{
	ImageView buttonhome, buttonmenu;
	TextView maintopicname;
	Spinner spinnerhelpdesh, spinnerarea;
	EditText editretailer, editcontactperson, editcontactno, editemail, editaddress, editgrade, editmonthly;
	Button save;
	/**
	 * One dialog, built once in onCreate, that startprogressdialog and stopprogressdialog show and
	 * hide around each server call.
	 */
	private Dialog progressbarfull;
	private PowerManager pm;
	/**
	 * Held only while a request runs: startprogressdialog takes it and stopprogressdialog lets it
	 * go.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * The activity itself, used as context for the spinner adapters built inside callbacks.
	 */
	Context finalcontext;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retailer_master);
		// Records in shared ConstantData that this screen is the one open.
		ConstantData.WHICHSCREENOPEN = "RetailerMaster";
		finalcontext = this;
		pm = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog(RetailerMaster.this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// Releases the wake lock taken just above, so the screen is forced on only while a request
		// is pending.
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("RETAILER ENTRY");
		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk);
		spinnerarea = (Spinner) findViewById(R.id.spinnerarea);
		editretailer = (EditText) findViewById(R.id.editretailer);
		editcontactperson = (EditText) findViewById(R.id.editcontactperson);
		editcontactno = (EditText) findViewById(R.id.editcontactno);
		editemail = (EditText) findViewById(R.id.editemail);
		editaddress = (EditText) findViewById(R.id.editaddress);
		editgrade = (EditText) findViewById(R.id.editgrade);
		editmonthly = (EditText) findViewById(R.id.editmonthly);
		save = (Button) findViewById(R.id.buttonsave);

		// Both spinners start with just their placeholder; the empty ID means no server call yet,
		// as the city list loads in onResume.
		resetspinner(spinnerhelpdesh, "Select City", "1", "");
		resetspinner(spinnerarea, "Select Area", "2", "");
		// Picking a city saves its name, like the search screens, and loads that city's areas.
		spinnerhelpdesh.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Position 0 is the placeholder, so only a real city name is stored and saved.
				if (position > 0)
				{
					ConstantData.loginuser.CITYCONSTANT = spinnerhelpdesh.getSelectedItem().toString();
					ConstantData.setUserData(getApplicationContext());
				}
				// Runs for the placeholder too: selectedid then gives "", and resetspinner leaves
				// the area spinner holding only "Select Area".
				resetspinner(spinnerarea, "Select Area", "2", selectedid(spinnerhelpdesh));
			}

			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});

		save.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				try
				{
					// The catch also covers having no focused view, since hideSoftKeyboard reads
					// the view's window token.
					hideSoftKeyboard(getCurrentFocus());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// Checks run in this order and only the first failure is shown; the other six text
				// fields may be empty.
				if (selectedid(spinnerhelpdesh).equals(""))
					dialogboxshow("Message", "Please Select CITY.", RetailerMaster.this);
				else if (selectedid(spinnerarea).equals(""))
					dialogboxshow("Message", "Please Select Area.", RetailerMaster.this);
				else if (editretailer.getText().toString().trim().equals(""))
					dialogboxshow("Message", "Please Enter Retailer Name.", RetailerMaster.this);
				else
					InsertRetailer();
			}
		});

		buttonhome.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(RetailerMaster.this, InfoActivity.class);
				// Clears the activities above InfoActivity, and this one then finishes itself.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("MENUCANCEL", "No");
				startActivity(intent);
				finish();
			}
		});
		buttonmenu.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(RetailerMaster.this, MenuHome.class);
				intent.putExtra("BACK", "Yes");
				// The menu is opened for a result; onActivityResult decides whether this screen
				// closes afterwards.
				startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
	}

	@Override
	protected void onResume()
	{
		// Any non-empty ID starts the city load, so the list is fetched again on every resume and
		// the saved city reselected.
		resetspinner(spinnerhelpdesh, "Select City", "1", "-1");
		super.onResume();
	}

	public void startprogressdialog()
	{
		// Acquire only when not held: wake locks count acquires by default, and a second acquire
		// would need a second release.
		if (!wakeLock.isHeld())
			wakeLock.acquire();
		try
		{
			// Dismissing first and then showing leaves exactly the one shared dialog up; errors
			// from either call are ignored.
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

	public void stopprogressdialog()
	{
		if (progressbarfull != null)
		{
			try
			{
				progressbarfull.dismiss();
				// Release only when held, as releasing a lock that is not held throws.
				if (wakeLock.isHeld())
					wakeLock.release();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fills a spinner from GetDropData (1 cities, 2 areas of city ID): the placeholder first, and
	 * the ids in the spinner's tag by position. An empty ID only resets it to the placeholder.
	 */
	public void resetspinner(final Spinner spinner, final String placeholder, final String QueryType, final String ID)
	{
		// The placeholder-only list is set before any network work, so the spinner never shows
		// stale entries while loading, and an empty ID stops right after it.
		List<String> list = new ArrayList<String>();
		list.add(placeholder);
		List<String> emptyids = new ArrayList<String>();
		emptyids.add("");
		setspinnerdata(spinner, list, emptyids);
		if (ID.equals(""))
			return;
		if (!ConstantData.isNetworkAvailable(this))
		{
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		new Thread()
		{
			public void run()
			{
				try
				{
					// Blocking call, which is why it runs on this worker thread.
					String result = new UserFunctions().DPSalesGetComboString("GetDropData", QueryType, ID, ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
					Log.d("final json value", result.toString());
					// Only fields marked with Gson's Expose annotation are read.
					Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					final List<String> names = new ArrayList<String>();
					final List<String> ids = new ArrayList<String>();
					names.add(placeholder);
					ids.add("");
					if (QueryType.equals("1"))
					{
						// The reply is a bare JSON array; wrapping it under a key lets Gson read
						// it into the wrapper class. Example: two cities come back as names
						// ["Select City", A, B] and ids ["", idA, idB].
						List<ListOfInteractionDipartments> rows = gson.fromJson("{\"listofcity\":" + result + "}", ListSuccessOfInteractionDepartments.class).getListofdepartments();
						// A null list skips the loop and leaves only the placeholder.
						for (int i = 0; rows != null && i < rows.size(); i++)
						{
							names.add(rows.get(i).getSIDepartmentName());
							ids.add(rows.get(i).getSIDepartmentId());
						}
					}
					else
					{
						List<ListOfInteractionRequests> rows = gson.fromJson("{\"listofarea\":" + result + "}", ListSuccessOfInteractionRequests.class).getListofrequests();
						for (int i = 0; rows != null && i < rows.size(); i++)
						{
							names.add(rows.get(i).getRequestType());
							ids.add(rows.get(i).getRequestTypeId());
						}
					}
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							// Views may only be touched on the UI thread, so the spinner is filled
							// here.
							setspinnerdata(spinner, names, ids);
							if (QueryType.equals("1"))
							{
								// For login type D the first real city is picked and the spinner
								// locked; the selection fires the listener, which saves the city
								// and loads its areas. Other users get back the city saved in
								// CITYCONSTANT, or stay on the placeholder when no name matches.
								if (ConstantData.loginuser.LoginType.equals("D"))
								{
									if (names.size() > 1)
										spinner.setSelection(1);
									spinner.setEnabled(false);
								}
								else
									SetSpinnerByIDName(spinner, ConstantData.loginuser.CITYCONSTANT);
							}
							// For cities, the listener may start the area load afterwards, with
							// the dialog and wake lock taken again.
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
		}.start();
	}

	public void setspinnerdata(Spinner spinner, List<String> names, List<String> ids)
	{
		// A fresh adapter and a fresh tag are set together, so names and ids stay aligned by
		// position.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, names);
		dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
		spinner.setTag(ids);
	}

	@SuppressWarnings("unchecked")
	public String selectedid(Spinner spinner)
	{
		// With the placeholder selected this returns "", which the save checks treat as nothing
		// picked.
		return ((List<String>) spinner.getTag()).get(spinner.getSelectedItemPosition());
	}

	public void SetSpinnerByIDName(Spinner spinner, String name)
	{
		// Compares display text, not ids; the first match wins, and no match leaves the selection
		// as it was.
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
	 * Success is the exact reply SC_Entry expects; the text fields are then cleared.
	 */
	public void InsertRetailer()
	{
		if (!ConstantData.isNetworkAvailable(this))
		{
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		// Ids and texts are read here on the UI thread before the worker starts, fixing what is
		// sent to the values at the moment of the click.
		final String CityID = selectedid(spinnerhelpdesh), AreaID = selectedid(spinnerarea);
		final EditText[] fields = { editretailer, editcontactperson, editcontactno, editemail, editaddress, editgrade, editmonthly };
		final String[] text = new String[fields.length];
		for (int i = 0; i < fields.length; i++)
			text[i] = fields[i].getText().toString().trim();
		new Thread()
		{
			public void run()
			{
				// The seven texts go in field order: retailer, contact person, contact number,
				// email, address, grade, monthly.
				final String result = new UserFunctions().RetailerInsertUpdateString(CityID, AreaID, text[0], text[1], text[2], text[3], text[4], text[5], text[6], ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
				Log.d("final json value", result.toString());
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						stopprogressdialog();
						// Compared as a whole string, ignoring case only; any other reply, even
						// with different spacing, counts as a failure.
						if (result.equalsIgnoreCase("[{\"IsInserted\":1}]"))
						{
							dialogboxshow("Message", "Entry Added Sucessfully", RetailerMaster.this);
							// Only the text fields are cleared; city and area stay, so the next
							// retailer in the same area can be entered.
							for (EditText field : fields)
								field.setText("");
						}
						else
							dialogboxshow("Message", "Not Sucessfully Add Entry", RetailerMaster.this);
					}
				});
			}
		}.start();
	}

	public void hideSoftKeyboard(View view)
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public void dialogboxshow(String title, String message, Context context)
	{
		// A new dialog per call, closed by its OK button or, being cancelable, by back.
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
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		// Showing can fail, for example once the activity's window is gone; the error is only
		// logged.
		try
		{
			dialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void onBackPressed()
	{
		// Back opens the menu, like the menu button, instead of leaving the screen.
		Intent intent = new Intent(RetailerMaster.this, MenuHome.class);
		intent.putExtra("BACK", "Yes");
		startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A SWITCHTAB result asks the current tab host, taken from ConstantData as a RetailerTab,
		// to switch to SUBTAB.
		if (resultCode == ConstantData.SWITCHTAB)
			((RetailerTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		// After the menu returns, this screen closes unless MainMenuSelected is 4.
		if (requestCode == ConstantData.CLOSEACTIVITY && ConstantData.MainMenuSelected != 4)
			finish();
		super.onActivityResult(requestCode, resultCode, data);
	}
}
