/*
 * Shows a signed-in user's home screen. When a stored login is found on resume, it rebuilds a
 * shared main-menu tree in ConstantData. It then fetches home content on a background thread,
 * parses it with Gson and, back on the UI thread, loads a quote image and fills an expandable list
 * with five category groups. A reusable non-cancellable progress dialog and a full wake lock cover
 * the fetch through the startprogressdialog and stopprogressdialog pair. Static fields expose the
 * current instance and its latest bundle, and the menu button and back press route through
 * MenuHome or a yes/no confirmation.
 */
package com.solvirix.mlogin;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfHomeContent;
import com.solvirix.login.GSONData.ListOfHomeContentMotivationalQuote;
import com.solvirix.login.GSONData.ListOfHomeContentNotifications;
import com.solvirix.login.UserData.BackEndActivity;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InfoActivity extends AppCompatActivity {

    Context finalcontext;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points at this instance, so a newer instance's value is not wiped by an older one
     * being destroyed.
     */
    public static Context finalgetcontext;
    LinearLayout buttonback;
    ImageView buttonmenu;
    ImageView buttonhome;
    TextView maintopicname;
    TextView buttoncancel;
    /**
     * Static copy of the most recent bundle seen by onCreate, onSaveInstanceState or
     * onRestoreInstanceState, whichever ran last.
     */
    public static Bundle finalgetbundle;
    /**
     * Built only by onCreateDialog when the requested id equals progress_bar_type.
     */
    ProgressDialog pDialog;
    /**
     * Dialog id matched by the single case in onCreateDialog.
     */
    public final int progress_bar_type = 0;
    Animation mAnimation;
    private PowerManager pm;
    /**
     * Acquired by startprogressdialog or reinitialprogressdialog and released by
     * stopprogressdialog, so it is held only while progress is meant to be shown.
     */
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;
    /**
     * Parsed result of the last fetch, written on the worker thread and then read inside the
     * runnable that the same thread posts to the UI thread afterwards.
     */
    private ListOfHomeContent homecontentArrayDatatemp;
    /**
     * Group list replaced by each prepareResource call and handed to the adapter.
     */
    private List<GroupEntity> mGroupCollection;
    private ExpandableListView mExpandableListView;
    /**
     * Target view for the motivational quote image.
     */
    ImageView imageviewlabelis;

    /**
     * Parallel arrays indexed by group position 0 to 4: group titles, summary labels, item counts
     * as decimal strings, and per-module notification counts.
     */
    String[] expandablelistname,expandablelistvalue,expandablelisttotlechield,expandablelisttotlechieldvalue;
    /**
     * Large and small icon drawable ids, using the same group index as the string arrays.
     */
    int[] expandablelistImage,expandablelistImagesmall;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_view);

        // Records this screen as the current one in shared state.
        ConstantData.WHICHSCREENOPEN = "InfoActivity";
        finalgetbundle = savedInstanceState;
        finalgetcontext = this;
        // A backend record is created with backindex -222 only when none exists, so an existing
        // record from another screen is kept; this activity is then registered with the same -222
        // value.
        if(ConstantData.CONSTANT_ACTIVITY==null){
            ConstantData.CONSTANT_ACTIVITY = new BackEndActivity();
            ConstantData.CONSTANT_ACTIVITY.backindex = -222;
        }
        ConstantData.addIntoBackend(this, 0, -222);
        // Menu selection is reset to 0, which onActivityResult later treats as "stay on this
        // screen".
        ConstantData.MainMenuSelected = 0;
        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;

        finalcontext = this;

        // Icon cache folder inside app-private storage; mkdir creates just this last level, which
        // is enough because getFilesDir already exists. The quote image is cached here as
        // MotivationalQuote.jpg.
        ConstantData.direct_icon = new File(getFilesDir(), "iconsimages");
        if (!ConstantData.direct_icon.exists()) {
            ConstantData.direct_icon.mkdir();
        }
        mAnimation = AnimationUtils.loadAnimation(this, R.animator.swinging);

        pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // The lock is created but not acquired here; acquiring is left to startprogressdialog.
        wakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK), "DoNotDimScreen");
        // startprogressdialog holds the wake lock until stopprogressdialog releases it, so the
        // screen stays on only while a full-screen progress dialog is meant to be visible.
        // The dialog is created once here and reused by startprogressdialog; it cannot be
        // cancelled by the user, so every caller that shows it must later stop it.
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature has to precede setContentView, or Android throws when the feature
        // is requested after content is set.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        // Dim is cleared so the screen behind the spinner stays at full brightness.
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // Called right after building the dialog so the activity starts with the dialog hidden.
        stopprogressdialog();

        // Every launch must carry the MENUCANCEL extra; missing extras or a missing key would
        // throw a NullPointerException on this line or the next.
        String updatenavigation = getIntent().getExtras().getString("MENUCANCEL");
        if (updatenavigation.equals("Yes")) {

            Log.d("Info Activity", "Animation Complete");
            // Only the "Yes" value uses the home slide animations; refresh sends "No", so a
            // restart keeps the default transition.
            overridePendingTransition(R.anim.slide_in_up_for_home, R.anim.slide_out_up_for_home);

        }

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        // Header is LoginType followed directly by UserID, both uppercased, with no separator; for
        // example "u2" and "ab12" give "U2AB12". ConstantData.loginuser must already be set when
        // this activity starts.
        maintopicname.setText(ConstantData.loginuser.LoginType.toUpperCase()+ConstantData.loginuser.UserID.toUpperCase());

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        // Home, back and cancel are hidden on this screen; only the menu button responds.
        buttonhome.setVisibility(View.INVISIBLE);

        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);

        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);

        buttoncancel = (TextView)findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // MenuHome is opened for a result under CLOSEACTIVITY, and its BACK=Yes extra is
                // the value MenuHome receives; onActivityResult decides afterwards whether this
                // screen closes.
                intent = new Intent(InfoActivity.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

            }
        });


        imageviewlabelis = (ImageView)findViewById(R.id.imageviewlabelis);
        mExpandableListView = (ExpandableListView)findViewById(R.id.expandableListView);

        // LASTLOGIN must match yyyy-MM-dd HH:mm:ss; a value that does not match raises
        // ParseException, which is only printed.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date();

        try {
            curDate.compareTo(timeFormat.parse(ConstantData.loginuser.LASTLOGIN));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Storing the reference before super fills it means later framework writes into outState
        // are visible through the static field too.
        finalgetbundle = outState;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        finalgetbundle = savedInstanceState;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Restarts the screen by launching a new InfoActivity with MENUCANCEL set to "No" and
     * finishing this one; the new instance runs onResume and fetches content again.
     */
    public void refresh() {

        super.onRestart();
        Intent intent = new Intent(this, InfoActivity.class);
        intent.putExtra("MENUCANCEL", "No");
        startActivity(intent);
        finish();

    }

    /**
     * Builds a new wake lock and dialog configured as in onCreate, but acquires the lock
     * immediately; a following startprogressdialog call then skips acquiring because isHeld is
     * already true.
     */
    public void reinitialprogressdialog() {

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK), "DoNotDimScreen");
        wakeLock.acquire();
        progressbarfull = new Dialog(InfoActivity.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
    }

    public void startprogressdialog() {
        // Wake locks are reference-counted by default, so acquiring only when not held keeps one
        // release in stopprogressdialog enough to let the screen dim.
        if (!wakeLock.isHeld()) wakeLock.acquire();

        try {

            // The dialog is dismissed before being shown again, and failures from either call are
            // ignored, so this method never throws to its caller.
            progressbarfull.dismiss();

        } catch (Exception e) {

        }
        try {

            progressbarfull.show();

        } catch (Exception e) {

        }

    }

    /**
     * Safe to call when nothing is showing, as onCreate does right after building the dialog. The
     * isHeld check matters because releasing an unheld wake lock throws a RuntimeException.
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
     * Shows progress, then fetches and parses home content on a worker thread; all view updates
     * happen in a runnable posted back to the UI thread. Every exit path stops the progress
     * dialog.
     */
    public void homecontentwebservice() {
        startprogressdialog();

        // Without a network the method stops before any thread starts, showing a message and
        // hiding the progress dialog.
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
            stopprogressdialog();
            return;
        }

        // Fetch and parsing run on a new thread, and views are touched only inside runOnUiThread
        // because Android views may be changed only on the UI thread.
        Thread userthread = new Thread(new Runnable() {
            @Override
            public void run() {
                String HomeJSON = "[]";
                HomeJSON = new UserFunctions().HomeContentString("HomeContent", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
                // Raw response is kept in shared state before parsing, so it is stored even when
                // parsing later fails.
                ConstantData.HomeContainConstant = HomeJSON;
                Log.d("final json 1 value", HomeJSON.toString());
                try {
                    // Only fields marked with Gson's Expose annotation are filled; any others keep
                    // their default values.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    // Malformed JSON lands in the JsonSyntaxException handler below, which only
                    // stops the dialog and leaves the list as it was.
                    homecontentArrayDatatemp = gson.fromJson(HomeJSON, ListOfHomeContent.class);



                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress is stopped first, so neither image nor list failures below
                            // can leave the dialog on screen.
                            stopprogressdialog();
                            try {
                                // Column1 of the first quote is the value given to
                                // Stamp_BitmapManager; an empty value shows the default image. An
                                // empty quote list throws on get(0), which the catch below logs,
                                // and the list is still built afterwards.
                                if(homecontentArrayDatatemp.getMotivationalQuote().get(0).getColumn1().equalsIgnoreCase("")){
                                    imageviewlabelis.setImageResource(R.drawable.default_image);
                                }else{
                                    final File f = new File(ConstantData.direct_icon, "MotivationalQuote.jpg");
                                    if(f.exists()){
                                        // A non-empty cached file is decoded directly. A
                                        // zero-length file counts as not cached and is reloaded
                                        // with arguments 70, 70, and a missing file is loaded with
                                        // 250, 250.
                                        if(f.length()>0){
                                            try {
                                                Log.e("mypath", f.toString());
                                                FileInputStream fis = new FileInputStream(f);
                                                // BitmapFactory returns null for undecodable data,
                                                // and setImageBitmap(null) then clears the view.
                                                Bitmap bitmapicon = BitmapFactory.decodeStream(fis);
                                                fis.close();
                                                imageviewlabelis.setImageBitmap(bitmapicon);
                                                Log.e("local", f.toString());
                                            } catch (Exception e) {
                                                Log.e("getThumbnail() on internal storage", e.getMessage());
                                            }
                                        }else{
                                            Stamp_BitmapManager.INSTANCE.loadBitmap(homecontentArrayDatatemp.getMotivationalQuote().get(0).getColumn1(), "MotivationalQuote.jpg",imageviewlabelis, 70, 70);
                                        }
                                    }else{
                                        Log.e("url",f.getAbsolutePath());
                                        Stamp_BitmapManager.INSTANCE.loadBitmap(homecontentArrayDatatemp.getMotivationalQuote().get(0).getColumn1(), "MotivationalQuote.jpg",imageviewlabelis, 250, 250);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                //NOTIFICATION Details Are:
                                List<ListOfHomeContentNotifications> notif = homecontentArrayDatatemp.getNotifications();
                                List<ListOfHomeContentNotifications> tempnoti = new ArrayList<ListOfHomeContentNotifications>();
                                // Only entries whose Counts is not "0" are kept; for counts "0",
                                // "3" and "1" the kept list has 2 entries and the label becomes "2
                                // News Feeds".
                                for(int i=0;i<notif.size();i++){
                                    if(notif.get(i).getCounts().equalsIgnoreCase("0")){

                                    }else{
                                        tempnoti.add(notif.get(i));
                                    }
                                }
                                String notificationcount = ""+tempnoti.size()+"";
                                String notificationvalue = notificationcount;
                                // Label rule shared by all five groups: a count of "0" gives "No
                                // News Feeds" and any other count n gives "n News Feeds".
                                if(notificationvalue.equalsIgnoreCase("0")){
                                    notificationvalue = "No News Feeds";
                                }else{
                                    notificationvalue = ""+notificationvalue+" News Feeds";
                                }


                                //ECONTENT DOC Details Are:
                                String econtentcount = ""+homecontentArrayDatatemp.getEContentDocs().size()+"";
                                String econtentvalue = econtentcount;
                                if(econtentvalue.equalsIgnoreCase("0")){
                                    econtentvalue = "No News Feeds";
                                }else{
                                    econtentvalue = ""+econtentvalue+" News Feeds";
                                }

                                //TRAINING TIPS Details Are:
                                String trainingcount = ""+homecontentArrayDatatemp.getTrainingTIPS().size()+"";
                                String trainingvalue = trainingcount;
                                if(trainingvalue.equalsIgnoreCase("0")){
                                    trainingvalue = "No News Feeds";
                                }else{
                                    trainingvalue = ""+trainingvalue+" News Feeds";
                                }

                                //TIMETABLE Details Are:
                                String timetablecount = ""+homecontentArrayDatatemp.getTimeTable().size()+"";
                                String timetablevalue = timetablecount;
                                if(timetablevalue.equalsIgnoreCase("0")){
                                    timetablevalue = "No News Feeds";
                                }else{
                                    timetablevalue = ""+timetablevalue+" News Feeds";
                                }

                                //NOTICES Details Are:
                                String noticestcount = ""+homecontentArrayDatatemp.getNotices().size()+"";
                                String noticestvalue = noticestcount;
                                if(noticestvalue.equalsIgnoreCase("0")){
                                    noticestvalue = "No News Feeds";
                                }else{
                                    noticestvalue = ""+noticestvalue+" News Feeds";
                                }

                                // All arrays built below are index-aligned with these five titles,
                                // and prepareResource walks them by this array's length, so every
                                // array must keep the same length and order.
                                expandablelistname = new String[] {"NOTIFICATIONS", "ECONTENT DOCS",
                                        "TRAINING TIPS", "TIME TABLE", "NOTICES"};
                                expandablelistvalue = new String[] {notificationvalue,econtentvalue,
                                        trainingvalue,timetablevalue,noticestvalue};

                                String timetablevaluevalue = "0";
                                String noticestvaluevalue = "0";
                                String econtentvaluevalue = "0";
                                // Per-module notification counts are matched by name, ignoring
                                // case; when a module appears twice the later entry wins, and
                                // unmatched modules are ignored. The string concatenation turns a
                                // null name into "null" instead of throwing.
                                for(int i=0;i<homecontentArrayDatatemp.getNotifications().size();i++){
                                    String appmodules = ""+homecontentArrayDatatemp.getNotifications().get(i).getAppModuleName();
                                    if(appmodules.equalsIgnoreCase("Time Table")){
                                        timetablevaluevalue = homecontentArrayDatatemp.getNotifications().get(i).getCounts();
                                    }else if(appmodules.equalsIgnoreCase("Notices")){
                                        noticestvaluevalue = homecontentArrayDatatemp.getNotifications().get(i).getCounts();
                                    }else if(appmodules.equalsIgnoreCase("Econtent")){
                                        econtentvaluevalue = homecontentArrayDatatemp.getNotifications().get(i).getCounts();
                                    }
                                    else{

                                    }
                                }
                                // NOTIFICATIONS and TRAINING TIPS always get "0" here, because no
                                // module name maps to them.
                                expandablelisttotlechieldvalue = new String[] {"0",econtentvaluevalue,
                                        "0",timetablevaluevalue,noticestvaluevalue};
                                // Child counts per group; NOTIFICATIONS uses the filtered count
                                // and the others use full list sizes. prepareResource parses these
                                // strings back to int.
                                expandablelisttotlechield = new String[] {notificationcount,econtentcount,
                                        trainingcount,timetablecount,noticestcount};
                                expandablelistImage = new int[] {R.drawable.home_notifications,R.drawable.home_icnecontent,
                                        R.drawable.home_icnplacements,R.drawable.home_icntimetable,R.drawable.home_icnnotices};
                                expandablelistImagesmall = new int[] {R.drawable.home_notifications_small,R.drawable.home_icnecontent_small,
                                        R.drawable.home_icnplacements_small,R.drawable.home_icntimetable_small,R.drawable.home_icnnotices_small};

                                // prepareResource must run first because it builds
                                // mGroupCollection from the arrays above, which the adapter then
                                // receives together with the parsed content.
                                prepareResource();
                                ExpandableListAdapter adapter = new ExpandableListAdapter(InfoActivity.this,mExpandableListView,mGroupCollection,homecontentArrayDatatemp);
                                mExpandableListView.setAdapter(adapter);

                            }catch(Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    });
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        });
        userthread.start();

    }

    /**
     * Rebuilds mGroupCollection from the parallel arrays, one group per title, named Group0 to
     * Group4. Each group gets as many children as its count string says; for "3" that is Child0,
     * Child1 and Child2. A non-numeric count throws NumberFormatException, which the caller's
     * catch absorbs.
     */
    private void prepareResource() {

        mGroupCollection = new ArrayList<GroupEntity>();
        GroupEntity temp = null;
        GroupEntity.GroupItemEntity itmp = null;

        for(int i = 0 ; i < expandablelistname.length ; i++) {

            temp = new GroupEntity();
            temp.Name = "Group"+i;
            temp.Titlename = expandablelistname[i];
            temp.TitleValue = expandablelistvalue[i];
            temp.Image = expandablelistImage[i];
            temp.ImageSmall = expandablelistImagesmall[i];

            temp.NotificationValue = expandablelisttotlechieldvalue[i];


            // one child entry per item counted for this group
            for(int j = 0 ; j < Integer.parseInt(expandablelisttotlechield[i]) ; j++) {
                // GroupItemEntity is an inner class, so each child needs its owning group instance
                // to be created.
                itmp = temp.new GroupItemEntity();
                itmp.Name = "Child" + j;
                temp.GroupItemCollection.add(itmp);
            }

            mGroupCollection.add(temp);
        }
    }


    /**
     * Reloads the stored login and, only when one with a non-empty IsLogin is found, replaces
     * ConstantData.MainMenu with a fresh tree of 13 top-level items. On no login or an exception,
     * the existing menu, or an empty list created above, is kept.
     */
    private void initMainMenu() {

        if(ConstantData.MainMenu==null){
            ConstantData.MainMenu = new ArrayList<MenuItem>();
        }


        try{
            // Login is cleared first, so a failed load leaves null and the checks below stop
            // rather than building a menu for an old user.
            ConstantData.loginuser = null;

            ConstantData.getData(getApplicationContext());

            if(ConstantData.loginuser==null){
                return;
            }else{

                if(ConstantData.loginuser.IsLogin.length()>0){

                }else{
                    return;
                }

            }

        }catch(Exception ex){
            return;
        }

        if(ConstantData.loginuser.LoginType.equalsIgnoreCase("U2")){
            ConstantData.MainMenu = new ArrayList<MenuItem>();
        }else{
            ConstantData.MainMenu = new ArrayList<MenuItem>();
        }

        // HOME lists a single child that is also named HOME.
        MenuItem h11 = new MenuItem("HOME",R.drawable.home_icnhome,null);

        h11.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h12 = new MenuItem("HOME",R.drawable.home_icnhome,null);
        h11.ChildMenu.add(h12);

        MenuItem h20 = new MenuItem("SECONDARY ORDER",R.drawable.home_icntimetable,null);
        h20.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h21 = new MenuItem("ENTRY",R.drawable.home_icntimetable,null);
        h20.ChildMenu.add(h21);
        MenuItem h22 = new MenuItem("VIEW",R.drawable.home_icntimetable,null);
        h20.ChildMenu.add(h22);


        MenuItem h30 = new MenuItem("PRIMARY ORDER",R.drawable.home_icnnotices,null);
        h30.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h31 = new MenuItem("ENTRY",R.drawable.home_icnnotices,null);
        h30.ChildMenu.add(h31);
        MenuItem h32 = new MenuItem("VIEW",R.drawable.home_icnnotices,null);
        h30.ChildMenu.add(h32);

        // ECONTENT is the only top-level item that gets no child list assigned here.
        MenuItem h40 = new MenuItem("ECONTENT",R.drawable.home_icnecontent,null);

        MenuItem h50 = new MenuItem("LEAVE/GATEPASS",R.drawable.home_icnleave,null);
        h50.ChildMenu=new ArrayList<MenuItem>();

        // Only the LEAVE/GATEPASS children depend on login type: "U2" gets HISTORY and REMINDER,
        // while every other type also gets NEW LEAVE first.
        if(ConstantData.loginuser.LoginType.equalsIgnoreCase("U2")){

            MenuItem h54 = new MenuItem("HISTORY",R.drawable.home_icnleave,null);
            h50.ChildMenu.add(h54);
            MenuItem h55 = new MenuItem("REMINDER",R.drawable.home_icnleave,null);
            h50.ChildMenu.add(h55);

        }else{
            MenuItem h51 = new MenuItem("NEW LEAVE",R.drawable.home_icnleave,null);
            h50.ChildMenu.add(h51);
            MenuItem h52 = new MenuItem("HISTORY",R.drawable.home_icnleave,null);
            h50.ChildMenu.add(h52);
            MenuItem h53 = new MenuItem("REMINDER",R.drawable.home_icnleave,null);
            h50.ChildMenu.add(h53);

        }



        MenuItem h60 = new MenuItem("EXAMINATION",R.drawable.home_icnexamination,null);
        h60.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h61 = new MenuItem("UPCOMING EXAM",R.drawable.home_icnexamination,null);
        h60.ChildMenu.add(h61);
        MenuItem h62 = new MenuItem("EXAM RESULTS",R.drawable.home_icnexamination,null);
        h60.ChildMenu.add(h62);
        MenuItem h63 = new MenuItem("HALL TICKETS",R.drawable.home_icnexamination,null);
        h60.ChildMenu.add(h63);
        MenuItem h64 = new MenuItem("REMINDER",R.drawable.home_icnexamination,null);
        h60.ChildMenu.add(h64);

        MenuItem h70 = new MenuItem("INTERACTION SYS",R.drawable.home_icninteractionsys,null);
        h70.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h71 = new MenuItem("NEW REQUEST",R.drawable.home_icninteractionsys,null);
        h70.ChildMenu.add(h71);
        MenuItem h72 = new MenuItem("REQUESTS",R.drawable.home_icninteractionsys,null);
        h70.ChildMenu.add(h72);
        MenuItem h73 = new MenuItem("FACULTY RATING",R.drawable.home_icninteractionsys,null);
        h70.ChildMenu.add(h73);

        MenuItem h80 = new MenuItem("PLACEMENTS",R.drawable.home_icnplacements,null);
        h80.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h81 = new MenuItem("COMPANIES",R.drawable.home_icnplacements,null);
        h80.ChildMenu.add(h81);
        MenuItem h82 = new MenuItem("JOB PREF.",R.drawable.home_icnplacements,null);
        h80.ChildMenu.add(h82);
        MenuItem h83 = new MenuItem("REMINDER",R.drawable.home_icnplacements,null);
        h80.ChildMenu.add(h83);

        MenuItem h90 = new MenuItem("TRANSPORTATION",R.drawable.home_icntransporatation,null);
        h90.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h91 = new MenuItem("MY ROUTE",R.drawable.home_icntransporatation,null);
        h90.ChildMenu.add(h91);
        MenuItem h92 = new MenuItem("SEARCH",R.drawable.home_icntransporatation,null);
        h90.ChildMenu.add(h92);
        MenuItem h93 = new MenuItem("BUS LIST",R.drawable.home_icntransporatation,null);
        h90.ChildMenu.add(h93);
        MenuItem h94 = new MenuItem("REMINDER",R.drawable.home_icntransporatation,null);
        h90.ChildMenu.add(h94);

        MenuItem h100 = new MenuItem("LIBRARY",R.drawable.home_icnlibrary,null);
        h100.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h101 = new MenuItem("ISSUED",R.drawable.home_icnlibrary,null);
        MenuItem h102 = new MenuItem("HISTORY",R.drawable.home_icnlibrary,null);
        MenuItem h103 = new MenuItem("SEARCH",R.drawable.home_icnlibrary,null);
        MenuItem h104 = new MenuItem("REMINDER",R.drawable.home_icnlibrary,null);
        h100.ChildMenu.add(h101);
        h100.ChildMenu.add(h102);
        h100.ChildMenu.add(h103);
        h100.ChildMenu.add(h104);

        MenuItem h110 = new MenuItem("ACADEMIC",R.drawable.home_icnacademic,null);
        h110.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h111 = new MenuItem("EXPERIENCE",R.drawable.home_icnacademic,null);
        MenuItem h112 = new MenuItem("PROJECT",R.drawable.home_icnacademic,null);
        h110.ChildMenu.add(h111);
        h110.ChildMenu.add(h112);

        MenuItem h130 = new MenuItem("BIRTHDAY",R.drawable.home_icnbirthday,null);
        h130.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h131 = new MenuItem("TODAYS BIRTHDAY",R.drawable.home_icnbirthday,null);
        MenuItem h132 = new MenuItem("MY WISHES",R.drawable.home_icnbirthday,null);
        h130.ChildMenu.add(h131);
        h130.ChildMenu.add(h132);

        MenuItem h140 = new MenuItem("PRIMARY SALES",R.drawable.home_icninteractionsys,null);
        h140.ChildMenu=new ArrayList<MenuItem>();
        MenuItem h141 = new MenuItem("PRIMARY",R.drawable.home_icninteractionsys,null);
        h140.ChildMenu.add(h141);
        MenuItem h142 = new MenuItem("SALES",R.drawable.home_icninteractionsys,null);
        h140.ChildMenu.add(h142);

        // Insertion order sets each item's index in MainMenu; HOME ends up at index 0.
        ConstantData.MainMenu.add(h11);
        ConstantData.MainMenu.add(h20);
        ConstantData.MainMenu.add(h30);
        ConstantData.MainMenu.add(h40);
        ConstantData.MainMenu.add(h50);
        ConstantData.MainMenu.add(h60);
        ConstantData.MainMenu.add(h70);
        ConstantData.MainMenu.add(h80);
        ConstantData.MainMenu.add(h90);
        ConstantData.MainMenu.add(h100);
        ConstantData.MainMenu.add(h110);
        ConstantData.MainMenu.add(h130);
        ConstantData.MainMenu.add(h140);
    }


    /**
     * Used by the legacy showDialog mechanism. The only known id builds a horizontal progress
     * dialog with a maximum of 100 and shows it before returning it; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(final int id) {
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }

    }


    @Override
    public void onBackPressed() {

        // Back does not close the screen directly; the activity finishes only if the user confirms
        // with Yes.
        dialogboxyesnoshow("Application Exit","Are you sure you want to quit?",this);

    }
    /**
     * Single-button message dialog that the user can also close with back or an outside tap; a
     * failure to show, for example while the activity is finishing, is printed instead of thrown.
     */
    void dialogboxshow(String title,String message,Context context){

        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is = (TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView)dialog.findViewById(R.id.message_is);
        Button okbutton = (Button)dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        try{
            dialog.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }


    /**
     * Yes/no confirmation. Yes resets the main selection to 0, sets the current selection to -1
     * and finishes the activity; No only closes the dialog.
     */
    public void dialogboxyesnoshow(String texttitle,String messages,Context context){

        final Dialog dialogbox = new Dialog(context);
        dialogbox.setCancelable(true);
        dialogbox.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogbox.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogbox.setContentView(R.layout.yesnodialogbox);
        TextView messagetitle = (TextView)dialogbox.findViewById(R.id.message_title_is);
        TextView messagedetails = (TextView)dialogbox.findViewById(R.id.message_is);
        Button buttonyesbutton = (Button)dialogbox.findViewById(R.id.yesbutton);
        Button buttonnobutton = (Button)dialogbox.findViewById(R.id.nobutton);

        messagetitle.setText(texttitle);
        messagedetails.setText(messages);

        buttonyesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantData.MainMenuSelected = 0;
                ConstantData.CurrentMainMenuSelected = -1;
                finish();

            }
        });

        buttonnobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogbox.dismiss();
            }
        });


        dialogbox.show();



    }



    @Override
    protected void onResume() {
        super.onResume();

        try{
            // Login is cleared first, so getData must load it again from storage; without a valid
            // login the method returns before any menu or fetch work.
            ConstantData.loginuser = null;

            ConstantData.getData(getApplicationContext());

            if(ConstantData.loginuser==null){
                return;
            }else{
                if(ConstantData.loginuser.IsLogin.length()>0){

                }else{
                    return;
                }

            }

        }catch(Exception ex){
            return;
        }

        initMainMenu();
        homecontentwebservice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from MenuHome, a selection still at 0 keeps this screen open; any other value
        // closes it so the chosen screen takes its place. resultCode and data are not examined.
        if(requestCode==ConstantData.CLOSEACTIVITY){
            if(ConstantData.MainMenuSelected==0){

            }else{
                finish();
            }
        }



        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (finalgetcontext == this)
            finalgetcontext = null;
        super.onDestroy();
    }
}
