/*
 * Lists the logged-in user's exam hall tickets. onCreate builds the header buttons, takes a full
 * wake lock and prepares a transparent, non-cancellable progress overlay. onResume reloads the
 * saved login and calls startupprocess only when a logged-in user is found. startupprocess then
 * fetches the tickets on a worker thread, parses them with Gson and sets a new
 * ExaminationHallTicketRowAdapter on the UI thread. startprogressdialog and stopprogressdialog
 * pair the overlay with the wake lock. Both the menu button and back open MenuHome for a result,
 * and onActivityResult closes this screen unless MainMenuSelected is 5.
 */
package com.solvirix.login.Examination;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfExamHallTicket;
import com.solvirix.login.GSONData.ListSuccessOfExamHallTicket;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Examination_Hall_Ticket extends AppCompatActivity {

	TextView maintopicname;
	LinearLayout buttonback;
	ImageView buttonhome;
	TextView buttoncancel;
	ImageView buttonmenu;
	
	/**
	 * Held while the overlay shows and released only by stopprogressdialog.
	 */
	private PowerManager.WakeLock wakeLock;
	private PowerManager pm;
	
	private ListView hallTicketlist;
	private ExaminationHallTicketRowAdapter listaddpter;
	private ListSuccessOfExamHallTicket hallticketArrayData;
	Context finalcontext;
	ProgressDialog pDialog;
	private Dialog progressbarfull;
	/**
	 * Dialog id handled by onCreateDialog.
	 */
	public final int progress_bar_type = 0; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examination_hall_ticket);
		ConstantData.WHICHSCREENOPEN="Examination_Hall_Ticket";
		finalcontext=Examination_Hall_Ticket.this;
		pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		 // FULL_WAKE_LOCK keeps the screen and keyboard lights at full brightness while held.
		 wakeLock= pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"DoNotDimScreen");
		    wakeLock.acquire();
		    
		    progressbarfull=new Dialog(this);
	        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 
	        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        progressbarfull.setContentView(R.layout.full_process_dialog);
	        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	        progressbarfull.setCancelable(false);
	        // Dismisses the overlay, which was never shown, and releases the lock taken just
	        // above, so the screen stays on only during loads.
	        stopprogressdialog();
		
	    maintopicname=(TextView)findViewById(R.id.maintopicname);
	    maintopicname.setText("HALL TICKET");
		buttonback=(LinearLayout) findViewById(R.id.buttonback);
		buttonback.setVisibility(View.INVISIBLE);
		buttonhome=(ImageView) findViewById(R.id.buttonhome);
		buttonmenu=(ImageView) findViewById(R.id.buttonmenu);
		buttoncancel=(TextView) findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);
		buttonhome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentmenu=new Intent(Examination_Hall_Ticket.this,InfoActivity.class);
				intentmenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intentmenu.putExtra("MENUCANCEL", "No");
				startActivity(intentmenu);
				finish();
			}
		});
		buttonmenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					Intent intentmenu=new Intent(Examination_Hall_Ticket.this,MenuHome.class);
					intentmenu.putExtra("BACK", "Yes");
					startActivityForResult(intentmenu, ConstantData.CLOSEACTIVITY);
					overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
			}
		});
		hallTicketlist=(ListView)findViewById(R.id.listhallticket);
	}
	
	public void startprogressdialog(){
		// Wake locks count acquisitions by default. Acquiring only when not held keeps the count
		// at one, so the single release in stopprogressdialog frees it.
		if (!wakeLock.isHeld())
			wakeLock.acquire();
		// Dismissing before showing keeps repeated calls from stacking overlays; window errors
		// such as a finished activity are swallowed.
		try {
			progressbarfull.dismiss();
		} catch (Exception e) {
		}
		try {
			progressbarfull.show();
		} catch (Exception e) {
		}
	}	
	
	public void stopprogressdialog(){
		if(progressbarfull!=null){
			try {
				progressbarfull.dismiss();
				 // Releasing is guarded by isHeld because releasing an unheld lock throws.
				 if(wakeLock.isHeld())wakeLock.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void startupprocess(){		
		if (!ConstantData.isNetworkAvailable(Examination_Hall_Ticket.this)) {
			dialogboxshow("Message", "Please check your internet connection",Examination_Hall_Ticket.this);
		}else {
			startprogressdialog();
			new Thread(new Runnable() {
				public void run() {
					try {
						UserFunctions userFunction=new UserFunctions();
						final String jsonresponcetemp=userFunction.examinationCommonString("ExamHallTicket",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType);
						Log.d("final json value",jsonresponcetemp.toString());
						// The reply is a bare JSON array, so it is wrapped under the field name
						// Gson expects. For example, [{"a":1}] becomes
						// {"listofexamhallticket":[{"a":1}]}.
						String jsontemptemp="{\"listofexamhallticket\":"+jsonresponcetemp+"}";				
						Log.d("final json value temp",jsontemptemp);
						// Only fields marked @Expose in the GSON data classes are filled.
						Gson gson=new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						hallticketArrayData=gson.fromJson(jsontemptemp, ListSuccessOfExamHallTicket.class);					
						// A missing or JSON-null list is treated like an empty one: an empty
						// adapter is set and the same "No hall ticket found." message shows.
						if(hallticketArrayData.getListofexamhallticket()!=null){
							final List<ListOfExamHallTicket> listofexamhallticket =hallticketArrayData.getListofexamhallticket();											
							runOnUiThread(new Runnable() {
								public void run() {
									// updating UI from Background Thread
									stopprogressdialog();
									listaddpter = new ExaminationHallTicketRowAdapter(finalcontext,listofexamhallticket);
									hallTicketlist.setAdapter(listaddpter);
									if (listofexamhallticket.size() == 0) {
										dialogboxshow("Message", "No hall ticket found.", Examination_Hall_Ticket.this);
										Log.d("status", "no datasss ...");
									}else{
										Log.d("status", "data ...");
									}
								}
							});
						}else{
							final List<ListOfExamHallTicket> listofexamhallticket =new ArrayList<>();
							runOnUiThread(new Runnable() {
								public void run() {
									// updating UI from Background Thread
									stopprogressdialog();
									listaddpter = new ExaminationHallTicketRowAdapter(finalcontext,listofexamhallticket);
									hallTicketlist.setAdapter(listaddpter);
									dialogboxshow("Message", "No hall ticket found.", Examination_Hall_Ticket.this);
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
	
	@Override
	public void onBackPressed() {
		Intent intentmenu=new Intent(Examination_Hall_Ticket.this,MenuHome.class);
		intentmenu.putExtra("BACK", "Yes");
		startActivityForResult(intentmenu, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
	}
	
	@Override
    protected Dialog onCreateDialog(int id) {
        // Builds and shows the horizontal 0 to 100 download dialog itself before returning it;
        // other ids get null.
        switch (id) {
        case progress_bar_type: 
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
	 * Builds a one-off message box on the given context; OK or a cancel closes it.
	 */
	public void dialogboxshow(String title,String message,Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);
		TextView message_title_is = (TextView)dialog. findViewById(R.id.message_title_is);
		TextView message_is = (TextView)dialog. findViewById(R.id.message_is);
		Button okbutton = (Button)dialog. findViewById(R.id.okbutton);
		message_title_is.setText(title);
		message_is.setText(message);
		okbutton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Clearing loginuser first means only a fresh getData load counts. A null user, an
			// empty IsLogin or any exception returns without loading.
			ConstantData.loginuser=null;
			ConstantData.getData(getApplicationContext());
			if(ConstantData.loginuser==null){
				return;
			}
			if(ConstantData.loginuser.IsLogin.length()<=0){
				return;
			}
		} catch (Exception e) {
			return;
		}	
		startupprocess();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==ConstantData.CLOSEACTIVITY){
			// On return from MenuHome, this screen closes unless MainMenuSelected is 5, in which
			// case it stays open.
			if(ConstantData.MainMenuSelected!=5){
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
