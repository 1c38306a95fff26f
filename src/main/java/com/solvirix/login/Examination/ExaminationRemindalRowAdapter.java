/*
 * Backs the list of subject results for one exam. Each row shows the subject, the result, marks or
 * grade, attendance, and a reassessment checkbox. Three string flags from the row data decide
 * whether the checkbox is shown, enabled and checked. Clicking it sends the new checked state to
 * the server on a background thread. The row's stored flag is used to undo the tick when there is
 * no connection or the server does not confirm the request.
 */
package com.solvirix.login.Examination;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfExamTypeResult;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.List;

class ExaminationRemindalRowAdapter extends BaseAdapter{
	Context context;
	List<ListOfExamTypeResult> data;
	private LayoutInflater inflater = null;
	/**
	 * These view fields are overwritten on each getView, so they refer to the last bound row; the
	 * click listener uses its own captured row data.
	 */
	TextView Subsortname,passfail,textmarks,marks,status,resses;
	LinearLayout linearhorizontalreasses,linearverticalreasses;
	/**
	 * Taken from Examination_Remindal.finalcontext on every getView, not from the context passed
	 * to the constructor.
	 */
	Examination_Remindal activity;
	CheckBox checkBoxreasses;
	
	public ExaminationRemindalRowAdapter(Context context,List<ListOfExamTypeResult> data) {
		this.context = context;
		this.data=data;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	public synchronized void refresAdapter(List<ListOfExamTypeResult> newData) 
	{
	    data.clear();
	    data = newData;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		if(convertView==null)
			vi = inflater.inflate(R.layout.row_remindal_exam, null);
		
		activity=(Examination_Remindal)Examination_Remindal.finalcontext;
		 Subsortname = (TextView)vi.findViewById(R.id.textSubsortname); 
		 passfail = (TextView)vi.findViewById(R.id.textpassfail);
		 marks=(TextView)vi.findViewById(R.id.marksvalue);
		 status=(TextView)vi.findViewById(R.id.statusvalue);
		 resses=(TextView)vi.findViewById(R.id.ressesvalue);
		 textmarks=(TextView)vi.findViewById(R.id.textmarks);
		 // Keeps the label's first text in the view's tag. That text can then be restored when a
		 // recycled view that showed "GRADE" is bound to a row with marks.
		 if(textmarks.getTag()==null){
			 textmarks.setTag(textmarks.getText());
		 }
		 checkBoxreasses=(CheckBox)vi.findViewById(R.id.checkBoxreasses);
		 linearhorizontalreasses=(LinearLayout)vi.findViewById(R.id.linearhorizontalreasses);
		 linearverticalreasses=(LinearLayout)vi.findViewById(R.id.linearverticalreasses);
		 final ListOfExamTypeResult examtyperesultdata=data.get(position);
		 
		 //marks set
		 String marksdata="0.00";
		 String totalmarksdata="0.00";
		 // Both values are formatted to two decimals. If either fails to parse, marksdata falls
		 // back to "0.00" and the grade is shown instead. For example, "45" and "50" give
		 // "45.00/50.00", while "AB" for the marks gives GRADE.
		 try{
			  marksdata=String.format("%.2f",Double.parseDouble(examtyperesultdata.getMarks()));
			  totalmarksdata=String.format("%.2f",Double.parseDouble(examtyperesultdata.getTotalMarks()));
		  }catch(Exception e){
			  marksdata="0.00";
		  }
		 Subsortname.setText(examtyperesultdata.getSubjectShortName());
		 passfail.setText(examtyperesultdata.getResult());
		 // Real marks of zero also format to "0.00", so they too show the grade rather than a
		 // marks fraction.
		 if(marksdata.equalsIgnoreCase("0.00")){
			 textmarks.setText("GRADE");
			 marks.setText(examtyperesultdata.getGrade());
		 }else{
			 textmarks.setText((CharSequence)textmarks.getTag());
			 marks.setText(marksdata+"/"+totalmarksdata); 
		 }
		 
		 // Only "N", in either case, counts as present. Any other value, including an empty one,
		 // shows ABSENT in the second color.
		 if(examtyperesultdata.getIsAbsent().equalsIgnoreCase("N")){
			 status.setText("PRESENT");
			 status.setTextColor(Color.parseColor("#76A52B"));
		 }else{
			 status.setText("ABSENT");
			 status.setTextColor(Color.parseColor("#F25533"));
		 }
		 
		 
		 // The vertical reassessment layout is hidden for every row.
		 linearverticalreasses.setVisibility(View.GONE);
		 // Each of the three flags is compared with "true" ignoring case and sets its property in
		 // both branches, so recycled views do not keep another row's state.
		 if(examtyperesultdata.getIsReassesmentEnable().equalsIgnoreCase("true")){
			 checkBoxreasses.setEnabled(true);
		 }else{
			 checkBoxreasses.setEnabled(false); 
		 }
		 if(examtyperesultdata.getIsReassesment().equalsIgnoreCase("true")){
			 checkBoxreasses.setChecked(true); 
		 }else{
			 checkBoxreasses.setChecked(false); 
		 }
		 if(examtyperesultdata.getIsDisplay().equalsIgnoreCase("true")){
			 checkBoxreasses.setVisibility(View.VISIBLE);
		 }else{
			 checkBoxreasses.setVisibility(View.GONE);
		 }
		 // A CheckBox has already toggled when its click listener runs, so isChecked below gives
		 // the state the user is asking for.
		 checkBoxreasses.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View v) {
					
                	  Log.d("Reassesment button", "Click");
				// to check internet is available
						if(!ConstantData.isNetworkAvailable(activity))
						{
							// With no connection, the tick is put back to the row's stored flag
							// and nothing is sent.
							activity.dialogboxshow("Message", "Please check your internet connection", activity);
							((CheckBox)v).setChecked(examtyperesultdata.getIsReassesment().equalsIgnoreCase("true"));
							return;
						}else
						{
							activity.startprogressdialog();
						}
						
						// progress dialog shown

						new Thread(new Runnable() {

							@Override
							public void run() {
								// execute API

								UserFunctions userFunction = new UserFunctions();
								

								//check selected or unselected
								String state="false";
								// Sends "true" for a ticked box and "false" for a cleared one,
								// together with the row's exam subject ID and the logged-in user's
								// details.
								if(((CheckBox)v).isChecked()){
									state="true";
									}else{
										state="false";
									}
								
								final String jsonresponcetemp = userFunction
										.examinationExamReassesmentString("ExamReassesment",
												ConstantData.loginuser.UserID,
												ConstantData.loginuser.FinalAPIKEY,
												ConstantData.loginuser.LoginType,examtyperesultdata.getExamSubId(),state);
								Log.d("final json value",jsonresponcetemp.toString());
								Log.d("final json value temp",jsonresponcetemp);
										
								// to execute code of UI thread
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {

										activity.stopprogressdialog();

										// Only the exact response [{"IsReasees":1}], ignoring
										// case, counts as success; that shows a message and calls
										// startupprocess on the activity. Any other answer puts
										// the checkbox back to the stored flag.
										if (jsonresponcetemp
												.equalsIgnoreCase("[{\"IsReasees\":1}]")) {
											activity.dialogboxshow("message", "Reassesment Request Successfully.", activity);

											 activity.startupprocess(); 
										}else{
											((CheckBox)v).setChecked(examtyperesultdata.getIsReassesment().equalsIgnoreCase("true"));
										}

									}
								});
							}
						}).start();
			
			}
		});
		 
		
		 return vi;
	}

}
