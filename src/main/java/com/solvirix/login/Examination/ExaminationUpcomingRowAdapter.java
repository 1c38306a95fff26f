/*
 * Shows each upcoming exam record as a list row with subject, place, date and time, an optional
 * picture and a row of action controls. Each getView call reuses or inflates a row, points the
 * shared view fields at that row's children and fills them from the record at that position. It
 * then attaches listeners that capture that record. The registration checkbox sends a toggle
 * request on a worker thread and, on the exact success reply, has the hosting screen reload
 * through startupprocess. Notes posts dialog text on a worker thread. The context must be an
 * Examination_Upcoming_Exam, since getView casts it and every listener calls back into it.
 */
package com.solvirix.login.Examination;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfUpcomingExam;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.Stamp_BitmapManager;
import com.solvirix.mlogin.UserFunctions;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

class ExaminationUpcomingRowAdapter extends BaseAdapter {

	/**
	 * Row view references are reassigned on every getView call, so after binding they point at the
	 * most recently bound row, not at any particular one.
	 */
	Context context;
	List<ListOfUpcomingExam> data;
	ImageView examimage;
	/**
	 * Set in the constructor from the given context.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Null until the first getView call, which sets it by casting the context; hideSoftKeyboard
	 * and every listener depend on it.
	 */
	Examination_Upcoming_Exam activity;
	
	TextView subject;
	TextView fulladdress;
	TextView fulldatetime;
	
	Button tips;
	Button syllabus;
	Button notes;
	Button downloadpapaerset;
	CheckBox buttonregistration;
		
	/**
	 * Notes dialog views, reassigned each time a notes dialog opens; the post listener and its
	 * worker thread read Commentnew and loadings through these fields.
	 */
	Button Commentpost;
	Button cancelcomment;
	EditText	Commentnew;
	TextView notesboxtitle;
	ProgressBar loadings;

