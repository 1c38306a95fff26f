/*
 * Shows a grid menu in which every button opens one feature screen and then closes the menu.
 * Tapping any button in a three-button group has the same effect. On create, the code rebuilds the
 * shared ConstantData.MainMenu tree and sends every button to one click handler. It hides or
 * relabels rows by login type and fetches per-module notification counts on a worker thread, then
 * draws them as badges on the UI thread. A click records the chosen entry in
 * ConstantData.MainMenuSelected, closes earlier tracked screens through closebackactivity and
 * recursiveClose, and posts a clear-notification request on a new thread. Pause and resume start
 * and cancel LogoutService.timer.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.Area.AreaTab;
import com.solvirix.ChangePassword.ChangePassActivity;
import com.solvirix.DepoStock.DepoStockTab;
import com.solvirix.DistStock.DistStockTab;
import com.solvirix.Ledger.LedgerTab;
import com.solvirix.MySchedule.ScheduleTab;
import com.solvirix.Order.OrderTab;
import com.solvirix.PendingPrimary.PendingPrimaryTab;
import com.solvirix.ReportSecondarySKU.ReportSecondarySKUTab;
import com.solvirix.Retailer.RetailerTab;
import com.solvirix.SC.LogoutService;
import com.solvirix.SC.SCTab;
import com.solvirix.SecondaryView.SecondaryViewTab;
import com.solvirix.Target.TargetTab;
import com.solvirix.login.GSONData.ListOfHomeContent;
import com.solvirix.login.InteractionSystem.PrimarySalesTab;
import com.solvirix.login.InteractionSystem.SecondarySalesTab;
import com.solvirix.login.PriceList.PriceTab;
import com.solvirix.login.UserData.BackEndActivity;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A single onClick serves every grid button, choosing the target screen from the clicked view's
 * id, so adding a button means adding both a listener registration in onCreate and a case in
 * onClick.
 */
