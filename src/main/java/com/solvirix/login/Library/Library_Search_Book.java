/*
 * Shows library book search results in a list. On create it opens Library_Search for a result;
 * when that screen returns result code 159, onActivityResult passes the text and type to
 * resetlistdata, which shows a full-screen spinner, holds a wake lock, fetches JSON on a
 * background thread, caches it in ConstantData.loginuser and fills the list on the UI thread.
 * onResume rebuilds the list from that cached JSON whenever no search is running, so the list
 * survives leaving and returning. The spinner dialog and the wake lock are shared state that
 * startprogressdialog and stopprogressdialog take and release as a pair.
 */
package com.solvirix.login.Library;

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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfLibrarySearchBook;
import com.solvirix.login.GSONData.ListSuccessOfLibrarySearchBook;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Library_Search_Book extends AppCompatActivity {
	TextView maintopicname;
	ImageView buttonhome,buttonmenu,buttonsearch;

	private ListView librarysearchbooklist;
	private Library_Search_BookRowAdapter listaddpter;
	/**
	 * Last parsed result; written by onResume on the UI thread and by the search worker thread.
	 */
	private ListSuccessOfLibrarySearchBook searchbookArrayData;

	boolean firstactivitycall=true;
	/**
	 * The activity itself, kept so the runnables below can build the adapter with it as context.
	 */
	Context finalcontext;

	private Dialog progressbarfull;
	//Full ProgressDialog
	private PowerManager pm;
	/**
	 * A FULL_WAKE_LOCK keeps the screen on while the spinner is shown; it is held only between
	 * startprogressdialog and stopprogressdialog.
	 */
	private PowerManager.WakeLock wakeLock;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.library_search_book);

		ConstantData.WHICHSCREENOPEN = "Library_Search_Book";
		finalcontext = this;

		//Full ProgressDialog
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();

		// The spinner dialog is transparent, untitled, does not dim the screen behind it and
		// cannot be cancelled, so a search in progress cannot be dismissed by the user.
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);

		// Called at once so the wake lock taken above is released before any search starts;
		// startprogressdialog() takes it again.
		stopprogressdialog();

		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("SEARCH BOOK");
		buttonhome=(ImageView)findViewById(R.id.buttonhome);
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttonsearch=(ImageView)findViewById(R.id.buttonsearch);

		buttonhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// CLEAR_TOP removes the activities above InfoActivity in the task, and this screen
				// finishes itself as well.
				Intent intent=new Intent(Library_Search_Book.this,InfoActivity.class);
				intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("MENUCANCEL", "No");
				startActivity(intent);
				finish();
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Library_Search_Book.this,MenuHome.class);
				intent.putExtra("BACK", "Yes");
				startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
			}
		});

		buttonsearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Reopens the search screen with the same request code as on first open, so its
				// result takes the same path through onActivityResult.
				Intent intent=new Intent(Library_Search_Book.this,Library_Search.class);
				startActivityForResult(intent,159);
			}
		});


		librarysearchbooklist=(ListView)findViewById(R.id.listLibrarySearchBook);

		// No adapter has been set at this point, since setAdapter runs only in onResume or after a
		// search, so the list has no children and the search screen opens as soon as this screen
		// is created.
		if(librarysearchbooklist.getChildCount()==0)
		{
			Intent intent=new Intent(Library_Search_Book.this,Library_Search.class);
			startActivityForResult(intent,159);
		}
	}

	/**
	 * Dismissing first means a repeated call re-shows one dialog rather than stacking two;
	 * failures from either call are swallowed so the wake lock is still taken.
	 */
	public void startprogressdialog(){
		try
		{
			progressbarfull.dismiss();
		}
		catch(Exception e)
		{
		}
		try
		{
			progressbarfull.show();
		}
		catch(Exception e)
		{
		}
		// The isHeld check keeps the lock from being acquired twice, so a single release in
		// stopprogressdialog is enough to free it.
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	/**
	 * Releases the wake lock only if it is held, so calling this more than once, as onCreate and
	 * the result handlers do, is harmless.
	 */
	public void stopprogressdialog(){
		try
		{
			if(progressbarfull!=null)
			{
				progressbarfull.dismiss();
				if (wakeLock.isHeld())
				{
					wakeLock.release();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		// onActivityResult runs before onResume, so right after a new search starts the spinner is
		// already showing and this block is skipped; it rebuilds the list from cache when
		// returning from other screens.
		try {
			// "12345" marks that no search result has been cached
			// While the spinner shows, a search is running and will fill the list itself
			if(!progressbarfull.isShowing() && !ConstantData.loginuser.SEARCHBOOKARRAYDATACONSTANT.equalsIgnoreCase("12345"))
			{
				// excludeFieldsWithoutExposeAnnotation means only fields marked @Expose in the
				// result classes are filled; the same Gson setup is used when the cache is
				// written.
				Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
				searchbookArrayData = gson.fromJson(ConstantData.loginuser.SEARCHBOOKARRAYDATACONSTANT, ListSuccessOfLibrarySearchBook.class);
				if(searchbookArrayData.getListoflibrarysearchbook()!=null)
				{
					final List<ListOfLibrarySearchBook> listofsearchbook = searchbookArrayData.getListoflibrarysearchbook();
					runOnUiThread(new Runnable(){
						public void run() {
							stopprogressdialog();
							listaddpter = new Library_Search_BookRowAdapter(finalcontext,listofsearchbook);
							librarysearchbooklist.setAdapter(listaddpter);
							if(listofsearchbook.size()==0)
							{
								dialogboxshow("Message","No record found",Library_Search_Book.this);
								Log.d("status","no datasss ...");
							}
							else
							{
								Log.d("status","data ...");
							}
						}
					});
				}
				else
				{
					// A cached result whose list is null gives an empty list and the same "No
					// record found" message as a list with zero items.
					final List<ListOfLibrarySearchBook> listofsearchbook = new ArrayList<ListOfLibrarySearchBook>();
					runOnUiThread(new Runnable(){
						public void run() {
							stopprogressdialog();
							listaddpter = new Library_Search_BookRowAdapter(finalcontext,listofsearchbook);
							librarysearchbooklist.setAdapter(listaddpter);
							Log.d("status","no data ...");
							dialogboxshow("Message","No record found",Library_Search_Book.this);
						}
					});
				}
			}
		}
		catch (JsonSyntaxException e)
		{
			// A cache that cannot be parsed only dismisses the spinner; the list keeps whatever
			// adapter it already had.
			e.printStackTrace();
			runOnUiThread(new Runnable(){
				public void run() {
					stopprogressdialog();
				}
			});
		}
		super.onResume();
	}

	/**
	 * prText is the search text and prFilter the type code, in the order onActivityResult passes
	 * them. With no network a message is shown and nothing is started, so the list and cache stay
	 * as they were.
	 */
	public void resetlistdata(final String prText, final String prFilter)
	{
		if (ConstantData.isNetworkAvailable(this)==false)
		{
			dialogboxshow("Message", "Please check your internet connection", this);
			return;
		}
		else
		{
			startprogressdialog();
		}

		new Thread(new Runnable(){
			public void run() {
				try
				{
					// Runs on the worker thread because this call goes to the server.
					String jsonResult = new UserFunctions().librarySearchBookString("SearchBook", ConstantData.loginuser.UserID,
							ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, prText, prFilter);
					Log.d("final json value", jsonResult.toString());
					// The server reply is a bare JSON array, and wrapping it under the key the
					// result class expects lets Gson map it: for example, [{...},{...}] becomes
					// {"listoflibrarysearchbook":[{...},{...}]}.
					final String jsonResulttemp="{\"listoflibrarysearchbook\":"+jsonResult+"}";
					Log.d("final json value temp", jsonResulttemp);

					final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					searchbookArrayData = gson.fromJson(jsonResulttemp, ListSuccessOfLibrarySearchBook.class);

					if(searchbookArrayData.getListoflibrarysearchbook()!=null)
					{
						// The cache is replaced only when a list was parsed; otherwise the
						// previous cache is kept and onResume will show that one later.
						ConstantData.loginuser.SEARCHBOOKARRAYDATACONSTANT=jsonResulttemp;
						ConstantData.setUserData(getApplicationContext());

						final List<ListOfLibrarySearchBook> listofsearchbook = searchbookArrayData.getListoflibrarysearchbook();
						// Adapter and dialog calls are posted to the UI thread because this code
						// runs on the worker thread.
						runOnUiThread(new Runnable(){
							public void run() {
								stopprogressdialog();
								listaddpter = new Library_Search_BookRowAdapter(finalcontext,listofsearchbook);
								librarysearchbooklist.setAdapter(listaddpter);
								if(listofsearchbook.size()==0)
								{
									dialogboxshow("Message","No record found",Library_Search_Book.this);
									Log.d("status","no datasss ...");
								}
								else
								{
									Log.d("status","data ...");
								}
							}
						});
					}
					else
					{
						final List<ListOfLibrarySearchBook> listofsearchbook = new ArrayList<ListOfLibrarySearchBook>();
						runOnUiThread(new Runnable(){
							public void run() {
								stopprogressdialog();
								listaddpter = new Library_Search_BookRowAdapter(finalcontext,listofsearchbook);
								librarysearchbooklist.setAdapter(listaddpter);
								Log.d("status","no data ...");
								dialogboxshow("Message","No record found",Library_Search_Book.this);
							}
						});
					}
				}
				catch (JsonSyntaxException e)
				{
					// On malformed JSON the spinner is dismissed and both the list and the cache
					// keep their previous content.
					e.printStackTrace();
					runOnUiThread(new Runnable(){
						public void run() {
							stopprogressdialog();
						}
					});
				}
			}
		}).start();
	}
	
	/**
	 * Does not call super, so Back opens MenuHome instead of leaving; its return lands in
	 * onActivityResult under CLOSEACTIVITY.
	 */
	public void onBackPressed() {
			Intent intent=new Intent(Library_Search_Book.this,MenuHome.class);
			intent.putExtra("BACK", "Yes");
			startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
			overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
		return;
	}


	/**
	 * Builds a new dismissable message dialog on each call; if showing it fails, the error is only
	 * printed.
	 */
	public void dialogboxshow(String title,String message, Context context)
	{
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);
		TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
		TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
		Button okbutton=(Button)dialog.findViewById(R.id.okbutton);

		message_title_is.setText(title);
		message_is.setText(message);
		okbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		try
		{
			dialog.show();
		}
		catch (Exception localException){
			localException.printStackTrace();
		}
	}

	/**
	 * The three checks are independent, so a single return can match more than one of them.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.d("tab Valuesss", " "+requestCode+" "+resultCode+" "+ ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
		if(resultCode == 159)
		{
			// The extras come from Library_Search, which sets result code 159 only together with
			// SEARCHTYPE and SEARCHTEXT.
			Bundle extras = data.getExtras();
			String SearchType = extras.getString("SEARCHTYPE");
			String SearchText = extras.getString("SEARCHTEXT");
			Log.d("listview By Search", "SEARCHTYPE is : "+SearchType+"\n"+ "SEARCHTEXT is : "+ SearchText );
			resetlistdata(SearchText, SearchType);
		}

		// Library_Search returns SWITCHTAB when a tab is touched; the cast below requires
		// CurrentTabActivity to be a LibraryTab.
		if(resultCode==ConstantData.SWITCHTAB) {

			Log.d("tab Value", " "+requestCode+" "+resultCode+" "+ ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
			((LibraryTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
		}

		if(requestCode == ConstantData.CLOSEACTIVITY)
		{
			// After MenuHome returns, this screen stays open only when MainMenuSelected is 9 and
			// otherwise finishes.
			if(ConstantData.MainMenuSelected!=9) {
				finish();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);

	}

}
