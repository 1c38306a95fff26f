/*
 * Shows the main menu as a 13-cell grid, where each cell's icon and title come from the shared
 * static list ConstantData.MainMenu. onCreate rebuilds that list through initMainMenu before it
 * attaches GridMenuAdapter, because the adapter reads the list by cell index while the grid is
 * drawn. A tap on a cell passes its index to OnItemClick. OnItemClick picks the target screen,
 * stores the index in ConstantData.MainMenuSelected, starts the target with
 * FLAG_ACTIVITY_CLEAR_TOP and then finishes this activity. The cancel text either reopens
 * InfoActivity or just closes the menu, depending on the "BACK" extra it was launched with.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.Area.AreaTab;
import com.solvirix.Ledger.LedgerTab;
import com.solvirix.MySchedule.ScheduleTab;
import com.solvirix.Order.OrderTab;
import com.solvirix.PendingPrimary.PendingPrimaryTab;
import com.solvirix.Retailer.RetailerTab;
import com.solvirix.login.Academic.AcademicTab;
import com.solvirix.login.BirthDay.BirthDayTab;
import com.solvirix.login.InteractionSystem.InteractionSystemTab;
import com.solvirix.login.InteractionSystem.PrimarySalesTab;
import com.solvirix.login.InteractionSystem.SecondarySalesTab;
import com.solvirix.login.Library.LibraryTab;
import com.solvirix.login.PriceList.PriceTab;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;

import java.util.ArrayList;

/**
 * Activity behind the grid menu, with a header whose home, back and menu controls are hidden,
 * leaving only the cancel text active.
 */
