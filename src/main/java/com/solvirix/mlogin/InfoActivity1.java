/*
 * Shows a logged-in user's home screen. A background thread fetches home content from a web
 * service and parses the JSON with Gson. The results fill five collapsible sections (news feeds,
 * e-content docs, training tips, timetable and notices) and a motivational quote image. Before the
 * fetch starts, onCreate wires the views, registers the activity with ConstantData and rebuilds
 * the shared main menu tree. Parsed results reach the UI thread through runOnUiThread. A
 * full-screen progress dialog covers the load, and stopprogressdialog both hides that dialog and
 * releases the screen wake lock. Header clicks work as an accordion that keeps at most one section
 * open, and the back key asks for confirmation before finishing.
 */
package com.solvirix.mlogin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfHomeContent;
import com.solvirix.login.UserData.BackEndActivity;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own View.OnClickListener so that all ten section headers share the single
 * onClick below. Only the menu button uses a separate anonymous listener.
 */
public class InfoActivity1 extends AppCompatActivity implements View.OnClickListener {

    LinearLayout buttonback;
    ImageView buttonhome, buttonmenu, imageviewlabelis;
    TextView buttoncancel, maintopicname, notificationSectionvalue, econtentdocsSectionvalue, trainingtipsSectionvalue, timetableSectionvalue, noticesSectionvalue;
    /**
     * Keeps this activity as a Context so the adapters built inside the UI-thread Runnable can
     * take it directly, without writing InfoActivity1.this.
     */
    Context finalcontext;
    // Full Screen Progress Dialog
    private Dialog progressbarfull;
    // Screen Block with Power
    private PowerManager.WakeLock wakeLock;
    /**
     * Kept as a field only so it can create wakeLock in onCreate. Nothing else reads it.
     */
    private PowerManager pm;

    /**
     * The background fetch thread writes this field and the Runnable posted to the UI thread reads
     * it. It stays null until a fetch succeeds, and Gson can also leave it null.
     */
    private ListOfHomeContent homecontentArrayDatatemp;
    /**
     * There is one adapter per section, rebuilt each time results arrive. The numbering does not
     * follow screen order: 1 is timetable, 2 notifications, 3 tips, 4 notices and 5 e-content.
     */
    private HomeContentTimeTableRowAdapter listaddpter1;
    private HomeContentNotifiocationRowAdapter listaddpter2;
    private HomeContentTipsRowAdapter listaddpter3;
    private HomeContentNoticesRowAdapter listaddpter4;
    private HomeContentEcontentRowAdapter listaddpter5;
    /**
     * Each section has a big header, shown while the section is collapsed, and a small header,
     * shown while it is open. onClick swaps the two and shows or hides the section's ListView
     * along with them.
     */
    RelativeLayout bigheaderecontentdocs, smallheaderecontentdocs;
    RelativeLayout bigheadernotices, smallheadernotices;
    RelativeLayout bigheadernotifications, smallheadernotifications;
    ListView HomecontentNotifications;
    ListView HomecontentEcontent;
    RelativeLayout bigheadertrainingtips, smallheadertrainingtips;
    ListView HomecontentTips;
    RelativeLayout bigheadertimetable, smallheadertimetable;
    ListView HomecontentTimetable;
    ListView HomecontentNotices;

