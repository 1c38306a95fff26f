/*
 * Lists the student's upcoming exams and fetches them again on each onResume that finds a stored
 * login. startupprocess checks connectivity, shows the blocking progress dialog with the screen
 * wake lock held, and downloads the exams on a background thread. It then parses them with Gson
 * and, on the UI thread, closes the dialog and puts a new ExaminationUpcomingRowAdapter on the
 * list. Home, menu and back open InfoActivity or MenuHome, and onActivityResult decides on tab
 * switching and closing.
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
import com.solvirix.login.GSONData.ListSuccessOfUpcomingExam;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Examination_Upcoming_Exam extends AppCompatActivity {

	TextView buttoncancel, maintopicname;
	LinearLayout buttonback;
	ImageView buttonmenu, buttonhome;

	// Progress Dialog Box
	private PowerManager.WakeLock wakeLock;
	private PowerManager pm;
	private Dialog progressbarfull;
	// Progress Dialog Box

	//Get List of Upcoming Exams
	private ListView upcomingExamlist;
	/**
	 * Last parsed response; it is replaced on every load.
	 */
	private ListSuccessOfUpcomingExam upcomingArrayData;
	private ExaminationUpcomingRowAdapter listaddpter;
	Context finalcontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.examination_upcoming_exam);
		ConstantData.WHICHSCREENOPEN = "Examination_Upcoming_Exam";

		finalcontext = this;
		// Progress Dialog Box
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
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
		maintopicname.setText("UPCOMING EXAM");

		buttonback = (LinearLayout)findViewById(R.id.buttonback);
		buttonback.setVisibility(View.INVISIBLE);
		buttonhome = (ImageView)findViewById(R.id.buttonhome);
		buttonmenu = (ImageView)findViewById(R.id.buttonmenu);
		buttoncancel = (TextView)findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);

		buttonhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Home clears the activities above InfoActivity and finishes this screen.
				Intent intent = new Intent(Examination_Upcoming_Exam.this, InfoActivity.class);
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
				Intent intent = new Intent(Examination_Upcoming_Exam.this, MenuHome.class);
				intent.putExtra("BACK","Yes");
				// The CLOSEACTIVITY request code lets onActivityResult decide whether this screen
				// finishes after the menu returns.
				startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});

		upcomingExamlist = (ListView)findViewById(R.id.listUpcomingExam);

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
		// Without a connection only the message dialog appears and the list keeps its current
		// rows.
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		new Thread(new Runnable() {
			public void run() {

				try {

					UserFunctions userFunction = new UserFunctions();
					String responseString = userFunction.examinationCommonString("LoadUpExam", ConstantData.loginuser.UserID,
							ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
					Log.d("final json value",  responseString.toString());

					// The raw response becomes the value of listofupcomingexams, so Gson can bind
					// it to that field of ListSuccessOfUpcomingExam; only fields marked with
					// Expose are read.
					String finalJSONString = "{\"listofupcomingexams\":" + responseString + "}";
					Log.d("final json value temp",  finalJSONString.toString());

					Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

					upcomingArrayData = gson.fromJson(finalJSONString, ListSuccessOfUpcomingExam.class);

					// A null list becomes an empty adapter, so the rows from an earlier load are
					// cleared instead of kept.
					if (upcomingArrayData.getListofupcomingexams() != null) {
						final List listofupcomingexams = upcomingArrayData.getListofupcomingexams();
						Examination_Upcoming_Exam.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();
								listaddpter = new ExaminationUpcomingRowAdapter(finalcontext, listofupcomingexams);
								upcomingExamlist.setAdapter(listaddpter);
								if (listofupcomingexams.size() == 0){
									Log.d("status", "no datasss ...");
								}
								else{
									Log.d("status", "data ...");

								}
							}
						});
					}
					else{
						final List listofupcomingexams = new ArrayList<>();
						Examination_Upcoming_Exam.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();
								listaddpter = new ExaminationUpcomingRowAdapter(finalcontext, listofupcomingexams);
								upcomingExamlist.setAdapter(listaddpter);
								Log.d("status", "no data ...");
							}
						});
					}

				} catch (JsonSyntaxException e) {
					// Malformed JSON leaves the old adapter in place and only closes the dialog.
					e.printStackTrace();
					Examination_Upcoming_Exam.this.runOnUiThread(new Runnable() {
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
		Intent intent = new Intent(Examination_Upcoming_Exam.this, MenuHome.class);
		intent.putExtra("BACK", "Yes");
		startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	/**
	 * Shows a cancellable message with an OK button that closes it. It shows whatever the current
	 * tab is.
	 */
	public void dialogboxshow(String title, String message, Context context) {
		final Dialog dialog;
		dialog = new Dialog(context );
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);
		final TextView message_title_is = (TextView)dialog.findViewById(R.id.message_title_is);
		final TextView message_is = (TextView)dialog.findViewById(R.id.message_is);
		final Button okbutton=(Button)dialog.findViewById(R.id.okbutton);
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

	protected void onResume() {
		super.onResume();
		try {
			// loginuser is cleared before getData reloads it, so a null afterwards means no stored
			// login. In that case, or when IsLogin is empty or anything throws, nothing is
			// fetched.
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
		// Runs on every resume that passes the login checks, so returning to this screen always
		// fetches the exams again.
		startupprocess();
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
