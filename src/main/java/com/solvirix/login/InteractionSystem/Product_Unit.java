/*
 * Lets the user enter quantities for each unit of one product and saves the non-zero ones as
 * comma-separated lists on the logged-in user's data. onCreate reads ID, PRODUCT and CPAGE from
 * the starting intent and then starts startupprocess. startupprocess runs startuprunnable on a
 * background thread, which fetches the unit rows as JSON, parses them with Gson into listofunit
 * and binds them on the UI thread. Product_UnitRowAdapter holds that same list object, so
 * quantities typed into rows are written into the items the submit handler later reads. The
 * full-screen progress dialog and the wake lock are shown and released together by
 * startprogressdialog and stopprogressdialog.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfInteractionUnit;
import com.solvirix.login.GSONData.ListSuccessOfInteractionUnit;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Product_Unit extends AppCompatActivity {
	/**
	 * CPAGE equal to "Secondary" selects which set of loginuser fields the submit handler writes;
	 * any other value selects the PRIM-prefixed set.
	 */
	String ID = "" ,PRODUCT = "",CPAGE ="";
	
	/**
	 * Assigned on the background thread and then handed to the adapter, so row edits and the
	 * submit handler work on the same item objects.
	 */
	List<ListOfInteractionUnit> listofunit ;
	
	private PowerManager pm		;
	private PowerManager.WakeLock wakeLock	;
	Context finalcontext;
	
	TextView maintopicname;
	ImageView buttonmenu;
	ITab mTabHost;
	LinearLayout buttonback;
	private Dialog progressbarfull;
	
	TextView textprotitle;

	Button save;
	private ListSuccessOfInteractionUnit unitArrayData;
	private ListView unitlist;
	private Product_UnitRowAdapter listaddpter		;

	ImageView imageLibrary;
	TextView textrpunit;
	EditText editrpqty;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_unit);
		
		ConstantData.WHICHSCREENOPEN = "Product_Unit";
		ConstantData.addIntoBackend(this, 932, 9);
		
		finalcontext = this;
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock is held from here until stopprogressdialog releases it; startprogressdialog
		// takes it again for the unit list load, and its end releases it.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"DoNotDimScreen");
		wakeLock.acquire();
		
		/*---- Custom Progress Dialog full screen ----*/
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// Leaves the dialog hidden; startupprocess shows it again only when a network connection
		// is available.
		stopprogressdialog();
		/*---- Custom Progress Dialog full screen ----*/
		
		maintopicname = (TextView) findViewById(R.id.maintopicname);
		
		maintopicname.setText("SALES");
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);
		
		// Built with no tab intents; this screen only uses its tab-change callback.
		mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost),  null,0);
		// switching tabs closes this screen and passes the switch on to the caller
		mTabHost.SetOnTabChange(new TabChange() {
			@Override
			public void onTabChange(int index){
				Log.i("index",""+index);
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
		});
		
		// The starting intent must carry all three extras; CPAGE in particular must be non-null
		// because submit calls equals on it.
		Bundle extras = getIntent().getExtras();
		ID = extras.getString("ID");
		PRODUCT= extras.getString("PRODUCT");
		CPAGE= extras.getString("CPAGE");
		buttonback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
		buttonmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Product_Unit.this, MenuHome.class);
				i.putExtra("BACK", "Yes");
				// Started for a result so that a SWITCHTAB result from the menu reaches
				// onActivityResult and also closes this screen.
				startActivityForResult(i, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up,
						R.anim.slide_out_up);
			} 
		});
		
		textprotitle = (TextView)findViewById(R.id.textprotitle) ;
		textprotitle.setText(PRODUCT);
		
		unitlist= (ListView) findViewById(R.id.listunitqty) ;
		save= (Button) findViewById(R.id.buttonsubmit) ;
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
                    hideSoftKeyboard(getCurrentFocus());
                } catch (Exception e) {
                    e.printStackTrace();
                }

				// These four lists get one entry per row with a non-zero quantity, in row order,
				// so entry k of each list belongs to the same row. Example: rows with unit ids a,
				// b, c, d and quantities "2", "", "0", "5" give unit list "a,d", quantity list
				// "2,5" and product list "ID,ID".
				String unitconstant="" , unitnameconstant ="" ,qtyconstant  ="" ,prconstant ="" ;
								
				// listofunit is set only by the background load, so a submit before that load
				// finishes finds it null and does nothing.
				if (listofunit == null) {
					return;
				}
				for (int i = 0; i < listofunit.size(); i++) {
					if (listofunit.get(i).getQtyL()==null || (listofunit.get(i).getQtyL().toString()).equals("") )  {
						continue;
						
					}
					// The text is parsed and printed back, so "00" also counts as zero and is
					// skipped, while "05" is kept with its raw text "05". Non-numeric text makes
					// parseInt throw a NumberFormatException inside this click handler.
					if((String.valueOf(Integer.parseInt(listofunit.get(i).getQtyL().toString() ))).equals("0")){
					    
						continue;
					}
					
					// Compares by reference with the starting literal: the first kept row starts
					// each list, and every later row is appended after a comma.
					if (unitconstant =="") {
						unitconstant = listofunit.get(i).getRequestUnitId();
					}
					else{
						unitconstant = unitconstant + "," + listofunit.get(i).getRequestUnitId() +"";
					}
					
					if (qtyconstant == "") {
						qtyconstant = listofunit.get(i).getQtyL();
					}
					else{
						qtyconstant = qtyconstant +"," + listofunit.get(i).getQtyL() +"";
					}
					
					if (prconstant =="") {
						prconstant = ID;
					}
					else{
						prconstant = prconstant + "," + ID +"";
					}
					
					if (unitnameconstant =="") {
						// Commas inside a unit name become "-", so a name like "Box, 10" stays one
						// entry ("Box- 10") in the comma-separated list.
						unitnameconstant = listofunit.get(i).getUnitName().replace(",", "-");
					}
					else{
						unitnameconstant = unitnameconstant +"," + listofunit.get(i).getUnitName().replace(",", "-") +"";
					}
				}
				
				// Both branches store their lists and persist them through setUserData. If no row
				// has a quantity, empty strings are stored and overwrite any earlier values.
				if (CPAGE.equals("Secondary")) {
					//Save all value to the static constant 
					ConstantData.loginuser.UNITCONSTANT = unitconstant;
					ConstantData.loginuser.UNITNAMECONSTANT = unitnameconstant;
					ConstantData.loginuser.QTYCONSTANT = qtyconstant;
					ConstantData.loginuser.PRCONSTANT = prconstant;
					ConstantData.loginuser.PRNAMECONSTANT = PRODUCT;
					ConstantData.setUserData(Product_Unit.this.getApplicationContext());
				}
				else
				{
					//Save all value to the static constant 
					ConstantData.loginuser.PRIMUNITCONSTANT = unitconstant;
					ConstantData.loginuser.PRIMUNITNAMECONSTANT = unitnameconstant;
					ConstantData.loginuser.PRIMQTYCONSTANT = qtyconstant;
					ConstantData.loginuser.PRIMPRCONSTANT = prconstant;
					ConstantData.loginuser.PRIMPRNAMECONSTANT = PRODUCT;
					ConstantData.setUserData(Product_Unit.this.getApplicationContext());
				}
				
				
				// Finishes without setting a result code.
				finish();
			}
		});
		
		startupprocess();
		 
	}
	
	/*---- Dialog process of stop and start for full screen ----*/
	public void startprogressdialog(){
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
	 * Releases the wake lock only when it is held, because releasing an unheld wake lock throws.
	 */
	public void stopprogressdialog(){
		if(progressbarfull != null) {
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes a tab switch from a child screen on to this screen's caller, so each screen in
		// the chain closes in turn.
		if (resultCode == ConstantData.SWITCHTAB) {
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
	/**
	 * Without a network connection, only a message is shown and nothing is loaded, so listofunit
	 * stays null and submit does nothing.
	 */
	public void startupprocess(){

		boolean connection  = ConstantData.isNetworkAvailable(this);
		if(connection == false){
			
			dialogboxshow("Message" ,"Please check your internet connection",this);
		}
		else{
			
			startprogressdialog();	
			new Thread(startuprunnable).start();
		}	
	}
	
	/**
	 * getCurrentFocus can return null, and then getWindowToken throws; the submit handler catches
	 * that.
	 */
	public void hideSoftKeyboard(View view) {
	    InputMethodManager imm = 
	        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(
	        view.getWindowToken(), 0);
	}
	/***************
	 * Dialog box Show
	 ***************/
	
	

	
	public void dialogboxshow(String title ,String message,final Context context)
	{
		// Builds a new one-button message dialog on every call; a failure to show it is only
		// logged.
		final Dialog dialog = new Dialog(context)	;
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox); 

		
	    TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
	    TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
	    Button  okbutton = (Button)dialog.findViewById(R.id.okbutton);
		 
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
		} catch (Exception e) {e.printStackTrace();} 
	}
	
	/***************
	 * Start up Service
	 ***************/
	
	Runnable startuprunnable = new Runnable() {
		
		@Override
		public void run() {
			
			try {

				UserFunctions userFunction = new UserFunctions();
				
				// Runs on the worker thread, because this call fetches the unit rows as a string.
				String temp = userFunction.DPSalesGetComboString("GetDropData","8",ID,ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
				
				
				Log.d("final json 1 value",temp.toString());
				// Wraps the response as the listofunit field of an object so Gson can map it onto
				// ListSuccessOfInteractionUnit; for example, a response "[...]" becomes
				// {"listofunit":[...]}.
				temp = "{\"listofunit\":"+temp+"}";
				Log.d("final json 1 value temp",temp);
				
				// Maps only fields that carry the @Expose annotation.
				Gson gson =  new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
				unitArrayData = null ;
				unitArrayData = gson.fromJson(temp, ListSuccessOfInteractionUnit.class);
				
				
				// A response that leaves listofunit absent or null takes the else branch, which
				// binds an empty list instead.
				if (unitArrayData.getListofunit() != null ) {
					
					listofunit = unitArrayData.getListofunit();
					  
					runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	
		                	stopprogressdialog();
		                	
					                	listaddpter = new Product_UnitRowAdapter(finalcontext,listofunit);
							    		unitlist.setAdapter(listaddpter);
							    		// Sizes the list to show every row at once instead of
							    		// scrolling inside it.
							    		setListViewHeightBasedOnChildren(unitlist);
					        			if (listofunit.size() == 0) {
					        				
											Log.d("status", "no datasss ...");
										}
										else{
											
											Log.d("status", "data ...");
										}
		                }
		        
		            });
					
				}
				else{
					// Binding an empty list leaves listofunit non-null, so a later submit runs its
					// loop and stores empty strings.
					listofunit = new ArrayList<ListOfInteractionUnit>()	;
					runOnUiThread(new Runnable() {
		                @Override
		                public void run() {
		                	
		                	stopprogressdialog();
		                	
			                	listaddpter = new Product_UnitRowAdapter(finalcontext,listofunit);
			                	
			            		unitlist.setAdapter(listaddpter);
		                }
		        
		            });
					
				}
				
			} catch (JsonSyntaxException e) {
				// After malformed JSON only the dialog is closed; listofunit keeps its previous
				// value and no adapter is set.
				e.printStackTrace();
				runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    	stopprogressdialog();
                    }
                });
			}
		}
	};
	
	
	/**
	 * Builds every row through the adapter, measures it at most as wide as the list and with
	 * unlimited height, then adds padding and dividers. Example: 3 rows of 40px, padding 8+8 and
	 * divider 2 give 16 + 120 + 2*2 = 140px.
	 */
	public void setListViewHeightBasedOnChildren(ListView color_list) {
	    ListAdapter listAdapter = color_list.getAdapter(); 
	    if (listAdapter == null)
	        return;

	    int desiredWidth = View.MeasureSpec.makeMeasureSpec(color_list.getWidth(), View.MeasureSpec.AT_MOST);
	    int totalHeight = color_list.getPaddingTop() + color_list.getPaddingBottom();
	    View view = null;
	    for (int i = 0; i < listAdapter.getCount(); i++) {
	        view = listAdapter.getView(i, null, color_list);
	        if (view != null) {
	            // Rows built here have no parent, so wrap-content layout params are set before
	            // measuring.
	            view.setLayoutParams(new RelativeLayout.LayoutParams(
	                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

	            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
	            totalHeight += view.getMeasuredHeight();
	        }
	    }
	    ViewGroup.LayoutParams params = color_list.getLayoutParams();
	    // With no rows, no divider height is added.
	    params.height = totalHeight + (color_list.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
	    color_list.setLayoutParams(params);
	    color_list.requestLayout();
	}
}