    /**
     * Called when the activity is first created.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.info_view1);



        // Creates the shared back-tracking object on first use and sets its backindex to -222.
        // This guarantees addIntoBackend below always has an object to work on.
        if (ConstantData.CONSTANT_ACTIVITY == null) {
            ConstantData.CONSTANT_ACTIVITY = new BackEndActivity();
            ConstantData.CONSTANT_ACTIVITY.backindex = -222;
        }
        // Registers this screen with the shared back-tracking state, passing 0 and the same -222
        // marker used above.
        ConstantData.addIntoBackend(this, 0, -222);

        // Must be set before homecontentwebservice runs, because the adapter constructors in the
        // result Runnable read it.
        finalcontext = this;

        /* Long lived wakelock */
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK is deprecated, which is why onCreate carries
        // @SuppressWarnings("deprecation"). "DoNotDimScreen" is only the lock's tag.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
                "DoNotDimScreen");
        // Acquired with no timeout, so the lock is held until stopprogressdialog finds it held and
        // releases it.
        wakeLock.acquire();

        // Progress bar
        progressbarfull = new Dialog(InfoActivity1.this);
        // A transparent window background plus the cleared FLAG_DIM_BEHIND lets only the layout's
        // own spinner show, with no dimmed backdrop.
        progressbarfull.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Has to come before setContentView on the next line, because Android rejects window
        // features requested after content is added.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // A non-cancelable dialog cannot be closed with the back key, so only code calling dismiss
        // ends it.
        progressbarfull.setCancelable(false);
        // Hides the freshly built dialog. Because stopprogressdialog also releases the wake lock
        // when it is held, this call releases the lock acquired a few lines above.
        stopprogressdialog();

        // The launching Intent must carry a MENUCANCEL string extra, since getExtras and getString
        // are used without null checks. The slide-up animation is applied only when the value
        // equals "Yes" exactly.
        Bundle extras = this.getIntent().getExtras();
        if (extras.getString("MENUCANCEL").equals("Yes")) {
            Log.d("Info Activity", "Animation Complete");
            overridePendingTransition(R.anim.slide_in_up_for_home,
                    R.anim.slide_out_up_for_home);
        }

        // The title, home, back and cancel controls are hidden. Only buttonmenu stays visible and
        // gets a listener.
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setVisibility(View.INVISIBLE);

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonhome.setVisibility(View.INVISIBLE);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens MenuHome with BACK set to "No" and request code
                // ConstantData.CLOSEACTIVITY.
                Intent data_user_registration = new Intent(
                        InfoActivity1.this, MenuHome.class);
                data_user_registration.putExtra("BACK", "No");
                startActivityForResult(data_user_registration,
                        ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
                // Finishing right after starting MenuHome removes this screen from the back stack,
                // so MenuHome replaces it instead of sitting on top of it.
                finish();

            }

        });

        imageviewlabelis = (ImageView) findViewById(R.id.imageviewlabelis);
        // These five lists receive their adapters only after the background fetch returns. Until
        // then they have no adapter.
        HomecontentTimetable = (ListView) findViewById(R.id.HomecontentTimetable);
        HomecontentEcontent = (ListView) findViewById(R.id.HomecontentEcontent);
        HomecontentNotifications = (ListView) findViewById(R.id.HomecontentNotifications);
        HomecontentTips = (ListView) findViewById(R.id.HomecontentTips);
        HomecontentNotices = (ListView) findViewById(R.id.HomecontentNotices);

        // Expandable open section view
        bigheadernotifications = (RelativeLayout) findViewById(R.id.bigheadernotifications);
        // All ten header clicks route to this class's onClick, which tells them apart by view id.
        bigheadernotifications.setOnClickListener(this);
        smallheadernotifications = (RelativeLayout) findViewById(R.id.smallheadernotifications);
        smallheadernotifications.setOnClickListener(this);

        bigheaderecontentdocs = (RelativeLayout) findViewById(R.id.bigheaderecontentdocs);
        bigheaderecontentdocs.setOnClickListener(this);
        smallheaderecontentdocs = (RelativeLayout) findViewById(R.id.smallheaderecontentdocs);
        smallheaderecontentdocs.setOnClickListener(this);

        bigheadertrainingtips = (RelativeLayout) findViewById(R.id.bigheadertrainingtips);
        bigheadertrainingtips.setOnClickListener(this);
        smallheadertrainingtips = (RelativeLayout) findViewById(R.id.smallheadertrainingtips);
        smallheadertrainingtips.setOnClickListener(this);

        bigheadertimetable = (RelativeLayout) findViewById(R.id.bigheadertimetable);
        bigheadertimetable.setOnClickListener(this);
        smallheadertimetable = (RelativeLayout) findViewById(R.id.smallheadertimetable);
        smallheadertimetable.setOnClickListener(this);

        bigheadernotices = (RelativeLayout) findViewById(R.id.bigheadernotices);
        bigheadernotices.setOnClickListener(this);
        smallheadernotices = (RelativeLayout) findViewById(R.id.smallheadernotices);
        smallheadernotices.setOnClickListener(this);

        // Start with every section collapsed
        bigheadernotifications.setVisibility(View.VISIBLE);
        smallheadernotifications.setVisibility(View.GONE);
        HomecontentNotifications.setVisibility(View.GONE);
        bigheaderecontentdocs.setVisibility(View.VISIBLE);
        smallheaderecontentdocs.setVisibility(View.GONE);
        HomecontentEcontent.setVisibility(View.GONE);
        bigheadertrainingtips.setVisibility(View.VISIBLE);
        smallheadertrainingtips.setVisibility(View.GONE);
        HomecontentTips.setVisibility(View.GONE);
        bigheadertimetable.setVisibility(View.VISIBLE);
        smallheadertimetable.setVisibility(View.GONE);
        HomecontentTimetable.setVisibility(View.GONE);
        bigheadernotices.setVisibility(View.VISIBLE);
        smallheadernotices.setVisibility(View.GONE);
        HomecontentNotices.setVisibility(View.GONE);

        // Each text view receives a count label such as "3 News Feeds" once data arrives.
        notificationSectionvalue = (TextView) findViewById(R.id.notificationSectionvalue);
        econtentdocsSectionvalue = (TextView) findViewById(R.id.econtentdocsSectionvalue);
        trainingtipsSectionvalue = (TextView) findViewById(R.id.trainingtipsSectionvalue);
        timetableSectionvalue = (TextView) findViewById(R.id.timetableSectionvalue);
        noticesSectionvalue = (TextView) findViewById(R.id.noticesSectionvalue);

        // The menu is built first and synchronously, so ConstantData.MainMenu already holds the
        // full tree before any network work starts.
        initMainMenu();
        // Returns at once. The fetch and all UI filling happen later on another thread.
        homecontentwebservice();
    }

    /**
     * Dismisses any showing instance before showing the dialog again. Any failure in either step
     * is swallowed, so the call cannot crash the activity, for example when its window can no
     * longer host a dialog.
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

    /**
     * The null check covers calls made before the dialog exists. The wake lock is released only
     * when held, because releasing an unheld lock throws. Any failure is printed, not rethrown.
     */
    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld())
                    wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the progress dialog and then runs the network call on a new thread so the UI thread
     * never blocks. Every view update goes back through runOnUiThread. Each call starts its own
     * thread and rebuilds every adapter from the new results.
     */
    public void homecontentwebservice() {
        startprogressdialog();
        Thread t = new Thread() {
            public void run() {
                try {
                    // Without a connection, the error dialog and the dismissal of the progress
                    // dialog are posted to the UI thread, and the thread returns before any
                    // request is made.
                    UserFunctions userFunction = new UserFunctions();
                    // Currently Interent Connection is available or not
                    if (!ConstantData
                            .isNetworkAvailable(InfoActivity1.this)) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                dialogboxshow("Message",
                                        "Please check your internet connection",
                                        InfoActivity1.this);
                                stopprogressdialog();
                            }
                        });
                        // Ends the thread, so no JSON is fetched or stored and the lists keep
                        // whatever adapters they already had.
                        return;
                    }

                    // Sends the "HomeContent" action with the logged-in user's ID, API key and
                    // login type. ConstantData.loginuser must already be set, or this line throws
                    // before any UI update.
                    String json = userFunction.HomeContentString("HomeContent",
                            ConstantData.loginuser.UserID,
                            ConstantData.loginuser.FinalAPIKEY,
                            ConstantData.loginuser.LoginType);

                    // The raw JSON is stored in shared state before parsing. Other code can
                    // therefore read it even when the parse below throws JsonSyntaxException.
                    ConstantData.HomeContainConstant = json;

                    Log.d("final json 1 value", json.toString());
                    // With excludeFieldsWithoutExposeAnnotation, only ListOfHomeContent fields
                    // marked @Expose are filled. Any other field stays at its Java default.
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation().create();
                    // Gson returns null for empty input, and that case is handled by the null
                    // check in the Runnable below.
                    homecontentArrayDatatemp = gson.fromJson(json,
                            ListOfHomeContent.class);

                    // Fill all the Content already downloaded
                    runOnUiThread(new Runnable() {
                        @SuppressWarnings("unused")
                        @Override
                        public void run() {
                            // The dialog is dismissed first so it closes even when the data turns
                            // out to be null and the method returns.
                            stopprogressdialog();
                            if (homecontentArrayDatatemp == null) {
                                return;
                            }

                            // The try covers only the quote image. A missing first
                            // MotivationalQuote entry or a null Column1 is caught and printed, and
                            // the list sections below still run. The image is drawn only when the
                            // first entry's Column1 is not empty.
                            try {

                                // Image section
                                if (!homecontentArrayDatatemp
                                        .getMotivationalQuote().get(0)
                                        .getColumn1().equalsIgnoreCase("")) {

                                    // Get Image is Available on that Location
                                    File file = new File(
                                            ConstantData.direct_icon,
                                            "MotivationalQuote.jpg");

                                    // Checking Available On the SDCARD Location
                                    if (file.exists()) {
                                        // Exists Image File Length
                                        // greater than 0
                                        if (file.length() > 0) {
                                            // A cached file with content is decoded straight from
                                            // disk. Any read or decode failure is logged under the
                                            // getThumbnail tag and leaves the image view
                                            // unchanged.
                                            try {
                                                Log.e("mypath", file.toString());
                                                FileInputStream stream = new FileInputStream(file);
                                                Bitmap bitmap;
                                                try {
                                                    bitmap = BitmapFactory
                                                            .decodeStream(stream);
                                                } finally {
                                                    // The finally block closes the stream even when
                                                    // decoding throws, so the file handle is never left
                                                    // open.
                                                    stream.close();
                                                }
                                                // BitmapFactory.decodeStream returns null for data
                                                // it cannot decode, and in that case
                                                // setImageBitmap(null) clears the view.
                                                imageviewlabelis
                                                        .setImageBitmap(bitmap);
                                                Log.e("local", file.toString());
                                            } catch (Exception e) {
                                                Log.e("getThumbnail() on internal storage",
                                                        e.getMessage());
                                            }
                                        }
                                        // Blank Image File
                                        else {
                                            // A zero-length cached file is treated as absent. The
                                            // Column1 value, the file name and the view go to
                                            // Stamp_BitmapManager with the size pair 70, 70.
                                            Stamp_BitmapManager.INSTANCE
                                                    .loadBitmap(
                                                            homecontentArrayDatatemp
                                                                    .getMotivationalQuote()
                                                                    .get(0)
                                                                    .getColumn1(),
                                                            "MotivationalQuote.jpg",
                                                            imageviewlabelis,
                                                            70, 70);
                                        }
                                    }
                                    // New Image Insert
                                    else {
                                        // New Update Image icon
                                        Log.e("url", file.getAbsolutePath()
                                                .toString());
                                        // When no cached file exists, the same loader is called
                                        // with the larger size pair 250, 250.
                                        Stamp_BitmapManager.INSTANCE
                                                .loadBitmap(
                                                        homecontentArrayDatatemp
                                                                .getMotivationalQuote()
                                                                .get(0)
                                                                .getColumn1(),
                                                        "MotivationalQuote.jpg",
                                                        imageviewlabelis, 250,
                                                        250);
                                    }
                                }
                            } catch (Exception e) {
                                // Only image errors end up here. The section lists below are
                                // filled whether or not the image step failed.
                                e.printStackTrace();
                            }

                            // A raw List is passed straight to the adapter. Each section follows
                            // the same steps: set the adapter, size the list, then write the count
                            // label.
                            List homecontentArrayNotifications = homecontentArrayDatatemp
                                    .getNotifications();

                            // The adapter must be set before getTotalHeightofListView runs,
                            // because that method returns without changing anything when a list
                            // has no adapter.
                            listaddpter2 = new HomeContentNotifiocationRowAdapter(
                                    finalcontext,
                                    homecontentArrayNotifications);
                            HomecontentNotifications.setAdapter(listaddpter2);
                            // Sizes the list to the sum of its row heights so every row shows
                            // without the list scrolling on its own. The list is still GONE at
                            // this point, which the width rule in getTotalHeightofListView allows
                            // for.
                            getTotalHeightofListView(HomecontentNotifications);

                            // The count is turned into text by appending the int to an empty
                            // string. Comparing that text with "0" picks the empty label, so a
                            // size of 0 shows "No News Feeds" and a size of 4 shows "4 News
                            // Feeds".
                            String notificationCount = "";
                            notificationCount += homecontentArrayNotifications
                                    .size();
                            if (notificationCount.equalsIgnoreCase("0")) {
                                notificationCount = "No News Feeds";
                            } else {
                                notificationCount += " News Feeds";
                            }
                            notificationSectionvalue
                                    .setText(notificationCount);

                            // E-content docs go through the same adapter, size and label steps.
                            // Its label also uses the "News Feeds" wording.
                            List homecontentArrayEcontent1 = homecontentArrayDatatemp
                                    .getEContentDocs();

                            listaddpter5 = new HomeContentEcontentRowAdapter(
                                    finalcontext, homecontentArrayEcontent1);
                            HomecontentEcontent.setAdapter(listaddpter5);
                            getTotalHeightofListView(HomecontentEcontent);

                            String econtentDocCount = "";
                            econtentDocCount += homecontentArrayEcontent1
                                    .size();
                            if (econtentDocCount.equalsIgnoreCase("0")) {
                                econtentDocCount = "No News Feeds";
                            } else {
                                econtentDocCount += " News Feeds";
                            }
                            econtentdocsSectionvalue.setText(econtentDocCount);

                            // Training tips follow the same steps. A size of 2, for example, shows
                            // "2 News Feeds".
                            List homecontentArrayTrainingTIPS1 = homecontentArrayDatatemp
                                    .getTrainingTIPS();

                            listaddpter3 = new HomeContentTipsRowAdapter(
                                    finalcontext, homecontentArrayTrainingTIPS1);
                            HomecontentTips.setAdapter(listaddpter3);
                            getTotalHeightofListView(HomecontentTips);

                            String trainingTipsCount = "";
                            trainingTipsCount += homecontentArrayTrainingTIPS1
                                    .size();
                            if (trainingTipsCount.equalsIgnoreCase("0")) {
                                trainingTipsCount = "No News Feeds";
                            } else {
                                trainingTipsCount += " News Feeds";
                            }
                            trainingtipsSectionvalue.setText(trainingTipsCount);

                            // Timetable rows follow the same steps with their own adapter class.
                            List homecontentArrayTimeTables1 = homecontentArrayDatatemp
                                    .getTimeTable();

                            listaddpter1 = new HomeContentTimeTableRowAdapter(
                                    finalcontext, homecontentArrayTimeTables1);
                            HomecontentTimetable.setAdapter(listaddpter1);
                            getTotalHeightofListView(HomecontentTimetable);

                            // timetableSectionvalue
                            String timetables = "";
                            timetables += homecontentArrayTimeTables1.size();
                            if (timetables.equalsIgnoreCase("0")) {
                                timetables = "No News Feeds";
                            } else {
                                timetables += " News Feeds";
                            }
                            timetableSectionvalue.setText(timetables);

                            // Notices are the last section filled. They are sized and labelled the
                            // same way as the others.
                            List homecontentArrayNoticess = homecontentArrayDatatemp
                                    .getNotices();
                            listaddpter4 = new HomeContentNoticesRowAdapter(
                                    finalcontext, homecontentArrayNoticess);
                            HomecontentNotices.setAdapter(listaddpter4);

                            getTotalHeightofListView(HomecontentNotices);

                            // noticesSectionvalue
                            String notices = "";
                            notices += homecontentArrayNoticess.size();
                            if (notices.equalsIgnoreCase("0")) {
                                notices = "No News Feeds";
                            } else {
                                notices += " News Feeds";
                            }
                            noticesSectionvalue.setText(notices);
                        }
                    });
                } catch (JsonSyntaxException e) {
                    // Malformed JSON only dismisses the dialog, on the UI thread. No message is
                    // shown and the existing adapters stay in place.
                    e.printStackTrace();
                    InfoActivity1.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Stop the Progress Bar Dialog
                            stopprogressdialog();
                        }
                    });
                }
            }
        };
        // Starting the thread is the last step. This method returns while the request is still
        // running.
        t.start();
    }

    /**
     * Measures every adapter row and fixes the list's height to their total plus padding and
     * dividers. The list then sits fully expanded inside its parent. The list must already have
     * layout params and a parent View.
     */
    public static void getTotalHeightofListView(ListView listView) {

        // The pre-condition matters because the Runnable above calls this method only after
        // setAdapter.
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            // pre-condition
            return;
        }

        // The running total starts at the top plus bottom padding. For example, with 8 and 8 it
        // starts at 16.
        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
        // Rows are measured at most as wide as the page that holds the list (a list still GONE
        // has never been laid out and has no width of its own), with unlimited height, so
        // wrapped text reports its full height.
        int width = View.MeasureSpec.makeMeasureSpec(((View) listView.getParent()).getWidth(), View.MeasureSpec.AT_MOST);
        // The loop runs getCount times. An empty adapter skips it, leaving only the padding.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so
            // measuring never disturbs rows the list is showing.
            View mView = mAdapter.getView(i, null, listView);
            if (mView != null) {
                // Each row gets wrap-content params before measuring, whatever params the adapter
                // gave it.
                mView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                mView.measure(width, View.MeasureSpec.UNSPECIFIED);
                // Continuing the example, rows measuring 40, 60 and 50 bring the total from 16 to
                // 166.
                totalHeight += mView.getMeasuredHeight();
                Log.w("HEIGHT" + i, String.valueOf(totalHeight));
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted only between rows, so Math.max keeps the term at 0 for an empty
        // adapter. With 3 rows and a 1-pixel divider, 166 becomes 166 + 1 × 2 = 168.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(mAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
        // Asks for a new layout pass so the new fixed height takes effect.
        listView.requestLayout();
    }

    /**
     * Rebuilds the shared two-level menu tree in ConstantData.MainMenu: 12 top-level items, each
     * holding its own ChildMenu list. ConstantData.loginuser must be set because LoginType is read
     * twice. The list is replaced with a fresh one on every call, so calling this again does not
     * duplicate entries.
     */
    private void initMainMenu() {

        if (ConstantData.MainMenu == null) {
            ConstantData.MainMenu = new ArrayList<MenuItem>();
        }
        if (ConstantData.loginuser.LoginType.equalsIgnoreCase("U2")) {
            ConstantData.MainMenu = new ArrayList<MenuItem>();
        } else {
            ConstantData.MainMenu = new ArrayList<MenuItem>();
        }

        // Main Menu
        MenuItem MainMenuHomeContent = new MenuItem("HOME",
                R.drawable.home_icnhome, null);
        // Each top-level item needs its own ChildMenu list assigned before children are added.
        // HOME holds a single child item that repeats its own label and icon.
        MainMenuHomeContent.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuHomeContent = new MenuItem("HOME",
                R.drawable.home_icnhome, null);
        MainMenuHomeContent.ChildMenu.add(SubMenuHomeContent);

        // Each child reuses its parent's drawable, so all items in a group share one icon.
        MenuItem MainMenuTimeTable = new MenuItem("TIME TABLE",
                R.drawable.home_icntimetable, null);
        MainMenuTimeTable.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuViewCeTimeTable = new MenuItem("VIEW",
                R.drawable.home_icntimetable, null);
        MainMenuTimeTable.ChildMenu.add(SubMenuViewCeTimeTable);
        MenuItem SubMenuReminderCeTimeTable = new MenuItem("REMINDER",
                R.drawable.home_icntimetable, null);
        MainMenuTimeTable.ChildMenu.add(SubMenuReminderCeTimeTable);

        // NOTICES has two children, VIEW NOTICES and REMINDER.
        MenuItem MainMenuCeNotices = new MenuItem("NOTICES",
                R.drawable.home_icnnotices, null);
        MainMenuCeNotices.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuViewCeNotices = new MenuItem("VIEW NOTICES",
                R.drawable.home_icnnotices, null);
        MainMenuCeNotices.ChildMenu.add(SubMenuViewCeNotices);
        MenuItem SubMenuReminderCeNotices = new MenuItem("REMINDER",
                R.drawable.home_icnnotices, null);
        MainMenuCeNotices.ChildMenu.add(SubMenuReminderCeNotices);

        // ECONTENT has five children, added in the order they are listed.
        MenuItem MainMenuEcontent = new MenuItem("ECONTENT",
                R.drawable.home_icnecontent, null);
        MainMenuEcontent.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuQuestionBankEcontent = new MenuItem("QUESTION BANK",
                R.drawable.home_icnecontent, null);
        MainMenuEcontent.ChildMenu.add(SubMenuQuestionBankEcontent);
        MenuItem SubMenuAssignmentEcontent = new MenuItem("ASSIGNMENT LIST",
                R.drawable.home_icnecontent, null);
        MainMenuEcontent.ChildMenu.add(SubMenuAssignmentEcontent);
        MenuItem SubMenuLabManualEcontent = new MenuItem("LAB MANUAL",
                R.drawable.home_icnecontent, null);
        MainMenuEcontent.ChildMenu.add(SubMenuLabManualEcontent);
        MenuItem SubMenuPaperSetEcontent = new MenuItem("PAPER SET",
                R.drawable.home_icnecontent, null);
        MainMenuEcontent.ChildMenu.add(SubMenuPaperSetEcontent);
        MenuItem SubMenuNewArrivalEcontent = new MenuItem("NEW ARRIVAL",
                R.drawable.home_icnecontent, null);
        MainMenuEcontent.ChildMenu.add(SubMenuNewArrivalEcontent);

        // The children of LEAVE/GATEPASS depend on login type, as the branch below decides.
        MenuItem MainMenuLeaveGatePass = new MenuItem("LEAVE/GATEPASS",
                R.drawable.home_icnleave, null);
        MainMenuLeaveGatePass.ChildMenu = new ArrayList<MenuItem>();

        // For LoginType "U2", compared without regard to case, this group gets HISTORY and
        // REMINDER. Any other type gets NEW LEAVE, HISTORY and REMINDER, in that order.
        if (ConstantData.loginuser.LoginType.equalsIgnoreCase("U2")) {
            MenuItem SubMenuHistroyLeaveGatePass = new MenuItem("HISTORY",
                    R.drawable.home_icnleave, null);
            MainMenuLeaveGatePass.ChildMenu.add(SubMenuHistroyLeaveGatePass);
            MenuItem SubMenuReminderLeaveGatePass = new MenuItem("REMINDER",
                    R.drawable.home_icnleave, null);
            MainMenuLeaveGatePass.ChildMenu.add(SubMenuReminderLeaveGatePass);
        } else {
            MenuItem SubMenuNewLeaveLeaveGatePass = new MenuItem("NEW LEAVE",
                    R.drawable.home_icnleave, null);
            MainMenuLeaveGatePass.ChildMenu.add(SubMenuNewLeaveLeaveGatePass);

            MenuItem SubMenuHistroyLeaveGatePass = new MenuItem("HISTORY",
                    R.drawable.home_icnleave, null);
            MainMenuLeaveGatePass.ChildMenu.add(SubMenuHistroyLeaveGatePass);

            MenuItem SubMenuReminderLeaveGatePass = new MenuItem("REMINDER",
                    R.drawable.home_icnleave, null);
            MainMenuLeaveGatePass.ChildMenu.add(SubMenuReminderLeaveGatePass);
        }

        // EXAMINATION has four children, ending with REMINDER.
        MenuItem MainMenuExamination = new MenuItem("EXAMINATION",
                R.drawable.home_icnexamination, null);
        MainMenuExamination.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuExaminationUpcomingExam = new MenuItem("UPCOMING EXAM",
                R.drawable.home_icnexamination, null);
        MainMenuExamination.ChildMenu.add(SubMenuExaminationUpcomingExam);
        MenuItem SubMenuExamResult = new MenuItem("EXAM RESULTS",
                R.drawable.home_icnexamination, null);
        MainMenuExamination.ChildMenu.add(SubMenuExamResult);
        MenuItem SubMenuHallTickets = new MenuItem("HALL TICKETS",
                R.drawable.home_icnexamination, null);
        MainMenuExamination.ChildMenu.add(SubMenuHallTickets);
        MenuItem SubMenuHallTicketsReminder = new MenuItem("REMINDER",
                R.drawable.home_icnexamination, null);
        MainMenuExamination.ChildMenu.add(SubMenuHallTicketsReminder);

        // INTERACTION SYS has three children.
        MenuItem MainMenuInteractionSys = new MenuItem("INTERACTION SYS",
                R.drawable.home_icninteractionsys, null);
        MainMenuInteractionSys.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuNewRequest = new MenuItem("NEW REQUEST",
                R.drawable.home_icninteractionsys, null);
        MainMenuInteractionSys.ChildMenu.add(SubMenuNewRequest);
        MenuItem SubMenuRequest = new MenuItem("REQUESTS",
                R.drawable.home_icninteractionsys, null);
        MainMenuInteractionSys.ChildMenu.add(SubMenuRequest);
        MenuItem SubMenuFacultyRating = new MenuItem("FACULTY RATING",
                R.drawable.home_icninteractionsys, null);
        MainMenuInteractionSys.ChildMenu.add(SubMenuFacultyRating);

        // PLACEMENTS has COMPANIES, JOB PREF. and REMINDER.
        MenuItem MainMenuPlacements = new MenuItem("PLACEMENTS",
                R.drawable.home_icnplacements, null);
        MainMenuPlacements.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuPlacementCompaniesPlacements = new MenuItem(
                "COMPANIES", R.drawable.home_icnplacements, null);
        MainMenuPlacements.ChildMenu.add(SubMenuPlacementCompaniesPlacements);
        MenuItem SubMenuPlacementJobPrefPlacements = new MenuItem("JOB PREF.",
                R.drawable.home_icnplacements, null);
        MainMenuPlacements.ChildMenu.add(SubMenuPlacementJobPrefPlacements);

        MenuItem SubMenuPlacementsReminderPlacements = new MenuItem(
                "REMINDER", R.drawable.home_icnplacements, null);
        MainMenuPlacements.ChildMenu
                .add(SubMenuPlacementsReminderPlacements);

        // TRANSPORTATION has four children.
        MenuItem MainMenuTransportation = new MenuItem("TRANSPORTATION",
                R.drawable.home_icntransporatation, null);
        MainMenuTransportation.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuMyRoute = new MenuItem("MY ROUTE",
                R.drawable.home_icntransporatation, null);
        MainMenuTransportation.ChildMenu.add(SubMenuMyRoute);
        MenuItem SubMenuSearch = new MenuItem("SEARCH",
                R.drawable.home_icntransporatation, null);
        MainMenuTransportation.ChildMenu.add(SubMenuSearch);
        MenuItem SubMenuBusList = new MenuItem("BUS LIST",
                R.drawable.home_icntransporatation, null);
        MainMenuTransportation.ChildMenu.add(SubMenuBusList);
        MenuItem SubMenuReminder = new MenuItem("REMINDER",
                R.drawable.home_icntransporatation, null);
        MainMenuTransportation.ChildMenu.add(SubMenuReminder);

        // All four LIBRARY children are created first and then added together. Their order in
        // ChildMenu follows the add calls, not the order they were created.
        MenuItem MainMenuLibrary = new MenuItem("LIBRARY",
                R.drawable.home_icnlibrary, null);
        MainMenuLibrary.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuIssue = new MenuItem("ISSUED",
                R.drawable.home_icnlibrary, null);
        MenuItem SubMenuHistory = new MenuItem("HISTORY",
                R.drawable.home_icnlibrary, null);
        MenuItem SubMenuSearch1 = new MenuItem("SEARCH",
                R.drawable.home_icnlibrary, null);
        MenuItem SubMenuLibraryReminder = new MenuItem("REMINDER",
                R.drawable.home_icnlibrary, null);
        MainMenuLibrary.ChildMenu.add(SubMenuIssue);
        MainMenuLibrary.ChildMenu.add(SubMenuHistory);
        MainMenuLibrary.ChildMenu.add(SubMenuSearch1);
        MainMenuLibrary.ChildMenu.add(SubMenuLibraryReminder);

        // ACADEMIC has two children, EXPERIENCE and PROJECT.
        MenuItem MainMenuAcademic = new MenuItem("ACADEMIC",
                R.drawable.home_icnacademic, null);
        MainMenuAcademic.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuExperience = new MenuItem("EXPERIENCE",
                R.drawable.home_icnacademic, null);
        MenuItem SubMenuProject = new MenuItem("PROJECT",
                R.drawable.home_icnacademic, null);
        MainMenuAcademic.ChildMenu.add(SubMenuExperience);
        MainMenuAcademic.ChildMenu.add(SubMenuProject);

        // BIRTHDAY has two children and is the last group built.
        MenuItem MainMenuBirthday = new MenuItem("BIRTHDAY",
                R.drawable.home_icnbirthday, null);
        MainMenuBirthday.ChildMenu = new ArrayList<MenuItem>();
        MenuItem SubMenuTodaysBirthday = new MenuItem("TODAYS BIRTHDAY",
                R.drawable.home_icnbirthday, null);
        MenuItem SubMenuMyWishes = new MenuItem("MY WISHES",
                R.drawable.home_icnbirthday, null);
        MainMenuBirthday.ChildMenu.add(SubMenuTodaysBirthday);
        MainMenuBirthday.ChildMenu.add(SubMenuMyWishes);

        // The order of these adds sets each group's position in MainMenu, with HOME at 0 and
        // BIRTHDAY at 11.
        ConstantData.MainMenu.add(MainMenuHomeContent);
        ConstantData.MainMenu.add(MainMenuTimeTable);
        ConstantData.MainMenu.add(MainMenuCeNotices);
        ConstantData.MainMenu.add(MainMenuEcontent);
        ConstantData.MainMenu.add(MainMenuLeaveGatePass);
        ConstantData.MainMenu.add(MainMenuExamination);
        ConstantData.MainMenu.add(MainMenuInteractionSys);
        ConstantData.MainMenu.add(MainMenuPlacements);
        ConstantData.MainMenu.add(MainMenuTransportation);
        ConstantData.MainMenu.add(MainMenuLibrary);
        ConstantData.MainMenu.add(MainMenuAcademic);
        ConstantData.MainMenu.add(MainMenuBirthday);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Application Exit");
        builder.setMessage("Are you sure you want to quit?");
        builder.setIcon(R.drawable.home_icnhome);

        // Yes
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close the Menu
                ConstantData.MainMenuSelected = 0;
                // YES resets the shared menu selection (selected 0, current -1) before finishing,
                // so the next screen that reads these values starts with no current item chosen.
                ConstantData.CurrentMainMenuSelected = -1;

                // Only this activity is finished here. Any other screens in the task are left
                // alone.
                finish();
            }
        });

        // No
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // NO only closes the dialog, and the home screen stays as it is.
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        // Acts as an accordion over five sections, each made of a big header, a small header and a
        // ListView. A big-header click opens that section and closes the other four. A
        // small-header click closes every section, which gives the same state set in onCreate. Any
        // other id falls through with no change.
        switch (v.getId()) {

            // Opens news feeds: its big header is hidden, and its small header and list are shown.
            case R.id.bigheadernotifications:
                bigheadernotifications.setVisibility(View.GONE);
                smallheadernotifications.setVisibility(View.VISIBLE);
                HomecontentNotifications.setVisibility(View.VISIBLE);
                bigheaderecontentdocs.setVisibility(View.VISIBLE);
                smallheaderecontentdocs.setVisibility(View.GONE);
                HomecontentEcontent.setVisibility(View.GONE);
                bigheadertrainingtips.setVisibility(View.VISIBLE);
                smallheadertrainingtips.setVisibility(View.GONE);
                HomecontentTips.setVisibility(View.GONE);
                bigheadertimetable.setVisibility(View.VISIBLE);
                smallheadertimetable.setVisibility(View.GONE);
                HomecontentTimetable.setVisibility(View.GONE);
                bigheadernotices.setVisibility(View.VISIBLE);
                smallheadernotices.setVisibility(View.GONE);
                HomecontentNotices.setVisibility(View.GONE);
                break;

            // Opens e-content docs and resets the other four sections to collapsed.
            case R.id.bigheaderecontentdocs:
                bigheadernotifications.setVisibility(View.VISIBLE);
                smallheadernotifications.setVisibility(View.GONE);
                HomecontentNotifications.setVisibility(View.GONE);
                bigheaderecontentdocs.setVisibility(View.GONE);
                smallheaderecontentdocs.setVisibility(View.VISIBLE);
                HomecontentEcontent.setVisibility(View.VISIBLE);
                bigheadertrainingtips.setVisibility(View.VISIBLE);
                smallheadertrainingtips.setVisibility(View.GONE);
                HomecontentTips.setVisibility(View.GONE);
                bigheadertimetable.setVisibility(View.VISIBLE);
                smallheadertimetable.setVisibility(View.GONE);
                HomecontentTimetable.setVisibility(View.GONE);
                bigheadernotices.setVisibility(View.VISIBLE);
                smallheadernotices.setVisibility(View.GONE);
                HomecontentNotices.setVisibility(View.GONE);
                break;

            // Opens training tips and collapses the other four.
            case R.id.bigheadertrainingtips:
                bigheadernotifications.setVisibility(View.VISIBLE);
                smallheadernotifications.setVisibility(View.GONE);
                HomecontentNotifications.setVisibility(View.GONE);
                bigheaderecontentdocs.setVisibility(View.VISIBLE);
                smallheaderecontentdocs.setVisibility(View.GONE);
                HomecontentEcontent.setVisibility(View.GONE);
                bigheadertrainingtips.setVisibility(View.GONE);
                smallheadertrainingtips.setVisibility(View.VISIBLE);
                HomecontentTips.setVisibility(View.VISIBLE);
                bigheadertimetable.setVisibility(View.VISIBLE);
                smallheadertimetable.setVisibility(View.GONE);
                HomecontentTimetable.setVisibility(View.GONE);
                bigheadernotices.setVisibility(View.VISIBLE);
                smallheadernotices.setVisibility(View.GONE);
                HomecontentNotices.setVisibility(View.GONE);
                break;

            // Opens the timetable and collapses the other four.
            case R.id.bigheadertimetable:
                bigheadernotifications.setVisibility(View.VISIBLE);
                smallheadernotifications.setVisibility(View.GONE);
                HomecontentNotifications.setVisibility(View.GONE);
                bigheaderecontentdocs.setVisibility(View.VISIBLE);
                smallheaderecontentdocs.setVisibility(View.GONE);
                HomecontentEcontent.setVisibility(View.GONE);
                bigheadertrainingtips.setVisibility(View.VISIBLE);
                smallheadertrainingtips.setVisibility(View.GONE);
                HomecontentTips.setVisibility(View.GONE);
                bigheadertimetable.setVisibility(View.GONE);
                smallheadertimetable.setVisibility(View.VISIBLE);
                HomecontentTimetable.setVisibility(View.VISIBLE);
                bigheadernotices.setVisibility(View.VISIBLE);
                smallheadernotices.setVisibility(View.GONE);
                HomecontentNotices.setVisibility(View.GONE);
                break;

            // Opens notices and collapses the other four.
            case R.id.bigheadernotices:
                bigheadernotifications.setVisibility(View.VISIBLE);
                smallheadernotifications.setVisibility(View.GONE);
                HomecontentNotifications.setVisibility(View.GONE);
                bigheaderecontentdocs.setVisibility(View.VISIBLE);
                smallheaderecontentdocs.setVisibility(View.GONE);
                HomecontentEcontent.setVisibility(View.GONE);
                bigheadertrainingtips.setVisibility(View.VISIBLE);
                smallheadertrainingtips.setVisibility(View.GONE);
                HomecontentTips.setVisibility(View.GONE);
                bigheadertimetable.setVisibility(View.VISIBLE);
                smallheadertimetable.setVisibility(View.GONE);
                HomecontentTimetable.setVisibility(View.GONE);
                bigheadernotices.setVisibility(View.GONE);
                smallheadernotices.setVisibility(View.VISIBLE);
                HomecontentNotices.setVisibility(View.VISIBLE);
                break;

            // Each small-header case sets all fifteen views to the collapsed state, so the result
            // does not depend on which section was open.
            case R.id.smallheadernotifications:
                // If already open then CLose Case
                bigheadernotifications.setVisibility(View.VISIBLE);
                smallheadernotifications.setVisibility(View.GONE);
                HomecontentNotifications.setVisibility(View.GONE);
                bigheaderecontentdocs.setVisibility(View.VISIBLE);
                smallheaderecontentdocs.setVisibility(View.GONE);
                HomecontentEcontent.setVisibility(View.GONE);
                bigheadertrainingtips.setVisibility(View.VISIBLE);
                smallheadertrainingtips.setVisibility(View.GONE);
                HomecontentTips.setVisibility(View.GONE);
                bigheadertimetable.setVisibility(View.VISIBLE);
                smallheadertimetable.setVisibility(View.GONE);
                HomecontentTimetable.setVisibility(View.GONE);
                bigheadernotices.setVisibility(View.VISIBLE);
                smallheadernotices.setVisibility(View.GONE);
                HomecontentNotices.setVisibility(View.GONE);
                break;

            // Same full collapse as above, reached from the e-content docs small header.
            case R.id.smallheaderecontentdocs:
                // If already open then CLose Case
                bigheadernotifications.setVisibility(View.VISIBLE);
                smallheadernotifications.setVisibility(View.GONE);
                HomecontentNotifications.setVisibility(View.GONE);
                bigheaderecontentdocs.setVisibility(View.VISIBLE);
                smallheaderecontentdocs.setVisibility(View.GONE);
                HomecontentEcontent.setVisibility(View.GONE);
                bigheadertrainingtips.setVisibility(View.VISIBLE);
                smallheadertrainingtips.setVisibility(View.GONE);
                HomecontentTips.setVisibility(View.GONE);
                bigheadertimetable.setVisibility(View.VISIBLE);
                smallheadertimetable.setVisibility(View.GONE);
                HomecontentTimetable.setVisibility(View.GONE);
                bigheadernotices.setVisibility(View.VISIBLE);
                smallheadernotices.setVisibility(View.GONE);
                HomecontentNotices.setVisibility(View.GONE);
                break;

            // Same full collapse, reached from the training tips small header.
            case R.id.smallheadertrainingtips:
                // If already open then CLose Case
                bigheadernotifications.setVisibility(View.VISIBLE);
                smallheadernotifications.setVisibility(View.GONE);
                HomecontentNotifications.setVisibility(View.GONE);
                bigheaderecontentdocs.setVisibility(View.VISIBLE);
                smallheaderecontentdocs.setVisibility(View.GONE);
                HomecontentEcontent.setVisibility(View.GONE);
                bigheadertrainingtips.setVisibility(View.VISIBLE);
                smallheadertrainingtips.setVisibility(View.GONE);
                HomecontentTips.setVisibility(View.GONE);
                bigheadertimetable.setVisibility(View.VISIBLE);
                smallheadertimetable.setVisibility(View.GONE);
                HomecontentTimetable.setVisibility(View.GONE);
                bigheadernotices.setVisibility(View.VISIBLE);
                smallheadernotices.setVisibility(View.GONE);
                HomecontentNotices.setVisibility(View.GONE);
                break;

            // Same full collapse, reached from the timetable small header.
            case R.id.smallheadertimetable:
                // If already open then CLose Case
                bigheadernotifications.setVisibility(View.VISIBLE);
                smallheadernotifications.setVisibility(View.GONE);
                HomecontentNotifications.setVisibility(View.GONE);
                bigheaderecontentdocs.setVisibility(View.VISIBLE);
                smallheaderecontentdocs.setVisibility(View.GONE);
                HomecontentEcontent.setVisibility(View.GONE);
                bigheadertrainingtips.setVisibility(View.VISIBLE);
                smallheadertrainingtips.setVisibility(View.GONE);
                HomecontentTips.setVisibility(View.GONE);
                bigheadertimetable.setVisibility(View.VISIBLE);
                smallheadertimetable.setVisibility(View.GONE);
                HomecontentTimetable.setVisibility(View.GONE);
                bigheadernotices.setVisibility(View.VISIBLE);
                smallheadernotices.setVisibility(View.GONE);
                HomecontentNotices.setVisibility(View.GONE);
                break;

            // Same full collapse, reached from the notices small header.
            case R.id.smallheadernotices:
                // If already open then CLose Case
                bigheadernotifications.setVisibility(View.VISIBLE);
                smallheadernotifications.setVisibility(View.GONE);
                HomecontentNotifications.setVisibility(View.GONE);
                bigheaderecontentdocs.setVisibility(View.VISIBLE);
                smallheaderecontentdocs.setVisibility(View.GONE);
                HomecontentEcontent.setVisibility(View.GONE);
                bigheadertrainingtips.setVisibility(View.VISIBLE);
                smallheadertrainingtips.setVisibility(View.GONE);
                HomecontentTips.setVisibility(View.GONE);
                bigheadertimetable.setVisibility(View.VISIBLE);
                smallheadertimetable.setVisibility(View.GONE);
                HomecontentTimetable.setVisibility(View.GONE);
                bigheadernotices.setVisibility(View.VISIBLE);
                smallheadernotices.setVisibility(View.GONE);
                HomecontentNotices.setVisibility(View.GONE);
                break;

        }
    }

    // Shows a simple message dialog with an OK button
    public void dialogboxshow(String title, String message, Context context) {
        // Builds a new dialog on every call, so repeated calls can stack several dialogs. The
        // Context passed in supplies the window.
        final Dialog dialog = new Dialog(context);
        // Cancelable, unlike the progress dialog, so the back key or the OK button both close it.
        dialog.setCancelable(true);
        // Like the progress dialog, the no-title feature is requested before setContentView, which
        // Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        // set the custom dialog components - text, image and button
        TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
        // The layout nodatadialogbox must contain message_title_is, message_is and okbutton,
        // because their results are used without null checks.
        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        message_is.setText(message);

        // if button is clicked, close the custom dialog
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A show failure, for example while the activity is finishing, is printed instead of
        // thrown. This matters because the network thread posts this call from runOnUiThread.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
