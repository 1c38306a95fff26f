/*
 * Shows one month's notices in a list and lets the user step between months or pick a date,
 * refetching the list each time. A shared Calendar c holds the current position. The buttons and
 * the date picker move c, format it as dd-MM-yyyy, and pass that string to setdataonbutton for the
 * two month labels and to resetdatainlistview, which fetches on a background thread and installs a
 * new adapter on the UI thread. onResume rebuilds c from the last requested date string and
 * reloads, which is also how the first load happens after onCreate.
 */
package com.solvirix.login.Notices;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfNotice;
import com.solvirix.login.GSONData.ListSuccessOfNotice;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class Notices_View extends AppCompatActivity {
	LinearLayout buttonback;
	ImageView buttonhome,buttonmenu;
	TextView maintopicname, buttoncancel;
	ProgressDialog pDialog;
	Context finalgetcontext;
	/**
	 * Dialog id handled by onCreateDialog; its value 0 is the case label there.
	 */
	public final int progress_bar_type = 0;
	private PowerManager pm;
	/**
	 * Screen-on lock held while a fetch is pending; startprogressdialog acquires it and
	 * stopprogressdialog releases it.
	 */
	private PowerManager.WakeLock wakeLock;
	private Dialog progressbarfull;

	Button previousButton,nextButton,secondnextbtn;
	/**
	 * Most recent parsed server response, assigned from the fetch thread.
	 */
	private ListSuccessOfNotice noticeArrayData;
	private NoticeRowAdapterGson listaddpter;
	private ListView noticelist;
	Button calenderall;
	/**
	 * Current navigation position; every month step and date pick mutates this one instance, and
	 * onResume replaces it.
	 */
	Calendar c;
	DatePickerDialog dp;
	TextView monthyear1,monthyear2;
	/**
	 * Sets c to the picked day (monthOfYear is 0-based, hence the +1 in the log), so later month
	 * steps continue from the picked date.
	 */
	private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view,int year,int monthOfYear,int dayOfMonth) {
			Log.d("calender date selected",dayOfMonth+"-"+(monthOfYear+1)+"-"+year);
			c.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String formattedDate = df.format(c.getTime());
			Log.v("CALENDER DATE : ", formattedDate);
			try {
				View focusView1 = dp.getCurrentFocus();
				hideSoftKeyboard(focusView1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			setdataonbutton(formattedDate);
			resetdatainlistview(formattedDate);
		}
	};
	/**
	 * Snapshot of c's fields taken each time the picker opens, used only to seed it.
	 */
	int mDay;
	int mMonth;
	int mYear;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notices_view);
		ConstantData.WHICHSCREENOPEN = "Notices_View";
		finalgetcontext=this;

		noticelist=(ListView)findViewById(R.id.noticelist);


		// The lock acquired here is released a few lines later by stopprogressdialog, because that
		// call finds it held.
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");
		wakeLock.acquire();

		// Transparent, untitled, non-dimming and non-cancelable, so the user cannot dismiss it
		// while a fetch runs; it stays hidden until startprogressdialog.
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		stopprogressdialog();


		buttonback=(LinearLayout)findViewById(R.id.buttonback);
		buttonback.setVisibility(View.INVISIBLE);
		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("NOTICES");

		buttonhome=(ImageView)findViewById(R.id.buttonhome);
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttoncancel=(TextView)findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);
		// Clears activities above InfoActivity, passes MENUCANCEL "No" and closes this screen.
		buttonhome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i=new Intent(Notices_View.this,InfoActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("MENUCANCEL", "No");
				startActivity(i);
				finish();
			}
		});

		//MENU CODE
		buttonmenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the menu for a result; onActivityResult decides whether this screen closes
				// afterwards.
				Intent intent=new Intent(Notices_View.this,MenuHome.class);
				intent.putExtra("BACK","Yes");
				startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);


			}
		});

		// Seeding constant_datechange with today's date makes the first onResume load the current
		// month; onCreate itself fetches nothing.
		c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		constant_datechange = df.format(c.getTime());


		calenderall=(Button)findViewById(R.id.sub3btn);
		previousButton=(Button)findViewById(R.id.previousButton);
		nextButton=(Button)findViewById(R.id.nextButton);
		secondnextbtn=(Button)findViewById(R.id.sub2btn);
		monthyear1=(TextView)findViewById(R.id.subsortname1);
		monthyear2=(TextView)findViewById(R.id.subsortname2);

		// An empty adapter is installed so the list has one before the first response arrives.
		List<ListOfNotice> templist=new ArrayList<ListOfNotice>();
		listaddpter=new NoticeRowAdapterGson(finalgetcontext, templist);
		noticelist.setAdapter(listaddpter);

		calenderall.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openDatePickerDialogFrom();
			}
		});
		previousButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Calendar.add clamps the day, so stepping from day 31 into a 30-day month gives
				// day 30, and later steps keep day 30.
				c.add(Calendar.MONTH, -1);
				SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
				String formattedDate = df.format(c.getTime());
				Log.v("PREVIOUS DATE : ", formattedDate);
				setdataonbutton(formattedDate);
				resetdatainlistview(formattedDate);
			}
		});
		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				c.add(Calendar.MONTH, 1);
				SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
				String formattedDate = df.format(c.getTime());
				Log.v("NEXT DATE : ", formattedDate);
				setdataonbutton(formattedDate);
				resetdatainlistview(formattedDate);
			}
		});

		secondnextbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Advances one month, the same step as nextButton.
				c.add(Calendar.MONTH, 1);
				SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
				String formattedDate = df.format(c.getTime());
				Log.v("SECOND NEXT DATE : ", formattedDate);
				setdataonbutton(formattedDate);
				Log.d("first", "complete");
				resetdatainlistview(formattedDate);
				Log.d("second", "complete");
			}
		});

	}

	//DIALOG CREATE

	public void startprogressdialog() {
		// Dismissing first keeps repeated calls from stacking; show errors are swallowed.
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

	public void stopprogressdialog() {
		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();
				// The screen wake lock that startprogressdialog takes is released on dismissal.
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
//BACK CODE

	@Override
	public void onBackPressed() {
		// super is not called, so Back opens the menu instead of closing this screen.
		Intent intent=new Intent(Notices_View.this,MenuHome.class);
		intent.putExtra("BACK","Yes");
		startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	/**
	 * Seeds the picker from c and stores it in dp, which the listeners read to find the focused
	 * view.
	 */
	public void openDatePickerDialogFrom() {
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		Log.d("date is",mDay+"-"+(mMonth + 1)+"-"+mYear);
		dp=new DatePickerDialog(finalgetcontext, datePikerListnerfrom, mYear,
				mMonth, mDay);
		// Replaces the default cancel button so cancelling also hides the keyboard;
		// getCurrentFocus can return null, and the catch then absorbs the exception.
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_NEGATIVE) {
					try {
						View focusView1 = dp.getCurrentFocus();
						hideSoftKeyboard(focusView1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		dp.show();
	}

	/**
	 * Expects dd-MM-yyyy; sets monthyear1 to the given month and monthyear2 to the following
	 * month, each as an upper-cased month abbreviation, an apostrophe and a two-digit year.
	 */
	public void setdataonbutton(String fromdatechange){

		String assignday="",assignmonth="",assignyear="";
		String[] separated = fromdatechange.split("-");
		String day=separated[0];
		String month=separated[1];
		String year=separated[2];
		Log.d("date formated",day+":"+month+":"+year);

		assignday=day;
		assignmonth=month;
		assignyear=year;
		// A fresh calendar, so the shared field c is not moved by the label step below.
		Calendar c = GregorianCalendar.getInstance();
		// Calendar months are 0-based, so the parsed month is reduced by one.
		c.set(Integer.parseInt(assignyear), Integer.parseInt(assignmonth)-1, Integer.parseInt(assignday));
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy");
		String formdate=sdf.format(c.getTime());
		Log.d("date formated change",formdate);
		// In dd-MMM-yy, index 1 is the locale's month abbreviation and index 2 the two-digit year.
		String[] formdateseparated = formdate.split("-");
		String formdate_day=formdateseparated[1];
		String formdate_month=formdateseparated[2];
		monthyear1.setText(formdate_day.toUpperCase()+"'"+formdate_month);
		// A December input rolls over to January, and the year in the second label advances by
		// one.
		c.add(Calendar.MONTH, 1);
		String formdate1=sdf.format(c.getTime());
		Log.d("date formated change 1",formdate1);
		String[] formdate1seprated=formdate1.split("-");
		String formdate1_day=formdate1seprated[1];
		String formdate1_month=formdate1seprated[2];
		monthyear2.setText(formdate1_day.toUpperCase()+"'"+formdate1_month);
	}
	/**
	 * Date string of the last requested month, in dd-MM-yyyy; onResume parses it back into c.
	 */
	String constant_datechange;
	/**
	 * Incremented per request on the UI thread; responses whose id no longer matches are dropped.
	 */
	int latestRequestId;
	public void resetdatainlistview(final String datechange) {
		// Callers have already moved c and the labels, so when offline the labels show the new
		// month while the list keeps the previous rows and constant_datechange keeps the old date.
		if(!ConstantData.isNetworkAvailable(this))
		{
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		// Stored so that onResume reloads the same month instead of today's; it is
		// written before the request thread starts.
		constant_datechange=datechange;
		// Captured per request so a slow earlier response cannot overwrite a newer month's list.
		final int requestId=++latestRequestId;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					Log.d("good convert",datechange);
					// The server receives the month as its two-digit string and the year as four
					// digits.
					String[] separated = datechange.split("-");
					String month=separated[1];
					String year=separated[2];

					String noticesJson =new UserFunctions().noticeString("Notices",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,month,year);

					Log.d("final json value", noticesJson.toString());
					// Wraps the response as the value of a listofnotices property so it maps onto
					// ListSuccessOfNotice.
					String v1 = "{\"listofnotices\":" + noticesJson
							+ "}";
					Log.d("final json value temp", v1);
					final Gson gson =
							new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					final ListSuccessOfNotice noticeData = gson.fromJson(v1, ListSuccessOfNotice.class);
					noticeArrayData = noticeData;
					// A missing listofnotices value is treated like an empty month: an empty
					// adapter and the no-notices message.
					if(noticeData.getListofnotices()!=null)
					{
						final List<ListOfNotice> templist=noticeData.getListofnotices();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A stale response returns here without touching the dialog,
								// leaving it to the newer request.
								if(requestId!=latestRequestId) return;
								stopprogressdialog();
								listaddpter=new NoticeRowAdapterGson(finalgetcontext, templist);
								noticelist.setAdapter(listaddpter);
								if(templist.size()==0)
								{
									dialogboxshow("Message", "No notices found for selected month.", Notices_View.this);
									Log.d("status","no datasss ...");
								}
								else
								{
									Log.d("status","data ...");
								}

							}
						});
					}
					else
					{
						final List<ListOfNotice> templist=new ArrayList<ListOfNotice>();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if(requestId!=latestRequestId) return;
								stopprogressdialog();
								listaddpter=new NoticeRowAdapterGson(finalgetcontext, templist);
								noticelist.setAdapter(listaddpter);
								dialogboxshow("Message", "No notices found for selected month.", Notices_View.this);
							}
						});
					}

					Log.d("ConstantData APIKEY", ConstantData.loginuser.FinalAPIKEY);
				}catch(JsonSyntaxException ex){
					ex.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(requestId!=latestRequestId) return;
							stopprogressdialog();
						}
					});
				}
			}
		}).start();
	}
	/**
	 * Closes the keyboard for the window that holds the given view.
	 */
	public void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(),0);
	}

	/**
	 * Legacy dialog hook: id 0 builds and shows a horizontal, non-cancelable progress dialog with
	 * a maximum of 100; other ids produce no dialog.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case progress_bar_type: // we set this to 0
				pDialog = new ProgressDialog(this);
				pDialog.setMessage("Downloading file. Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setMax(100);
				pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				pDialog.setCancelable(false);
				pDialog.show();
				return pDialog;
			default:
				return null;
		}
	}
	/**
	 * Shows a one-button message dialog, but only while ConstantData.CURRENTTAB is 0; otherwise
	 * the call does nothing.
	 */
	void dialogboxshow(String title,String message,Context context) {
		if(ConstantData.CURRENTTAB==0)
		{
			final Dialog dialog=new Dialog(context);
			dialog.setCancelable(true);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.nodatadialogbox);

			TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
			TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
			Button okbutton=(Button)dialog.findViewById(R.id.okbutton);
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
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Cleared and reloaded from storage each resume; when no logged-in user is found,
			// onResume returns without reloading the list.
			ConstantData.loginuser=null;
			ConstantData.getData(getApplicationContext());
			if(ConstantData.loginuser==null)
			{
				return;
			}
			else
			{
				if(ConstantData.loginuser.IsLogin.length()<=0)
				{
					return;
				}
			}

		}
		catch (Exception e) {
			return;
		}

		// Navigation, the list and labels all resume from constant_datechange, the last month
		// fetched.
		c = Calendar.getInstance();
		String[] resumeparts = constant_datechange.split("-");
		// Day, month and year come from dd-MM-yyyy, with the month reduced by one for Calendar.
		c.set(Integer.parseInt(resumeparts[2]), Integer.parseInt(resumeparts[1])-1, Integer.parseInt(resumeparts[0]));
		setdataonbutton(constant_datechange);
		resetdatainlistview(constant_datechange);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ConstantData.CLOSEACTIVITY) {
			// Whatever the menu returns, this screen stays open only when MainMenuSelected is 2;
			// resultCode is not consulted.
			switch (ConstantData.MainMenuSelected) {
				case 2:
					break;
				default:
					this.finish();

					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
