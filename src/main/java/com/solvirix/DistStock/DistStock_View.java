/*
 * Loads, for a chosen date, the logged-in user's stock rows and saves them back. The date button
 * shows a dd-MM-yyyy label. Submit converts that label to MM/dd/yyyy, and resetlistdata fetches
 * and parses the rows on a worker thread, then on the UI thread sets StockDate and listofstock
 * together and binds the list to a new DistStock_Entry_RowAdapter. Save calls InsertStock, which
 * sends each row of that list with StockDate, one request at a time, and reloads after full
 * success. startprogressdialog and stopprogressdialog bracket every request with a progress dialog
 * and a wake lock.
 */
package com.solvirix.DistStock;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfStock;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * OPENING STOCK → ENTRY: the user's stock of every product and unit on a date, edited in
 * DistStock_Entry_RowAdapter and saved row by row with InsUpdDateWiseStock.
 */
public class DistStock_View extends AppCompatActivity {

	ImageView buttonhome, buttonmenu;
	TextView maintopicname;
	Button fromdate, Submit, save;
	ListView librarysearchbooklist;
	private DistStock_Entry_RowAdapter listaddpter;
	private Dialog progressbarfull;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	Context finalcontext;
	/**
	 * InsertStock reads each row's StockQty from these same objects, not from the row views.
	 */
	List<ListOfStock> listofstock;
	// The date (MM/dd/yyyy) the shown rows were loaded for; save sends it.
	String StockDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diststock_view);
		ConstantData.WHICHSCREENOPEN = "DistStock_View";
		finalcontext = this;

		pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen at full brightness while held.
		wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();

		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// requestWindowFeature must come before setContentView, or Android throws.
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// This also releases the wake lock just acquired; from here on it is held only while the
		// progress dialog is up.
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("OPENING STOCK");
		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		fromdate = (Button) findViewById(R.id.fromdate);
		Submit = (Button) findViewById(R.id.Submit);
		save = (Button) findViewById(R.id.buttonsave);
		librarysearchbooklist = (ListView) findViewById(R.id.listLibrarySearchBook);

		fromdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(DistStock_View.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						Calendar c = Calendar.getInstance();
						// DatePicker's month is zero-based, like Calendar's, so it can be passed
						// straight to set.
						c.set(year, monthOfYear, dayOfMonth);
						// This label format is the one convertDateFormat parses.
						fromdate.setText(new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()));
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		Submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Until a date is picked, the button keeps its label, compared here ignoring case.
				// Otherwise the label is converted to MM/dd/yyyy for the request.
				if (fromdate.getText().toString().equalsIgnoreCase("PICK DATE"))
					dialogboxshow("Message", "Please Select Date.", DistStock_View.this);
				else
					resetlistdata(convertDateFormat(fromdate.getText().toString(), "MM/dd/yyyy"));
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// getCurrentFocus can be null, which makes hideSoftKeyboard throw; the try
					// lets the save go on.
					hideSoftKeyboard(getCurrentFocus());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Both "nothing loaded yet" (null) and an empty load block the save.
				if (listofstock == null || listofstock.size() == 0)
					dialogboxshow("Message", "No record found", DistStock_View.this);
				else
					InsertStock();
			}
		});

		buttonhome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent cancol = new Intent(DistStock_View.this, InfoActivity.class);
				// CLEAR_TOP closes the activities above an existing InfoActivity instead of
				// stacking a new one.
				cancol.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				cancol.putExtra("MENUCANCEL", "No");
				startActivity(cancol);
				finish();
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DistStock_View.this, MenuHome.class);
				intent.putExtra("BACK", "Yes");
				// Started for a result so that onActivityResult can decide whether this screen
				// stays open.
				startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
	}

	/**
	 * Overlapping requests share one dialog, and the first stopprogressdialog hides it.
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
		// The lock is reference-counted, so the isHeld guard avoids an acquire that would need a
		// second release.
		if (!wakeLock.isHeld())
			wakeLock.acquire();
	}

	public void stopprogressdialog() {
		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();
				// Release only if held, because releasing an unheld lock throws.
				if (wakeLock.isHeld())
					wakeLock.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * GetDateWiseStock: one row per product and unit, with StockQty "0" and DateWiseStockID "0"
	 * where nothing is stored for the date yet.
	 */
	public void resetlistdata(final String Date) {
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		// The request runs off the main thread, because Android forbids network calls there.
		new Thread() {
			@Override
			public void run() {
				try {
					String result = new UserFunctions().GetStock(Date, ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
					Log.d("final json value", result.toString());
					// Only fields marked @Expose in ListOfStock are filled.
					Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					// No holder class wraps ListOfStock, so the bare array is read as an array.
					final ListOfStock[] stock = gson.fromJson(result, ListOfStock[].class);
					runOnUiThread(new Runnable() {
						public void run() {
							// Closed before the new rows are bound, so the "No record found"
							// dialog is not hidden under it.
							stopprogressdialog();
							// StockDate and listofstock are replaced together only after a good
							// parse, so a save sends the date the shown rows belong to.
							StockDate = Date;
							// A null parse, as Gson returns for an empty reply, becomes an empty
							// list. Copying into an ArrayList gives a resizable list, because
							// Arrays.asList is fixed-size.
							listofstock = stock != null ? new ArrayList<ListOfStock>(Arrays.asList(stock)) : new ArrayList<ListOfStock>();
							// A new adapter is built on every load, so rows left over from the
							// previous date do not stay bound.
							listaddpter = new DistStock_Entry_RowAdapter(finalcontext, listofstock);
							librarysearchbooklist.setAdapter(listaddpter);
							if (listofstock.size() == 0)
								dialogboxshow("Message", "No record found", DistStock_View.this);
						}
					});
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					// On a malformed reply the old rows stay on screen and StockDate is unchanged;
					// only the dialog closes.
					runOnUiThread(new Runnable() {
						public void run() {
							stopprogressdialog();
						}
					});
				}
			}
		}.start();
	}

	/**
	 * InsUpdDateWiseStock for every row (an empty quantity goes as "0"); on success the rows are
	 * loaded again so that they carry the ids the server gave.
	 */
	public void InsertStock() {
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		startprogressdialog();
		// The current list is captured so that a reload finishing during the save cannot swap the
		// list the loop walks.
		final List<ListOfStock> rows = listofstock;
		new Thread() {
			@Override
			public void run() {
				boolean inserted = true;
				String user = ConstantData.loginuser.UserID, type = ConstantData.loginuser.LoginType;
				for (int i = 0; i < rows.size(); i++) {
					ListOfStock row = rows.get(i);
					// Example: a null or blank quantity goes as "0", and " 12 " goes as "12".
					String qty = row.getStockQty() == null || row.getStockQty().trim().equals("") ? "0" : row.getStockQty().trim();
					// The user id and login type are passed twice, filling both user pairs of the
					// call.
					String result = new UserFunctions().STOCKInsertUpdateString(row.getDateWiseStockID(), StockDate, row.getProductId(), row.getUnitId(), qty, user, type, user, type);
					Log.d("final json value", result.toString());
					// Every row is still sent after a failure; the && only keeps the flag false.
					// For example, with three rows where the second reply differs, all three are
					// sent, the failure message shows and nothing is reloaded.
					inserted = inserted && result.equalsIgnoreCase("[{\"IsInserted\":1}]");
				}
				final boolean success = inserted;
				runOnUiThread(new Runnable() {
					public void run() {
						stopprogressdialog();
						if (success) {
							dialogboxshow("Message", "Entry Added Sucessfully", DistStock_View.this);
							// The reload reads StockDate again, which still holds the date of the
							// saved rows.
							resetlistdata(StockDate);
						} else {
							dialogboxshow("Message", "Not Sucessfully Add Entry", DistStock_View.this);
						}
					}
				});
			}
		}.start();
	}

	/**
	 * dd-MM-yyyy to the given pattern, for example "18-12-2015" to "12/18/2015"; null if it
	 * cannot be parsed.
	 */
	public String convertDateFormat(String date, String format) {
		// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
		// failing. Only text that does not fit the pattern gives null.
		try {
			Date newDate = new SimpleDateFormat("dd-MM-yyyy").parse(date);
			return new SimpleDateFormat(format).format(newDate);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// view must not be null; its window token selects the window whose keyboard is hidden.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public void dialogboxshow(String title, String message, Context context) {
		// A new dialog is built on every call, so two messages in a row show as two dialogs.
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);
		TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
		TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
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
			// show throws if the activity's window is gone; the exception is only logged.
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back opens the menu for a result and does not call super, so the key does not close this
		// screen directly.
		Intent intent = new Intent(DistStock_View.this, MenuHome.class);
		intent.putExtra("BACK", "Yes");
		startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A SWITCHTAB result tells the tab host in ConstantData.CurrentTabActivity to show
		// ConstantData.SUBTAB. The cast requires a DistStockTab.
		if (resultCode == ConstantData.SWITCHTAB)
			((DistStockTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		// When the menu returns, this screen finishes unless MainMenuSelected is 10.
		if (requestCode == ConstantData.CLOSEACTIVITY && ConstantData.MainMenuSelected != 10)
			finish();
		super.onActivityResult(requestCode, resultCode, data);
	}
}
