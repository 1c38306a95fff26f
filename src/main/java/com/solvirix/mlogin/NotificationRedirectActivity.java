/*
 * Turns a tapped push notification into the right screen of the app. onCreate reloads the stored
 * login and token into the static fields of ConstantData, makes sure a root node exists for the
 * shared back-navigation tree, and rebuilds ConstantData.MainMenu. It then reads the APPMODULEID
 * and PUSHMSG extras and cancels the notification. A user with an empty UserID is sent to Login;
 * otherwise the module id picks a tab activity, earlier tracked activities are closed through
 * closebackactivity and recursiveClose, and a background thread sends the ClPushMsg clear call for
 * that module.
 */
package com.solvirix.mlogin;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.SC.SCTab;
import com.solvirix.login.Academic.AcademicTab;
import com.solvirix.login.Econtent.Econtent_Question_Bank_Tab_Custom;
import com.solvirix.login.Examination.ExaminationTab;
import com.solvirix.login.InteractionSystem.InteractionSystemTab;
import com.solvirix.login.LeaveGatePass.LeaveGatePassTab;
import com.solvirix.login.Library.LibraryTab;
import com.solvirix.login.Notices.NoticesTab;
import com.solvirix.login.Placements.PlacementsTab;
import com.solvirix.login.Transportation.TransportationTab;
import com.solvirix.login.UserData.BackEndActivity;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Has no fields of its own; every value it reads or writes lives in static fields of ConstantData,
 * so the order of steps in onCreate is what keeps that shared state consistent.
 */
public class NotificationRedirectActivity extends AppCompatActivity
{


