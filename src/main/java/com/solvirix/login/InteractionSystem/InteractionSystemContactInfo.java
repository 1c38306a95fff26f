/*
 * Shows the help-desk contact list for the request type ID passed in the launching intent.
 * onCreate builds the views and a full-screen progress dialog, then startupprocess checks the
 * network, fetches the contacts on a worker thread, wraps the bare JSON array under a
 * listofcontactinfo key, parses it with Gson and hands the list to
 * InteractionSystemContactInfoRowAdapter on the UI thread. startprogressdialog and
 * stopprogressdialog work as a pair: one shows the dialog with the wake lock held, the other
 * dismisses it and releases the lock. A tab change, or a SWITCHTAB result from a child activity,
 * finishes this screen with SWITCHTAB.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfInteractionContactInfo;
import com.solvirix.login.GSONData.ListSuccessOfInteractionContactInfo;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class InteractionSystemContactInfo extends AppCompatActivity{
	ImageView buttonmenu, buttonhome;
	LinearLayout buttonback;
	TextView buttoncancel;
	private Dialog progressbarfull;
	ITab mTabHost;
	TextView maintopicname;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	Context finalcontext;
    private ListView contactInfolist;
    private ListSuccessOfInteractionContactInfo contactinfoArrayData;
    private InteractionSystemContactInfoRowAdapter listaddpter;
    String REQUESTTYPEID, ConstantRequestTypeID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interactionsystem_contactinfo);

		ConstantData.WHICHSCREENOPEN = "InteractionSystemContactInfo";
		// Kept as a field so the anonymous Runnables below can pass the activity to the adapter.
		finalcontext = InteractionSystemContactInfo.this;

		// A full wake lock keeps the screen on until stopprogressdialog releases it; that happens
		// at once below, and startprogressdialog takes it again for each load.
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog( InteractionSystemContactInfo.this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Transparent, untitled and not cancelable, so the back key cannot dismiss the dialog
		// while a load runs.
		progressbarfull.setCancelable(false);
        InteractionSystemContactInfo.this.stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("HELP DESK");

		buttonback = (LinearLayout) findViewById(R.id.buttonback);

		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);

        Bundle getbundle = getIntent().getExtras();
        // The launching intent must carry extras with a REQUESTTYPEID string; getbundle is used
        // without a null check, and the value is sent with every fetch.
        ConstantRequestTypeID = getbundle.getString("REQUESTTYPEID");
        Log.d("REQUESTTYPEID",ConstantRequestTypeID);

		mTabHost = new ITab(InteractionSystemContactInfo.this,
				(TabHost) findViewById(android.R.id.tabhost), null, 0);

		// Any tab selection, whatever its index, ends this screen and hands SWITCHTAB back to the
		// activity that started it.
		mTabHost.SetOnTabChange(new TabChange() {
			public void onTabChange(int index) {

				Log.i("index", index + "");
                InteractionSystemContactInfo.this.setResult(ConstantData.SWITCHTAB);
                InteractionSystemContactInfo.this.finish();

			}
		});

		buttonback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                InteractionSystemContactInfo.this.finish();
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

                // MenuHome is opened for result with BACK set to Yes; onActivityResult reacts only
                // if it returns SWITCHTAB.
                Intent intent = new Intent(InteractionSystemContactInfo.this, MenuHome.class);
				Bundle b = new Bundle();
				b.putString("BACK", "Yes");
				intent.putExtras(b);
				startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                InteractionSystemContactInfo.this.overridePendingTransition(R.anim.slide_in_up,
						R.anim.slide_out_up);

			}
		});

        contactInfolist = (ListView) findViewById(R.id.listContactinfo);

        startupprocess();
	}	

	/**
	 * Dismissing first keeps repeated calls from stacking shows. The lock is acquired only when
	 * not held because a wake lock is reference counted by default, so a second acquire would need
	 * a second release. Any failure here is swallowed.
	 */
	public void startprogressdialog() {

		try {
			progressbarfull.dismiss();
		} catch (Exception e) {
		}

		try {
			progressbarfull.show();
			if (!wakeLock.isHeld()) {
				wakeLock.acquire();
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Release runs only while the lock is held, since releasing a reference-counted lock that is
	 * not held throws; if the dialog field is null nothing happens.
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

	/**
	 * When offline no thread starts and only a message dialog appears, so the list keeps whatever
	 * adapter it already has.
	 */
	public void startupprocess() {

		if (!ConstantData.isNetworkAvailable(InteractionSystemContactInfo.this)) {
            dialogboxshow("Message",
                    "Please check your internet connection",
                    InteractionSystemContactInfo.this);
		} else {
            startprogressdialog();
			Thread thread = new Thread(new Runnable() {
				public void run() {
					try {
						// Blocking request made off the UI thread, using the logged-in user's ID,
						// API key and login type from ConstantData.loginuser plus the request type
						// ID.
						String jsonresult = new UserFunctions()
								.InteractionSystemGetNewRequestsCommonString("ContactInfo",
										ConstantData.loginuser.UserID,
										ConstantData.loginuser.FinalAPIKEY,
										ConstantData.loginuser.LoginType,ConstantRequestTypeID);

						Log.d("final json value", jsonresult.toString());

                        // Wrap the bare array so it maps onto the list holder class
                        jsonresult = "{" + "\"listofcontactinfo\":" + jsonresult + "}";

                        // For example a response of [{...},{...}] is now
                        // {"listofcontactinfo":[{...},{...}]}.
                        Log.d("final json value temp", jsonresult);

                        // With excludeFieldsWithoutExposeAnnotation only fields marked @Expose are
                        // filled; any other field keeps its default.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        contactinfoArrayData = gson.fromJson(
                                jsonresult, ListSuccessOfInteractionContactInfo.class);

						// A null list goes to the else branch, which still installs an adapter,
						// over an empty list.
						if (contactinfoArrayData.getListofcontactinfo() != null) {

                            // Final local so the UI-thread Runnable can capture it.
                            final List<ListOfInteractionContactInfo> listofcontactinfo= contactinfoArrayData.getListofcontactinfo();

							// The dialog, adapter and ListView must be touched on the UI thread,
							// so the worker posts this block.
							runOnUiThread(new Runnable() {
								public void run() {
                                    InteractionSystemContactInfo.this.stopprogressdialog();
                                    listaddpter = new InteractionSystemContactInfoRowAdapter(finalcontext,
                                            listofcontactinfo);

                                    contactInfolist.setAdapter(listaddpter);

									// The size check only logs; an empty list simply shows no
									// rows.
									if (listofcontactinfo.size() == 0) {
										Log.d("status", "no datasss ...");
									} else {
										Log.d("status", "data ...");
									}
								}
							});

						} else {
                            final List<ListOfInteractionContactInfo> listofcontactinfo= new ArrayList<ListOfInteractionContactInfo>();
							runOnUiThread(new Runnable() {
								public void run() {
                                    InteractionSystemContactInfo.this.stopprogressdialog();
                                    listaddpter = new InteractionSystemContactInfoRowAdapter(finalcontext,
                                            listofcontactinfo);
                                    contactInfolist.setAdapter(listaddpter);
								}
							});
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							public void run() {
                                InteractionSystemContactInfo.this.stopprogressdialog();
							}
						});
					}
				}
			});
			thread.start();
		}

	}
	
	/**
	 * Cancelable one-button message dialog built from nodatadialogbox; OK or the back key closes
	 * it, and a failure to show is only logged.
	 */
	public void dialogboxshow(String title, String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is = (TextView) dialog
                .findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog
                .findViewById(R.id.message_is);
        Button okbutton = (Button) dialog
                .findViewById(R.id.okbutton);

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

    /**
     * A SWITCHTAB result from a child, such as MenuHome, is passed up by finishing with the same
     * result; any other result leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == ConstantData.SWITCHTAB) {
            InteractionSystemContactInfo.this.setResult(ConstantData.SWITCHTAB);
            InteractionSystemContactInfo.this.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
