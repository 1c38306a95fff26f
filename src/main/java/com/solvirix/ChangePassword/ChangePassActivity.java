/*
 * Collects a new password twice and sends it only after both fields are filled, match exactly and
 * a yes/no dialog is confirmed. The request runs on a worker thread through
 * UserFunctions.ChangePass with the user ID and login type held in ConstantData.loginuser, while a
 * non-cancelable progress dialog covers the screen. The reply is handled back on the UI thread
 * through runOnUiThread, and stopprogressdialog also releases the screen wake lock taken in
 * onCreate. Home opens InfoActivity and finishes this screen, while the menu button and Back open
 * MenuHome for a result and keep this screen underneath.
 */
package com.solvirix.ChangePassword;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.Login;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

/**
 * Change-password screen: validates two matching entries, confirms with a yes/no dialog, then
 * sends the new password on a background thread and returns to Login when the reply is the
 * changed marker.
 */
public class ChangePassActivity extends AppCompatActivity {
	LinearLayout buttonback;
	ImageView buttonmenu, buttonhome;
	TextView buttoncancel;
	TextView maintopicname;
	EditText editText1, editText2;
	Button button1;
	private PowerManager pm;
	private Dialog progressbarfull;
	private PowerManager.WakeLock wakeLock;
	Context finalgetcontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		// Sets the shared screen marker to this screen's name as the first step after the layout
		// is set.
		ConstantData.WHICHSCREENOPEN = "ChangePassword";
		ConstantData.addIntoBackend(ChangePassActivity.this,
				9, -222);
		// Kept in a field so the confirmation dialog built inside the click listener can use the
		// activity as its context, since inside an anonymous listener "this" is the listener.
		finalgetcontext = ChangePassActivity.this;
		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("CHANGE PASSWORD");
		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);
		// The back and cancel controls of the shared layout are hidden, so the user leaves through
		// the home button, the menu button or the system Back key.
		buttonback.setVisibility(View.INVISIBLE);
		buttoncancel = (TextView) findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);

		editText1 = (EditText) findViewById(R.id.editText1);
		editText2 = (EditText) findViewById(R.id.editText2);
		button1 = (Button) findViewById(R.id.button1);

		pm = (PowerManager) ChangePassActivity.this
				.getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen on from creation; it is released in stopprogressdialog,
		// or at onDestroy when the screen is left before a request completes.
		wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");
		wakeLock.acquire();
		// Built once and reused by startprogressdialog and stopprogressdialog; it is not
		// cancelable, so a tap outside cannot hide it while a request is running.
		progressbarfull = new Dialog(ChangePassActivity.this);
		progressbarfull.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		buttonhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(ChangePassActivity.this,
						InfoActivity.class);
				// CLEAR_TOP removes any activities above an existing InfoActivity in the task, and
				// finish() also closes this screen.
				browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				browserIntent.putExtra("MENUCANCEL", "No");
				startActivity(browserIntent);
				finish();
			}

		});
		buttonmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(
						ChangePassActivity.this, MenuHome.class);
				browserIntent.putExtra("BACK", "Yes");
				// Started for a result rather than finishing, so this screen stays below MenuHome;
				// the transition override must come after startActivity to apply the slide.
				startActivityForResult(browserIntent, ConstantData.CLOSEACTIVITY);
				ChangePassActivity.this.overridePendingTransition(
						R.anim.slide_in_up, R.anim.slide_out_up);
			}

		});

		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// getCurrentFocus can return null when no view has focus; the resulting
					// exception is only logged, so validation still runs.
					hideSoftKeyboard(getCurrentFocus());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Checks run in order and stop at the first failure: empty new entry, empty
				// retype, then mismatch. For example "abc" and "abd" pass the first two and show
				// the mismatch message; the comparison is exact, so case or trailing spaces also
				// count as a mismatch.
				if (editText1.getText().toString().equals("")) {
					dialogboxshow("Message","Please Enter New Paasword", ChangePassActivity.this);
				} else if (editText2.getText().toString().equals("")) {
					dialogboxshow("Message","Please Retype Paasword", ChangePassActivity.this);
				} else if (!editText1.getText().toString()
						.equals(editText2.getText().toString())) {
					dialogboxshow("Message","Both Password Must be Same ", ChangePassActivity.this);
				} else {
					final Dialog dialog = new Dialog(finalgetcontext);
					dialog.setCancelable(true);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.setContentView(R.layout.yesnodialogbox);
					TextView title_text = (TextView) dialog
							.findViewById(R.id.message_title_is);
					TextView message_text_id = (TextView) dialog
							.findViewById(R.id.message_is);
					Button yesbutton = (Button) dialog
							.findViewById(R.id.yesbutton);
					Button nobutton = (Button) dialog.findViewById(R.id.nobutton);
					title_text.setText("Change Password");
					message_text_id.setText("Do you want to Change Password?");

					yesbutton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The request starts before this dialog is dismissed, so the progress
							// dialog is shown while the confirmation dialog is still open.
							ChangePassword(editText1.getText().toString());
							dialog.dismiss();

						}
					});
					nobutton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();

				}
			}
		});
	}

	public void ChangePassword(String string) {
		// Connectivity is checked before the progress dialog appears, so an offline tap only shows
		// a message and leaves no spinner.
		if (ConstantData.isNetworkAvailable(ChangePassActivity.this)) {
			// A final local copy is made so the anonymous Runnable below can capture it.
			final String  Password = string;
			startprogressdialog();
			new Thread(new Runnable() {
				public void run() {
					try {
						// The call blocks this worker thread; every view change after it goes
						// through runOnUiThread.
						UserFunctions userFunction = new UserFunctions();
						final String json = userFunction.ChangePass(
								Password, ConstantData.loginuser.UserID,
								ConstantData.loginuser.LoginType);
						Log.d("final json value", json.toString());
						GsonBuilder gsonb = new GsonBuilder();
						gsonb.excludeFieldsWithoutExposeAnnotation()
								.create();
						runOnUiThread(new Runnable() {
							public void run() {
								stopprogressdialog();
								// Any reply but exactly "[{IsUpdate:1}]" shows the retry message and
								// keeps the user here; that one clears stored user data and
								// restarts at Login.
								if (!json.equals("[{IsUpdate:1}]")) {
									dialogboxshow("Message","Please try after sometime..",
											ChangePassActivity.this);
								} else {
									ConstantData.clearUserData(getApplicationContext());
									Intent intent = new Intent(
											ChangePassActivity.this, Login.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(intent);
									finish();
								}
							}
						});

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
		} else {
			dialogboxshow("Message","Please check your internet connection",
					ChangePassActivity.this);
		}

	}

	/**
	 * Dismissing first means a dialog that is already showing is not shown twice; exceptions from
	 * either call are ignored.
	 */
	public void startprogressdialog() {
		try {
			progressbarfull.dismiss();
		} catch (Exception e) {
		}
		try {
			progressbarfull.show();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		// Both checks are needed because stopprogressdialog may already have released the lock,
		// and releasing a wake lock that is not held throws.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		super.onDestroy();
	}

	/**
	 * Runs on the UI thread after each request, on success and on a JsonSyntaxException alike.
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
	 * Shows a single OK-button message; if showing fails, the exception is logged instead of
	 * thrown.
	 */
	private void dialogboxshow(String title, String message, Context context) {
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
		Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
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
	 * Reloads the logged-in user; if it is missing, IsLogin is empty or loading throws, the method
	 * returns early.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Cleared first so that a failed reload leaves loginuser null instead of holding the
			// previous user.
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
	}

	public void hideSoftKeyboard(View view) {
		// hide keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token comes from the focused view passed in, and flag 0 requests no special
		// hide behaviour.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	@Override
	public void onBackPressed() {
		// Back opens MenuHome the same way the menu button does; super.onBackPressed is not
		// called, so this screen is not finished.
		Intent browserIntent = new Intent(ChangePassActivity.this,
				MenuHome.class);
		browserIntent.putExtra("BACK", "Yes");
		startActivityForResult(browserIntent, ConstantData.CLOSEACTIVITY);
		ChangePassActivity.this.overridePendingTransition(
				R.anim.slide_in_up, R.anim.slide_out_up);
	}
}