    /**
     * Runs the whole redirect in one pass: it restores session data, builds the menu, picks a
     * target activity, starts it and finishes itself, without waiting for any user input.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.simple_spinner_dropdown_item);

        // Reset before routing; each branch below overwrites it with the number of the module it
        // opens, or with 0 for the fallback.
        ConstantData.MainMenuSelected = -1 ;

        // Directory under the app's private files where Stamp_BitmapManager saves downloaded
        // icons, so it has to exist before any icon download runs.
        ConstantData.direct_icon = new File(getFilesDir(), "iconsimages");
        if (!ConstantData.direct_icon.exists())
        {
            ConstantData.direct_icon.mkdir();
        }
        // Cleared so that loginuser holds only what getData loads now; initMainMenu and the UserID
        // check below dereference loginuser and rely on getData having filled it.
        ConstantData.loginuser = null;
        ConstantData.getData(getApplicationContext());
        ConstantData.getTokenId(getApplicationContext());


        // Creates the root of the back-navigation tree only when none exists; -222 is the marker
        // that recursiveClose walks through but never finishes.
        if (ConstantData.CONSTANT_ACTIVITY == null)
        {
            ConstantData.CONSTANT_ACTIVITY = new BackEndActivity();
            ConstantData.CONSTANT_ACTIVITY.backindex = -222;

        }
        // Passes this activity to ConstantData.addIntoBackend together with the same -222 value
        // that recursiveClose treats as a node it must not finish.
        ConstantData.addIntoBackend(NotificationRedirectActivity.this, 99999, -222);

        // Must run after getData, because the menu it builds depends on loginuser.LoginType.
        initMainMenu();


        // Both values come from the notification's launch intent; appModuleId is compared against
        // "1" to "10" below and is also sent with the clear call.
        Bundle extras = getIntent().getExtras();
        final String appModuleId = extras.getString("APPMODULEID");
        final String pushMsg = extras.getString("PUSHMSG");

        Log.d("APPMODULEID", appModuleId);
        Log.d("APPMODULEID1", appModuleId);

        // Stored notification data is cleared before routing, so it does not matter which branch
        // is taken.
        ConstantData.clearNotificationData(getApplicationContext());

        // Cancels the notification posted with id 0; any failure is only printed, and routing
        // continues.
        try {
            NotificationManager mNotificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // clear the notification area
            mNotificationManager.cancel(0);

        }
        catch (Exception e){
            e.printStackTrace();
        }

        // An empty UserID means no session was restored, so the user is sent to Login and no
        // module screen opens.
        if (ConstantData.loginuser.UserID.equalsIgnoreCase(""))
        {

            startActivity(new Intent(NotificationRedirectActivity.this , Login.class));
            finish();
        }
        else
        {

            // Each branch follows the same order: build the intent, set MainMenuSelected, close
            // earlier tracked activities, start the target, copy the selection into
            // CurrentMainMenuSelected, and finish. For 2 to 10 the number equals the position of
            // the matching entry in MainMenu; for example 2 is NOTICES and 9 is LIBRARY.
            if (appModuleId.equalsIgnoreCase("1"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this , SCTab.class);
                intent.putExtra("SELECTEDTAB" , "1");
                intent.putExtra("PUSHMSG" , pushMsg);

                // Set before closebackactivity and startActivity, so the selection is already in
                // place when the new screen is created.
                ConstantData.MainMenuSelected = 1 ;
                // Passing -3 keeps any tracked node whose backindex is -3, together with its
                // subtree; every other tracked activity below the root is finished.
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();
            }
            else if (appModuleId.equalsIgnoreCase("2"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this , NoticesTab.class);
                intent.putExtra("SELECTEDTAB" , "1");

                ConstantData.MainMenuSelected = 2 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();

            }
            else if (appModuleId.equalsIgnoreCase("3"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this,Econtent_Question_Bank_Tab_Custom.class);

                ConstantData.MainMenuSelected = 3 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();

            }
            else if (appModuleId.equalsIgnoreCase("4"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this , LeaveGatePassTab.class);
                // U2 users open on tab "1" and all others on tab "2"; this follows the same U2
                // split as initMainMenu, where U2 users get no NEW LEAVE entry.
                if (ConstantData.loginuser.LoginType.equalsIgnoreCase("U2"))
                {
                    intent.putExtra("SELECTEDTAB" , "1");
                }
                else
                {
                    intent.putExtra("SELECTEDTAB" , "2");
                }

                ConstantData.MainMenuSelected = 4 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();


            }
            else if (appModuleId.equalsIgnoreCase("5"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this , ExaminationTab.class);
                intent.putExtra("SELECTEDTAB" , "3");

                ConstantData.MainMenuSelected = 5 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();

            }
            else if (appModuleId.equalsIgnoreCase("6"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this , InteractionSystemTab.class);

                ConstantData.MainMenuSelected = 6 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();

            }
            else if (appModuleId.equalsIgnoreCase("7"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this , PlacementsTab.class);
                intent.putExtra("SELECTEDTAB" , "2");

                ConstantData.MainMenuSelected = 7 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();

            }
            else if (appModuleId.equalsIgnoreCase("8"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this , TransportationTab.class);
                intent.putExtra("SELECTEDTAB" , "3");

                ConstantData.MainMenuSelected = 8 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();

            }
            else if (appModuleId.equalsIgnoreCase("9"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this , LibraryTab.class);
                intent.putExtra("SELECTEDTAB" , "3");

                ConstantData.MainMenuSelected = 9 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();

            }
            else if (appModuleId.equalsIgnoreCase("10"))
            {
                Intent intent = new Intent(NotificationRedirectActivity.this , AcademicTab.class);

                ConstantData.MainMenuSelected = 10 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();

            }
            else
            {
                // Any id outside "1" to "10", such as "0" or "11", opens InfoActivity with
                // MENUCANCEL set to "No" and sets the selection to 0.
                Intent intent = new Intent(NotificationRedirectActivity.this , InfoActivity.class);
                intent.putExtra("MENUCANCEL" , "No");

                ConstantData.MainMenuSelected = 0 ;
                closebackactivity(-3);
                startActivity(intent);

                ConstantData.CurrentMainMenuSelected  = ConstantData.MainMenuSelected ;
                finish();

            }

            // finish() only schedules the close, so this line is reached after every branch,
            // including the fallback. The clear call therefore goes out for any module id, and it
            // runs on its own thread so that onCreate does not wait for its result, which is only
            // logged.
            Thread myThread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    UserFunctions userFunction = new UserFunctions();

                    String json_clearGCMString = userFunction.ClearPushNotificationString("ClPushMsg" , ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY , ConstantData.loginuser.LoginType,""+appModuleId);

                    Log.d("ClPushMsg json value "+appModuleId,json_clearGCMString.toString());
                }
            });

            myThread.start();

        }

    }

    /**
     * Rebuilds ConstantData.MainMenu from scratch on every call, so calling it again replaces the
     * list and adds no duplicate entries. The result is twelve top-level items from HOME at
     * position 0 to BIRTHDAY at position 11, and each item carries a ChildMenu list of sub-entries
     * that share its icon.
     */
    private void initMainMenu() {
        /*Menu option*/
        if (ConstantData.MainMenu == null) {
            ConstantData.MainMenu = new ArrayList<MenuItem>();
        }
        // Both branches assign a new empty list, so the login type has no effect on the top-level
        // list; it only changes the LEAVE/GATEPASS children further down.
        if (ConstantData.loginuser.LoginType.equalsIgnoreCase("U2")) {
            ConstantData.MainMenu = new ArrayList<MenuItem>();
        } else {
            ConstantData.MainMenu = new ArrayList<MenuItem>();
        }

        //home menu
        MenuItem menuItem = new MenuItem("HOME", R.drawable.home_icnhome, null);
        menuItem.ChildMenu = new ArrayList<MenuItem>();
        menuItem.ChildMenu.add(new MenuItem("HOME", R.drawable.home_icnhome, null));

        // Timetable menu
        MenuItem menuItem1 = new MenuItem("TIME TABLE", R.drawable.home_icntimetable, null);
        menuItem1.ChildMenu = new ArrayList<MenuItem>();
        menuItem1.ChildMenu.add(new MenuItem("VIEW", R.drawable.home_icntimetable, null));
        menuItem1.ChildMenu.add(new MenuItem("REMINDER", R.drawable.home_icntimetable, null));

        // Notices menu
        MenuItem menuItem2 = new MenuItem("NOTICES", R.drawable.home_icnnotices, null);
        menuItem2.ChildMenu = new ArrayList<MenuItem>();
        menuItem2.ChildMenu.add(new MenuItem("VIEW NOTICES", R.drawable.home_icnnotices, null));
        menuItem2.ChildMenu.add(new MenuItem("REMINDER", R.drawable.home_icnnotices, null));

        // Econtent menu
        MenuItem menuItem3 = new MenuItem("ECONTENT", R.drawable.home_icnecontent, null);
        menuItem3.ChildMenu = new ArrayList<MenuItem>();
        menuItem3.ChildMenu.add(new MenuItem("QUESTION BANK", R.drawable.home_icnecontent, null));
        menuItem3.ChildMenu.add(new MenuItem("ASSIGNMENT LIST", R.drawable.home_icnecontent, null));
        menuItem3.ChildMenu.add(new MenuItem("LAB MANUAL", R.drawable.home_icnecontent, null));
        menuItem3.ChildMenu.add(new MenuItem("PAPER SET", R.drawable.home_icnecontent, null));
        menuItem3.ChildMenu.add(new MenuItem("NEW ARRIVAL", R.drawable.home_icnecontent, null));

        // Leave menu
        MenuItem menuItem4 = new MenuItem("LEAVE/GATEPASS", R.drawable.home_icnleave, null);
        menuItem4.ChildMenu = new ArrayList<MenuItem>();

        // U2 users get two leave entries, HISTORY and REMINDER; every other login type also gets
        // NEW LEAVE first, so the child positions shift by one between the two cases.
        if (ConstantData.loginuser.LoginType.equalsIgnoreCase("U2")) {
            menuItem4.ChildMenu.add(new MenuItem("HISTORY", R.drawable.home_icnleave, null));
            menuItem4.ChildMenu.add(new MenuItem("REMINDER", R.drawable.home_icnleave, null));

        } else {
            menuItem4.ChildMenu.add(new MenuItem("NEW LEAVE", R.drawable.home_icnleave, null));
            menuItem4.ChildMenu.add(new MenuItem("HISTORY", R.drawable.home_icnleave, null));
            menuItem4.ChildMenu.add(new MenuItem("REMINDER", R.drawable.home_icnleave, null));

        }

        // Examination menu
        MenuItem menuItem5 = new MenuItem("EXAMINATION", R.drawable.home_icnexamination, null);
        menuItem5.ChildMenu = new ArrayList<MenuItem>();
        menuItem5.ChildMenu.add(new MenuItem("UPCOMING EXAM", R.drawable.home_icnexamination, null));
        menuItem5.ChildMenu.add(new MenuItem("EXAM RESULTS", R.drawable.home_icnexamination, null));
        menuItem5.ChildMenu.add(new MenuItem("HALL TICKETS", R.drawable.home_icnexamination, null));
        menuItem5.ChildMenu.add(new MenuItem("REMINDER", R.drawable.home_icnexamination, null));

        // Interaction system
        MenuItem menuItem6 = new MenuItem("INTERACTION SYS", R.drawable.home_icninteractionsys, null);
        menuItem6.ChildMenu = new ArrayList<MenuItem>();
        menuItem6.ChildMenu.add(new MenuItem("NEW REQUEST", R.drawable.home_icninteractionsys, null));
        menuItem6.ChildMenu.add(new MenuItem("REQUESTS", R.drawable.home_icninteractionsys, null));
        menuItem6.ChildMenu.add(new MenuItem("FACULTY RATING", R.drawable.home_icninteractionsys, null));

        // Placements
        MenuItem menuItem7 = new MenuItem("PLACEMENTS", R.drawable.home_icnplacements, null);
        menuItem7.ChildMenu = new ArrayList<MenuItem>();
        menuItem7.ChildMenu.add(new MenuItem("COMPANIES", R.drawable.home_icnplacements, null));
        menuItem7.ChildMenu.add(new MenuItem("JOB PREF.", R.drawable.home_icnplacements, null));
        menuItem7.ChildMenu.add(new MenuItem("REMINDER", R.drawable.home_icnplacements, null));

        // Transportation
        MenuItem menuItem8 = new MenuItem("TRANSPORTATION", R.drawable.home_icntransporatation, null);
        menuItem8.ChildMenu = new ArrayList<MenuItem>();
        menuItem8.ChildMenu.add(new MenuItem("MY ROUTE", R.drawable.home_icntransporatation, null));
        menuItem8.ChildMenu.add(new MenuItem("SEARCH", R.drawable.home_icntransporatation, null));
        menuItem8.ChildMenu.add(new MenuItem("BUS LIST", R.drawable.home_icntransporatation, null));
        menuItem8.ChildMenu.add(new MenuItem("REMINDER", R.drawable.home_icntransporatation, null));


        // Library
        MenuItem menuItem9 = new MenuItem("LIBRARY", R.drawable.home_icnlibrary, null);
        menuItem9.ChildMenu = new ArrayList<MenuItem>();
        MenuItem menuChildItem1 = new MenuItem("ISSUED", R.drawable.home_icnlibrary, null);
        MenuItem menuChildItem2 = new MenuItem("HISTORY", R.drawable.home_icnlibrary, null);
        MenuItem menuChildItem3 = new MenuItem("SEARCH", R.drawable.home_icnlibrary, null);
        MenuItem menuChildItem4 = new MenuItem("REMINDER", R.drawable.home_icnlibrary, null);
        menuItem9.ChildMenu.add(menuChildItem1);
        menuItem9.ChildMenu.add(menuChildItem2);
        menuItem9.ChildMenu.add(menuChildItem3);
        menuItem9.ChildMenu.add(menuChildItem4);

        // Academic
        MenuItem menuItem10 = new MenuItem("ACADEMIC", R.drawable.home_icnacademic, null);
        menuItem10.ChildMenu = new ArrayList<MenuItem>();
        MenuItem menuItem10Child1 = new MenuItem("EXPERIENCE", R.drawable.home_icnacademic, null);
        MenuItem menuItem10Child2 = new MenuItem("PROJECT", R.drawable.home_icnacademic, null);
        menuItem10.ChildMenu.add(menuItem10Child1);
        menuItem10.ChildMenu.add(menuItem10Child2);

        // Birthday
        MenuItem menuItem11 = new MenuItem("BIRTHDAY" , R.drawable.home_icnbirthday , null);
        menuItem11.ChildMenu = new ArrayList<>();
        MenuItem menuItem11Child1 = new MenuItem("TODAYS BIRTHDAY" , R.drawable.home_icnbirthday , null);
        MenuItem menuItem11Child2 = new MenuItem("MY WISHES" , R.drawable.home_icnbirthday , null);
        menuItem11.ChildMenu.add(menuItem11Child1);
        menuItem11.ChildMenu.add(menuItem11Child2);

        /*Add the item into main menu*/
        ConstantData.MainMenu.add(menuItem);
        ConstantData.MainMenu.add(menuItem1);
        ConstantData.MainMenu.add(menuItem2);
        ConstantData.MainMenu.add(menuItem3);
        ConstantData.MainMenu.add(menuItem4);
        ConstantData.MainMenu.add(menuItem5);
        ConstantData.MainMenu.add(menuItem6);
        ConstantData.MainMenu.add(menuItem7);
        ConstantData.MainMenu.add(menuItem8);
        ConstantData.MainMenu.add(menuItem9);
        ConstantData.MainMenu.add(menuItem10);
        ConstantData.MainMenu.add(menuItem11);
    }
    /**
     * Closes every tracked activity except the nodes tagged with backIndex, then leaves the root
     * with an empty child list ready for new registrations.
     */
    public void closebackactivity(int backIndex)
    {
        // Nothing to close if the tree was never built or the root has no children, for example
        // when onCreate has only just created the root.
        if(ConstantData.CONSTANT_ACTIVITY==null) return;
        if(ConstantData.CONSTANT_ACTIVITY.childActivity==null) return;
        // recursiveClose returns the node it was given, so the root object stays the same; this
        // assignment does not swap the root.
        ConstantData.CONSTANT_ACTIVITY = recursiveClose(ConstantData.CONSTANT_ACTIVITY, backIndex);
        // recursiveClose sets the root's childActivity to null after walking it, so a fresh list
        // is needed before anything is added again. Kept subtrees, such as a -3 node, are also
        // dropped from the tree here, although their activities are not finished.
        ConstantData.CONSTANT_ACTIVITY.childActivity = new ArrayList<BackEndActivity>();


    }
    /**
     * Depth-first walk. A node is skipped, together with all of its children, when its backindex
     * equals backIndex or is -1 (already closed). Otherwise it is finished unless it is -222, its
     * children are visited, and its child list is set to null. Example with target -3 and
     * root(-222) holding A(5) with child B(7), plus C(-3): A and B are finished and set to -1, C
     * is left as it is, and the root is not finished.
     */
    public BackEndActivity recursiveClose(BackEndActivity activity, int backIndex)
    {
        if(activity.backindex!=backIndex)
        {
            if(activity.backindex!=-1)
            {
                if(activity.backindex!=-222)
                {
                    try
                    {
                        // A failure to finish, for example when backActivity is null, is logged,
                        // and the node is still marked closed below.
                        activity.backActivity.finish();
                        Log.i("Back","CLose "+activity.backindex);
                    }
                    catch (Exception e)
                    {
                        Log.i("Back","CLose error "+e.toString());
                    }
                    // Marking the node -1 makes any later walk skip it, so no activity is finished
                    // twice.
                    activity.backindex=-1;
                }
                if(activity.childActivity!=null)
                {
                    for(int i=0;i< activity.childActivity.size();i++)
                    {
                        recursiveClose(activity.childActivity.get(i), backIndex);
                    }
                    // The children are detached only after all of them have been visited, so the
                    // loop above sees the complete list.
                    activity.childActivity= null;
                }
            }
        }
        return activity;
    }
}
