/*
 * Shows exam results by semester. It fetches the student's semester list on a background thread,
 * then pages through it three names at a time, and loads the exam types of the first semester on
 * each page into the list view. The cached semester list and finalposition, the index of the
 * page's first semester, are shared by the paging buttons, onResume and setdataonbutton. Each
 * network load first checks connectivity, shows the blocking progress dialog and holds the screen
 * wake lock. On success or a JSON syntax error, stopprogressdialog runs on the UI thread and
 * closes the dialog.
 */
package com.solvirix.login.Examination;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfStudentSEM;
import com.solvirix.login.GSONData.ListSuccessOfExamType;
import com.solvirix.login.GSONData.ListSuccessOfStudentSEM;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Examination_Results extends AppCompatActivity {

	TextView buttoncancel, maintopicname, sem1, sem2, sem3;
	LinearLayout buttonback;
	ImageView buttonmenu, buttonhome;
	Button nextButton, previousButton, sem2btn, sem3btn;
	// Progress Dialog Box
	private PowerManager.WakeLock wakeLock;
	private PowerManager pm;
	private Dialog progressbarfull;
	// Progress Dialog Box

	//Get List of Exam Type
	private ListView upcomingExamlist;
	private ListSuccessOfStudentSEM studentsemArrayData;
	private ListSuccessOfExamType examtypeArrayData;
	private ExaminationResultsRowAdapter listaddpter;
	/**
	 * Semester list last read by setdataonbutton; it is null until a page has been shown.
	 */
	List<ListOfStudentSEM> data;
	Context finalcontext;
	/**
	 * Index in the semester list of the semester shown in sem1. The buttons move it, and
	 * setdataonbutton pulls it back when it passes the end.
	 */
	int finalposition;


	public String semid;
	/**
	 * Makes the first onResume fetch the semester list even if a list is already cached.
	 */
	boolean firsttime = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.examination_results);
		ConstantData.WHICHSCREENOPEN = "Examination_Results";

		finalcontext = this;
		// Progress Dialog Box
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The screen-on wake lock is acquired at creation and by startprogressdialog, and released
		// only by stopprogressdialog.
		this.wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

		this.wakeLock.acquire();
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);

		// Releases the wake lock acquired just above and leaves the dialog hidden;
		// startprogressdialog takes the lock again when a load begins.
		stopprogressdialog();
		// Progress Dialog Box

		maintopicname = (TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("EXAM RESULTS");

		buttonback = (LinearLayout)findViewById(R.id.buttonback);
		buttonback.setVisibility(View.INVISIBLE);
		buttonhome = (ImageView)findViewById(R.id.buttonhome);
		buttonmenu = (ImageView)findViewById(R.id.buttonmenu);
		buttoncancel = (TextView)findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);

		finalposition = 0;

		sem1 = (TextView)findViewById(R.id.sem1);
		sem2 = (TextView)findViewById(R.id.sem2);
		sem3 = (TextView)findViewById(R.id.sem3);

		previousButton  = (Button)findViewById(R.id.previousButton);
		nextButton  = (Button)findViewById(R.id.nextButton);
		sem2btn  = (Button)findViewById(R.id.sem2btn);
		sem3btn  = (Button)findViewById(R.id.sem3btn);

		buttonhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Home clears the activities above InfoActivity and finishes this screen.
				Intent intent = new Intent(Examination_Results.this, InfoActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("MENUCANCEL", "No");
				startActivity(intent);
				finish();        
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The menu is opened for a result; onActivityResult uses the CLOSEACTIVITY request
				// code to decide whether this screen finishes.
				Intent intent = new Intent(Examination_Results.this, MenuHome.class);
				intent.putExtra("BACK","Yes");
				startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});


		previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{

				// An empty sem1 means no semester page has been shown yet, so the paging buttons
				// do nothing until the first load fills it.
				if (!sem1.getText().toString().equalsIgnoreCase("")){
					finalposition = finalposition - 1;
					// At the first semester the index goes back to 0 and no reload runs; e.g.
					// pressing at 0 gives -1, which is reset to 0.
					if (finalposition<0){
						finalposition = 0;
					}
					else {
						setdataonbutton(finalposition);
					}
				}

			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{

				if (!sem1.getText().toString().equalsIgnoreCase("")) {
					finalposition = finalposition + 1;
					// setdataonbutton pulls the index back when it runs past the end, so repeated
					// presses cannot move beyond the last semester.
					setdataonbutton(finalposition);
				}

			}
		});

		sem2btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (!sem1.getText().toString().equalsIgnoreCase("")) {
					// Tapping the second shown semester makes it the page's first, so its exam
					// types load.
					finalposition = finalposition + 1;
					setdataonbutton(finalposition);
				}
			}
		});
		sem3btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (!sem1.getText().toString().equalsIgnoreCase("")) {
					// Tapping the third shown semester brings it to the front by advancing two;
					// e.g. from 0 the page starts at index 2.
					finalposition = finalposition + 2;
					setdataonbutton(finalposition);
				}
			}
		});

		upcomingExamlist = (ListView)findViewById(R.id.listexaminationresults);

	}

	/**
	 * Dismissing before showing keeps repeated calls from stacking the dialog; failures of show or
	 * dismiss are ignored.
	 */
	public void startprogressdialog(){
		if (!this.wakeLock.isHeld())
			this.wakeLock.acquire();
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
	 * Releases the wake lock only while the dialog exists; if dismiss throws, the release is
	 * skipped.
	 */
	public void stopprogressdialog(){
		if (progressbarfull != null){
			try {
				progressbarfull.dismiss();
				if (this.wakeLock.isHeld()) {
					this.wakeLock.release();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void startupprocess(){
		// Without a connection only the message dialog appears and nothing is fetched.
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		new Thread(new Runnable() {
			public void run() {

				try {

					UserFunctions userFunction = new UserFunctions();
					String responseString = userFunction.examinationCommonString("GetSemester", ConstantData.loginuser.UserID,
							ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
					Log.d("final json value",  responseString.toString());

					// The raw response becomes the value of listofstudentsem, so Gson can bind it
					// to that field of ListSuccessOfStudentSEM.
					String finalJSONString = "{\"listofstudentsem\":" + responseString + "}";
					Log.d("final json value temp",  finalJSONString.toString());

					// Only fields marked with Gson's Expose annotation are read from the JSON.
					Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

					studentsemArrayData = gson.fromJson(finalJSONString, ListSuccessOfStudentSEM.class);

					Examination_Results.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The progress dialog is dismissed even when the list is null. A null
							// list shows no page.
							stopprogressdialog();
							if (studentsemArrayData.getListofstudentsem() != null) {

								// Showing the first page also starts the exam-type load for the
								// first semester.
								setdataonbutton(0);
							}
						}
					});

				} catch (JsonSyntaxException e) {
					// Malformed JSON leaves the page unchanged and only closes the dialog.
					e.printStackTrace();
					Examination_Results.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stopprogressdialog();
						}
					});

				}
			}
		}).start();
	}

	@Override
	public void onBackPressed() {
		// Back opens the menu the same way as the menu button instead of leaving the screen.
		Intent intent = new Intent(Examination_Results.this, MenuHome.class);
		intent.putExtra("BACK", "Yes");
		startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	/**
	 * Fills sem1 to sem3 with up to three names starting at position and loads exam types for the
	 * first one. Near the end it shows fewer names. With five semesters, 2 shows indexes 2 to 4, 3
	 * shows 3 and 4, and 4 shows only 4. Position 5 shows nothing new and sets finalposition to 4.
	 * Any exception, such as no semester list yet, is printed and the page stays as it was.
	 */
	public void setdataonbutton(int position){

		try {

			data = studentsemArrayData.getListofstudentsem() ;

			// Three semesters fit only while position+2 is still a valid index.
			if (position < data.size() - 2){
				ListOfStudentSEM sem1data = data.get(position);
				ListOfStudentSEM sem2data = data.get(position+1);
				ListOfStudentSEM sem3data = data.get(position+2);

				sem1.setText(sem1data.getSemesterName());
				sem2.setText(sem2data.getSemesterName());
				sem3.setText(sem3data.getSemesterName());

				Log.d("condition","if condition" + position);
				semid = sem1data.getSemesterID();

				resetdatainlistview(sem1data.getSemesterID());
			}
			else if (position < data.size() - 1){
				ListOfStudentSEM sem1data = data.get(position);
				ListOfStudentSEM sem2data = data.get(position+1);

				sem1.setText(sem1data.getSemesterName());
				sem2.setText(sem2data.getSemesterName());
				sem3.setText("");
				Log.d("condition","else if 1 condition" + position);
				semid = sem1data.getSemesterID();

				finalposition = data.size() - 2;

				resetdatainlistview(sem1data.getSemesterID());
			}
			else if (position < data.size()){
				ListOfStudentSEM sem1data = data.get(position);

				sem1.setText(sem1data.getSemesterName());
				sem2.setText("");
				sem3.setText("");
				Log.d("condition","else if 2 condition" + position);
				semid = sem1data.getSemesterID();

				finalposition = data.size() - 1;

				resetdatainlistview(sem1data.getSemesterID());
			}
			else{
				// Past the end, the index goes back to the last semester, but the shown page and
				// list stay as they were.
				finalposition = data.size() - 1;
				Log.d("condition","else condition"  + position + "and return position is" + finalposition);
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the exam types for SemID and replaces the list adapter. A null list in the response
	 * becomes an empty adapter, so the rows of the previous semester are cleared.
	 */
	public void resetdatainlistview(final String SemID){
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		new Thread(new Runnable() {
			public void run() {

				try {

					UserFunctions userFunction = new UserFunctions();
					String responseString = userFunction.examinationStudentExamTypeString("GetExamType", ConstantData.loginuser.UserID,
							ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, SemID);
					Log.d("final json value",  responseString.toString());

					// Wraps the response under listofexamtype so it binds to that field of
					// ListSuccessOfExamType.
					String finalJSONString = "{\"listofexamtype\":" + responseString + "}";
					Log.d("final json value temp",  finalJSONString.toString());

					Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

					examtypeArrayData = gson.fromJson(finalJSONString, ListSuccessOfExamType.class);

					if (examtypeArrayData.getListofexamtype() != null) {
						final List listofexamtype = examtypeArrayData.getListofexamtype();
						Examination_Results.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();
								listaddpter = new ExaminationResultsRowAdapter(finalcontext, listofexamtype);
								upcomingExamlist.setAdapter(listaddpter);
								if (listofexamtype.size() == 0){
									Log.d("status", "no datasss ...");
								}
								else{
									Log.d("status", "data ...");

								}
							}
						});
					}
					else{
						final List listofexamtype = new ArrayList<>();
						Examination_Results.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();
								listaddpter = new ExaminationResultsRowAdapter(finalcontext, listofexamtype);
								upcomingExamlist.setAdapter(listaddpter);
							}
						});
					}

				} catch (JsonSyntaxException e) {
					// On malformed JSON the old adapter stays and only the dialog closes.
					e.printStackTrace();
					Examination_Results.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stopprogressdialog();
						}
					});

				}
			}
		}).start();

	}



	private void dialogboxshow(String title, String message, Context context) {
		// The message shows only when CURRENTTAB is 0; otherwise this method does nothing.
		if (ConstantData.CURRENTTAB == 0) {
			final Dialog dialog;
			dialog = new Dialog(context);
			dialog.setCancelable(true);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.nodatadialogbox);
			final TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
			final TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
			final Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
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
	}

	protected void onResume() {
		super.onResume();
		try {
			// loginuser is cleared before getData reloads it, so a null afterwards means no stored
			// login. In that case, or when IsLogin is empty or anything throws, nothing is loaded.
			ConstantData.loginuser = null;
			ConstantData.getData(getApplicationContext());

			if (ConstantData.loginuser == null) {
				return;
			}
			if (ConstantData.loginuser.IsLogin.length() <= 0) {
				return;
			}
		} catch (Exception e) {
			return;
		}
		// The first resume, or any resume with no semester list cached, loads the semesters. Other
		// resumes only reload the current page's exam types, using the cached semester list.
		if (firsttime || studentsemArrayData == null || studentsemArrayData.getListofstudentsem() == null) {

			firsttime = false;
			startupprocess();
		}
		else {
			setdataonbutton(finalposition);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A SWITCHTAB result asks the ExaminationTab host held in CurrentTabActivity to show
		// SUBTAB.
		if (resultCode == ConstantData.SWITCHTAB) {
			Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
			ExaminationTab parentActivity;
			parentActivity = (ExaminationTab) ConstantData.CurrentTabActivity;
			parentActivity.switchTabTo(ConstantData.SUBTAB);
		}
		// Returning from the menu closes this screen unless MainMenuSelected is 5. The two checks
		// are independent, so one result can trigger both.
		if (requestCode == ConstantData.CLOSEACTIVITY) {
			if (ConstantData.MainMenuSelected!=5) {
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