public class MenuActivity extends AppCompatActivity {
    /**
     * Grid whose cells are built by GridMenuAdapter; its cell count comes from the adapter's
     * 13-entry array, not from MainMenu.
     */
    private GridView mainMenu;
    ImageView buttonhome;
    LinearLayout buttonback;
    ImageView buttonmenu;
    TextView buttoncancel;
    TextView maintopicname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById call below, or those lookups return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu2);
        // Entry slides upward; the cancel branch that simply finishes plays the matching downward
        // pair.
        this.overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);

        // Callers must supply the "BACK" extra. getExtras() returns null when the intent has no
        // extras, which throws here, and a missing key gives a null string that throws at
        // BACK.equals when cancel is tapped.
        final String BACK=getIntent().getExtras().getString("BACK");


        // layout

        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("MAIN MENU");


        buttonhome=(ImageView)findViewById(R.id.buttonhome);
        // INVISIBLE rather than GONE, so the hidden control still keeps its space in the header
        // layout.
        buttonhome.setVisibility(View.INVISIBLE);

        buttonback=(LinearLayout)findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);

        buttoncancel=(TextView)findViewById(R.id.buttoncancel);
        //Touch Event
        buttoncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finish MenuActivity
                if (BACK.equals("No")) {
                    // With BACK "No", the menu returns to InfoActivity. CLEAR_TOP drops any
                    // activities above an existing InfoActivity in the task, and MENUCANCEL "Yes"
                    // tells it the menu was cancelled, as opposed to the "No" sent from the HOME
                    // cell.
                    Intent intent = new Intent(MenuActivity.this, InfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("MENUCANCEL", "Yes");
                    startActivity(intent);
                    MenuActivity.this.finish();
                }
                else {
                    // Any BACK value other than "No" just closes the menu and returns to whatever
                    // activity lies beneath it.
                    finish();
                    //Animation Application
                    overridePendingTransition(R.anim.slide_in_up_for_down,
                            R.anim.slide_out_up_for_down);
                }

            }
        });

        //Menu Button Image
        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
        buttonmenu.setVisibility(View.INVISIBLE);


        // Must run before the adapter is set, since getView reads ConstantData.MainMenu by
        // position and would fail on a list that is missing or too short.
        initMainMenu();
        mainMenu = (GridView) findViewById(R.id.grid_view_main_menu);
        // These strings are never displayed. They only fix the cell count at 13; each cell's icon
        // and title come from ConstantData.MainMenu at the same index.
        final String[] dummyArray = new String[]{"1", "2", "3", "4", "5",
                "6", "7", "8", "9", "10", "11", "12", "13"};
        // The grid shows 13 cells because getCount comes from dummyArray's length. getView below
        // inflates item_grid itself, so cells are not built from the layout and view ids passed
        // here.
        GridMenuAdapter itemsAdapter = new GridMenuAdapter(this, R.layout.pen_content2, R.id.img_grid_button, dummyArray);
        mainMenu.setAdapter(itemsAdapter);

    }

    /**
     * Maps a cell index to a target activity through a fixed chain of comparisons. For example,
     * position 9 opens LibraryTab, and position 1 opens PendingPrimaryTab when LoginType is "c" or
     * "C", otherwise SecondarySalesTab. Any index outside 0 to 12 leaves mIntent null, so nothing
     * happens.
     */
    private void OnItemClick(int position) {
        Log.i("iColage", "thats good at " + position);
        Intent mIntent = null;
        if (position == 0)
        {
            mIntent = new Intent(MenuActivity.this,
                    InfoActivity.class);
            // Tells InfoActivity it was opened from the menu's HOME cell and not by cancelling.
            mIntent.putExtra("MENUCANCEL", "No");

        }
        else if (position == 1) {
            // Requires ConstantData.loginuser and its LoginType to be non-null, or this throws.
            // The comparison ignores case because the value is upper-cased first.
            if (ConstantData.loginuser.LoginType.toUpperCase().equals("C"))
                mIntent = new Intent(MenuActivity.this, PendingPrimaryTab.class);
            else
                mIntent = new Intent(MenuActivity.this, SecondarySalesTab.class);
        }
        else if (position == 2)
        {
            mIntent = new Intent(MenuActivity.this,
                    PrimarySalesTab.class);
        }
        else if (position == 3) {
            mIntent = new Intent(MenuActivity.this,
                    PriceTab.class);
        }
        else if (position == 4) {
            mIntent = new Intent(MenuActivity.this,
                    RetailerTab.class);
        }
        else if (position == 5) {
            mIntent = new Intent(MenuActivity.this,
                    AreaTab.class);
        }

        else if (position == 6) {
            mIntent = new Intent(MenuActivity.this,
                    OrderTab.class);
        }

        else if (position == 7) {
            mIntent = new Intent(MenuActivity.this,
                    ScheduleTab.class);
        }

        else if (position == 8) {
            mIntent = new Intent(MenuActivity.this,
                    LedgerTab.class);
        }
        else if (position == 9) {
            mIntent = new Intent(MenuActivity.this,
                    LibraryTab.class);
        }

        else if (position == 10) {
            mIntent = new Intent(MenuActivity.this,
                    AcademicTab.class);
        }

        else if (position == 11) {
            mIntent = new Intent(MenuActivity.this,
                    BirthDayTab.class);
        }
        else if (position == 12) {
            mIntent = new Intent(MenuActivity.this,
                    InteractionSystemTab.class);
        }

        // Guards the unmatched-index case, so an unknown position neither starts anything nor
        // closes the menu.
        if (mIntent != null) {
            // If the target is already in the task, the activities above it are cleared instead of
            // stacking a second copy.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Recorded before the target starts, so the next screen can read which top-level cell
            // led to it.
            ConstantData.MainMenuSelected=position;
            startActivity(mIntent);
            // Closing the menu keeps it off the back stack, so Back from the target does not
            // return here.
            finish();

        }
    }


    /**
     * Appends 13 top-level items to the shared static ConstantData.MainMenu. The list is created
     * when null and cleared otherwise, so after each run it holds exactly these 13 entries.
     * Their order is the index order used by OnItemClick and getView.
     */
    private void initMainMenu() {

        // The list is static and shared, so reopening the menu would otherwise append another 13
        // items and shift nothing but grow the list. Creating it or clearing it keeps exactly one
        // set of entries.
        if (ConstantData.MainMenu==null)
            ConstantData.MainMenu=new ArrayList<MenuItem>();
        else
            ConstantData.MainMenu.clear();
        // Home
        MenuItem home = new MenuItem("HOME", R.drawable.home_icnhome, null);
        // create sub menus
        home.ChildMenu = new ArrayList<MenuItem>();
        // Each top-level item gets its own ChildMenu list of sub-items. The constructor takes a
        // title, a drawable id and a third argument that is always passed null in this method.
        MenuItem viewNotice = new MenuItem("HOME",
                R.drawable.home_icnhome, null);
        home.ChildMenu.add(viewNotice);

        // time table
        MenuItem timeTable = new MenuItem("TIME TABLE",
                R.drawable.home_icntimetable, null);
        // create sub menus
        timeTable.ChildMenu = new ArrayList<MenuItem>();
        MenuItem leaderboard = new MenuItem("VIEW",
                R.drawable.home_icntimetable, null);
        timeTable.ChildMenu.add(leaderboard);

        MenuItem myRatings = new MenuItem("REMINDER",
                R.drawable.home_icntimetable, null);
        timeTable.ChildMenu.add(myRatings);

        // Notice
        MenuItem Notice = new MenuItem("NOTICES", R.drawable.home_icnnotices, null);
        // create sub menus
        Notice.ChildMenu = new ArrayList<MenuItem>();
        MenuItem viewExams = new MenuItem("VIEW NOTICES", R.drawable.home_icnnotices, null);
        Notice.ChildMenu.add(viewExams);

        MenuItem reminderExams = new MenuItem("REMINDER",
                R.drawable.home_icnnotices, null);
        Notice.ChildMenu.add(reminderExams);

        //ECONTENT
        MenuItem ECONTENT = new MenuItem("ECONTENT", R.drawable.home_icnecontent, null);
// create sub menus
        ECONTENT.ChildMenu = new ArrayList<MenuItem>();
        MenuItem questionbank = new MenuItem("QUESTION BANK", R.drawable.home_icnecontent, null);
        ECONTENT.ChildMenu.add(questionbank);

        MenuItem assignmentlist = new MenuItem("ASSIGNMENT LIST",
                R.drawable.home_icnecontent, null);
        ECONTENT.ChildMenu.add(assignmentlist);

        MenuItem labmanual = new MenuItem("LAB MANUAL",
                R.drawable.home_icnecontent, null);
        ECONTENT.ChildMenu.add(labmanual);

        MenuItem paperset = new MenuItem("PAPER SET",
                R.drawable.home_icnecontent, null);
        ECONTENT.ChildMenu.add(paperset);

        MenuItem newarrival = new MenuItem("NEW ARRIVAL",
                R.drawable.home_icnecontent, null);
        ECONTENT.ChildMenu.add(newarrival);

        //LEAVE/GATEPASS
        MenuItem LEAVE = new MenuItem("LEAVE/GATEPASS", R.drawable.home_icnleave, null);
// create sub menus
        LEAVE.ChildMenu = new ArrayList<MenuItem>();
        MenuItem newleave = new MenuItem("NEW LEAVE", R.drawable.home_icnleave, null);
        LEAVE.ChildMenu.add(newleave);

        MenuItem searchleave = new MenuItem("SEARCH",
                R.drawable.home_icnleave, null);
        LEAVE.ChildMenu.add(searchleave);

        MenuItem remainderleave = new MenuItem("REMINDER",
                R.drawable.home_icnleave, null);
        LEAVE.ChildMenu.add(remainderleave);

        //EXAMINATION
        MenuItem EXAMINATION = new MenuItem("EXAMINATION", R.drawable.home_icnexamination, null);
// create sub menus
        EXAMINATION.ChildMenu = new ArrayList<MenuItem>();
        MenuItem updcomingexam = new MenuItem("UPCOMING EXAM", R.drawable.home_icnexamination, null);
        EXAMINATION.ChildMenu.add(updcomingexam);

        MenuItem result = new MenuItem("RESULTS",
                R.drawable.home_icnexamination, null);
        EXAMINATION.ChildMenu.add(result);

        MenuItem registration = new MenuItem("REGISTRATION",
                R.drawable.home_icnexamination, null);
        EXAMINATION.ChildMenu.add(registration);

        MenuItem hallticket = new MenuItem("HALL TICKET",
                R.drawable.home_icnexamination, null);
        EXAMINATION.ChildMenu.add(hallticket);

        MenuItem reminder = new MenuItem("REMINDERS",
                R.drawable.home_icnexamination, null);
        EXAMINATION.ChildMenu.add(reminder);

        //INTEARCTION SYS
        MenuItem INTEARCTION = new MenuItem("INTERACTION SYS", R.drawable.home_icninteractionsys, null);
// create sub menus
        INTEARCTION.ChildMenu = new ArrayList<MenuItem>();
        MenuItem newrequest = new MenuItem("NEW REQUEST", R.drawable.home_icninteractionsys, null);
        INTEARCTION.ChildMenu.add(newrequest);

        MenuItem requests = new MenuItem("REQUESTS",
                R.drawable.home_icninteractionsys, null);
        INTEARCTION.ChildMenu.add(requests);

        MenuItem rating = new MenuItem("FACULTY RATING",
                R.drawable.home_icninteractionsys, null);
        INTEARCTION.ChildMenu.add(rating);

        //  PLACEMENT
        MenuItem PLACEMENT = new MenuItem("PLACEMENTS", R.drawable.home_icnplacements, null);
// create sub menus
        PLACEMENT.ChildMenu = new ArrayList<MenuItem>();
        MenuItem placementnews = new MenuItem("NEWS", R.drawable.home_icnplacements, null);
        PLACEMENT.ChildMenu.add(placementnews);

        MenuItem upcoming = new MenuItem("UPCOMING COMPNAY",
                R.drawable.home_icnplacements, null);
        PLACEMENT.ChildMenu.add(upcoming);

        MenuItem eligible = new MenuItem("ELIGIBLE COMPANIES",
                R.drawable.home_icnplacements, null);
        PLACEMENT.ChildMenu.add(eligible);

        MenuItem placementreminder = new MenuItem("REMINDERS",
                R.drawable.home_icnplacements, null);
        PLACEMENT.ChildMenu.add(placementreminder);

        // Transportation
        MenuItem Transportation = new MenuItem("TRANSPORTATION", R.drawable.home_icntransporatation, null);
// create sub menus
        Transportation.ChildMenu = new ArrayList<MenuItem>();
        MenuItem myroute = new MenuItem("MY ROUTE", R.drawable.home_icntransporatation, null);
        Transportation.ChildMenu.add(myroute);

        MenuItem searchpoing = new MenuItem("SEARCH",
                R.drawable.home_icntransporatation, null);
        Transportation.ChildMenu.add(searchpoing);

        MenuItem changepoint = new MenuItem("CHANGE PICKUP POINT",
                R.drawable.home_icntransporatation, null);
        Transportation.ChildMenu.add(changepoint);

        MenuItem transreminder = new MenuItem("REMINDERS",
                R.drawable.home_icntransporatation, null);
        Transportation.ChildMenu.add(transreminder);

        // Library
        MenuItem Library = new MenuItem("LIBRARY", R.drawable.home_icnlibrary, null);
// create sub menus
        Library.ChildMenu = new ArrayList<MenuItem>();
        // All four children are created first, and the add calls that follow fix their order in
        // ChildMenu: issued, overdue, search, reminders.
        MenuItem issuedbook = new MenuItem("ISSUED BOOK", R.drawable.home_icnlibrary, null);
        MenuItem overduebook = new MenuItem("OVERDUE BOOKS", R.drawable.home_icnlibrary, null);
        MenuItem libsearch = new MenuItem("SEARCH", R.drawable.home_icnlibrary, null);
        MenuItem libreminder = new MenuItem("REMINDERS", R.drawable.home_icnlibrary, null);
        Library.ChildMenu.add(issuedbook);
        Library.ChildMenu.add(overduebook);
        Library.ChildMenu.add(libsearch);
        Library.ChildMenu.add(libreminder);

        //ACADEMIC
        MenuItem Academic = new MenuItem("ACADEMIC", R.drawable.home_icnacademic, null);
// create sub menus
        Academic.ChildMenu = new ArrayList<MenuItem>();
        MenuItem sub = new MenuItem("SUBJECT SELECTION", R.drawable.home_icnacademic, null);
        Academic.ChildMenu.add(sub);

        // BIRTHDAY uses its own icon for both the parent and its two children, unlike ACADEMIC
        // whose single child reuses the academic icon.
        MenuItem birthday = new MenuItem("BIRTHDAY", R.drawable.home_icnbirthday, null);
// create sub menus
        birthday.ChildMenu = new ArrayList<MenuItem>();
        MenuItem todaybirthday = new MenuItem("TODAYS BIRTHDAY", R.drawable.home_icnbirthday, null);
        MenuItem mywishes = new MenuItem("MY WISHES", R.drawable.home_icnbirthday, null);
        birthday.ChildMenu.add(todaybirthday);
        birthday.ChildMenu.add(mywishes);

        // A second "INTERACTION SYS" item with its own ChildMenu of three children carrying the
        // same titles as INTEARCTION. Both are added below, at index 6 and index 12.
        MenuItem intractionsystem = new MenuItem("INTERACTION SYS", R.drawable.home_icninteractionsys, null);
// create sub menus
        intractionsystem.ChildMenu = new ArrayList<MenuItem>();
        MenuItem newrequiest = new MenuItem("NEW REQUEST", R.drawable.home_icninteractionsys, null);
        MenuItem requiest = new MenuItem("REQUESTS", R.drawable.home_icninteractionsys, null);
        MenuItem facultyrating = new MenuItem("FACULTY RATING", R.drawable.home_icninteractionsys, null);
        intractionsystem.ChildMenu.add(newrequiest);
        intractionsystem.ChildMenu.add(requiest);
        intractionsystem.ChildMenu.add(facultyrating);

        // The order of these adds fixes each item's index, shared by getView and OnItemClick. For
        // example, Library is the tenth add, so it is index 9; cell 9 shows its icon and title,
        // and tapping that cell opens LibraryTab.
        ConstantData.MainMenu.add(home);
        ConstantData.MainMenu.add(timeTable);
        ConstantData.MainMenu.add(Notice);
        ConstantData.MainMenu.add(ECONTENT);
        ConstantData.MainMenu.add(LEAVE);
        ConstantData.MainMenu.add(EXAMINATION);
        ConstantData.MainMenu.add(INTEARCTION);
        ConstantData.MainMenu.add(PLACEMENT);
        ConstantData.MainMenu.add(Transportation);
        ConstantData.MainMenu.add(Library);
        ConstantData.MainMenu.add(Academic);
        ConstantData.MainMenu.add(birthday);
        ConstantData.MainMenu.add(intractionsystem);

    }

    /**
     * Inner, non-static adapter, so its click listeners can call the activity's private
     * OnItemClick directly.
     */
    class GridMenuAdapter extends ArrayAdapter<String> {

        private LayoutInflater inflater;
        private Context context;
        /**
         * One field reused across calls: each getView reassigns it to the holder of the cell being
         * bound, so it never refers to a fixed row.
         */
        private GridMenuViewHolder holder = null;

        public GridMenuAdapter(Context context, int resource,
                               int textViewResourceId, String[] objects) {
            // The superclass keeps the 13 strings only so that getCount reports 13; their text is
            // never displayed.
            super(context, resource, textViewResourceId, objects);

            // The inflater is fetched once per adapter and reused for every new cell view.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The grid passes a recycled cell view when it has one. A fresh item_grid view is
            // inflated only when none is available, and its holder is attached as the tag so that
            // a later reuse can read it back instead of creating a new one.
            if (convertView == null) {
                // Inflating with a null parent means the root's layout parameters from item_grid
                // are not applied against the grid.
                convertView = inflater.inflate(R.layout.item_grid,
                        null);
                holder = new GridMenuViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GridMenuViewHolder) convertView.getTag();
            }


            // The position may run up to 12, because the count comes from the 13-entry array.
            // MainMenu must therefore hold at least position+1 entries, or get throws
            // IndexOutOfBoundsException.
            MenuItem currentItem = ConstantData.MainMenu.get(position);


            Button gridButton = holder.getGridButton();
            // The item's Icon is used as the button's background drawable, so the same button view
            // shows a different icon each time a recycled cell is rebound.
            gridButton.setBackgroundResource(currentItem.Icon);
            // A fresh listener is attached on every bind, so a recycled button reports the
            // position it is currently showing rather than the one it was first created for.
            gridButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnItemClick(position);
                }
            });


            TextView tvTitle = holder.getTvGridTitle();
            // The title text is set on every bind for the same reason, since a recycled cell still
            // carries the previous item's name.
            tvTitle.setText(currentItem.Name);

            // The returned view is the one the grid displays, whether it was newly inflated or
            // recycled.
            return convertView;
        }
    }
}
