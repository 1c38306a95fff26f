/*
 * Shows a faculty list for rating, filtered by semester and by whether a rating was given. Each
 * resume reloads the login data from ConstantData. On the first pass it fetches the semesters,
 * fills the spinner and selects the last one, and a semester selection then fetches that
 * semester's faculty. Both fetches run on a worker thread, parse with Gson and post UI changes
 * back through runOnUiThread, with the progress dialog and wake lock held meanwhile. The faculty
 * reply is split into two lists that the radio group switches between, and results from other
 * screens decide whether to reload, switch tab or close.
 */
package com.solvirix.login.InteractionSystem;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfInteractionFacultyList;
import com.solvirix.login.GSONData.ListSuccessOfInteractionBindSemesters;
import com.solvirix.login.GSONData.ListSuccessOfInteractionFacultyList;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class InteractionSystemFacultyRating extends AppCompatActivity {
	
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	private Dialog progressbarfull;
	Context finalcontext;
	
	Spinner spinnersemester;
	private ListView interactionFacultylist;
	/**
	 * Stays true until a semester has been selected; onResume uses it to choose between fetching
	 * semesters and reloading the faculty list.
	 */
	boolean firsttimeload = true;
	private ListSuccessOfInteractionFacultyList facultylistArrayData;
	private ListSuccessOfInteractionBindSemesters bindsemesterSuccessArrayData;
	private InteractionSystemFacultyratingRowAdapter listaddpter;
	
	RadioGroup filter_select;
	RadioButton radiogiven;
	/**
	 * Last semester picked in the spinner; reused by onResume and onActivityResult to reload the
	 * same semester's faculty.
	 */
	String prevsemis;
	ImageView buttonhome, buttonmenu;
	LinearLayout buttonback;
	TextView buttoncancel, maintopicname;
	/**
	 * Both split lists stay null until the first non-empty faculty reply, so the radio listener
	 * does nothing before then.
	 */
	private List<ListOfInteractionFacultyList> facultylistArrayDataForGiven;
	private List<ListOfInteractionFacultyList> facultylistArrayDataForNotGiven;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interactionsystem_facultyrating);
		// Records this screen in shared static state that other screens can read.
		ConstantData.WHICHSCREENOPEN = "InteractionSystemFacultyRating";
		finalcontext = this;
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock is taken here and in startprogressdialog, and released only in
		// stopprogressdialog, so the screen stays on while a load runs.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		progressbarfull.setCancelable(false);
		// Besides hiding the dialog, this releases the wake lock acquired just above; the next
		// load takes it again.
		stopprogressdialog();
		
		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("RATING");
		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);
		buttonback.setVisibility(View.INVISIBLE);
		buttoncancel = (TextView) findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);
		buttonhome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentinfo = new Intent(InteractionSystemFacultyRating.this, InfoActivity.class);
				intentinfo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intentinfo.putExtra("MENUCANCEL", "No");
				startActivity(intentinfo);
				finish();
			}
		});
		
		buttonmenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myintent = new Intent(InteractionSystemFacultyRating.this, MenuHome.class);
				myintent.putExtra("BACK", "Yes");
				startActivityForResult(myintent, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
				
			}
		});
		
		spinnersemester = (Spinner) findViewById(R.id.spinnersemester);
		interactionFacultylist = (ListView) findViewById(R.id.listInteractionfacultyrating);
		
		// Placeholder entry shown until the semester fetch replaces the spinner's adapter.
		List<String> category = new ArrayList<String>();
		category.add("SEMESTER");
		
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, category);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinnersemester.setAdapter(spinnerArrayAdapter);
		
		filter_select = (RadioGroup) findViewById(R.id.filter_select);
		radiogiven = (RadioButton) findViewById(R.id.radiogiven);
		// Checked before the group listener is attached, so this does not trigger
		// onCheckedChanged.
		radiogiven.setChecked(true);
		
		filter_select
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Switching tabs only swaps the adapter over lists already split; no
						// network call is made.
						if (checkedId == R.id.radiogiven) {
							if (facultylistArrayDataForGiven != null) {
								listaddpter = new InteractionSystemFacultyratingRowAdapter(finalcontext, facultylistArrayDataForGiven);
								interactionFacultylist.setAdapter(listaddpter);
							}
						} else if (checkedId == R.id.radionotgiven) {
							if (facultylistArrayDataForNotGiven != null) {
								listaddpter = new InteractionSystemFacultyratingRowAdapter(finalcontext, facultylistArrayDataForNotGiven);
								interactionFacultylist.setAdapter(listaddpter);
							}
						}
					}
				});
	}
	
	/**
	 * Dismissing first keeps a second show from stacking on a visible dialog. Exceptions are
	 * ignored, so a dialog failure never stops the load that follows.
	 */
	public void startprogressdialog() {
		try {
			progressbarfull.dismiss();
		} catch (Exception e) {}
		try {
			progressbarfull.show();
			if (!wakeLock.isHeld()) {
				wakeLock.acquire();
			}
		} catch (Exception e) {}
		
	}
	
	/**
	 * Safe to call before the dialog exists; errors from dismiss or release are only logged.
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
	public void onBackPressed() {
		// Back opens the menu instead of closing the screen; whether this activity finishes is
		// decided in onActivityResult under CLOSEACTIVITY.
		Intent myintent = new Intent(this, MenuHome.class);
		myintent.putExtra("BACK", "Yes");
		startActivityForResult(myintent, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}
	
	public void resetspinnersemester() {
		if (!ConstantData.isNetworkAvailable(InteractionSystemFacultyRating.this)) {
			dialogboxshow("Message", "Please check your internet connection", InteractionSystemFacultyRating.this);
		} else {
			startprogressdialog();
			Thread uploadtab = new Thread() {
				
				@Override
				public void run() {
					try {
						UserFunctions userFunction = new UserFunctions();
						// The service call runs on this worker thread, so it does not block the UI
						// thread.
						String finalservicestring = userFunction.InteractionSystemSemesterString("BindSemesters", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
						Log.d("final json 1 value", finalservicestring.toString());
						// The service returns a bare array; wrap it so Gson can map it onto the list field
						String finalservicestringtemp = "{\"listofbindsemester\":" + finalservicestring + "}";
						Log.d("final json 1 value temp", finalservicestringtemp);
						// Only fields marked with Gson's Expose annotation are filled; any other
						// field keeps its default value.
						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						
						bindsemesterSuccessArrayData = gson.fromJson(finalservicestringtemp, ListSuccessOfInteractionBindSemesters.class);
						
						// Views may only be touched on the UI thread, so the spinner update is
						// posted there.
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								if (bindsemesterSuccessArrayData.getListofbindsemester() != null) {
									List<String> semester = new ArrayList<String>();
									for (int i = 0; i < bindsemesterSuccessArrayData.getListofbindsemester().size(); i++) {
										
										semester.add(bindsemesterSuccessArrayData.getListofbindsemester().get(i).getSemester());
									}
									
									ArrayAdapter<String> spinnerArrayAdapterclient = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, semester);
									spinnerArrayAdapterclient.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
									spinnersemester.setAdapter(spinnerArrayAdapterclient);
									// Selects the last semester in the reply; with three
									// semesters, position 2 is chosen.
									spinnersemester.setSelection(bindsemesterSuccessArrayData.getListofbindsemester().size() - 1);
									
									spinnersemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
										@Override
										public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
											// Once a semester is picked, later resumes reload its
											// faculty instead of refetching semesters.
											firsttimeload = false;
											prevsemis = bindsemesterSuccessArrayData.getListofbindsemester().get(position).getSemester();
											resetfacultylist(prevsemis);
										}
										
										@Override
										public void onNothingSelected(AdapterView<?> parent) {
										}
										
									});
								}
								// Hides the dialog even when the reply held no semester list,
								// leaving the placeholder spinner in place.
								stopprogressdialog();
								
							}
						});
						
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// On a malformed reply the spinner keeps its previous adapter and
								// only the dialog is hidden.
								stopprogressdialog();
								
							}
						});
					}
				}
				
			};
			uploadtab.start();
		}
	}
	
	public void resetfacultylist(final String prPrevSem) {
		if (!ConstantData.isNetworkAvailable(InteractionSystemFacultyRating.this)) {
			dialogboxshow("Message", "Please check your internet connection", InteractionSystemFacultyRating.this);
		} else {
			startprogressdialog();
			// The inner try covers parsing and splitting the reply, the outer one the service
			// call; both end by hiding the dialog.
			Thread uploadtab = new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						
						UserFunctions userFunction = new UserFunctions();
						String finalservicestring = userFunction.InteractionSystemFacultyListString("BindFaculty", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, prPrevSem);
						Log.d("final json value", finalservicestring.toString());
						// Same wrapping as the semester reply, here under the faculty list key.
						String finalservicestringtemp = "{\"listofinteractionfacultylist\":" + finalservicestring + "}";
						Log.d("final json value temp", finalservicestringtemp);
						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						try {
							facultylistArrayData = gson.fromJson(finalservicestringtemp, ListSuccessOfInteractionFacultyList.class);
							final List<ListOfInteractionFacultyList> listoffacultylist;
							if (facultylistArrayData.getListofinteractionfacultylist() != null) {
								listoffacultylist = facultylistArrayData.getListofinteractionfacultylist();
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										stopprogressdialog();
										// An empty reply changes nothing on screen, so the
										// previous semester's rows and split lists remain.
										if (listoffacultylist.size() == 0) {
											Log.d("status", "no datasss ...");
											
										} else {
											Log.d("status", "data ...");
											facultylistArrayDataForGiven = new ArrayList<ListOfInteractionFacultyList>();
											facultylistArrayDataForNotGiven = new ArrayList<ListOfInteractionFacultyList>();
											// Entries that are both not given and not eligible go to the "not given" tab
											for (int i = 0; i < listoffacultylist.size(); i++) {
												// Both tests ignore case; a row marked "Not Given"
												// but "Eligible" goes to the given list.
												if (listoffacultylist.get(i).getIsGiven().equalsIgnoreCase("Not Given")
														&& listoffacultylist.get(i).getIsEligible().equalsIgnoreCase("Not Eligible")) {
													ListOfInteractionFacultyList facultylists2 = new ListOfInteractionFacultyList();
													facultylists2 = listoffacultylist.get(i);
													facultylistArrayDataForNotGiven.add(facultylists2);
													
												} else {
													ListOfInteractionFacultyList facultylists2 = new ListOfInteractionFacultyList();
													facultylists2 = listoffacultylist.get(i);
													facultylistArrayDataForGiven.add(facultylists2);
												}
												
											}
											// Resets the tab to "given" so the selected button
											// matches the adapter set next.
											radiogiven.setChecked(true);
											listaddpter = new InteractionSystemFacultyratingRowAdapter(finalcontext, facultylistArrayDataForGiven);
											interactionFacultylist.setAdapter(listaddpter);
										}
									}
								});
							} else {
								// A missing list is shown as an empty list, clearing the rows on
								// screen.
								listoffacultylist = new ArrayList<ListOfInteractionFacultyList>();
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										stopprogressdialog();
										listaddpter = new InteractionSystemFacultyratingRowAdapter(finalcontext, listoffacultylist);
										interactionFacultylist.setAdapter(listaddpter);
									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									stopprogressdialog();
								}
							});
						}
						
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								stopprogressdialog();
							}
						});
					}
				}
			});
			uploadtab.start();
		}
	}
	
	/**
	 * Builds a one-off, cancelable message dialog whose OK button dismisses it; a failure to show
	 * is only logged.
	 */
	public void dialogboxshow(String title, String message, Context context) {
		Dialog dialog = new Dialog(context);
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
	protected void onResume() {
		super.onResume();
		
		try {
			// Clearing first means a failed getData leaves it null, and the early returns then
			// skip all loading.
			ConstantData.loginuser = null;
			ConstantData.getData(getApplicationContext());
			
			if (ConstantData.loginuser == null) {
				return;
			} else if (ConstantData.loginuser.IsLogin.length() <= 0) {
				return;
			}
		} catch (Exception e) {
			return;
		}
		
		// The first resume fetches semesters; later resumes reload faculty for prevsemis.
		if (firsttimeload) {
			resetspinnersemester();
		} else {
			resetfacultylist(prevsemis);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 152 reloads the faculty list for the current semester.
		if (resultCode == 152) {
			resetfacultylist(prevsemis);
		}
		if (resultCode == ConstantData.SWITCHTAB) {
			Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
			((InteractionSystemTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		}
		if (requestCode == ConstantData.CLOSEACTIVITY) {
			// After returning from the menu, the screen stays only when menu entry 6 is selected;
			// any other choice closes it.
			if (ConstantData.MainMenuSelected != 6) {
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
