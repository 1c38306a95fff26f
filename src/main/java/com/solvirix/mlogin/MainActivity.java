/*
 * Builds a home screen whose sliding drawer holds a grid of 13 menu tiles; tapping a tile closes
 * the drawer, shows the tile's name as the title and swaps in a SubHScrollMenu for that tile's
 * index. Views and the grid adapter are bound in onContentChanged, which setContentView triggers.
 * The static list ConstantData.MainMenu is filled afterwards in onCreate. The adapter reads that
 * list only when the grid draws its cells, so the list must be complete by then and must line up
 * one-to-one with the adapter's 13 placeholder strings. Back presses are routed through a
 * confirmation dialog instead of closing the screen directly.
 */
package com.solvirix.mlogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;
import com.solvirix.login.widget.MultiDirectionSlidingDrawer;

import java.util.ArrayList;

/**
 * Activity that owns the drawer, the grid menu and the area where the selected tile's submenu is
 * placed.
 */
public class MainActivity extends AppCompatActivity {
	private GridView mainMenu;
	/**
	 * Every use of the drawer assumes onContentChanged has already looked it up; before that it is
	 * null.
	 */
	MultiDirectionSlidingDrawer mDrawer;
	Button mCloseButton;
	Button mOpenButton;
	RelativeLayout mBaseView;
	TextView mainTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws, so this
		// call has to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This call triggers onContentChanged, which binds every view field and sets the grid
		// adapter, so the listeners below can use the buttons safely.
		setContentView(R.layout.main);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Only logs the screen density next to reference values; nothing else reads it.
		Log.d("density", dm.densityDpi + "\n for low : 120 \n for medium :160\n for high :240");

		// The list is filled after the adapter was attached, which works because getView runs only
		// once the grid is laid out, after onCreate returns.
		initMainMenu();

		mCloseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing is animated unconditionally, unlike opening below.
				mDrawer.animateClose();
				Log.i("iColage", "drawer close ");
			}
		});

		mOpenButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The isOpened check stops a second open animation from starting on a drawer that
				// is already open.
				if (!mDrawer.isOpened())
					mDrawer.animateOpen();
				Log.i("iColage", "drawer open ");
			}
		});
	}

	/**
	 * super is never called, so a back press cannot finish the activity on its own; only the
	 * dialog's YES button does.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertdialogBuilder = new AlertDialog.Builder(this);
		alertdialogBuilder.setTitle("Application Exit");
		alertdialogBuilder.setMessage("Are you sure you want to quit?");
		alertdialogBuilder.setIcon(R.drawable.home_icnhome);
		alertdialogBuilder.setPositiveButton("YES",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog,int which)
					{
						// Ends the activity, which is the only exit path this override offers.
						finish();
					}
				});
		alertdialogBuilder.setNegativeButton("NO",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog,int which)
					{
						// Closes just the dialog and leaves the activity running.
						dialog.dismiss();
					}
				});
		AlertDialog alert = alertdialogBuilder.create();
		alert.show();
	}

	/**
	 * Called by each grid tile's click listener with that tile's adapter position, which is also
	 * its index in ConstantData.MainMenu. For example, position 3 sets the title to "ECONTENT" and
	 * builds SubHScrollMenu(this, 3).
	 */
	protected void OnItemClick(int position) {
		mDrawer.animateClose();
		Log.i("iColage", "thats good at " + position);
		mainTitle.setText(ConstantData.MainMenu.get(position).Name);
		// Clearing the base view first keeps only one submenu on screen; without it each tap would
		// stack another view on top.
		mBaseView.removeAllViews();
		SubHScrollMenu submenu = new SubHScrollMenu(this,position);
		mBaseView.addView(submenu);
	}

	/**
	 * Runs from setContentView in onCreate, so every lookup here happens before initMainMenu and
	 * before the button listeners are attached.
	 */
	public void onContentChanged() {
		super.onContentChanged();

		mainMenu = (GridView) findViewById(R.id.grid_view_main_menu);
		mCloseButton = (Button) findViewById(R.id.button_close);
		mOpenButton = (Button) findViewById(R.id.button_open);

		mBaseView = (RelativeLayout) findViewById(R.id.baseView);

		mainTitle = (TextView) findViewById(R.id.mainTitle);
		mDrawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);

		// These strings only set the grid's item count to 13; getView takes names and icons from
		// ConstantData.MainMenu instead.
		String[] mStrings = { "1", "2", "3", "4", "5", "6", "7",
				"8", "9", "10", "11", "12", "13" };
		// Only the count of mStrings matters to the grid, because getView inflates
		// R.layout.item_grid itself and never calls super.getView, so the layout and id passed
		// here are not used for drawing.
		GridMenuAdapter adapter = new GridMenuAdapter(this,
				R.layout.pen_content, R.id.img_grid_button, mStrings);
		mainMenu.setAdapter(adapter);
	}

	/**
	 * Builds 13 top-level items, each with its own child list, and adds them in a fixed order.
	 * That order decides both each tile's grid position and the index later passed to OnItemClick.
	 */
	private void initMainMenu() {
		// The list is static and only created when null; otherwise it is emptied, so each
		// onCreate rebuilds the same 13 entries.
		if (ConstantData.MainMenu == null)
			ConstantData.MainMenu = new ArrayList<MenuItem>();
		else
			ConstantData.MainMenu.clear();
		//Home Menu
		MenuItem submenu1 = new MenuItem("HOME", R.drawable.home_icnhome,null);
		// ChildMenu is set after construction, so each top-level item's child list exists only
		// from this point on.
		submenu1.ChildMenu= new ArrayList<MenuItem>();
		MenuItem home1 = new MenuItem("HOME", R.drawable.home_icnhome,null);
		submenu1.ChildMenu.add(home1);
		//Timetable
		MenuItem submenu2 = new MenuItem("TIME TABLE", R.drawable.home_icntimetable,null);
		submenu2.ChildMenu= new ArrayList<MenuItem>();
		MenuItem timetable1 = new MenuItem("VIEW", R.drawable.home_icntimetable,null);
		submenu2.ChildMenu.add(timetable1);
		MenuItem timetable2 = new MenuItem("REMINDER", R.drawable.home_icntimetable,null);
		submenu2.ChildMenu.add(timetable2);
		//Notices
		MenuItem submenu3 = new MenuItem("NOTICES", R.drawable.home_icnnotices,null);
		submenu3.ChildMenu= new ArrayList<MenuItem>();
		MenuItem notices1 = new MenuItem("VIEW NOTICES", R.drawable.home_icnnotices,null);
		submenu3.ChildMenu.add(notices1);
		MenuItem notices2 = new MenuItem("REMINDER", R.drawable.home_icnnotices,null);
		submenu3.ChildMenu.add(notices2);
		//EContent
		MenuItem submenu4 = new MenuItem("ECONTENT", R.drawable.home_icnecontent,null);
		submenu4.ChildMenu= new ArrayList<MenuItem>();
		MenuItem econtent1 = new MenuItem("NEW ARRIVAL", R.drawable.home_icnecontent,null);
		submenu4.ChildMenu.add(econtent1);
		MenuItem econtent2 = new MenuItem("ALL SUBJECT", R.drawable.home_icnecontent,null);
		submenu4.ChildMenu.add(econtent2);
		MenuItem econtent3 = new MenuItem("SEARCH", R.drawable.home_icnecontent,null);
		submenu4.ChildMenu.add(econtent3);
		MenuItem econtent4 = new MenuItem("REMINDER", R.drawable.home_icnecontent,null);
		submenu4.ChildMenu.add(econtent4);
		//Leave Gatepass
		MenuItem submenu5 = new MenuItem("LEAVE/GATEPASS", R.drawable.home_icnleave,null);
		submenu5.ChildMenu = new ArrayList<MenuItem>();
		MenuItem leavegatepass1 = new MenuItem("NEW LEAVE", R.drawable.home_icnleave,null);
		submenu5.ChildMenu.add(leavegatepass1);
		MenuItem leavegatepass2 = new MenuItem("SEARCH", R.drawable.home_icnleave,null);
		submenu5.ChildMenu.add(leavegatepass2);
		MenuItem leavegatepass3 = new MenuItem("REMINDER", R.drawable.home_icnleave,null);
		submenu5.ChildMenu.add(leavegatepass3);
		MenuItem leavegatepass4 = new MenuItem("DAILY PUNCHING", R.drawable.home_icnleave,null);
		submenu5.ChildMenu.add(leavegatepass4);
		//Examination
		MenuItem submenu6= new MenuItem("EXAMINATION", R.drawable.home_icnexamination,null);
		submenu6.ChildMenu = new ArrayList<MenuItem>();
		MenuItem examination1 = new MenuItem("UPCOMING EXAM", R.drawable.home_icnexamination,null);
		submenu6.ChildMenu.add(examination1);
		MenuItem examination2 = new MenuItem("RESULTS", R.drawable.home_icnexamination,null);
		submenu6.ChildMenu.add(examination2);
		MenuItem examination3 = new MenuItem("REGISTRATION", R.drawable.home_icnexamination,null);
		submenu6.ChildMenu.add(examination3);
		MenuItem examination4 = new MenuItem("HALL TICKET", R.drawable.home_icnexamination,null);
		submenu6.ChildMenu.add(examination4);
		MenuItem examination5 = new MenuItem("REMINDERS", R.drawable.home_icnexamination,null);
		submenu6.ChildMenu.add(examination5);
		//InteractionSystem
		MenuItem submenu7 = new MenuItem("INTERACTION SYS", R.drawable.home_icninteractionsys,null);
		submenu7.ChildMenu = new ArrayList<MenuItem>();
		MenuItem interactionsys1 = new MenuItem("NEW REQUEST", R.drawable.home_icninteractionsys,null);
		submenu7.ChildMenu.add(interactionsys1);
		MenuItem interactionsys2 = new MenuItem("REQUESTS", R.drawable.home_icninteractionsys,null);
		submenu7.ChildMenu.add(interactionsys2);
		MenuItem interactionsys3 = new MenuItem("FACULTY RATING", R.drawable.home_icninteractionsys,null);
		submenu7.ChildMenu.add(interactionsys3);
		//Placements
		MenuItem submenu8 = new MenuItem("PLACEMENTS", R.drawable.home_icnplacements,null);
		submenu8.ChildMenu = new ArrayList<MenuItem>();
		MenuItem placements1 = new MenuItem("NEWS", R.drawable.home_icnplacements,null);
		submenu8.ChildMenu.add(placements1);
		MenuItem placements2 = new MenuItem("UPCOMING COMPNAY", R.drawable.home_icnplacements,null);
		submenu8.ChildMenu.add(placements2);
		MenuItem placements3 = new MenuItem("ELIGIBLE COMPANIES", R.drawable.home_icnplacements,null);
		submenu8.ChildMenu.add(placements3);
		MenuItem placements4 = new MenuItem("REMINDERS", R.drawable.home_icnplacements,null);
		submenu8.ChildMenu.add(placements4);
		//TRANSPORTATION
		MenuItem submenu9 = new MenuItem("TRANSPORTATION", R.drawable.home_icntransporatation,null);
		submenu9.ChildMenu = new ArrayList<MenuItem>();
		MenuItem transportation1 = new MenuItem("MY ROUTE", R.drawable.home_icntransporatation,null);
		submenu9.ChildMenu.add(transportation1);
		MenuItem transportation2 = new MenuItem("SEARCH", R.drawable.home_icntransporatation,null);
		submenu9.ChildMenu.add(transportation2);
		MenuItem transportation3 = new MenuItem("CHANGE PICKUP POINT", R.drawable.home_icntransporatation,null);
		submenu9.ChildMenu.add(transportation3);
		MenuItem transportation4 = new MenuItem("REMINDERS", R.drawable.home_icntransporatation,null);
		submenu9.ChildMenu.add(transportation4);
		//LIBRARY
		MenuItem submenu10 = new MenuItem("LIBRARY", R.drawable.home_icnlibrary,null);
		submenu10.ChildMenu = new ArrayList<MenuItem>();
		MenuItem library1 = new MenuItem("ISSUED BOOK", R.drawable.home_icnlibrary,null);
		MenuItem library2 = new MenuItem("OVERDUE BOOKS", R.drawable.home_icnlibrary,null);
		MenuItem library3 = new MenuItem("SEARCH", R.drawable.home_icnlibrary,null);
		MenuItem library4 = new MenuItem("REMINDERS", R.drawable.home_icnlibrary,null);
		// Children are appended in this order, which fixes their order in the library's child
		// list.
		submenu10.ChildMenu.add(library1);
		submenu10.ChildMenu.add(library2);
		submenu10.ChildMenu.add(library3);
		submenu10.ChildMenu.add(library4);
		//ACADEMIC YEAR
		MenuItem submenu11 = new MenuItem("ACADEMIC", R.drawable.home_icnacademic,null);
		submenu11.ChildMenu = new ArrayList<MenuItem>();
		MenuItem academic1 = new MenuItem("SUBJECT SELECTION", R.drawable.home_icnacademic,null);
		submenu11.ChildMenu.add(academic1);
		//BIRTHDAY
		MenuItem submenu12 = new MenuItem("BIRTHDAY", R.drawable.home_icnbirthday,null);
		submenu12.ChildMenu = new ArrayList<MenuItem>();
		MenuItem birthday1 = new MenuItem("TODAYS BIRTHDAY", R.drawable.home_icnbirthday,null);
		MenuItem birthday2 = new MenuItem("MY WISHES", R.drawable.home_icnbirthday,null);
		submenu12.ChildMenu.add(birthday1);
		submenu12.ChildMenu.add(birthday2);
		//INTERACTION SYS
		MenuItem submenu13 = new MenuItem("INTERACTION SYS", R.drawable.home_icninteractionsys,null);
		submenu13.ChildMenu = new ArrayList<MenuItem>();
		MenuItem interactionsyss1 = new MenuItem("NEW REQUEST", R.drawable.home_icninteractionsys,null);
		MenuItem interactionsyss2 = new MenuItem("REQUESTS", R.drawable.home_icninteractionsys,null);
		MenuItem interactionsyss3 = new MenuItem("FACULTY RATING", R.drawable.home_icninteractionsys,null);
		submenu13.ChildMenu.add(interactionsyss1);
		submenu13.ChildMenu.add(interactionsyss2);
		submenu13.ChildMenu.add(interactionsyss3);
		//Arrange Menules
		//home ,timetable,notices,econtent
		//leave,examination,interaction
//placement,transportation,library,
//academicyear,bearday,interactionsystem
		ConstantData.MainMenu.add(submenu1);
		ConstantData.MainMenu.add(submenu2);
		ConstantData.MainMenu.add(submenu3);
		ConstantData.MainMenu.add(submenu4);
		ConstantData.MainMenu.add(submenu5);
		ConstantData.MainMenu.add(submenu6);
		ConstantData.MainMenu.add(submenu7);
		ConstantData.MainMenu.add(submenu8);
		ConstantData.MainMenu.add(submenu9);
		ConstantData.MainMenu.add(submenu10);
		ConstantData.MainMenu.add(submenu11);
		ConstantData.MainMenu.add(submenu12);
		ConstantData.MainMenu.add(submenu13);
	}

	/**
	 * Extends ArrayAdapter<String> only for its item count; each cell's name and icon come from
	 * ConstantData.MainMenu at the same position.
	 */
	class GridMenuAdapter extends ArrayAdapter<String> {
		private LayoutInflater inflater = null;
		/**
		 * One holder field is shared by all cells and reassigned on every getView, so it is valid
		 * only within the current call.
		 */
		private GridMenuViewHolder holder = null;
		/**
		 * Kept so clicks can be sent back through a cast to MainActivity; a context of any other
		 * type would fail with ClassCastException on the first tap.
		 */
		private Context c;


		@SuppressWarnings("unused")
		public GridMenuAdapter(Context context, int resource,
							   int textViewResourceId, String[] objects) {
			super(context, resource, textViewResourceId, objects);

			// Get the layout inflater
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.c = context;

		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			View vi = convertView;

			// A new cell is inflated with its holder attached as a tag; a recycled cell reuses the
			// holder stored in its tag, which avoids repeating the view lookups.
			if (vi == null) {
				// Inflating with a null parent means the root layout parameters in item_grid are
				// not applied from the grid.
				vi = inflater.inflate(R.layout.item_grid, null);
				holder = new GridMenuViewHolder(vi);

				vi.setTag(holder);

			} else
				holder = (GridMenuViewHolder) vi.getTag();

			// The position maps straight into the static list, so list order equals grid order.
			MenuItem tmpItem = ConstantData.MainMenu.get(position);
			final Button gridButton = holder.getGridButton();

			// The tile's icon is used as the button background rather than as a separate image.
			gridButton.setBackgroundResource(tmpItem.Icon);
			// A new listener is attached on every bind, capturing the current position, so a
			// recycled button always reports the position it now shows.
			gridButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					((MainActivity) c).OnItemClick(position);
				}
			});
			holder.getTvGridTitle().setText(tmpItem.Name);
			return vi;
		}

	}


}