public class MenuHome extends AppCompatActivity implements View.OnClickListener {
    /**
     * Buttons come in groups of three (01, 02, 03) that share one case in onClick. btn_time03,
     * btn_notice03 and btn_econt03 also get new text from MenuVisible and onClick depending on the
     * login type.
     */
    Button btn_time01, btn_time02, btn_time03, btn_home01, btn_home02, btn_home03, btn_econt01, btn_econt02, btn_econt03, btn_notice01, btn_notice02,
            btn_notice03, btn_exam01, btn_exam02, btn_exam03, btn_inter01, btn_inter02, btn_inter03, btn_leave01, btn_leave02, btn_leave03,
            btn_place01, btn_place02, btn_place03, btn_trance01, btn_trance02, btn_trance03, btn_library01, btn_library02, btn_library03,
            btn_acade01, btn_acade02, btn_acade03, btn_birth01, btn_birth02, btn_birth03, btn_primary01, btn_primary02, btn_primary03,
            btn101, btn102, btn103;
    TextView buttoncancel, buttonlogout;
    /**
     * Badge views for per-module counts. notificationindexwebservice shows a badge with its count
     * text or hides it with GONE when the count is "0".
     */
    TextView homenotificationindex, timetablenotificationindex, noticesnotificationindex, econtentnotificationindex, leavegatepassnotificationindex,
            examinationnotificationindex, interactionsysnotificationindex, placementsnotificationindex, transportationnotificationindex,
            librarynotificationindex, academicnotificationindex, birthdaynotificationindex, txt03notificationindex;
    /**
     * Row containers whose visibility MenuVisible sets for login types "C" and "A". layout02linear
     * is hidden at the end of onCreate for every type.
     */
    LinearLayout layouttimetablelinear, layoutnoticeslinear, layoutecontentlinear, layoutleavegatepasslinear, layoutexaminationlinear,
            layoutinteractionsyslinear, layoutplacementlinear, layouttransportationlinear, layoutacademiclinear, layout1linear, layout02linear;
    TextView maintopicname;
    /**
     * Parsed home-content response, assigned on the fetch thread just before the UI runnable that
     * reads its notifications list is posted.
     */
    private ListOfHomeContent homecontentArrayDatatemp;
    /**
     * Last saved-state bundle, kept so refresh() can re-run onCreate with it. onCreate,
     * onSaveInstanceState and onRestoreInstanceState each overwrite it.
     */
    public static Bundle finalgetbundle;
    /**
     * Static handle to the live instance. onDestroy clears it only while it still points at the
     * instance being destroyed, so a newer MenuHome created first keeps its value.
     */
    public static Context finalgetcontext;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_home);
        // Stops the timer that onPause starts, so it does not run while the menu is in front.
        // onResume cancels it again when the menu comes back.
        LogoutService.timer.cancel();
        // Records in shared state which screen is showing, for code outside this class to read.
        ConstantData.WHICHSCREENOPEN = "MenuHome";
        finalgetbundle = savedInstanceState;
        finalgetcontext = MenuHome.this;
        // Slides the menu up on entry. Cancel and Back use the matching down animation on the way
        // out.
        this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        // Creates the root of the tracked-screen tree if none exists. Its backindex of -222 makes
        // recursiveClose skip calling finish on it, since the root holds no screen of its own.
        if (ConstantData.CONSTANT_ACTIVITY == null) {
            ConstantData.CONSTANT_ACTIVITY = new BackEndActivity();
            ConstantData.CONSTANT_ACTIVITY.backindex = -222;
        }
        // The launching intent supplies BACK, which decides what the cancel button does: "No" goes
        // to InfoActivity, and anything else just closes the menu.
        Bundle extras = getIntent().getExtras();
        final String BACK = extras.getString("BACK");
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("");
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttonlogout = (TextView) findViewById(R.id.buttonlogout);
        buttoncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP, an existing InfoActivity in the task is brought forward and the
                // activities above it are removed. MENUCANCEL "Yes" tells it the menu was
                // cancelled rather than HOME chosen, which sends "No".
                if (BACK.equals("No")) {
                    Intent i = new Intent(MenuHome.this, InfoActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("MENUCANCEL", "Yes");
                    startActivity(i);
                    MenuHome.this.finish();
                } else {
                    // Closes the menu and plays the same downward slide as onBackPressed.
                    MenuHome.this.finish();
                    MenuHome.this.overridePendingTransition(R.anim.slide_in_up_for_down, R.anim.slide_out_up_for_down);
                }

            }
        });

        buttonlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User data is cleared before Login starts. NEW_TASK with CLEAR_TASK brings Login
                // up as the base screen, so Back cannot return to the screen the menu covered.
                ConstantData.clearUserData(getApplicationContext());
                // The Login screen receives no extras here, because the user data was already
                // cleared on the line above.
                Intent i = new Intent(MenuHome.this, Login.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                MenuHome.this.finish();
            }
        });

        // Rebuilds the shared menu tree from ConstantData.loginuser.LoginType, so loginuser must
        // already be set when this screen opens. It touches no views, so it can run before the
        // findViewById calls.
        initMainMenu();

        // These rows must be found before MenuVisible runs at the end of onCreate, because it sets
        // their visibility.
        layouttimetablelinear = (LinearLayout) findViewById(R.id.layouttimetablelinear);
        layoutnoticeslinear = (LinearLayout) findViewById(R.id.layoutnoticeslinear);
        layoutecontentlinear = (LinearLayout) findViewById(R.id.layoutecontentlinear);
        layoutleavegatepasslinear = (LinearLayout) findViewById(R.id.layoutleavegatepasslinear);
        layoutexaminationlinear = (LinearLayout) findViewById(R.id.layoutexaminationlinear);
        layoutinteractionsyslinear = (LinearLayout) findViewById(R.id.layoutinteractionsyslinear);
        layoutplacementlinear = (LinearLayout) findViewById(R.id.layoutplacementlinear);
        layouttransportationlinear = (LinearLayout) findViewById(R.id.layouttransportationlinear);
        layoutacademiclinear = (LinearLayout) findViewById(R.id.layoutacademiclinear);
        layout1linear = (LinearLayout) findViewById(R.id.layout1linear);
        layout02linear = (LinearLayout) findViewById(R.id.layout02linear);

        // These badges must be found before notificationindexwebservice starts, because its UI
        // runnable writes to them.
        homenotificationindex = (TextView) findViewById(R.id.homenotificationindex);
        timetablenotificationindex = (TextView) findViewById(R.id.timetablenotificationindex);
        noticesnotificationindex = (TextView) findViewById(R.id.noticesnotificationindex);
        econtentnotificationindex = (TextView) findViewById(R.id.econtentnotificationindex);
        leavegatepassnotificationindex = (TextView) findViewById(R.id.leavegatepassnotificationindex);
        examinationnotificationindex = (TextView) findViewById(R.id.examinationnotificationindex);
        interactionsysnotificationindex = (TextView) findViewById(R.id.interactionsysnotificationindex);
        placementsnotificationindex = (TextView) findViewById(R.id.placementsnotificationindex);
        transportationnotificationindex = (TextView) findViewById(R.id.transportationnotificationindex);
        librarynotificationindex = (TextView) findViewById(R.id.librarynotificationindex);
        academicnotificationindex = (TextView) findViewById(R.id.academicnotificationindex);
        txt03notificationindex = (TextView) findViewById(R.id.txt03notificationindex);

        // Each id pair binds one of the three buttons of a group; the ids are matched again in
        // onClick's switch.
        btn_home01 = (Button) findViewById(R.id.home01);
        btn_home02 = (Button) findViewById(R.id.home02);
        btn_home03 = (Button) findViewById(R.id.home03);
        btn_time01 = (Button) findViewById(R.id.time01);
        btn_time02 = (Button) findViewById(R.id.time02);
        btn_time03 = (Button) findViewById(R.id.time03);
        btn_notice01 = (Button) findViewById(R.id.notice01);
        btn_notice02 = (Button) findViewById(R.id.notice02);
        btn_notice03 = (Button) findViewById(R.id.notice03);
        btn_econt01 = (Button) findViewById(R.id.econtent01);
        btn_econt02 = (Button) findViewById(R.id.econtent02);
        btn_econt03 = (Button) findViewById(R.id.econtent03);
        btn_leave01 = (Button) findViewById(R.id.leave01);
        btn_leave02 = (Button) findViewById(R.id.leave02);
        btn_leave03 = (Button) findViewById(R.id.leave03);
        btn_exam01 = (Button) findViewById(R.id.exam01);
        btn_exam02 = (Button) findViewById(R.id.exam02);
        btn_exam03 = (Button) findViewById(R.id.exam03);
        btn_inter01 = (Button) findViewById(R.id.inter01);
        btn_inter02 = (Button) findViewById(R.id.inter02);
        btn_inter03 = (Button) findViewById(R.id.inter03);
        btn_place01 = (Button) findViewById(R.id.placement01);
        btn_place02 = (Button) findViewById(R.id.placement02);
        btn_place03 = (Button) findViewById(R.id.placement03);
        btn_trance01 = (Button) findViewById(R.id.trance01);
        btn_trance02 = (Button) findViewById(R.id.trance02);
        btn_trance03 = (Button) findViewById(R.id.trance03);
        btn_library01 = (Button) findViewById(R.id.library01);
        btn_library02 = (Button) findViewById(R.id.library02);
        btn_library03 = (Button) findViewById(R.id.library03);
        btn_acade01 = (Button) findViewById(R.id.academic01);
        btn_acade02 = (Button) findViewById(R.id.academic02);
        btn_acade03 = (Button) findViewById(R.id.academic03);
        btn_birth01 = (Button) findViewById(R.id.birthday01);
        btn_birth02 = (Button) findViewById(R.id.birthday02);
        btn_birth03 = (Button) findViewById(R.id.birthday03);
        btn_primary01 = (Button) findViewById(R.id.Primary01);
        btn_primary02 = (Button) findViewById(R.id.Primary02);
        btn_primary03 = (Button) findViewById(R.id.Primary03);
        btn101 = (Button) findViewById(R.id.btn101);
        btn102 = (Button) findViewById(R.id.btn102);
        btn103 = (Button) findViewById(R.id.btn103);

        // Every grid button is sent to this activity's onClick, which routes by view id.
        btn_home01.setOnClickListener(this);
        btn_home02.setOnClickListener(this);
        btn_home03.setOnClickListener(this);
        btn_time01.setOnClickListener(this);
        btn_time02.setOnClickListener(this);
        btn_time03.setOnClickListener(this);
        btn_notice01.setOnClickListener(this);
        btn_notice02.setOnClickListener(this);
        btn_notice03.setOnClickListener(this);
        btn_econt01.setOnClickListener(this);
        btn_econt02.setOnClickListener(this);
        btn_econt03.setOnClickListener(this);
        btn_leave01.setOnClickListener(this);
        btn_leave02.setOnClickListener(this);
        btn_leave03.setOnClickListener(this);
        btn_exam01.setOnClickListener(this);
        btn_exam02.setOnClickListener(this);
        btn_exam03.setOnClickListener(this);
        btn_inter01.setOnClickListener(this);
        btn_inter02.setOnClickListener(this);
        btn_inter03.setOnClickListener(this);
        btn_place01.setOnClickListener(this);
        btn_place02.setOnClickListener(this);
        btn_place03.setOnClickListener(this);
        btn_trance01.setOnClickListener(this);
        btn_trance02.setOnClickListener(this);
        btn_trance03.setOnClickListener(this);
        btn_library01.setOnClickListener(this);
        btn_library02.setOnClickListener(this);
        btn_library03.setOnClickListener(this);
        btn_acade01.setOnClickListener(this);
        btn_acade02.setOnClickListener(this);
        btn_acade03.setOnClickListener(this);
        btn_birth01.setOnClickListener(this);
        btn_birth02.setOnClickListener(this);
        btn_birth03.setOnClickListener(this);
        btn_primary01.setOnClickListener(this);
        btn_primary02.setOnClickListener(this);
        btn_primary03.setOnClickListener(this);

        // The 101 to 103 group is handled by the last switch case, which opens a screen only for
        // login type "S".
        btn101.setOnClickListener(this);
        btn102.setOnClickListener(this);
        btn103.setOnClickListener(this);

        // Starts the badge fetch after all badge views are bound. With no network it returns at
        // once and the badges keep their layout defaults.
        notificationindexwebservice();

        // Runs after the layouts and buttons are bound. Only types "C" and "A" (compared in upper
        // case) change anything; other types keep the layout's default rows and labels.
        MenuVisible(ConstantData.loginuser.LoginType);

        // Hides this row for every login type. For "C" and "A", MenuVisible already hid it, so
        // this line only matters for the other types.
        layout02linear.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the same Bundle object that the framework fills after super returns, so refresh()
        // later sees the saved values.
        finalgetbundle = outState;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        finalgetbundle = savedInstanceState;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /*re-runs onCreate on the UI thread with the last saved state*/
    public void refresh() {
        // Posting to the UI thread lets background code call this. Re-running onCreate repeats
        // every step: the layout is set again, the timer is cancelled, the menu tree is rebuilt,
        // listeners are re-bound and a new badge fetch thread starts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MenuHome.this.onCreate(finalgetbundle);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly with the downward slide, the same exit as the cancel button when BACK
        // is not "No".
        MenuHome.this.finish();
        this.overridePendingTransition(R.anim.slide_in_up_for_down, R.anim.slide_out_up_for_down);
    }


    /**
     * Each case compares ConstantData.MainMenuSelected with its own entry number. If they already
     * match, no screen starts but the menu still finishes. Otherwise the login type picks the
     * target, the number is stored, older tracked screens are closed with closebackactivity(-3),
     * and the new screen starts. FinalAppModuleId is assigned exactly once on every path, so the
     * worker thread below can capture it.
     */
    @Override
    public void onClick(View v) {
        final String FinalAppModuleId;
        switch (v.getId()) {
            // HOME always runs, with no same-entry check. It resets the selection to 0 and sends a
            // null module id. The string concatenation in the request turns that into the text
            // "null".
            case R.id.home01:
            case R.id.home02:
            case R.id.home03:
                Intent intent_menuhome_01 = new Intent(MenuHome.this, InfoActivity.class);
                intent_menuhome_01.putExtra("MENUCANCEL", "No");
                ConstantData.MainMenuSelected = 0;
                closebackactivity(-3);
                startActivity(intent_menuhome_01);
                MenuHome.this.finish();
                FinalAppModuleId = null;
                break;
            case R.id.time01:
            case R.id.time02:
            case R.id.time03:

                // Entry 1 is already the current screen, so only the finish below runs.
                if (ConstantData.MainMenuSelected == 1) {
                } else {
                    // Types "C" and "A" get PendingPrimaryTab. Relabelling btn_time03 has no
                    // visible effect for long, because the menu finishes right after.
                    if (ConstantData.loginuser.LoginType.equals("C") || ConstantData.loginuser.LoginType.equals("A")) {
                        btn_time03.setText("PENDING PRIMARY");

                        Intent intent_menuhome_02 = new Intent(MenuHome.this, PendingPrimaryTab.class);
                        ConstantData.MainMenuSelected = 1;
                        closebackactivity(-3);
                        startActivity(intent_menuhome_02);
                    } else {
                        // Other types store a fixed product marker on the login user before
                        // SecondarySalesTab opens, so that screen starts from that value.
                        ConstantData.loginuser.PRODUCTDATACONSTANT = "" + "12345";
                        Intent intent_menuhome_02 = new Intent(MenuHome.this, SecondarySalesTab.class);
                        ConstantData.MainMenuSelected = 1;
                        closebackactivity(-3);
                        startActivity(intent_menuhome_02);
                    }
                }
                MenuHome.this.finish();
                FinalAppModuleId = "1";
                break;
            // Entry 2 mirrors entry 1: "C" and "A" open DepoStockTab, and the other types set the
            // primary product marker and open PrimarySalesTab.
            case R.id.notice01:
            case R.id.notice02:
            case R.id.notice03:
                if (ConstantData.MainMenuSelected == 2) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C") || ConstantData.loginuser.LoginType.equals("A")) {
                        btn_notice03.setText("DEPO STOCK");
                        Intent intent_menuhome_03 = new Intent(MenuHome.this, DepoStockTab.class);
                        ConstantData.MainMenuSelected = 2;
                        closebackactivity(-3);
                        startActivity(intent_menuhome_03);
                    } else {
                        ConstantData.loginuser.PRIMPRODUCTDATACONSTANT = "" + "12345";
                        Intent intent_menuhome_03 = new Intent(MenuHome.this, PrimarySalesTab.class);
                        ConstantData.MainMenuSelected = 2;
                        closebackactivity(-3);
                        startActivity(intent_menuhome_03);
                    }
                }
                MenuHome.this.finish();
                FinalAppModuleId = "2";
                break;
            // Entry 3 opens nothing for type "C", which also leaves MainMenuSelected unchanged.
            // Type "A" gets SecondaryViewTab and all others get PriceTab. The menu finishes and
            // sends module id "3" in every branch.
            case R.id.econtent01:
            case R.id.econtent02:
            case R.id.econtent03:
                if (ConstantData.MainMenuSelected == 3) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C")) {

                    } else {
                        if (ConstantData.loginuser.LoginType.equals("A")) {
                            Intent menu_02 = new Intent(MenuHome.this, SecondaryViewTab.class);
                            ConstantData.MainMenuSelected = 3;
                            closebackactivity(-3);
                            startActivity(menu_02);
                        } else {
                            Intent menu_02 = new Intent(MenuHome.this, PriceTab.class);
                            ConstantData.MainMenuSelected = 3;
                            closebackactivity(-3);
                            startActivity(menu_02);
                        }
                    }
                }
                MenuHome.this.finish();
                FinalAppModuleId = "3";
                break;
            // Entry 4 opens RetailerTab for every type except "C". For "C" the menu still closes
            // without opening a screen.
            case R.id.leave01:
            case R.id.leave02:
            case R.id.leave03:
                if (ConstantData.MainMenuSelected == 4) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C")) {

                    } else {
                        Intent intent_menuhome_05 = new Intent(MenuHome.this, RetailerTab.class);
                        ConstantData.MainMenuSelected = 4;
                        closebackactivity(-3);
                        startActivity(intent_menuhome_05);
                    }
                }
                MenuHome.this.finish();
                FinalAppModuleId = "4";
                break;
            // Entry 5 opens AreaTab for every type except "C", which only closes the menu.
            case R.id.exam01:
            case R.id.exam02:
            case R.id.exam03:

                if (ConstantData.MainMenuSelected == 5) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C")) {

                    } else {
                        Intent Area = new Intent(MenuHome.this, AreaTab.class);
                        ConstantData.MainMenuSelected = 5;
                        closebackactivity(-3);
                        startActivity(Area);
                    }
                }
                MenuHome.this.finish();
                FinalAppModuleId = "5";
                break;
            // Entry 6 opens OrderTab for every type except "C", which only closes the menu.
            case R.id.inter01:
            case R.id.inter02:
            case R.id.inter03:

                if (ConstantData.MainMenuSelected == 6) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C")) {

                    } else {
                        Intent schedule = new Intent(MenuHome.this, OrderTab.class);
                        ConstantData.MainMenuSelected = 6;
                        closebackactivity(-3);
                        startActivity(schedule);
                    }
                }
                MenuHome.this.finish();
                FinalAppModuleId = "6";
                break;
            // Entry 7 opens ScheduleTab for every type except "C", which only closes the menu.
            case R.id.placement01:
            case R.id.placement02:
            case R.id.placement03:

                if (ConstantData.MainMenuSelected == 7) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C")) {

                    } else {
                        Intent Schedule = new Intent(MenuHome.this, ScheduleTab.class);
                        ConstantData.MainMenuSelected = 7;
                        closebackactivity(-3);
                        startActivity(Schedule);
                    }
                }
                MenuHome.this.finish();

                FinalAppModuleId = "7";
                break;
            // Entry 8 opens LedgerTab for every type except "C", which only closes the menu.
            case R.id.trance01:
            case R.id.trance02:
            case R.id.trance03:

                if (ConstantData.MainMenuSelected == 8) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C")) {

                    } else {
                        Intent ledger = new Intent(MenuHome.this, LedgerTab.class);
                        ConstantData.MainMenuSelected = 8;
                        closebackactivity(-3);
                        startActivity(ledger);
                    }
                }
                MenuHome.this.finish();

                FinalAppModuleId = "8";
                break;
            // Entry 9 opens ChangePassActivity in both branches, so every login type reaches the
            // same screen.
            case R.id.library01:
            case R.id.library02:
            case R.id.library03:

                if (ConstantData.MainMenuSelected == 9) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C")) {
                        Intent OpeninigStock = new Intent(MenuHome.this, ChangePassActivity.class);
                        ConstantData.MainMenuSelected = 9;
                        closebackactivity(-3);
                        startActivity(OpeninigStock);
                    } else {
                        Intent OpeninigStock = new Intent(MenuHome.this, ChangePassActivity.class);
                        ConstantData.MainMenuSelected = 9;
                        closebackactivity(-3);
                        startActivity(OpeninigStock);
                    }
                }
                MenuHome.this.finish();

                FinalAppModuleId = "9";
                break;
            // Entry 10 opens DistStockTab for every type except "C", which only closes the menu.
            case R.id.academic01:
            case R.id.academic02:
            case R.id.academic03:

                if (ConstantData.MainMenuSelected == 10) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C")) {

                    } else {
                        Intent OpeninigStock = new Intent(MenuHome.this, DistStockTab.class);
                        ConstantData.MainMenuSelected = 10;
                        closebackactivity(-3);
                        startActivity(OpeninigStock);
                    }
                }
                MenuHome.this.finish();

                FinalAppModuleId = "10";
                break;
            // Entry 11 folds the "C" check into the same-entry test, so "C" users and a repeat tap
            // both just close the menu. The module id sent is null.
            case R.id.birthday01:
            case R.id.birthday02:
            case R.id.birthday03:

                if (ConstantData.MainMenuSelected == 11 || ConstantData.loginuser.LoginType.equals("C")) {
                } else {
                    Intent reportsecondary = new Intent(MenuHome.this, ReportSecondarySKUTab.class);
                    ConstantData.MainMenuSelected = 11;
                    closebackactivity(-3);
                    startActivity(reportsecondary);
                }
                MenuHome.this.finish();

                FinalAppModuleId = null;
                break;
            // Entry 12 opens SCTab in both branches, so every login type reaches the same screen.
            case R.id.Primary01:
            case R.id.Primary02:
            case R.id.Primary03:
                if (ConstantData.MainMenuSelected == 12) {
                } else {
                    if (ConstantData.loginuser.LoginType.equals("C")) {
                        Intent sendcomplane = new Intent(MenuHome.this, SCTab.class);
                        ConstantData.MainMenuSelected = 12;
                        closebackactivity(-3);
                        startActivity(sendcomplane);
                    } else {

                        Intent sendcomplane = new Intent(MenuHome.this, SCTab.class);
                        ConstantData.MainMenuSelected = 12;
                        closebackactivity(-3);
                        startActivity(sendcomplane);
                    }
                }
                MenuHome.this.finish();
                FinalAppModuleId = "12";
                break;
            // Entry 13 is the only one restricted to a single type. Only "S" opens TargetTab;
            // every other type just closes the menu.
            case R.id.btn101:
            case R.id.btn102:
            case R.id.btn103:
                if (ConstantData.MainMenuSelected == 13) {
                } else {
                    if (!ConstantData.loginuser.LoginType.equals("S")) {

                    } else {
                        Intent sendcomplane = new Intent(MenuHome.this, TargetTab.class);
                        ConstantData.MainMenuSelected = 13;
                        closebackactivity(-3);
                        startActivity(sendcomplane);
                    }
                }
                MenuHome.this.finish();
                FinalAppModuleId = "13";
                break;
            default:
                // Clicks on views without a case still reach the notification request below, with
                // a null id.
                FinalAppModuleId = null;
                break;
        }
        // Copied after the switch, so it holds the new entry number or, when no screen opened, the
        // number that was already selected.
        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
        // The clear-notification request runs on a new thread for every click, because it does
        // network work. It runs after this activity has already called finish, and the reply is
        // only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserFunctions userFunction = new UserFunctions();

                String jsonmain = userFunction.ClearPushNotificationString("ClPushMsg",
                        ConstantData.loginuser.UserID,
                        ConstantData.loginuser.FinalAPIKEY,
                        ConstantData.loginuser.LoginType, FinalAppModuleId + "");

                Log.d("ClPushMsg json value " + FinalAppModuleId, jsonmain.toString());
            }
        }).start();
    }

    @Override
    protected void onResume() {
        // Cancels the timer that onPause started, so it does not fire while the menu is in front
        // again.
        super.onResume();
        LogoutService.timer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 24-hour "HH", the pattern InfoActivity reads it back with.
        ConstantData.loginuser.LASTLOGIN = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Persists the timestamp just written, so it survives after the process ends.
        ConstantData.SetLastLoginDate(getApplicationContext());
        // Starts the timer whenever the menu leaves the foreground, including right after a click
        // has finished it, and onResume or the next screen's onCreate is where it gets cancelled.
        LogoutService.timer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * With the network up, the HomeContent request runs on a worker thread, its raw JSON is stored
     * in ConstantData.HomeContainConstant, and it is parsed with Gson. The badge update is then
     * posted to the UI thread. Without a network nothing is requested and no badge changes.
     */
    public void notificationindexwebservice() {
        if (!ConstantData.isNetworkAvailable(MenuHome.this)) {
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UserFunctions userFunction = new UserFunctions();

                    String jsonmain = userFunction.HomeContentString("HomeContent",
                            ConstantData.loginuser.UserID,
                            ConstantData.loginuser.FinalAPIKEY,
                            ConstantData.loginuser.LoginType);

                    // Stored before parsing, so other code can read the raw response even when
                    // Gson rejects it.
                    ConstantData.HomeContainConstant = jsonmain;
                    Log.d("final json 1 value", jsonmain.toString());

                    try {
                        // With excludeFieldsWithoutExposeAnnotation, Gson fills only the fields of
                        // ListOfHomeContent marked @Expose and ignores the rest of the JSON.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        homecontentArrayDatatemp = gson.fromJson(jsonmain, ListOfHomeContent.class);

                        // Views may only be changed on the UI thread, so the badge work is posted
                        // there from the fetch thread.
                        MenuHome.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each count starts as "0", so a module missing from the response
                                // ends up with its badge hidden.
                                String TimetableCount = "0";
                                String NoticesCount = "0";
                                String EccontentCount = "0";
                                String LeaveGatepassCount = "0";
                                String ExaminationCount = "0";
                                String InteractionSyaCount = "0";
                                String PlacementsCount = "0";
                                String TransportCount = "0";
                                String LibraryCount = "0";
                                String ProjectCount = "0";

                                try {
                                    // Module names are matched case-insensitively, and a later
                                    // entry with the same name overwrites an earlier one.
                                    // Prefixing "" turns a null name into "null", which matches no
                                    // branch. For example, entries Notices "3" and Library "0"
                                    // show the notices badge with 3 and hide every other badge.
                                    for (int j = 0; j < homecontentArrayDatatemp.getNotifications().size(); j++) {
                                        if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("Time Table")) {
                                            TimetableCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        } else if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("Notices")) {
                                            NoticesCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        } else if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("Econtent")) {
                                            EccontentCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        } else if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("LeaveGatePass")) {
                                            LeaveGatepassCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        } else if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("Examination")) {
                                            ExaminationCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        } else if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("InteractionSystem")) {
                                            InteractionSyaCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        } else if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("Placement")) {
                                            PlacementsCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        } else if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("Transportation")) {
                                            TransportCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        } else if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("Library")) {
                                            LibraryCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        } else if (("" + homecontentArrayDatatemp.getNotifications().get(j).getAppModuleName()).equalsIgnoreCase("Project")) {
                                            ProjectCount = homecontentArrayDatatemp.getNotifications().get(j).getCounts();
                                        }
                                    }

                                    // A count of exactly "0" hides the badge with GONE. Any other
                                    // text, such as "12", is shown as it stands.
                                    if (TimetableCount.equalsIgnoreCase("0")) {
                                        timetablenotificationindex.setVisibility(View.GONE);
                                    } else {
                                        timetablenotificationindex.setVisibility(View.VISIBLE);
                                        timetablenotificationindex.setText(TimetableCount);
                                    }

                                    if (NoticesCount.equalsIgnoreCase("0")) {
                                        noticesnotificationindex.setVisibility(View.GONE);
                                    } else {
                                        noticesnotificationindex.setVisibility(View.VISIBLE);
                                        noticesnotificationindex.setText(NoticesCount);
                                    }

                                    if (EccontentCount.equalsIgnoreCase("0")) {
                                        econtentnotificationindex.setVisibility(View.GONE);
                                    } else {
                                        econtentnotificationindex.setVisibility(View.VISIBLE);
                                        econtentnotificationindex.setText(EccontentCount);
                                    }

                                    if (LeaveGatepassCount.equalsIgnoreCase("0")) {
                                        leavegatepassnotificationindex.setVisibility(View.GONE);
                                    } else {
                                        leavegatepassnotificationindex.setVisibility(View.VISIBLE);
                                        leavegatepassnotificationindex.setText(LeaveGatepassCount);
                                    }

                                    if (ExaminationCount.equalsIgnoreCase("0")) {
                                        examinationnotificationindex.setVisibility(View.GONE);
                                    } else {
                                        examinationnotificationindex.setVisibility(View.VISIBLE);
                                        examinationnotificationindex.setText(ExaminationCount);
                                    }

                                    if (InteractionSyaCount.equalsIgnoreCase("0")) {
                                        interactionsysnotificationindex.setVisibility(View.GONE);
                                    } else {
                                        interactionsysnotificationindex.setVisibility(View.VISIBLE);
                                        interactionsysnotificationindex.setText(InteractionSyaCount);
                                    }

                                    if (PlacementsCount.equalsIgnoreCase("0")) {
                                        placementsnotificationindex.setVisibility(View.GONE);
                                    } else {
                                        placementsnotificationindex.setVisibility(View.VISIBLE);
                                        placementsnotificationindex.setText(PlacementsCount);
                                    }

                                    if (TransportCount.equalsIgnoreCase("0")) {
                                        transportationnotificationindex.setVisibility(View.GONE);
                                    } else {
                                        transportationnotificationindex.setVisibility(View.VISIBLE);
                                        transportationnotificationindex.setText(TransportCount);
                                    }

                                    if (LibraryCount.equalsIgnoreCase("0")) {
                                        librarynotificationindex.setVisibility(View.GONE);
                                    } else {
                                        librarynotificationindex.setVisibility(View.VISIBLE);
                                        librarynotificationindex.setText(LibraryCount);
                                    }

                                    // The "Project" count is drawn on the academic row's badge.
                                    if (ProjectCount.equalsIgnoreCase("0")) {
                                        academicnotificationindex.setVisibility(View.GONE);
                                    } else {
                                        academicnotificationindex.setVisibility(View.VISIBLE);
                                        academicnotificationindex.setText(ProjectCount);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Replaces ConstantData.MainMenu with a new empty list whichever branch runs, so items never
     * pile up across repeated onCreate or refresh calls. It then fills the list with fourteen
     * top-level items, each with its own child list.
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

        // Each item's third constructor argument is null, and its sub-entries go into its own
        // ChildMenu list.
        MenuItem m1 = new MenuItem("HOME", R.drawable.home_icnhome, null);
        m1.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m1m1 = new MenuItem("HOME", R.drawable.home_icnhome, null);
        m1.ChildMenu.add(m1m1);

        MenuItem m2 = new MenuItem("SECONDARY ORDER", R.drawable.home_icntimetable, null);
        m2.ChildMenu = new ArrayList<MenuItem>();
        // Types "C" and "A" (compared in upper case) get a single PENDING ORDER child. Every other
        // type gets ENTRY and VIEW.
        if (ConstantData.loginuser.LoginType.toUpperCase().equals("C") || ConstantData.loginuser.LoginType.toUpperCase().equals("A")) {
            MenuItem m22 = new MenuItem("PENDING ORDER", R.drawable.home_icntimetable, null);
            m2.ChildMenu.add(m22);
        } else {
            MenuItem m22 = new MenuItem("ENTRY", R.drawable.home_icntimetable, null);
            m2.ChildMenu.add(m22);
            MenuItem m23 = new MenuItem("VIEW", R.drawable.home_icntimetable, null);
            m2.ChildMenu.add(m23);
        }

        MenuItem m3 = new MenuItem("PRIMARY ORDER", R.drawable.home_icnnotices, null);
        m3.ChildMenu = new ArrayList<MenuItem>();
        // Primary order follows the same split: a single VIEW child for "C" and "A", or ENTRY and
        // VIEW for every other type.
        if (ConstantData.loginuser.LoginType.toUpperCase().equals("C") || ConstantData.loginuser.LoginType.toUpperCase().equals("A")) {
            MenuItem m32 = new MenuItem("VIEW", R.drawable.home_icnnotices, null);
            m3.ChildMenu.add(m32);
        } else {
            MenuItem m32 = new MenuItem("ENTRY", R.drawable.home_icnnotices, null);
            m3.ChildMenu.add(m32);
            MenuItem m33 = new MenuItem("VIEW", R.drawable.home_icnnotices, null);
            m3.ChildMenu.add(m33);
        }

        MenuItem m4 = new MenuItem("PRICE LIST", R.drawable.home_icnecontent, null);
        m4.ChildMenu = new ArrayList<MenuItem>();

        // Only type "A" gets a VIEW child under PRICE LIST. The others get a child also named
        // PRICE LIST.
        if (ConstantData.loginuser.LoginType.toUpperCase().equals("A")) {
            MenuItem m42 = new MenuItem("VIEW", R.drawable.home_icntimetable, null);
            m4.ChildMenu.add(m42);
        } else {
            MenuItem m42 = new MenuItem("PRICE LIST", R.drawable.home_icnecontent, null);
            m4.ChildMenu.add(m42);
        }

        MenuItem m5 = new MenuItem("RETAILER", R.drawable.home_icnleave, null);
        m5.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m52 = new MenuItem("ENTRY", R.drawable.home_icnleave, null);
        m5.ChildMenu.add(m52);
        MenuItem m53 = new MenuItem("VIEW", R.drawable.home_icnleave, null);
        m5.ChildMenu.add(m53);

        MenuItem m6 = new MenuItem("AREA", R.drawable.home_icnexamination, null);
        m6.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m62 = new MenuItem("ENTRY", R.drawable.home_icnexamination, null);
        m6.ChildMenu.add(m62);
        MenuItem m63 = new MenuItem("VIEW", R.drawable.home_icnexamination, null);
        m6.ChildMenu.add(m63);

        MenuItem m7 = new MenuItem("ORDER", R.drawable.home_icninteractionsys, null);
        m7.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m72 = new MenuItem("ORDER", R.drawable.home_icninteractionsys, null);
        m7.ChildMenu.add(m72);

        MenuItem m8 = new MenuItem("SCHEDULE", R.drawable.home_icnplacements, null);
        m8.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m82 = new MenuItem("SCHEDULE ENTRY", R.drawable.home_icnplacements, null);
        m8.ChildMenu.add(m82);
        MenuItem m83 = new MenuItem("SCHEDULE VIEW", R.drawable.home_icnplacements, null);
        m8.ChildMenu.add(m83);

        MenuItem m18 = new MenuItem("LEDGER", R.drawable.home_icntransporatation, null);
        m18.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m18m1 = new MenuItem("MY LEDGER", R.drawable.home_icntransporatation, null);
        m18.ChildMenu.add(m18m1);


        // CHANGE PASSWORD is the only top-level item whose child list stays empty.
        MenuItem m10 = new MenuItem("CHANGE PASSWORD", R.drawable.home_icnlibrary, null);
        m10.ChildMenu = new ArrayList<MenuItem>();

        MenuItem m11 = new MenuItem("OPENING STOCK", R.drawable.icostock, null);
        m11.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m111 = new MenuItem("ENTRY", R.drawable.icostock, null);
        m11.ChildMenu.add(m111);

        MenuItem m13 = new MenuItem("REPORT", R.drawable.home_icnbirthday, null);
        m13.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m132 = new MenuItem("SECONDARY SKU", R.drawable.home_icnbirthday, null);
        m13.ChildMenu.add(m132);

        MenuItem m15 = new MenuItem("SUGGESTION / COMPLAIN", R.drawable.home_icninteractionsys, null);
        m15.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m151 = new MenuItem("ENTRY", R.drawable.home_icninteractionsys, null);
        MenuItem m152 = new MenuItem("VIEW", R.drawable.home_icninteractionsys, null);
        m15.ChildMenu.add(m151);
        m15.ChildMenu.add(m152);

        MenuItem m16 = new MenuItem("TARGET", R.drawable.home_icninteractionsys, null);
        m16.ChildMenu = new ArrayList<MenuItem>();
        MenuItem m161 = new MenuItem("VIEW", R.drawable.home_icninteractionsys, null);
        m16.ChildMenu.add(m161);

        // The add order sets the list positions. LEDGER (m18) is added after SCHEDULE, so it sits
        // at index 8, and TARGET is last at index 13.
        ConstantData.MainMenu.add(m1);
        ConstantData.MainMenu.add(m2);
        ConstantData.MainMenu.add(m3);
        ConstantData.MainMenu.add(m4);
        ConstantData.MainMenu.add(m5);
        ConstantData.MainMenu.add(m6);
        ConstantData.MainMenu.add(m7);
        ConstantData.MainMenu.add(m8);
        ConstantData.MainMenu.add(m18);
        ConstantData.MainMenu.add(m10);
        ConstantData.MainMenu.add(m11);
        ConstantData.MainMenu.add(m13);
        ConstantData.MainMenu.add(m15);
        ConstantData.MainMenu.add(m16);
    }

    /**
     * Returns early when there is no root or the root has no child list. Otherwise it walks the
     * whole tree from the root and gives the root a fresh empty child list. This is needed because
     * recursiveClose sets the root's list to null, and later screens must be able to register
     * under it.
     */
    public void closebackactivity(int activityNamechild) {

        if (ConstantData.CONSTANT_ACTIVITY == null)
            return;
        if (ConstantData.CONSTANT_ACTIVITY.childActivity == null)
            return;

        ConstantData.CONSTANT_ACTIVITY = recursiveClose(ConstantData.CONSTANT_ACTIVITY, activityNamechild);
        ConstantData.CONSTANT_ACTIVITY.childActivity = new ArrayList<BackEndActivity>();
    }

    /**
     * An entry whose backindex equals the argument or is -1 is skipped along with its whole
     * subtree. Any other entry has its screen finished, unless it is the -222 root, and is marked
     * -1. Its children are then visited and its child list is dropped. For example, called with -3
     * on a root at -222 with a child at 2 and a grandchild at 5, the root is only walked, while
     * the child and grandchild are finished and set to -1.
     */
    public BackEndActivity recursiveClose(BackEndActivity item, int activityname) {

        if (item.backindex != activityname && item.backindex != -1) {
            if (item.backindex != -222) {
                // Each finish call is wrapped, so one failing entry, such as one with no
                // backActivity, is logged and the walk goes on.
                try {
                    item.backActivity.finish();
                    Log.i("Back", "CLose " + item.backindex);
                } catch (Exception e) {
                    Log.i("Back", "CLose error " + e.toString());
                }
                // Marked -1 whether finish succeeded or not, so a later walk skips this entry and
                // does not try to close it twice.
                item.backindex = -1;
            }
            if (item.childActivity != null) {
                for (int i = 0; i < item.childActivity.size(); i++) {
                    recursiveClose(item.childActivity.get(i), activityname);
                }
                // Dropped only after every child has been visited, so the whole subtree is closed
                // before the reference goes.
                item.childActivity = null;
            }
        }
        return item;
    }

    /**
     * Compares the type in upper case, so "c" and "C" behave the same here. "C" shows the two
     * order rows and relabels their third buttons. "A" also shows the price row, relabelled
     * SECONDARY. Any other type leaves the layout's defaults.
     */
    public void MenuVisible(String admin) {
        if (admin.toUpperCase().equals("C")) {
            layouttimetablelinear.setVisibility(View.VISIBLE);
            btn_time03.setText("PENDING PRIMARY");
            layoutnoticeslinear.setVisibility(View.VISIBLE);
            btn_notice03.setText("DEPO STOCK");
            layoutecontentlinear.setVisibility(View.INVISIBLE);
            layoutleavegatepasslinear.setVisibility(View.INVISIBLE);
            layoutexaminationlinear.setVisibility(View.INVISIBLE);
            layoutinteractionsyslinear.setVisibility(View.INVISIBLE);
            layoutplacementlinear.setVisibility(View.INVISIBLE);
            layouttransportationlinear.setVisibility(View.INVISIBLE);
            layoutacademiclinear.setVisibility(View.INVISIBLE);
            layout02linear.setVisibility(View.INVISIBLE);
            layout1linear.setVisibility(View.INVISIBLE);
        } else if (admin.toUpperCase().equals("A")) {
            layouttimetablelinear.setVisibility(View.VISIBLE);
            btn_time03.setText("PENDING PRIMARY");
            layoutnoticeslinear.setVisibility(View.VISIBLE);
            btn_notice03.setText("DEPO STOCK");
            layoutecontentlinear.setVisibility(View.VISIBLE);
            btn_econt03.setText("SECONDARY");
            layoutleavegatepasslinear.setVisibility(View.INVISIBLE);
            layoutexaminationlinear.setVisibility(View.INVISIBLE);
            layoutinteractionsyslinear.setVisibility(View.INVISIBLE);
            layoutplacementlinear.setVisibility(View.INVISIBLE);
            layouttransportationlinear.setVisibility(View.INVISIBLE);
            layoutacademiclinear.setVisibility(View.INVISIBLE);
            layout02linear.setVisibility(View.INVISIBLE);
            layout1linear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Only clears the static handle when it still points at this instance, so a newer instance
        // already set by onCreate is kept.
        if (finalgetcontext == this)
            finalgetcontext = null;
        super.onDestroy();
    }
}
