/*
 * Android screen that records one academic experience entry: an experience type from a spinner,
 * institute, designation, responsibility, and a from/to date range. Submit sends these on a
 * background thread through UserFunctions and shows a message based on the response text. The
 * picked dates live in two places that must stay in step: the FromDate/ToDate fields used for
 * comparisons and the button labels that are read at submit time. The two date listeners keep the
 * end date no earlier than the start date. While a request runs, a progress dialog is shown and a
 * wake lock is held; both are released together.
 */
package com.solvirix.login.Academic;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Academic_Experience_Add extends AppCompatActivity {
	TextView maintopicname,buttoncancel;
	ImageView buttonhome,buttonmenu;
	LinearLayout buttonback;
	ITab mTabHost;
	
	Context finalcontext;
	
	
	EditText editTextinstitutename;
	EditText EditTextdesignation;
	EditText EditTextresponcibility;
		
	Spinner spinnerexperiencetype;
	Button fromdate,todate,Submit;
	
	/**
	 * Parallel to ExperienceTypeValue: the spinner position indexes both arrays, so entries must
	 * stay in the same order and count.
	 */
	String ExperienceType[]={"Teaching","Research","Industry"};
	String ExperienceTypeValue[]={"T","R","I"};
	
	DatePickerDialog dp;
	Calendar c;
	int mYear, mMonth, mDay;
	/**
	 * Start as today at midnight and are reset by the date listeners; the date pickers open on
	 * these values.
	 */
	Date FromDate,ToDate;
	
	/**
	 * Set only in the spinner's onItemSelected; the code value, not the label, is sent to the
	 * server.
	 */
	String finalExperienceTypeValue,finalExperienceType;
	
	private Dialog progressbarfull;
	/**
	 * Acquired in onCreate and in startprogressdialog, released in stopprogressdialog, so the
	 * screen stays awake only while the progress dialog is up.
	 */
	private WakeLock wakeLock;
	private PowerManager pm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.academic_experience_add);
		ConstantData.WHICHSCREENOPEN="Academic_Experience_Add";
		ConstantData.addIntoBackend(this,101,10);
		finalcontext=this;
		
		pm=(PowerManager)getSystemService(Context.POWER_SERVICE);
        wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull=new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// Releases the wake lock taken just above, so no lock is held until a request starts.
		stopprogressdialog();
		
		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("ADD");
		
		buttonhome=(ImageView)findViewById(R.id.buttonhome);
		buttonhome.setVisibility(View.INVISIBLE);
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttonback=(LinearLayout)findViewById(R.id.buttonback);
		buttoncancel=(TextView)findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);
		// Any tab change closes this screen and returns SWITCHTAB to the activity that started it.
		mTabHost = new ITab(this, (TabHost)findViewById(android.R.id.tabhost),null,0);
		mTabHost.SetOnTabChange(new TabChange() {
			@Override
			public void onTabChange(int index) {
				Log.i("index",""+index);
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
		});
		buttonback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		buttonmenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainscree1in=new Intent(Academic_Experience_Add.this,MenuHome.class);
				mainscree1in.putExtra("BACK","Yes");
				// Opened for a result so that onActivityResult can pass a SWITCHTAB from the menu
				// up the chain.
				startActivityForResult(mainscree1in, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
			}
		});
		
		editTextinstitutename=(EditText)findViewById(R.id.editTextinstitutename);
		EditTextdesignation=(EditText)findViewById(R.id.EditTextdesignation);
		EditTextresponcibility=(EditText)findViewById(R.id.EditTextresponcibility);
		fromdate=(Button)findViewById(R.id.fromdate);
		todate=(Button)findViewById(R.id.todate);
		Submit=(Button)findViewById(R.id.Submit);
		

		 c = Calendar.getInstance();
		 // Formatting to dd-MM-yyyy and parsing back drops the time of day, so both Dates sit at
		 // midnight and compareTo in the listeners compares whole days.
		 String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
		 FromDate=convertDateFromString(currentDate);
		 ToDate=convertDateFromString(currentDate);
         
         fromdate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openDatePickerDialogFrom(FromDate);
			}
		});
         todate.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				openDatePickerDialogTo(ToDate);
 			}
 		});
         
         spinnerexperiencetype=(Spinner)findViewById(R.id.spinnerexperiencetype); 
       	 List<String> list=new ArrayList<String>();
       		 list.add(ExperienceType[0]);
       		 list.add(ExperienceType[1]);
       		 list.add(ExperienceType[2]);
			 ArrayAdapter<String> dataAdapter;
			 dataAdapter=new ArrayAdapter<String>(this,R.layout.simple_spinner_item,list);
			 dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
			 spinnerexperiencetype.setAdapter(dataAdapter);
			 spinnerexperiencetype.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent,
						View view, int position, long id) {
					finalExperienceType=ExperienceType[position];
					finalExperienceTypeValue=ExperienceTypeValue[position];
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			 
			 Submit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Validation reads the button labels, not the Date fields, because the fields
					// already hold today while a label changes only after a date is picked in a
					// listener.
					if(fromdate.getText().toString().equalsIgnoreCase("PICK DATE"))
					{
						dialogboxshow("Message","Please full fill all information to add experiance.",Academic_Experience_Add.this);
					}
					else if(todate.getText().toString().equalsIgnoreCase("PICK DATE"))
					{
						dialogboxshow("Message","Please full fill all information to add experiance.",Academic_Experience_Add.this);	
					}
					else
					{
						// The network is checked here and again inside submitaddacceptreject.
						if(!ConstantData.isNetworkAvailable(Academic_Experience_Add.this)){
							dialogboxshow("Message","Please check your internet connection",Academic_Experience_Add.this);
				    	}else{
				    		submitaddacceptreject();
				    	}
					}
				}
			});
	}
	
	public void startprogressdialog(){
		// Reacquires the lock released by a previous stopprogressdialog; dismissing before showing
		// keeps repeated calls from stacking dialogs, and failures are ignored.
		if (!wakeLock.isHeld())
			wakeLock.acquire();
		try{
			progressbarfull.dismiss();
		}catch(Exception e){
			
		}
	  	try{
	  		progressbarfull.show(); 
	  	}catch(Exception e){
	  		
	  	}
	}
	public void stopprogressdialog(){
		if(progressbarfull!=null){
			try{
				progressbarfull.dismiss();
				// The lock is released only if the dialog exists and dismiss did not throw.
				if(wakeLock.isHeld()){
		            wakeLock.release();
		        }
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public void submitaddacceptreject(){
    	if(!ConstantData.isNetworkAvailable(Academic_Experience_Add.this)){
    		dialogboxshow("Message","Please check your internet connection",Academic_Experience_Add.this);
    	}else{
    		startprogressdialog();
			// The request blocks, so it runs off the UI thread; dialog updates are posted back
			// with runOnUiThread.
			new Thread(){
				@Override
				public void run(){
					UserFunctions userFunction=new UserFunctions();
			    	
			    	// Both date labels are converted from dd-MM-yyyy to dd/MM/yyyy before sending;
			    	// the other fields go as typed, and the experience type is sent as its
			    	// one-letter code.
			    	final String json1=userFunction.AccademicAddExperienceString("AddExperience", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, finalExperienceTypeValue, editTextinstitutename.getText().toString(), EditTextdesignation.getText().toString(), EditTextresponcibility.getText().toString(), convertDateFormat(fromdate.getText().toString()), convertDateFormat(todate.getText().toString()));
			    	
			    	Log.d("final json value",json1.toString());
			    	
			    	Academic_Experience_Add.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stopprogressdialog();
							// Success only when the whole response matches this literal, ignoring
							// case; any other text, including extra whitespace, reports failure.
							if(json1.equalsIgnoreCase("[{\"IsInserted\":1}]")){
								dialogboxshow("Message","Your experiance saved successfully.",Academic_Experience_Add.this);
							}else{
								dialogboxshow("Message","Your experiance not saved successfully.",Academic_Experience_Add.this);
							}
						}
					});
				}
			}.start();
    	}
	}
	
	public void openDatePickerDialogFrom(Date date) {
		// The Date is turned back into dd-MM-yyyy and split into day, month and year parts.
		String datedate[]=convertStringFromDate(date).split("-");
		String day=datedate[0];
		String month=datedate[1];
		String year=datedate[2];
		
		mYear=Integer.parseInt(year);
		// DatePickerDialog months are zero-based, so a month text of 08 becomes 7.
		mMonth=Integer.parseInt(month)-1;;
		mDay=Integer.parseInt(day);
		Log.d("date is",""+mDay+"-"+mMonth+"-"+mYear);
		// dp is shared with the to-date picker; the listeners hide the keyboard through dp, so it
		// always refers to the dialog opened most recently.
		dp=new DatePickerDialog(finalcontext, datePikerListnerfrom,mYear, mMonth, mDay);
		
		// Cancel is replaced so it also hides the keyboard; if getCurrentFocus returns null,
		// hideSoftKeyboard throws and the exception is caught.
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which==DialogInterface.BUTTON_NEGATIVE )
				{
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
	
	private DatePickerDialog.OnDateSetListener datePikerListnerfrom= new DatePickerDialog.OnDateSetListener(){
	    @Override
	    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
	    	 try {
					hideSoftKeyboard(dp.getCurrentFocus());
				} catch (Exception e) {
					e.printStackTrace();
			}
	    	// Calendar.getInstance keeps the current time of day, so the result is formatted and
	    	// parsed back to reach midnight before comparing with ToDate.
	    	Calendar calendar=Calendar.getInstance();
			calendar.set(year, monthOfYear, dayOfMonth);
			SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy"); 
			String selectdate=sdf.format(calendar.getTime());
			FromDate=convertDateFromString(selectdate);
			fromdate.setText(convertStringFromDate(FromDate));
			// ToDate is kept only when strictly later; an equal or later start date moves both
			// ToDate and its label to the new start.
			if(FromDate.compareTo(ToDate)<0){
				Log.d("date setting is", "fromdate date is : "+FromDate.toString()+" todate date is : "+ToDate.toString());
			}else{
				// The end date may not lie before the start date
				ToDate=convertDateFromString(convertStringFromDate(FromDate));
				todate.setText(convertStringFromDate(FromDate));
			}
	    }
   };
   public void openDatePickerDialogTo(Date date) {
	   String datedate[]=convertStringFromDate(date).split("-");
		String day=datedate[0];
		String month=datedate[1];
		String year=datedate[2];
		
		mYear=Integer.parseInt(year);
		mMonth=Integer.parseInt(month)-1;;
		mDay=Integer.parseInt(day);
		Log.d("date is",""+mDay+"-"+mMonth+"-"+mYear);
		dp=new DatePickerDialog(finalcontext, datePikerListnerto,mYear, mMonth, mDay);
		
		dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which==DialogInterface.BUTTON_NEGATIVE )
				{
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
	private DatePickerDialog.OnDateSetListener datePikerListnerto= new DatePickerDialog.OnDateSetListener(){
	    @Override
	    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
	    try {
				hideSoftKeyboard(dp.getCurrentFocus());
			} catch (Exception e) {
				e.printStackTrace();
		}	 
	    Calendar calendar=Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth);
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy"); 
		String selectdate=sdf.format(calendar.getTime());
		ToDate=convertDateFromString(selectdate);
		// A picked end date earlier than or equal to FromDate is clamped: with a start on the
		// 10th, picking the 5th shows the start date on the label.
		if(FromDate.compareTo(ToDate)<0){
			Log.d("date setting is", "fromdate date is : "+FromDate.toString()+" todate date is : "+ToDate.toString());
			todate.setText(convertStringFromDate(ToDate));
		}else{
			todate.setText(convertStringFromDate(FromDate));
			// Here ToDate and FromDate become the same Date object.
			ToDate=FromDate;
		}
	    }
    };
    
    /**
     * Parses dd-MM-yyyy to a midnight Date; returns null if parsing fails, after printing the
     * stack trace.
     */
    public Date convertDateFromString(String date)
	{
	    Date date1=null;
	    SimpleDateFormat formate=new SimpleDateFormat("dd-MM-yyyy");
	    try 
	    {
	        date1 = formate.parse(date);
	    }
	    catch(Exception  e)
	    {
	        e.printStackTrace();
	    }
	    return date1;
	}
    /**
     * Returns null when formatting throws, for example on a null Date.
     */
    public String convertStringFromDate(Date date)
	{
	    String date1=null;
	    SimpleDateFormat formate=new SimpleDateFormat("dd-MM-yyyy");
	    try 
	    {
	        date1 = formate.format(date);
	    }
	    catch(Exception  e)
	    {
	        e.printStackTrace();
	    }
	    return date1;
	}
    /**
     * Returns null for any text not in dd-MM-yyyy form; Submit checks both labels before this
     * runs, so only picked dates reach it.
     */
    public String convertDateFormat(String date)
	{
	    String date1=null;
	    SimpleDateFormat formate=new SimpleDateFormat("dd-MM-yyyy");
	    try 
	    {
	    	Date d1=formate.parse(date);
	    	SimpleDateFormat formate1=new SimpleDateFormat("dd/MM/yyyy");
	        date1 = formate1.format(d1);
	    }
	    catch(Exception  e)
	    {
	        e.printStackTrace();
	    }
	    return date1;
	}
    /**
     * Builds a new cancelable dialog on each call; the OK button only dismisses it.
     */
    public void dialogboxshow(String title,String message,Context context) {
        final Dialog dialog=new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        final TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        final TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
        final Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        message_is.setText(message);
        okbutton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                        dialog.dismiss();
                }
        });
        dialog.show();
}
  
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		// A SWITCHTAB coming back from the menu is passed on and closes this screen; other result
		// codes are left to the superclass.
		if(resultCode==ConstantData.SWITCHTAB){
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * The view must be non-null for its window token; callers wrap this call in try/catch.
	 */
	public void hideSoftKeyboard(View view) {
		InputMethodManager imm =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
