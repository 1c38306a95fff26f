/*
 * Shows one library book's title, author, ISBN and publication, all taken from the intent extras.
 * It then lists that book's copies, which it fetches from the server on a worker thread. While a
 * fetch runs, a full-screen dialog that cannot be cancelled is shown and a screen wake lock is
 * held. stopprogressdialog releases both once the results or a JSON error arrive. Any tab change,
 * or a child screen that returns SWITCHTAB, finishes this screen with SWITCHTAB as its result.
 * imagesetprocess looks up a cover thumbnail by ISBN and shows it either from a cached file or
 * through the bitmap manager.
 */
package com.solvirix.login.Library;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfLibraryBook;
import com.solvirix.login.GSONData.ListSuccessOfLibraryBook;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.Stamp_BitmapManager;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Library_Book extends AppCompatActivity {
	LinearLayout buttonback;
	ImageView buttonmenu;
	TextView maintopicname;
	ITab mTabHost;
	private ListView librarybooklist;
	private ListSuccessOfLibraryBook librarybookArrayData;
	private Library_BookRowAdapter listaddpter;

	private PowerManager pm;
	/**
	 * This lock is acquired in onCreate and again in startprogressdialog, and it is released only
	 * by stopprogressdialog.
	 */
	private PowerManager.WakeLock wakeLock;
	private Dialog progressbarfull;
	Context finalcontext;
	/**
	 * Sent as the last argument of the library search request.
	 */
	String BOOKITEMID;

	TextView textbooktitle, textauthorname, textisbnno, Textpublicationname;
	/**
	 * Also names the cached cover file, Library plus this value plus .jpg.
	 */
	String ISBNNO;
	ImageView imageLibrary;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.library_book);
		ConstantData.WHICHSCREENOPEN = "Library_Book";
		ConstantData.addIntoBackend(Library_Book.this, 932, 9);
		finalcontext = this;

		pm = ((PowerManager) getSystemService(Context.POWER_SERVICE));
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog(Library_Book.this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		// Clearing FLAG_DIM_BEHIND leaves the screen behind the progress dialog undimmed.
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// The user cannot close this dialog with back; only a dismiss call in stopprogressdialog
		// or startprogressdialog closes it.
		progressbarfull.setCancelable(false);
		// This releases the wake lock acquired just above, so the lock is held again only once
		// startupprocess starts a fetch.
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("BOOK");

		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);

		// No intents are passed and index 2 is the starting tab; the listener below makes any
		// later tab change close this screen.
		mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 2);
		mTabHost.SetOnTabChange(new TabChange() {

			@Override
			public void onTabChange(int index) {
				Log.i("index", "" + index);
				// The chosen index is only logged; the caller receives SWITCHTAB and nothing else.
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
		});
		// getExtras returns null when the intent carries no extras, so this screen must be
		// launched with them or the next line throws.
		Bundle extras = getIntent().getExtras();
		BOOKITEMID = extras.getString("BOOKITEMID");
		String BOOKTITLE = extras.getString("BOOKTITLE");
		String AUTHORNAME = extras.getString("AUTHORNAME");
		ISBNNO = extras.getString("ISBNNO");
		String PUBLICATIONNAME = extras.getString("PUBLICATIONNAME");

		buttonback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		buttonmenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mintent = new Intent(Library_Book.this, MenuHome.class);
				mintent.putExtra("BACK", "Yes");
				// The menu is started for a result so that a SWITCHTAB reply from it also closes
				// this screen, through onActivityResult.
				startActivityForResult(mintent, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});

		textbooktitle = (TextView) findViewById(R.id.textbooktitle);
		textauthorname = (TextView) findViewById(R.id.textauthorname);
		textisbnno = (TextView) findViewById(R.id.textisbnno);
		Textpublicationname = (TextView) findViewById(R.id.Textpublicationname);
		imageLibrary = (ImageView) findViewById(R.id.imageLibrary);

		textbooktitle.setText(BOOKTITLE);
		textauthorname.setText(AUTHORNAME);
		textisbnno.setText(ISBNNO);
		Textpublicationname.setText(PUBLICATIONNAME);

		librarybooklist = (ListView) findViewById(R.id.listLibraryBook);

		startupprocess();
	}

	/**
	 * Dismissing first means repeated calls do not stack dialogs. Any exception from dismiss or
	 * show is ignored. The isHeld check avoids a second acquire, which on a reference-counted lock
	 * would need a second release.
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
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	/**
	 * Release is guarded by isHeld because releasing a lock that is not held throws. If dismiss
	 * throws, the release is skipped and only the stack trace is printed.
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes SWITCHTAB on to whoever started this screen, so each screen in the chain closes
		// in turn.
		if (resultCode == ConstantData.SWITCHTAB) {
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void startupprocess() {

		// With no network, only a message dialog is shown; nothing is fetched and no adapter is
		// set.
		if (!ConstantData.isNetworkAvailable(Library_Book.this)) {
			dialogboxshow("Message", "Please check your internet connection", Library_Book.this);
		} else {
			startprogressdialog();
			new Thread(new Runnable() {
				public void run() {
					try {

						String jsonval = "";
						UserFunctions userFunction = new UserFunctions();

						// A blocking call made on the worker thread, using the logged-in user's
						// ID, API key and login type.
						jsonval = userFunction.librarySearchInfoString("SearchInfo", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, BOOKITEMID);

						Log.d("final json value", jsonval.toString());
						// The response is wrapped so that Gson maps it onto the listoflibrarybook
						// field. For example, [{...}] becomes {"listoflibrarybook":[{...}]}, and a
						// bare null becomes a null list.
						jsonval = "{\"listoflibrarybook\":" + jsonval + "}";
						Log.d("final json value temp", jsonval);

						// Only fields marked @Expose in the GSON data classes are read.
						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						librarybookArrayData = gson.fromJson(jsonval, ListSuccessOfLibraryBook.class);

						// A null list falls back to an empty one in the else branch, so an adapter
						// is still set and the dialog is still closed.
						if (librarybookArrayData.getListoflibrarybook() != null) {
							final List<ListOfLibraryBook> listoflibrarybook = librarybookArrayData.getListoflibrarybook();
							// Adapter and dialog changes must run on the UI thread, so the result
							// is posted back to it.
							runOnUiThread(new Runnable() {
								public void run() {
									stopprogressdialog();
									listaddpter = new Library_BookRowAdapter(finalcontext, listoflibrarybook);
									librarybooklist.setAdapter(listaddpter);
									if (listoflibrarybook.size() == 0) {
										Log.d("status", "no datasss ...");
									} else {
										Log.d("status", "data ...");
									}
								}
							});
						} else {
							final List<ListOfLibraryBook> listoflibrarybook = new ArrayList<ListOfLibraryBook>();

							runOnUiThread(new Runnable() {
								public void run() {
									stopprogressdialog();
									listaddpter = new Library_BookRowAdapter(finalcontext, listoflibrarybook);
									librarybooklist.setAdapter(listaddpter);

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

	/**
	 * Scans each top-level object of the response for a thumbnail_url key. The break leaves only
	 * the inner loop, so when there are several objects, the last one found wins.
	 */
	public void imagesetprocess() {
		try {

			String jsonval = "";
			UserFunctions userFunction = new UserFunctions();

			jsonval = userFunction.BookImageByISBNNumberString(ISBNNO);

			Log.d("BookImage value", jsonval.toString());
			// strip the JavaScript wrapper so the rest parses as JSON
			jsonval = jsonval.replace("var _GBSBookInfo = ", "");
			// replace removes every semicolon in the text, not only the one that ends the
			// statement.
			jsonval = jsonval.replace(";", "");
			jsonval = jsonval.replace("\\u0026", "&");

			Log.d("Book url obj", jsonval);

			String url = "";
			try {
				JSONObject jobjectq = new JSONObject(jsonval);

				Iterator<?> keys = jobjectq.keys();
				while (keys.hasNext()) {
					String obkey = (String) keys.next();
					// getJSONObject throws if a value is not an object; that ends the scan, and
					// url keeps whatever was found before it.
					JSONObject bookobj = jobjectq.getJSONObject(obkey);

					Iterator<?> keysbook = bookobj.keys();
					while (keysbook.hasNext()) {
						String keysbooks = (String) keysbook.next();

						if (keysbooks.equalsIgnoreCase("thumbnail_url")) {
							url = bookobj.getString(keysbooks);
							Log.d("thumbnail_url", url);
							break;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// An empty url means no thumbnail was found, and the image view is left unchanged.
			if (!url.equalsIgnoreCase("")) {
				// For ISBN 9780131103627 this is the file Library9780131103627.jpg in
				// ConstantData.direct_icon.
				File file = new File(ConstantData.direct_icon, "Library" + ISBNNO + ".jpg");
				if (file.exists()) {
					// A zero-length file counts as absent, so the image is loaded from the url
					// instead.
					if (file.length() > 0) {
						try {
							Log.e("mypath", file.toString());
							try (FileInputStream inputStream = new FileInputStream(file)) {
								Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
								imageLibrary.setImageBitmap(bitmap);
							}

							Log.e("local", file.toString());
						} catch (Exception e) {
							// A failed decode or read only logs the error and leaves the image
							// view unchanged.
							Log.e("getThumbnail() on internal storage", e.getMessage());
						}
					} else {
						Stamp_BitmapManager.INSTANCE.loadBitmap(url, "Library" + ISBNNO + ".jpg", imageLibrary, 70, 70);
					}
				} else {
					Log.e("url", file.getAbsolutePath());
					Stamp_BitmapManager.INSTANCE.loadBitmap(url, "Library" + ISBNNO + ".jpg", imageLibrary, 70, 70);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a new dialog that can be cancelled on every call, so repeated calls show separate
	 * dialogs. The OK button dismisses it, and a failure to show it is only logged.
	 */
	public void dialogboxshow(String title, String message, Context context) {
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
		okbutton.setOnClickListener(new OnClickListener() {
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
}
