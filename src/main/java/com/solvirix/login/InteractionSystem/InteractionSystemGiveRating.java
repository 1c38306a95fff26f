/*
 * Shows a feedback screen where seven rating bars are prefilled from the launching intent's extras
 * and, when the entry is eligible, posted to the backend. onCreate reads the extras, loads the
 * profile picture from a cached file named after the feedback ID or through Stamp_BitmapManager,
 * and wires the back, menu and tab controls. Submit calls submitgiverating, which checks
 * connectivity, raises a full-screen progress dialog, calls the web service on a worker thread and
 * returns to the UI thread to drop the dialog and report the outcome through dialogboxshow. The
 * progress dialog and a screen wake lock are shared fields: startprogressdialog holds both and
 * stopprogressdialog releases both, so the two are used in pairs. A tab switch, or a SWITCHTAB
 * result coming back from the menu, finishes this screen with SWITCHTAB for its caller.
 */
package com.solvirix.login.InteractionSystem;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.Stamp_BitmapManager;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class InteractionSystemGiveRating extends AppCompatActivity {
	LinearLayout buttonback;
	ImageView buttonmenu,proficon;
	TextView maintopicname,empname,empdepartment,subjectname;
	private PowerManager pm;
	private Dialog progressbarfull;
	/**
	 * FULL_WAKE_LOCK keeping the screen on; held only between startprogressdialog and
	 * stopprogressdialog.
	 */
	private WakeLock wakeLock;
	ITab mTabHost;

	RatingBar ratingBar1,ratingBar2,ratingBar3,ratingBar4,ratingBar5,ratingBar6,ratingBar7;
	Button Submit;

	TextView buttoncancel;
	ImageView buttonhome;

	/**
	 * Both copied from the intent extras; ISELIGIBLE decides whether the ratings can be edited and
	 * submitted.
	 */
	String ISGIVEN,ISELIGIBLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interactionsystem_give_rating);
        // Records this screen's name in the shared static field before the rest of setup.
        ConstantData.WHICHSCREENOPEN="InteractionSystemGiveRating";
		ConstantData.addIntoBackend(this,631,6);

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock =pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		//full screen progress
		progressbarfull=new Dialog(InteractionSystemGiveRating.this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(progressbarfull.getWindow().FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Not cancelable, so the back key cannot close it while a request runs; only
		// stopprogressdialog dismisses it.
		progressbarfull.setCancelable(false);
		// The dialog is not showing yet, but this also releases the wake lock acquired just above,
		// so the lock is held afterwards only while a submit is in progress.
		stopprogressdialog();
        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("GIVE RATING");
        //menu and back
        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
        buttonback=(LinearLayout)findViewById(R.id.buttonback);
        buttonback.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        buttonmenu.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(InteractionSystemGiveRating.this, MenuHome.class);
                myIntent.putExtra("BACK","Yes");

                // MenuHome is started for a result; a SWITCHTAB result from it is handled in
                // onActivityResult.
                startActivityForResult(myIntent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        //tab menu
        mTabHost=new ITab(InteractionSystemGiveRating.this, (TabHost) findViewById(android.R.id.tabhost),null,2);
        mTabHost.SetOnTabChange(new TabChange()
        {
            // The chosen index is only logged; the screen just reports SWITCHTAB and closes.
            public void onTabChange(int index)
            {
                Log.i("index", index + "");
                setResult(ConstantData.SWITCHTAB);
    			finish();
            }
        });
        empname=(TextView)findViewById(R.id.text_name);
        empdepartment=(TextView)findViewById(R.id.text_department);
        subjectname=(TextView)findViewById(R.id.Textsubjectname);
		proficon=(ImageView)findViewById(R.id.proficon);

		// The launching intent must carry these extras; getExtras() returns null when there are
		// none and the next line would throw.
		Bundle extras = getIntent().getExtras();
		final String FEEDBACKID=extras.getString("FEEDBACKID");
		String EMPNAME=extras.getString("EMPNAME");
		String DEPARTMENT=extras.getString("DEPARTMENT");
		String SUBNAME=extras.getString("SUBNAME");
		String EMPIMG=extras.getString("EMPIMG");
		String ROW1=extras.getString("ROW1");
		String ROW2=extras.getString("ROW2");
		String ROW3=extras.getString("ROW3");
		String ROW4=extras.getString("ROW4");
		String ROW5=extras.getString("ROW5");
		String ROW6=extras.getString("ROW6");
		String ROW7=extras.getString("ROW7");
		ISGIVEN=extras.getString("ISGIVEN");
		ISELIGIBLE=extras.getString("ISELIGIBLE");

		empname.setText(EMPNAME);
		empdepartment.setText(DEPARTMENT);
		subjectname.setText(SUBNAME);
		//profile image
		if(EMPIMG.equalsIgnoreCase(""))
		{
			proficon.setImageResource(R.drawable.default_image);
		}
		else
		{
			// The cache file is keyed by the feedback ID, e.g. FEEDBACKID "42" gives
			// InteractionSys42.jpg in ConstantData.direct_icon.
			File storedir = new File(ConstantData.direct_icon, "InteractionSys"+FEEDBACKID+".jpg");
			if(storedir.exists())
			{
				// A zero-length cache file is treated like a missing one and the picture is
				// fetched again under the same file name.
				if(storedir.length()>0)
				{
					try {
						Log.e("mypath", storedir.toString());
						InputStream streamis = null;
						Bitmap image=null;
						streamis = new FileInputStream(storedir);
						image = BitmapFactory.decodeStream(streamis);
						streamis.close();
						proficon.setImageBitmap(image);
						Log.e("local", storedir.toString());
					} catch (Exception ex) {
						Log.e("getThumbnail() on internal storage", ex.getMessage());
					}
				}
				else
				{
					Stamp_BitmapManager.INSTANCE.loadBitmap(EMPIMG, "InteractionSys"+FEEDBACKID+".jpg", proficon,70,70);
				}
			}
			else
			{
				Log.e("url", storedir.getAbsolutePath());
				Stamp_BitmapManager.INSTANCE.loadBitmap(EMPIMG,"InteractionSys"+FEEDBACKID+".jpg",proficon,70,70);
			}
		}


		Submit = (Button)findViewById(R.id.Submit);
		ratingBar1= (RatingBar) findViewById(R.id.ratingBar1);
		ratingBar2= (RatingBar) findViewById(R.id.ratingBar2);
		ratingBar3= (RatingBar) findViewById(R.id.ratingBar3);
		ratingBar4= (RatingBar) findViewById(R.id.ratingBar4);
		ratingBar5= (RatingBar) findViewById(R.id.ratingBar5);
		ratingBar6= (RatingBar) findViewById(R.id.ratingBar6);
		ratingBar7= (RatingBar) findViewById(R.id.ratingBar7);

		// Prefixing with "" turns a missing extra into the text "null", so both an absent value
		// and a literal "null" string become "0".
		if((""+ROW1).equalsIgnoreCase("null"))
		{
			ROW1="0";
		}
		if((""+ROW2).equalsIgnoreCase("null"))
		{
			ROW2="0";
		}
		if((""+ROW3).equalsIgnoreCase("null"))
		{
			ROW3="0";
		}
		if((""+ROW4).equalsIgnoreCase("null"))
		{
			ROW4="0";
		}
		if((""+ROW5).equalsIgnoreCase("null"))
		{
			ROW5="0";
		}
		if((""+ROW6).equalsIgnoreCase("null"))
		{
			ROW6="0";
		}
		if((""+ROW7).equalsIgnoreCase("null"))
		{
			ROW7="0";
		}

		// Each value must be a whole number string: "3" gives three stars, while "3.5" or "" would
		// throw NumberFormatException.
		ratingBar1.setRating(Integer.valueOf(ROW1));
		ratingBar2.setRating(Integer.valueOf(ROW2));
		ratingBar3.setRating(Integer.valueOf(ROW3));
		ratingBar4.setRating(Integer.valueOf(ROW4));
		ratingBar5.setRating(Integer.valueOf(ROW5));
		ratingBar6.setRating(Integer.valueOf(ROW6));
		ratingBar7.setRating(Integer.valueOf(ROW7));

		// Compared without regard to case; "not eligible" makes the screen read-only by hiding
		// Submit and disabling all seven bars.
		if(ISELIGIBLE.equalsIgnoreCase("Not Eligible"))
		{
			Submit.setVisibility(View.GONE);
			ratingBar1.setEnabled(false);
			ratingBar2.setEnabled(false);
			ratingBar3.setEnabled(false);
			ratingBar4.setEnabled(false);
			ratingBar5.setEnabled(false);
			ratingBar6.setEnabled(false);
			ratingBar7.setEnabled(false);
		}
		else
		{
			Submit.setVisibility(View.VISIBLE);
		}
		Submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				submitgiverating(FEEDBACKID);
			}
		});

    }
	public void startprogressdialog()
	{
		// Dismissing first and then showing leaves one visible dialog; all exceptions in either
		// step are swallowed.
		try
		{
			progressbarfull.dismiss();
		}
		catch(Exception es)
		{

		}
		try
		{
			progressbarfull.show();
			// The isHeld check keeps a second call from acquiring the lock twice, so one release
			// in stopprogressdialog is enough.
			if(!wakeLock.isHeld())
			{
				wakeLock.acquire();
			}
		}
		catch(Exception es)
		{

		}

	}
	public void stopprogressdialog()
	{
		// Release happens only when the lock is held, so calling this without a matching start
		// does no harm.
		if(progressbarfull!=null)
		{
			try
			{
				progressbarfull.dismiss();
				if(wakeLock.isHeld())
				{
					wakeLock.release();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void submitgiverating(final String prFeedbackId)
	{
		// With no network, a message is shown and nothing is sent.
		boolean res= ConstantData.isNetworkAvailable(InteractionSystemGiveRating.this);
		if(!res)
		{
			dialogboxshow("Message","Please check your internet connection",this);
		}
		else
		{
			startprogressdialog();
			// The web call runs off the UI thread; the rating bars are read from this worker
			// thread when the request is built.
			Thread lnchmenu=new Thread()
			{
				public void run()
				{

					Log.d("feedback id",prFeedbackId);
					UserFunctions userFunction = new UserFunctions();
					// Sends the action name, the logged-in user's ID, API key and login type, the
					// feedback ID and the seven ratings in bar order; the cast drops fractions, so
					// 3.5 stars is sent as "3".
					final String json6 = userFunction.InteractionSystemFacultyFeedbackString("InsertFeedback",
							ConstantData.loginuser.UserID,
							ConstantData.loginuser.FinalAPIKEY,
							ConstantData.loginuser.LoginType,
							prFeedbackId,
							String.valueOf((int) ratingBar1.getRating()),
							String.valueOf((int) ratingBar2.getRating()),
							String.valueOf((int) ratingBar3.getRating()),
							String.valueOf((int) ratingBar4.getRating()),
							String.valueOf((int) ratingBar5.getRating()),
							String.valueOf((int) ratingBar6.getRating()),
							String.valueOf((int) ratingBar7.getRating())
							);

					Log.d("final json value",json6.toString());
					// Dialog and view changes must happen on the UI thread, so the response is
					// handled there.
					runOnUiThread(new Runnable() {
						public void run() {
							stopprogressdialog();
							// Success only when the whole response equals this JSON text, ignoring
							// case; any other text, including extra whitespace, counts as failure.
							if(json6.equalsIgnoreCase("[{\"IsInserted\":1}]"))
							{
								dialogboxshow("Message","Sucessfully Add Feedback",InteractionSystemGiveRating.this);
								Intent returnIntent = new Intent();
								// Result code 152 is set but the screen stays open; the caller
								// receives it once the user leaves.
								setResult(152, returnIntent);

							}
							else
							{
								dialogboxshow("Message","Not Sucessfully Add Feedback",InteractionSystemGiveRating.this);
							}

						}
					});
				}
			};
			lnchmenu.start();
		}
	}
	//show dialog box
	public void dialogboxshow(String title,String message,Context context)
	{
		// Builds a fresh title-less dialog each call with the given title and message and an OK
		// button that dismisses it.
		final Dialog dialog=new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);

		TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
		TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
		Button okbutton=(Button)dialog.findViewById(R.id.okbutton);

		message_title_is.setText(title);
		message_is.setText(message);
		okbutton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				dialog.dismiss();

			}
		});
		// Exceptions thrown by show are printed and ignored.
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A SWITCHTAB result from MenuHome is passed on and this screen closes too, so the result
		// travels back through each screen that was opened for a result.
		if (resultCode == ConstantData.SWITCHTAB)
		{
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