	/**
	 * Keeps the given list object itself, not a copy, so refresAdapter later clears that same
	 * list.
	 */
	public ExaminationUpcomingRowAdapter(Context context,List<ListOfUpcomingExam> data) {
		this.context=context;
		this.data=data;
		inflater = (LayoutInflater)context. getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * The old list object is emptied before the switch, so anyone else holding it sees it empty.
	 * If newData is that same list, it ends up empty.
	 */
	public synchronized void refresAdapter(List<ListOfUpcomingExam> newData) {
		data.clear();
		data=newData;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so ids change when rows move.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reuses a recycled row when the list offers one and inflates a fresh one only otherwise;
		// inflating with a null parent drops the layout's root params.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.row_upcoming_exam, null);

		// Throws ClassCastException if the adapter was built with any other context type.
		activity=(Examination_Upcoming_Exam)context;
		
		subject = (TextView)convertView.findViewById(R.id.subject_title);
		fulladdress = (TextView)convertView.findViewById(R.id.fulladdress);				
		fulldatetime = (TextView)convertView. findViewById(R.id.fulldates123);
			
		tips=(Button)convertView. findViewById(R.id.btntips);
		syllabus=(Button)convertView. findViewById(R.id.btnsyllabus);		
		notes=(Button)convertView. findViewById(R.id.btnnotes);
		downloadpapaerset=(Button)convertView. findViewById(R.id.btndownpaperset);		
		buttonregistration=(CheckBox)convertView. findViewById(R.id.buttonregistration);
		
		examimage=(ImageView)convertView.findViewById(R.id.imageExam);
		
		final ListOfUpcomingExam upcomingExam=data.get(position);
				
		subject.setText(upcomingExam.getSubjectShortName()+" ("+upcomingExam.getGTUSubjectCode()+")");		
		String area="";
		// Prefixing with "" turns a null field into the text "null", so both a null and a literal
		// "null" (any case) show "-". For example, area null and block "B2" give "-,BLOCK NO. B2".
		if((""+upcomingExam.getAreaUniqueIdentity()).equalsIgnoreCase("null")){
			area="-";
		}else{
			area=upcomingExam.getAreaUniqueIdentity();
		}
		String blockno="";
		if((""+upcomingExam.getBlockNo()).equalsIgnoreCase("null")){
			blockno="-";
		}else{
			blockno=upcomingExam.getBlockNo();
		}
		fulladdress.setText(area+","+"BLOCK NO. "+blockno);
		
		fulldatetime.setText(upcomingExam.getDateOfExam()+", "+upcomingExam.getFromTime()+" To "+upcomingExam.getToTime());

		// The picture is cleared first, so an empty image value leaves no picture. The cache file
		// name is keyed by subject id, for example subject 12 maps
		// to Examination12.jpg.
		examimage.setImageDrawable(null);
		// A non-empty image value leads to three cases. A cached file with content is decoded
		// locally. An empty file or a missing file makes the code pass the URL, the cache name and
		// a 70 by 70 size to Stamp_BitmapManager.
		if(!upcomingExam.getExamImg().equalsIgnoreCase("")){
			File path=new File(ConstantData.direct_icon,"Examination"+upcomingExam .getSubjectId()+".jpg");
			if(path.exists()){
				if(path.length()>0){
					try
					{
						Log.e("mypath", path.toString());
						// decodeFile returns null for an undecodable file, which leaves the view
						// empty rather than throwing.
						Bitmap bitmap = BitmapFactory.decodeFile(path.getAbsolutePath());
						examimage.setImageBitmap(bitmap);
						Log.e("local", path.toString());
					}
					catch (Exception e)
					{
						Log.e("getThumbnail() on internal storage", e.getMessage());
					} 
				}else{
					Stamp_BitmapManager.INSTANCE.loadBitmap(upcomingExam .getExamImg(), "Examination"+upcomingExam .getSubjectId()+".jpg", examimage,70,70);				
				}
			}else{
				Log.e("url", path.getAbsolutePath());
				Stamp_BitmapManager.INSTANCE.loadBitmap(upcomingExam .getExamImg(), "Examination"+upcomingExam .getSubjectId()+".jpg", examimage,70,70);				
			}
		}
		
		// The box shows the stored status: checked only when the status text is "true", ignoring
		// case.
		if(upcomingExam.getStatus().toString().equalsIgnoreCase("true")){
			buttonregistration.setChecked(true);
		}else{
			buttonregistration.setChecked(false);
		}
		
		// The box is shown only when IsVisible is "1" and is clickable only when IsEnable is
		// "true"; otherwise it is removed from the layout.
		if(upcomingExam.getIsVisible().toString().equalsIgnoreCase("1")){
			buttonregistration.setVisibility(View.VISIBLE);
			if(upcomingExam.getIsEnable().toString().equalsIgnoreCase("true")){
				buttonregistration.setEnabled(true);
			}else{
				buttonregistration.setEnabled(false);
			}
		}else{
			buttonregistration.setVisibility(View.GONE);
		}
				
		// By the time onClick runs, the checkbox has already toggled itself. Each failure path
		// therefore resets it from the stored status.
		buttonregistration.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				Log.d("register button", "Click");
				final CheckBox box=(CheckBox)v;
				if (!ConstantData.isNetworkAvailable(activity)){
					activity.dialogboxshow("Message", "Please check your internet connection", activity);
					box.setChecked(upcomingExam.getStatus().toString().equalsIgnoreCase("true"));
				}else{
					activity.startprogressdialog();	
					new Thread(new Runnable() {
						public void run() {
							// The request asks for the opposite of the stored status. Stored
							// "true" sends "false", and anything else sends "true". The record
							// itself is not updated here.
							String status="";
							if(upcomingExam.getStatus().toString().equalsIgnoreCase("true")){
								status="false";
							}else{
								status="true";
							}
							UserFunctions userFunction=new UserFunctions();
							final String jsonresponcetemp=userFunction.examinationRegistrationString("ExamRegistration", ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,upcomingExam.getExamTypeId(),upcomingExam.getAdmissionNo(),upcomingExam.getSubjectId(),status,upcomingExam.getStudentExamRequestId());
							Log.d("final json value",jsonresponcetemp.toString());
							Log.d("final json value temp",jsonresponcetemp);
							// The dialog and checkbox belong to the main thread, so the reply is
							// handled there.
							activity.runOnUiThread(new Runnable() {
								public void run() {
									// updating UI from Background Thread
									activity.stopprogressdialog();
									// Success is recognised only by this exact response text,
									// ignoring case. On success the list is reloaded through
									// startupprocess. On any other reply the box is reset to the
									// current status.
									if(jsonresponcetemp.equalsIgnoreCase("[{\"IsRegister\":1}]")){
										activity.dialogboxshow("message", "Registration Request Successfully.", activity);
										activity.startupprocess();
									}else{
										box.setChecked(upcomingExam.getStatus().toString().equalsIgnoreCase("true"));
									}
								}
							});						
						}
					}).start();
				}				
			}
		});
		
		// Tips, syllabus and paper set each open their screen with the row's EXAMSCHEDULESUBID
		// extra and the SWITCHTAB request code, so results go back to the hosting activity.
		tips.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				Intent intentresult=new Intent(activity,Examination_Upcoming_Tips.class);
				intentresult.putExtra("EXAMSCHEDULESUBID", upcomingExam.getExamScheduleSubId());
				activity.startActivityForResult(intentresult, ConstantData.SWITCHTAB);
			}
		});
		
		syllabus.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				Intent intentresult=new Intent(activity,Examination_Upcoming_Syllabus.class);
				intentresult.putExtra("EXAMSCHEDULESUBID", upcomingExam.getExamScheduleSubId());
				activity.startActivityForResult(intentresult, ConstantData.SWITCHTAB);
			}
		});
		
		notes.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				// A fresh dialog is built on each click, so the notes box always opens empty.
				final Dialog dialog = new Dialog(context);
				dialog.setCancelable(true);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setContentView(R.layout.commentbox_dialog_post_view);					
				
				Commentpost = (Button)dialog. findViewById(R.id.postcomment);
				Commentnew= (EditText)dialog. findViewById(R.id.commentnew);
				notesboxtitle= (TextView)dialog.findViewById(R.id.mainTitle);
				notesboxtitle.setText("NOTES");
				loadings= (ProgressBar)dialog.findViewById(R.id.progressBarPost);
				loadings.setVisibility(View.GONE);
				cancelcomment= (Button)dialog.findViewById(R.id.cancelcomment);
				
				cancelcomment.setOnClickListener(new OnClickListener() {					
					@Override
					public void onClick(View v) {
						try {
							hideSoftKeyboard(dialog.getCurrentFocus());
						} catch (Exception e) {
							e.printStackTrace();
						}
						dialog.dismiss();
						
					}
				});			
				Commentpost.setOnClickListener(new OnClickListener() {						
					public void onClick(View v) {	
						Log.d("comment post", "Click");						
						try {
							hideSoftKeyboard(dialog.getCurrentFocus());
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Rejects only a completely empty note. Whitespace alone passes.
						if(Commentnew.getText().toString().equalsIgnoreCase("")){
							activity.dialogboxshow("Message", "Please add some text to add Notes.", activity);
						}else{
							if (!ConstantData.isNetworkAvailable(context)){
								activity. dialogboxshow("Message", "Please check your internet connection", activity);
							}else{
								// The spinner becomes visible while posting; nothing in this flow
								// hides it again, and it disappears only with the dialog.
								loadings.setVisibility(View.VISIBLE);
								new Thread(new Runnable() {
									public void run() {
										UserFunctions userFunction = new UserFunctions();
										// The note text is read from the EditText field on the
										// worker thread at send time.
										final String jsontemp=userFunction.examinationExamNotesString("ExamNotes",ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,upcomingExam.getExamScheduleSubId(),Commentnew.getText().toString());								 											     						
										Log.d("final json value",jsontemp.toString());
										final String jsontemp1=jsontemp.toString();
										activity.runOnUiThread(new Runnable() {
											public void run() {
												// Compares the reply text with the success
												// response, ignoring case.
												if (jsontemp1.equalsIgnoreCase("[{\"IsInUp\":1}]")){
													Log.d("Exam Notes process", "complete...");
												}else{													
													Log.d("Exam Notes process", "not complete...");
												}
											}
										});
										// Dismisses the dialog from the worker thread right after
										// queuing the reply check, whatever the reply was.
										dialog.dismiss();
									}
								}).start();
							}	
						}
					}									
				});						
				dialog.show();
			}
		});
		
		downloadpapaerset.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				Intent intentresult=new Intent(activity,Examination_Upcoming_Exam_Paper_Set.class);
				intentresult.putExtra("EXAMSCHEDULESUBID", upcomingExam.getExamScheduleSubId());
				activity.startActivityForResult(intentresult, ConstantData.SWITCHTAB);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Needs activity to be set by an earlier getView. A null view throws, which both callers
	 * catch.
	 */
	public void hideSoftKeyboard(View view) {
		 InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		 imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	 }
	
}
