/*
 * Feeds a home-screen ExpandableListView with five fixed sections taken from one
 * ListOfHomeContent, at group positions 0 to 4: notifications whose count is not "0", e-content
 * documents, training tips, timetable slots and notices. Group headers come from the GroupEntity
 * list and switch between a large and a compact style as groups expand and collapse. Each child
 * row is inflated for its group and wired to click handlers that open module screens, send likes,
 * dislikes and comments for timetable slots through UserFunctions on worker threads, or open
 * documents. A document is first looked for by id in a folder on external storage; if it is
 * absent, its address is fetched from the server, an AsyncTask streams it into that folder, a
 * follow-up server call is sent and the file is opened. The context must be an InfoActivity, whose
 * dialog, network-check and homecontentwebservice methods are used throughout.
 */
package com.solvirix.mlogin;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvirix.login.Academic.AcademicTab;
import com.solvirix.login.Econtent.Econtent_Question_Bank_Tab_Custom;
import com.solvirix.login.Examination.ExaminationTab;
import com.solvirix.login.FileDirectory.FileDirectory;
import com.solvirix.login.GSONData.ListOfHomeContent;
import com.solvirix.login.GSONData.ListOfHomeContentEContentDocs;
import com.solvirix.login.GSONData.ListOfHomeContentNotices;
import com.solvirix.login.GSONData.ListOfHomeContentNotifications;
import com.solvirix.login.GSONData.ListOfHomeContentTIPS;
import com.solvirix.login.GSONData.ListOfHomeContentTimeTable;
import com.solvirix.login.InteractionSystem.InteractionSystemTab;
import com.solvirix.login.LeaveGatePass.LeaveGatePassTab;
import com.solvirix.login.Library.LibraryTab;
import com.solvirix.login.Notices.NoticesTab;
import com.solvirix.login.Placements.PlacementsTab;
import com.solvirix.login.TimeTable.TimeTableTab;
import com.solvirix.login.Transportation.TransportationTab;
import com.solvirix.login.UserData.ConstantData;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Group headers come from mGroupCollection, while child contents come from the typed lists in
 * ListOfHomeContent, chosen by group position. The two sources therefore have to stay aligned in
 * order and length.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows and to build dialogs. The constructor also casts it to InfoActivity.
     */
    private Context mContext;
    private List<GroupEntity> mGroupCollection;
    /**
     * The constructor attaches the expand and collapse listeners to this view, so groupStatus
     * follows which groups are open.
     */
    private ExpandableListView mExpandableListView;
    /**
     * One slot per group: 1 while the group is expanded and 0 while it is collapsed. getGroupView
     * reads it to choose the large or the compact header. The array is sized once from the group
     * count in the constructor, so the group list has to keep that size.
     */
    private int[] groupStatus;
    /**
     * The same object as mContext, seen as InfoActivity. Progress dialogs, message boxes, activity
     * starts, UI-thread callbacks and homecontentwebservice calls in this file go through it.
     */
    InfoActivity activity;
    /**
     * Static, so every adapter instance shares it. A worker thread writes the resolved download
     * address here, and the UI-thread runnable that worker posts reads it to start the download
     * task.
     */
    private static String file_url;

    /**
     * Per-group lists copied out of the home content in the constructor: e-content for group 1,
     * timetable for group 3, notices for group 4 and tips for group 2. Child positions index
     * straight into them, and the like, dislike and comment handlers write updated records back
     * into datatimetable.
     */
    List<ListOfHomeContentEContentDocs> dataecontent;
    List<ListOfHomeContentTimeTable> datatimetable;
    List<ListOfHomeContentNotices> datanotices;
    List<ListOfHomeContentTIPS> datatips;
    ListOfHomeContent data;
    List<ListOfHomeContentNotifications> datanotification;
    /**
     * The subset of datanotification whose count is not "0". Group 0's child rows index into this
     * filtered list, not the full one.
     */
    List<ListOfHomeContentNotifications> datanotificationtemp;

    /**
     * Needs a context that is an InfoActivity and a data object with a non-null notification list;
     * it attaches the group listeners last. Example: notifications with counts "3", "0" and "1"
     * leave two entries in datanotificationtemp, in their original order, at positions 0 and 1.
     */
    public ExpandableListAdapter(Context context, ExpandableListView expandableListView,
                                 List<GroupEntity> groupEntity,ListOfHomeContent data) {
        this.mContext = context;
        this.mGroupCollection = groupEntity;
        this.mExpandableListView = expandableListView;
        this.data = data;
        this.datanotification = data.getNotifications();
        datanotificationtemp = new ArrayList<>();
        // The test is an exact match that only ignores case, so a count such as "00" or " 0" is
        // kept. A null count throws here and aborts construction.
        for(int i=0;i<datanotification.size();i++){
            if(!datanotification.get(i).getCounts().equalsIgnoreCase("0")){
                ListOfHomeContentNotifications dataTemps = datanotification.get(i);
                datanotificationtemp.add(dataTemps);
            }
        }
        this.datatimetable = data.getTimeTable();
        this.datatips = data.getTrainingTIPS();
        this.dataecontent = data.getEContentDocs();
        this.datanotices = data.getNotices();
        // A new int array starts all zero, so every group counts as collapsed until the expand
        // listener fires.
        groupStatus = new int[this.mGroupCollection.size()];
        activity = ((InfoActivity) mContext);
        // Runs after groupStatus exists, because both listeners write into it by group position.
        setListEvent();
    }
    /**
     * Each setter holds a single listener. Calling this again, or setting listeners elsewhere on
     * the same list view, replaces these two.
     */
    private void setListEvent() {
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(final int groupPosition) {
                // Only records the state; the header style changes when getGroupView next builds
                // this group's row.
                groupStatus[groupPosition] = 1;
            }
        });
        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                groupStatus[groupPosition] = 0;
            }
        });
    }
    /**
     * Returns the Name string of the group's item entry, not the typed record that getChildView
     * renders.
     */
    @Override
    public String getChild(int groupPosition, int childPosition) {
        return mGroupCollection.get(groupPosition).GroupItemCollection.get(childPosition).Name;
    }
    /**
     * An id names a position, not a record, so the same id repeats across groups.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    /**
     * Builds a child row in two passes. The first inflates the layout for the group and collects
     * its views into a new ChildHolder. The second binds the record at updateposition from that
     * group's list and attaches click listeners. For groups 0 to 4 a fresh row is inflated
     * whatever convertView holds; for any other position neither pass runs and convertView is
     * returned as passed in.
     */
    @Override
    public View getChildView(int groupPosition, final int updateposition, boolean isLastchild, View convertView,
                             ViewGroup parent) {

        // Created for each call and captured by the listeners below; the comment dialog later
        // stores its own views into it.
        final ChildHolder childHolders = new ChildHolder();
        View rowView = convertView;

        if(groupPosition == 0){
            // Inflated with a null parent, so layout parameters on the row XML's root are not
            // applied against the list.
            rowView = LayoutInflater.from(mContext).inflate(R.layout.row_homecontent_notification, null);

            childHolders.textsubject_notification = (TextView) rowView.findViewById(R.id.textsubject_notification);

            childHolders.iconnotification = (ImageView)rowView.findViewById(R.id.iconnotification);

            rowView.setTag(childHolders);
        }
        else if(groupPosition == 1){
            rowView = LayoutInflater.from(mContext).inflate(R.layout.row_homecontent_econtent, null);

            childHolders.textchaptername = (TextView) rowView.findViewById(R.id.textchaptername);
            childHolders.text_date_econtent = (TextView) rowView.findViewById(R.id.text_date_econtent);
            childHolders.textsubsortname = (TextView) rowView.findViewById(R.id.textsubsortname);
            // The e-content and notices layouts share the id btndownload. It is kept here as
            // btnDownloadecontent and, for group 4, as btnDownloadnotices.
            childHolders.btnDownloadecontent = (ImageView) rowView.findViewById(R.id.btndownload);

            rowView.setTag(childHolders);
        } else if(groupPosition == 2){
            rowView = LayoutInflater.from(mContext).inflate(R.layout.row_homecontent_tips, null);

            childHolders.texttips = (TextView)rowView.findViewById(R.id.texttips);

            rowView.setTag(childHolders);
        } else if(groupPosition == 3){
            rowView = LayoutInflater.from(mContext).inflate(R.layout.row_homecontent_timetable, null);

            childHolders.textTime = (TextView)rowView.findViewById(R.id.textTime);
            childHolders.textSubject = (TextView)rowView.findViewById(R.id.textSubject);
            childHolders.textATM = (TextView)rowView.findViewById(R.id.textATM);
            childHolders.textJRC = (TextView)rowView.findViewById(R.id.textLike);
            childHolders.textNoOfLike = (TextView)rowView.findViewById(R.id.textNoOfLike);
            childHolders.textNoOfDisLike = (TextView)rowView.findViewById(R.id.textNoOfDisLike);
            childHolders.textNoOfComment = (TextView)rowView.findViewById(R.id.textComment);
            childHolders.textAorP = (TextView)rowView.findViewById(R.id.attend);

            childHolders.likeimage = (ImageView)rowView.findViewById(R.id.likeimage);
            childHolders.dislikeimage = (ImageView)rowView.findViewById(R.id.dislikeimage);
            childHolders.commentimage = (ImageView)rowView.findViewById(R.id.commentimage);
            childHolders.ATMimage = (ImageView)rowView.findViewById(R.id.imageATM);

            childHolders.textlocation = (TextView) rowView.findViewById(R.id.textlocation);
            childHolders.attends = (ImageView)rowView.findViewById(R.id.attends);

            rowView.setTag(childHolders);
        } else if(groupPosition == 4){
            rowView = LayoutInflater.from(mContext).inflate(R.layout.row_homecontent_notices, null);

            childHolders.textnoticesname = (TextView) rowView.findViewById(R.id.textnoticesname);
            childHolders.text_date_notices = (TextView) rowView.findViewById(R.id.text_date_notices);
            childHolders.btnDownloadnotices = (ImageView) rowView.findViewById(R.id.btndownload);

            rowView.setTag(childHolders);
        }

        // The binding pass follows the same branch order as the inflation pass, so each branch
        // only touches holder fields that its own layout filled.
        if (groupPosition == 0) {
            // Indexes the filtered list. If group 0 has more items than there are nonzero-count
            // notifications, this get throws.
            final ListOfHomeContentNotifications homecontentnotificationdata = datanotificationtemp.get(updateposition);

            // Shows the module name with its count; for example, module "Notices" with count "3"
            // reads "Notices (3)".
            childHolders.textsubject_notification.setText(homecontentnotificationdata.getAppModuleName()+" ("+homecontentnotificationdata.getCounts()+")");

            // Prefixing "" turns a null module name into the text "null" instead of throwing, and
            // names are matched ignoring case. A name that matches none of the ten listed modules
            // gets the transparent placeholder icon.
            if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Time Table")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icntimetable);
            } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Notices")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icnnotices);
            } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Econtent")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icnecontent);
            } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("LeaveGatePass")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icnleave);
            } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Examination")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icnexamination);
            } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("InteractionSystem")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icninteractionsys);
            } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Placement")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icnplacements);
            } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Transportation")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icntransporatation);
            } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Library")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icnlibrary);
            } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Project")){
                childHolders.iconnotification.setImageResource(R.drawable.home_icnacademic);
            } else {
                childHolders.iconnotification.setImageResource(R.drawable.transpatent_notifications);
            }

            // Uses the same ten names as the icon chain. A match stores the module's menu number
            // (1 for Time Table up to 10 for Project) in MainMenuSelected, copies it to
            // CurrentMainMenuSelected and starts that module's tab screen. An unmatched name
            // starts nothing, but the ClearPushNotificationString call below still runs.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Time Table")){
                        ConstantData.MainMenuSelected = 1;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,TimeTableTab.class);
                        activity.startActivity(intent);
                    } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Notices")){
                        ConstantData.MainMenuSelected = 2;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,NoticesTab.class);
                        activity.startActivity(intent);
                    } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Econtent")){
                        ConstantData.MainMenuSelected = 3;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,Econtent_Question_Bank_Tab_Custom.class);
                        activity.startActivity(intent);
                    } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("LeaveGatePass")){
                        ConstantData.MainMenuSelected = 4;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,LeaveGatePassTab.class);
                        activity.startActivity(intent);
                    } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Examination")){
                        ConstantData.MainMenuSelected = 5;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,ExaminationTab.class);
                        activity.startActivity(intent);
                    } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("InteractionSystem")){
                        ConstantData.MainMenuSelected = 6;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,InteractionSystemTab.class);
                        activity.startActivity(intent);
                    } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Placement")){
                        ConstantData.MainMenuSelected = 7;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,PlacementsTab.class);
                        activity.startActivity(intent);
                    } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Transportation")){
                        ConstantData.MainMenuSelected = 8;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,TransportationTab.class);
                        activity.startActivity(intent);
                    } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Library")){
                        ConstantData.MainMenuSelected = 9;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,LibraryTab.class);
                        activity.startActivity(intent);
                    } else if((""+homecontentnotificationdata.getAppModuleName()).equalsIgnoreCase("Project")){
                        ConstantData.MainMenuSelected = 10;
                        ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                        Intent intent = new Intent(activity,AcademicTab.class);
                        activity.startActivity(intent);
                    }
                    // Runs on its own thread because ClearPushNotificationString is a server call.
                    // It passes this notification's module id, and the reply is only logged.
                    new Thread(new Runnable() {
                        public void run() {
                            UserFunctions userFunction = new UserFunctions();
                            String status1 = userFunction.ClearPushNotificationString("ClPushMsg", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,""+homecontentnotificationdata.getAppModuleId());
                            Log.d("ClPushMsg json value "+homecontentnotificationdata.getAppModuleId(), status1.toString());
                        }
                    }).start();
                }
            });
        } else if(groupPosition == 1){
            // The e-content row shows the description, the creation date and "short name (type)";
            // for example, subject "MATH" with type "PDF" reads "MATH (PDF)". The ""+ prefixes
            // render null fields as "null".
            final ListOfHomeContentEContentDocs acedamicdatass = dataecontent.get(updateposition);

            childHolders.textchaptername.setText(""+acedamicdatass.getFileDescription());
            childHolders.text_date_econtent.setText(""+acedamicdatass.getCrDate());
            childHolders.textsubsortname.setText(acedamicdatass.getSubjectShortName()+" ("+acedamicdatass.getDocumentType()+")");

            // densityDpi is mapped to a name used only by the size check below. Every density
            // other than low, medium and high, such as 480 dpi, falls into the default and counts
            // as XHDPI.
            int density = mContext.getResources().getDisplayMetrics().densityDpi;

            String densityName;

            switch (density){
                case DisplayMetrics.DENSITY_HIGH:
                    densityName="HDPI";
                    break;
                case DisplayMetrics.DENSITY_LOW:
                    densityName="LDPI";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    densityName="MDPI";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    densityName="XHDPI";
                    break;
                default:
                    densityName="XHDPI";
            }

            // Keeps only the size bits of screenLayout. An xlarge or undefined size keeps the
            // default description, so only the LARGE bucket counts as large below.
            int screenSize = mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            String screenSizeType = "Screen size is neither large, normal or small";

            switch (screenSize) {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    screenSizeType = "Small screen";
                    break;
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    screenSizeType = "Normal screen";
                    break;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    screenSizeType = "Large screen";
                    break;
                default:
                    break;
            }

            // shrink the download button except on MDPI or large screens
            if(!densityName.equalsIgnoreCase("MDPI") && !screenSizeType.equalsIgnoreCase("Large screen")){
                // Scales the button from its drawable's natural size; for example, a 48 by 48 px
                // drawable becomes 40 by 40 (48 × 0.85 = 40.8, truncated), with a 10 px left
                // margin. The image must have a drawable, and its parent must be a RelativeLayout
                // because the params are cast to that type. Each bind starts from a freshly
                // inflated row, so the scaling is not compounded.
                int heightm = childHolders.btnDownloadecontent.getDrawable().getIntrinsicHeight();
                int widthm = childHolders.btnDownloadecontent.getDrawable().getIntrinsicWidth();
                Log.d("getwidth& height", "heightis : "+heightm+" widthis : "+widthm);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childHolders.btnDownloadecontent.getLayoutParams();
                params.height = (int) (heightm * 0.85);
                params.width = (int) (widthm * 0.85);
                params.leftMargin = 10;

                childHolders.btnDownloadecontent.setLayoutParams(params);
            }

            // The button and the whole row (below) do the same thing. Each opens or downloads the
            // document, then calls ClearPushNotificationString with module id "3" on a worker
            // thread.
            childHolders.btnDownloadecontent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Econtentdownloadfile(acedamicdatass);
                    new Thread(new Runnable() {
                        public void run() {
                            UserFunctions userFunction = new UserFunctions();
                            String status = userFunction.ClearPushNotificationString("ClPushMsg", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,"3");
                            Log.d("ClPushMsg json value 3", status.toString());
                        }
                    }).start();
                }
            });
            // Repeats the button's handler, so a tap anywhere on the row opens the document.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Econtentdownloadfile(acedamicdatass);
                    new Thread(new Runnable() {
                        public void run() {
                            UserFunctions userFunction = new UserFunctions();
                            String status = userFunction.ClearPushNotificationString("ClPushMsg", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,"3");
                            Log.d("ClPushMsg json value 3", status.toString());
                        }
                    }).start();
                }
            });
        } else if(groupPosition == 2){
            // A tips row shows one text and gets no click handling.
            final ListOfHomeContentTIPS tips = datatips.get(updateposition);
            childHolders.texttips.setText(""+tips.getTrainingTips());
        } else if(groupPosition == 3){
            // Every listener below captures timetabless and reads its SelfStatus and full names at
            // click time, so they see any updates made to this record since the row was built.
            final ListOfHomeContentTimeTable timetabless = datatimetable.get(updateposition);

            String fromtime,totime,teahcersubname;
            // Pads six-character times with a leading zero to match seven-character ones; for
            // example, "9:30AM" becomes "09:30AM". Times of any other length are shown trimmed, as
            // they are.
            if(timetabless.getFromTime().trim().length()==6){
                fromtime = "0"+timetabless.getFromTime().trim();
                Log.d("fromtime if length", "--"+timetabless.getFromTime().trim()+"-- of "+timetabless.getFromTime().trim().length());
            }
            else{
                fromtime = timetabless.getFromTime().trim();
                Log.d("fromtime else length", "--"+timetabless.getFromTime().trim()+"-- of "+timetabless.getFromTime().trim().length());
            }

            if(timetabless.getToTime().trim().length()==6){
                totime = "0"+timetabless.getToTime().trim();
                Log.d("totime if length", "--"+timetabless.getToTime().trim()+"-- of "+timetabless.getToTime().trim().length());
            }
            else{
                totime = timetabless.getToTime().trim();
                Log.d("totime else length", "--"+timetabless.getToTime().trim().trim()+"-- of "+timetabless.getToTime().trim().trim().length());
            }

            // The literal "None" in the teacher short name is shown as blank text.
            if (timetabless.getEmpShortName().equalsIgnoreCase("None")){
                teahcersubname = "";
            }
            else{
                teahcersubname = timetabless.getEmpShortName();
            }

            // An empty attendance status hides the attendance icon, and any other value, such as
            // "P", shows it. toString() on a String returns the same string, so a null status
            // throws here.
            if(timetabless.getAttendenceStatus().toString().equalsIgnoreCase("")){
                childHolders.attends.setVisibility(View.GONE);
            }
            else{
                childHolders.attends.setVisibility(View.VISIBLE);
            }

            // Shown as "from to to"; for example, "09:30AM to 10:30AM".
            childHolders.textTime.setText(fromtime+" to "+totime);
            childHolders.textSubject.setText(timetabless.getSubjectShortName());

            childHolders.textlocation.setText(timetabless.getLocation());

            childHolders.textATM.setText(teahcersubname);
            childHolders.textJRC.setText(timetabless.getSubjectShortName());
            // The counts are passed to setText as strings, exactly as received; the vote handlers
            // later parse them as integers.
            childHolders.textNoOfLike.setText(timetabless.getLikeCount());
            childHolders.textNoOfDisLike.setText(timetabless.getDisLikeCount());

            // SelfStatus holds the user's own vote: "1" highlights like, "0" highlights dislike,
            // and any other value, including "", leaves both plain. The vote handlers below only
            // send a vote while it is "".
            if(timetabless.getSelfStatus().toString().equalsIgnoreCase("1")){
                childHolders.likeimage.setImageResource(R.drawable.icnlike_blue);
            }
            else{
                childHolders.likeimage.setImageResource(R.drawable.icnlike);
            }

            if(timetabless.getSelfStatus().toString().equalsIgnoreCase("0")){
                childHolders.dislikeimage.setImageResource(R.drawable.icndislike_blue);
            }
            else{
                childHolders.dislikeimage.setImageResource(R.drawable.icndislike);
            }

            // The attendance text is green (#76A52B) when IsTaken is exactly "true", and red
            // (#F25533) otherwise, including when it is null.
            childHolders.textAorP.setText(timetabless.getAttendenceStatus());

            if("true".equals(timetabless.getIsTaken())){
                childHolders.textAorP.setTextColor(Color.parseColor("#76A52B"));
            }
            else{
                childHolders.textAorP.setTextColor(Color.parseColor("#F25533"));
            }

            // Copied into finals for the listeners; ISACCESS is the attendance status, which gates
            // voting and commenting. USERCOMMENTs uses ""+, so a null comment becomes "null" and
            // counts as an existing comment.
            final String TTSIDs = timetabless.getTTSId();
            final String ISACCESS = timetabless.getAttendenceStatus();
            final String USERCOMMENTs = ""+timetabless.getUserComment();

            // The plain icon marks "No Comment" in any letter case. Any other text, "null"
            // included, turns the icon blue.
            if (USERCOMMENTs.equalsIgnoreCase("No Comment")){
                childHolders.commentimage.setImageResource(R.drawable.icncomment);
            }
            else{
                childHolders.commentimage.setImageResource(R.drawable.icncomment_blue);
            }

            // A like is sent only when attendance is "P" or empty (ignoring case) and the user has
            // not voted yet. Anything else is just logged.
            childHolders.likeimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("like Status", "like click and TTSId : " + TTSIDs);

                    if(ISACCESS.equalsIgnoreCase("P")||ISACCESS.equalsIgnoreCase("")){
                        Log.d("ISACCESS like if : ",ISACCESS);
                        if(timetabless.getSelfStatus().equalsIgnoreCase("")){
                            Log.d("status","Access");

                            // Checked before startprogressdialog, so the no-network path leaves no
                            // progress dialog open.
                            if(!ConstantData.isNetworkAvailable(activity)){
                                activity.dialogboxshow("Message", "Please check your internet connection", activity);
                                return;
                            }
                            activity.startprogressdialog();

                            final Runnable r = new Runnable() {
                                public void run() {
                                    UserFunctions userFunction = new UserFunctions();
                                    // A blocking server call on a new thread. "L" is sent here, as
                                    // "D" is in the dislike handler below.
                                    JSONArray json = userFunction.timetableLikeDislikeArray("TTLikeDislike",ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,TTSIDs,"L");
                                    Log.d("Like JSON", json.toString());
                                    final String jsontemp = json.toString();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Success is recognised only by this exact response
                                            // text. Any other text, including the same array with
                                            // different spacing, only stops the progress dialog.
                                            if (jsontemp.equals("[{\"IsInserted\":1}]")) {
                                                ListOfHomeContentTimeTable like = datatimetable.get(updateposition);
                                                // Increments the stored count locally, so "4"
                                                // becomes "5", and records "1" as the user's vote so
                                                // rebuilt rows no longer accept a vote. A
                                                // non-numeric count makes parseInt throw on the UI
                                                // thread.
                                                like.setLikeCount(String.valueOf(Integer.parseInt(like.getLikeCount().trim()) + 1));
                                                like.setSelfStatus("1");
                                                datatimetable.set(updateposition, like);
                                                Log.d("like status", " " + like.getDisLikeCount());
                                                // Makes the list rebuild its rows from the updated
                                                // record before homecontentwebservice is called.
                                                notifyDataSetChanged();
                                                notifyDataSetInvalidated();
                                                Log.d("like process", "complete...");
                                                activity.stopprogressdialog();
                                                activity.homecontentwebservice();
                                            } else {
                                                Log.d("like process", "not complete...");
                                                activity.stopprogressdialog();
                                            }
                                        }
                                    });
                                }
                            };
                            Thread mythrd = new Thread(r);
                            mythrd.start();
                        }
                        else{
                            Log.d("status","Not Access");
                        }
                    }
                    else{
                        Log.d("ISACCESS like else : ",ISACCESS);
                    }
                }
            });

            // Mirrors the like handler with the same access and vote checks. It sends "D",
            // increments the dislike count and records "0" as the user's vote.
            childHolders.dislikeimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("dislike Status", "dislike click and TTSId : " + TTSIDs);
                    if(ISACCESS.equalsIgnoreCase("P")||ISACCESS.equalsIgnoreCase("")){
                        Log.d("ISACCESS dislike if : ",ISACCESS);
                        if(timetabless.getSelfStatus().equalsIgnoreCase("")){
                            Log.d("status","Access");

                            if(!ConstantData.isNetworkAvailable(activity)){
                                activity.dialogboxshow("Message", "Please check your internet connection", activity);
                                return;
                            }
                            activity.startprogressdialog();
                            final Runnable r = new Runnable() {
                                public void run() {
                                    UserFunctions userFunction = new UserFunctions();
                                    JSONArray json = userFunction.timetableLikeDislikeArray("TTLikeDislike", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,TTSIDs,"D");
                                    Log.d("Dislike JSON", json.toString());
                                    final String jsontemp = json.toString();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (jsontemp.equals("[{\"IsInserted\":1}]")) {
                                                ListOfHomeContentTimeTable dislike = datatimetable.get(updateposition);
                                                // For example, a dislike count of "2" becomes "3".
                                                dislike.setDisLikeCount(String.valueOf(Integer.parseInt(dislike.getDisLikeCount().trim()) + 1));
                                                dislike.setSelfStatus("0");
                                                datatimetable.set(updateposition, dislike);
                                                Log.d("dislike status", " " + dislike.getDisLikeCount());
                                                notifyDataSetChanged();
                                                notifyDataSetInvalidated();
                                                Log.d("dislike process", "complete...");
                                                activity.stopprogressdialog();
                                                activity.homecontentwebservice();
                                            } else {
                                                Log.d("dislike process", "not complete...");
                                                activity.stopprogressdialog();
                                            }
                                        }
                                    });
                                }
                            };
                            Thread mythrd = new Thread(r);
                            mythrd.start();
                        }
                        else{
                            Log.d("status","Not Access");
                        }
                    }
                    else{
                        Log.d("ISACCESS dislike else : ",ISACCESS);
                    }
                }
            });

            // With access (attendance "P" or empty), the exact text "No Comment" opens an entry
            // dialog, and any other text opens a read-only dialog that shows it. Without access
            // the tap only logs.
            childHolders.commentimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("comment image", "Click");

                    if(ISACCESS.equalsIgnoreCase("P")||ISACCESS.equalsIgnoreCase("")){
                        Log.d("ISACCESS comment if : ",ISACCESS);
                        Log.d("UserComment comment if : ",USERCOMMENTs);
                        // equals is case-sensitive here, while the icon check above ignores case.
                        if(USERCOMMENTs.equals("No Comment")){
                            // An untitled dialog on a transparent window, so only the layout's own
                            // background shows; setCancelable lets the back key close it.
                            final Dialog dialog = new Dialog(mContext);

                            dialog.setCancelable(true);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.commentbox_dialog_post_view);

                            // The dialog's views go into this row's holder so the post handler and
                            // its worker thread can reach them. The progress bar starts hidden.
                            childHolders.Commentpost = (Button) dialog.findViewById(R.id.postcomment);
                            childHolders.Commentnew = (EditText)dialog.findViewById(R.id.commentnew);
                            childHolders.loadings = (ProgressBar)dialog.findViewById(R.id.progressBarPost);
                            childHolders.loadings.setVisibility(View.GONE);
                            childHolders.cancelcomment = (Button)dialog.findViewById(R.id.cancelcomment);

                            childHolders.cancelcomment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Hiding the keyboard needs the dialog's focused view. A
                                    // failure here, such as no view having focus, is caught so
                                    // that the dialog still closes.
                                    try {
                                        hideSoftKeyboard(dialog.getCurrentFocus());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    dialog.dismiss();
                                }
                            });

                            childHolders.Commentpost.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.d("comment post", "Click");
                                    Log.d("TTSID", TTSIDs);

                                    try {
                                        hideSoftKeyboard(dialog.getCurrentFocus());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Only an empty string is rejected; whitespace-only text is
                                    // sent.
                                    if(childHolders.Commentnew.getText().toString().equalsIgnoreCase("")){
                                        activity.dialogboxshow("Message", "Please add some text to add comment.", activity);
                                        return;
                                    }
                                    if(!ConstantData.isNetworkAvailable(activity)){
                                        activity.dialogboxshow("Message", "Please check your internet connection", activity);
                                        return;
                                    }
                                    // The dialog's progress bar is shown while the call runs. It
                                    // is not hidden again, because the dialog is dismissed
                                    // afterwards.
                                    childHolders.loadings.setVisibility(View.VISIBLE);
                                    final Runnable r = new Runnable() {
                                        public void run() {
                                            UserFunctions userFunction = new UserFunctions();
                                            // The worker thread reads the comment text from the
                                            // EditText twice: once for the request and once for
                                            // the local update.
                                            JSONArray json = userFunction.timetablecommentArray("TTComments", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,TTSIDs,childHolders.Commentnew.getText().toString());
                                            Log.d("Comment Pass Json", json.toString());
                                            final String jsontemp = json.toString();
                                            final String newcommentis = childHolders.Commentnew.getText().toString();
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Uses the same exact-text success check as the
                                                    // votes. On success the typed comment replaces "No
                                                    // Comment" in the record, so once rows are rebuilt
                                                    // the icon turns blue and a tap shows the comment
                                                    // read-only.
                                                    if (jsontemp.equals("[{\"IsInserted\":1}]")) {
                                                        ListOfHomeContentTimeTable comment = datatimetable.get(updateposition);
                                                        comment.setUserComment(newcommentis);
                                                        datatimetable.set(updateposition, comment);
                                                        Log.d("comment status", " " + comment.getUserComment());
                                                        notifyDataSetChanged();
                                                        notifyDataSetInvalidated();
                                                        Log.d("Comment process", "complete...");
                                                        activity.homecontentwebservice();
                                                    } else {
                                                        Log.d("comment process", "not complete...");
                                                    }
                                                }
                                            });
                                            // Called on the worker thread after the UI update is
                                            // posted, whether or not the comment was stored.
                                            dialog.dismiss();
                                        }
                                    };
                                    Thread mythrd = new Thread(r);
                                    mythrd.start();
                                }
                            });
                            dialog.show();
                        }
                        else{
                            // Shows the stored comment text; the OK button closes the dialog.
                            final Dialog dialog = new Dialog(mContext);

                            dialog.setCancelable(true);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.commentbox_dialog_show_view);

                            childHolders.showcomment = (TextView)dialog.findViewById(R.id.commentis);
                            childHolders.showcomment.setText(USERCOMMENTs);

                            childHolders.okbutton = (Button)dialog.findViewById(R.id.okbutton);

                            childHolders.okbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                    else{
                        Log.d("ISACCESS comment else : ",ISACCESS);
                        Log.d("UserComment comment is : ",USERCOMMENTs);
                    }
                }
            });

            // Starts HomeContentTimeTableDisplayTopicImparted with this slot's TTSID as an extra,
            // from a new thread. The screen is started for a result with request code SWITCHTAB,
            // so its outcome returns to InfoActivity's onActivityResult.
            childHolders.ATMimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ATM Status", "ATM click and TTSId : " + TTSIDs);
                    final Runnable r = new Runnable() {
                        public void run() {
                            InfoActivity activity = ((InfoActivity) mContext);
                            Intent intent = new Intent(activity, HomeContentTimeTableDisplayTopicImparted.class);
                            intent.putExtra("TTSID",TTSIDs);
                            activity.startActivityForResult(intent, ConstantData.SWITCHTAB);
                        }
                    };
                    Thread mythrd = new Thread(r);
                    mythrd.start();
                }
            });
            // The subject, teacher and second subject texts each open this adapter's message
            // dialog with a full name. Both subject texts show the subject's full name, and
            // textATM shows the teacher's.
            childHolders.textSubject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("Suject Text Status", "Subject Text click and TTSId : " + TTSIDs);
                    dialogboxshow(timetabless.getSubFullName());
                }
            });
            childHolders.textATM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ATM Text Status", "ATM Text click and TTSId : " + TTSIDs);
                    dialogboxshow(timetabless.getEmpFullName());
                }
            });
            childHolders.textJRC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("JRC Text Status", "JRC Text click and TTSId : " + TTSIDs);
                    dialogboxshow(timetabless.getSubFullName());
                }
            });

            // Starts the timetable tab with menu number 1 and finishes InfoActivity, removing it
            // from the back stack. It then calls ClearPushNotificationString with module id "1" on
            // a worker thread.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,TimeTableTab.class);
                    ConstantData.MainMenuSelected = 1;
                    activity.startActivity(intent);
                    ConstantData.CurrentMainMenuSelected = ConstantData.MainMenuSelected;
                    activity.finish();

                    new Thread(new Runnable() {
                        public void run() {
                            UserFunctions userFunction = new UserFunctions();
                            String status = userFunction.ClearPushNotificationString("ClPushMsg", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,"1");
                            Log.d("ClPushMsg json value 1", status.toString());
                        }
                    }).start();
                }
            });
        } else if(groupPosition == 4){
            // A notice row shows the subject and the creation date-time. The same density and
            // screen-size rules as for e-content rows decide whether the download button is
            // shrunk.
            final ListOfHomeContentNotices noticedatass = datanotices.get(updateposition);
            childHolders.textnoticesname.setText(""+noticedatass.getNoticeSubject());
            childHolders.text_date_notices.setText(""+noticedatass.getCrDateTime());

            int density = mContext.getResources().getDisplayMetrics().densityDpi;

            String densityName;

            switch (density){
                case DisplayMetrics.DENSITY_HIGH:
                    densityName="HDPI";
                    break;
                case DisplayMetrics.DENSITY_LOW:
                    densityName="LDPI";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    densityName="MDPI";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    densityName="XHDPI";
                    break;
                default:
                    densityName="XHDPI";
            }

            int screenSize = mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            String screenSizeType = "Screen size is neither large, normal or small";

            switch (screenSize) {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    screenSizeType = "Small screen";
                    break;
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    screenSizeType = "Normal screen";
                    break;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    screenSizeType = "Large screen";
                    break;
                default:
                    break;
            }

            // shrink the download button except on MDPI or large screens
            if(!densityName.equalsIgnoreCase("MDPI") && !screenSizeType.equalsIgnoreCase("Large screen")){
                int heightm = childHolders.btnDownloadnotices.getDrawable().getIntrinsicHeight();
                int widthm = childHolders.btnDownloadnotices.getDrawable().getIntrinsicWidth();
                Log.d("getwidth& height", "heightis : "+heightm+" widthis : "+widthm);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childHolders.btnDownloadnotices.getLayoutParams();
                params.height = (int) (heightm * 0.85);
                params.width = (int) (widthm * 0.85);
                params.leftMargin = 10;

                childHolders.btnDownloadnotices.setLayoutParams(params);
            }

            // Works like the e-content row: the button and the row both open or download the
            // notice, then call ClearPushNotificationString with module id "2".
            childHolders.btnDownloadnotices.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Noticedownloadfile(noticedatass);
                    new Thread(new Runnable() {
                        public void run() {
                            UserFunctions userFunction = new UserFunctions();
                            String status = userFunction.ClearPushNotificationString("ClPushMsg", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,"2");
                            Log.d("ClPushMsg json value 2", status.toString());
                        }
                    }).start();
                }
            });
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Noticedownloadfile(noticedatass);
                    new Thread(new Runnable() {
                        public void run() {
                            UserFunctions userFunction = new UserFunctions();
                            String status = userFunction.ClearPushNotificationString("ClPushMsg", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,"2");
                            Log.d("ClPushMsg json value 2", status.toString());
                        }
                    }).start();
                }
            });
        }

        return rowView;
    }

    /**
     * Child counts come from GroupItemCollection, while getChildView reads the typed lists. Each
     * group's item count must therefore not exceed the size of its list (for group 0, the filtered
     * notification list).
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroupCollection.get(groupPosition).GroupItemCollection.size();
    }
    @Override
    public Object getGroup(int groupPosition) {
        return mGroupCollection.get(groupPosition);
    }
    @Override
    public int getGroupCount() {
        return mGroupCollection.size();
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    /**
     * Inflates a new header on each call; one layout holds two variants. The big header shows
     * while a group is collapsed and the small one while it is expanded, except that a group whose
     * value is "No News Feeds" keeps the big header. Both title views receive the same name, so
     * either variant reads correctly.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View rowView;

        rowView = LayoutInflater.from(mContext).inflate(R.layout.list_group, null);

        final GroupHolder holder = new GroupHolder();

        holder.title = (TextView) rowView.findViewById(R.id.sectiontitlename);
        holder.title1 = (TextView) rowView.findViewById(R.id.sectiontitlename1);
        holder.Sectionvalue = (TextView) rowView.findViewById(R.id.Sectionvalue);
        holder.bigheader = (RelativeLayout) rowView.findViewById(R.id.bigheader);
        holder.smallheader = (RelativeLayout) rowView.findViewById(R.id.smallheader);
        holder.imageviewhead = (ImageView) rowView.findViewById(R.id.imageviewhead1);
        holder.imageviewheadsmall = (ImageView) rowView.findViewById(R.id.imageviewheadsmall1);
        holder.topnotificationindex = (TextView) rowView.findViewById(R.id.topnotificationindex);

        rowView.setTag(holder);

        // 0 means collapsed, or never expanded.
        if(groupStatus[groupPosition]==0){
            holder.bigheader.setVisibility(View.VISIBLE);
            holder.smallheader.setVisibility(View.GONE);
        }
        else if(mGroupCollection.get(groupPosition).TitleValue.equalsIgnoreCase("No News Feeds")){
            holder.bigheader.setVisibility(View.VISIBLE);
            holder.smallheader.setVisibility(View.GONE);
        }
        else{
            holder.bigheader.setVisibility(View.GONE);
            holder.smallheader.setVisibility(View.VISIBLE);
        }

        holder.title.setText(mGroupCollection.get(groupPosition).Titlename);
        holder.title1.setText(mGroupCollection.get(groupPosition).Titlename);
        holder.Sectionvalue.setText(mGroupCollection.get(groupPosition).TitleValue);
        holder.imageviewhead.setImageResource(mGroupCollection.get(groupPosition).Image);
        holder.imageviewheadsmall.setImageResource(mGroupCollection.get(groupPosition).ImageSmall);

        // Only the first group's header icons get the activity's shared animation, so
        // activity.mAnimation must be set before the list draws.
        if(groupPosition==0){
            holder.imageviewhead.startAnimation(activity.mAnimation);
            holder.imageviewheadsmall.startAnimation(activity.mAnimation);

            Log.d("imageview"+groupPosition+" animation", "set animation");
        }
        else{
            Log.d("imageview"+groupPosition+" animation", "not set animation");
        }

        // The badge is hidden when the value is "0" (case ignored). Otherwise it shows the value
        // as given, for example "5".
        if(mGroupCollection.get(groupPosition).NotificationValue.equalsIgnoreCase("0")){
            holder.topnotificationindex.setVisibility(View.GONE);
        }
        else{
            holder.topnotificationindex.setVisibility(View.VISIBLE);
            holder.topnotificationindex.setText(mGroupCollection.get(groupPosition).NotificationValue);
        }

        return rowView;
    }
    /**
     * The ids are positions, so they stay stable only while groups and children keep their order.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Views of one group header, stored as the header row's tag.
     */
    class GroupHolder{
        TextView title;
        TextView title1;
        TextView Sectionvalue;
        RelativeLayout bigheader;
        RelativeLayout smallheader;
        ImageView imageviewhead;
        ImageView imageviewheadsmall;
        TextView topnotificationindex;
    }
    /**
     * One holder type serves all five child layouts. Only the fields of the layout inflated for
     * the row's group are set, and the rest stay null. The comment-dialog fields are filled only
     * when a comment dialog opens.
     */
    class ChildHolder{
        TextView texttips;
        TextView textchaptername;
        TextView textsubsortname;

        TextView textnoticesname;
        TextView text_date_econtent;

        EditText Commentnew;
        Button okbutton;
        TextView showcomment;
        ProgressBar loadings;
        Button Commentpost;
        Button cancelcomment;

        ImageView iconnotification;
        TextView textsubject_notification;

        TextView textTime;
        TextView textSubject;
        TextView textATM;
        TextView textJRC;
        TextView textNoOfLike;
        TextView textNoOfDisLike;
        TextView textNoOfComment;
        TextView textAorP;

        TextView text_date_notices;

        ImageView likeimage;
        ImageView dislikeimage;
        ImageView commentimage;
        ImageView ATMimage;

        ImageView btnDownloadecontent;
        ImageView btnDownloadnotices;

        TextView textlocation;
        ImageView attends;
    }
    /**
     * The follow-up after an e-content download attempt. The download task passes the saved path,
     * or the text "null" when the download failed. It sends DelAcademicDocPath for the document id
     * and logs the reply, and the reply does not change what follows. Back on the UI thread it
     * stops the progress dialog and calls homecontentwebservice. When a path was given it opens
     * the file: a .zip goes to FileDirectory, and any other extension goes to a viewer chosen by
     * MIME type.
     */
    public void removedownloadfileforecontentfromurl(final String documentid,final String file_path, final String fileExtensionDocument){

        // Without a network it returns before the server call, and the downloaded file is not
        // opened either.
        if(!ConstantData.isNetworkAvailable(activity)){
            activity.dialogboxshow("Message", "Please check your internet connection", activity);
            return;
        }
        activity.startprogressdialog();

        final Runnable r = new Runnable() {
            public void run() {
                UserFunctions userFunction = new UserFunctions();
                String json = userFunction.econtentFilePathString("DelAcademicDocPath", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,documentid);
                Log.d("JSON Document remove File", json);

                // Compared as exact text, ignoring case; the result is only logged.
                if(json.equalsIgnoreCase("[{\"isDelete\":\"1\"}]")){
                    Log.d("delete file", "sucessfully deleted");
                }
                else {
                    Log.d("delete file", "not sucessfully deleted");
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.stopprogressdialog();

                        Log.d("file_path",file_path);
                        activity.homecontentwebservice();
                        if(file_path!="null"){
                            //display content display file
                            if(fileExtensionDocument.equalsIgnoreCase(".zip")){
                                // A .zip path goes to FileDirectory under the FULLPATH extra, with
                                // ".ZIP Directory" as its TITLE.
                                Intent intent = new Intent(activity, FileDirectory.class);
                                intent.putExtra("TITLE",".ZIP Directory");
                                intent.putExtra("FULLPATH",file_path);
                                activity.startActivity(intent);
                            }
                            else{
                                File file = new File(file_path);

                                // ACTION_VIEW with a file URI and a MIME type that
                                // ConstantData.getApplicationType picks from the lower-cased
                                // extension. NO_HISTORY keeps the viewer out of the back stack
                                // once the user leaves it.
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                sendIntent.setDataAndType(Uri.fromFile(file), ConstantData.getApplicationType(fileExtensionDocument.toLowerCase()));
                                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                try {
                                    activity.startActivity(sendIntent);
                                } catch (ActivityNotFoundException e) {
                                    // When no app handles the type, the saved path is shown in a
                                    // message instead.
                                    activity.dialogboxshow("Message","Download FilePath : "+file_path,activity);
                                }
                            }
                        }
                    }
                });
            }
        };
        Thread mythrd = new Thread(r);
        mythrd.start();

    }
    /**
     * The notice counterpart of the e-content follow-up. It sends DelNotice for the notice id,
     * then stops the progress dialog and opens the file by MIME type. Unlike the e-content
     * version, it does not call homecontentwebservice and does not treat .zip specially.
     */
    public void removedownloadfilefornoticesfromurl(final String noticeid,final String file_path, final String fileExtensionNotice){
        if(!ConstantData.isNetworkAvailable(activity)){
            activity.dialogboxshow("Message", "Please check your internet connection", activity);
            return;
        }
        activity.startprogressdialog();
        final Runnable r = new Runnable() {
            public void run() {
                UserFunctions userFunction = new UserFunctions();
                String json = userFunction.noticeFilePathString("DelNotice", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,noticeid);
                Log.d("JSON Notice remove File", json);

                if(json.equalsIgnoreCase("[{\"isDelete\":\"1\"}]")){
                    Log.d("delete file", "sucessfully deleted");
                }
                else {
                    Log.d("delete file", "not sucessfully deleted");
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.stopprogressdialog();

                        Log.d("file_path",file_path);

                        //display content display file
                        if(file_path!="null"){
                            File file = new File(file_path);
                            Log.d("file extension", fileExtensionNotice.substring(1,fileExtensionNotice.length()).toLowerCase());
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            // Same viewer intent as for e-content. The logged extension drops its
                            // first character, the dot.
                            sendIntent.setDataAndType(Uri.fromFile(file), ConstantData.getApplicationType(fileExtensionNotice.toLowerCase()));
                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            try {
                                activity.startActivity(sendIntent);
                            } catch (ActivityNotFoundException e) {
                                activity.dialogboxshow("Message","Download FilePath : "+file_path,activity);
                            }
                        }
                    }
                });
            }
        };
        Thread mythrd = new Thread(r);
        mythrd.start();

    }
    /**
     * Opens an e-content document, downloading it first if needed. It looks in the Econtent folder
     * on external storage for a file whose name before the last dot equals the document id,
     * ignoring case; for example, id "1234" matches "1234.pdf" or "1234.zip" whatever extension
     * the record gives. A match is opened at once. Otherwise a worker thread asks the server for
     * the file's address and starts DownloadFileForEcontentFromURL, whose completion calls
     * removedownloadfileforecontentfromurl.
     */
    private void Econtentdownloadfile(final ListOfHomeContentEContentDocs acedamicdatass) {
        if(!ConstantData.isNetworkAvailable(activity)){
            activity.dialogboxshow("Message", "Please check your internet connection", activity);
            return;
        }
        activity.startprogressdialog();

        String documentidis = acedamicdatass.getDocumentId();
        String fileExtensionDocumentis = acedamicdatass.getExtension();

        // Search Document with Name Like DocumentId

        String f1 = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Econtent/";

        // Creates the folder tree so the listing below has a directory to read, ignoring any
        // failure. A folder that still does not exist lists as null, which is replaced by an empty
        // array.
        try{
            File wallpaperDirectory = new File(f1);
            wallpaperDirectory.mkdirs();
        }
        catch (Exception e){}

        String f = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Econtent/";
        File[] files = new File(f).listFiles();
        if (files == null) files = new File[0];
        Log.d("array file", Arrays.toString(files));

        // "0" stands for not found, and the test after the loop compares it with the document id.
        // A document id of "0" passes that test without a match, leaving filepathyes null.
        String Documentidstorage = "0";
        String filepathyes = null,docidandext;

        for(int i=0;i<files.length;i++){
            docidandext = files[i].getName();
            try {
                docidandext = docidandext.substring(0, docidandext.lastIndexOf("."));
                if(docidandext.equalsIgnoreCase(documentidis)){
                    filepathyes = files[i].toString();
                    Log.d("file availabilitys", "file yes already available "+documentidis+fileExtensionDocumentis);
                    Documentidstorage = documentidis;
                    break;
                }
            } catch (Exception e) {
                // names without an extension are skipped
            }
        }

        // When the file is found locally, homecontentwebservice is called and the stored file is
        // opened the same way as after a download.
        if(Documentidstorage.equalsIgnoreCase(documentidis)){
            Log.d("file availability", "yes already available "+documentidis+fileExtensionDocumentis);
            Log.d("file path already available", filepathyes);
            activity.stopprogressdialog();
            activity.homecontentwebservice();
            if(fileExtensionDocumentis.equalsIgnoreCase(".zip")){
                Intent intent = new Intent(activity, FileDirectory.class);
                intent.putExtra("TITLE",".ZIP Directory");
                intent.putExtra("FULLPATH",filepathyes);
                activity.startActivity(intent);
            }
            else{
                File file = new File(filepathyes);

                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setDataAndType(Uri.fromFile(file), ConstantData.getApplicationType(fileExtensionDocumentis.toLowerCase()));
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    activity.startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    activity.dialogboxshow("Message","Download FilePath : "+filepathyes,activity);
                }
            }
        }
        else{
            Log.d("file availability", "no available "+documentidis+fileExtensionDocumentis);


            // Checked again; this path also stops the progress dialog, because it was already
            // started above.
            if(!ConstantData.isNetworkAvailable(activity)){
                activity.dialogboxshow("Message", "Please check your internet connection", activity);
                activity.stopprogressdialog();
                return;
            }
            // Started a second time here; the worker stops it before the download task begins.
            activity.startprogressdialog();

            final Runnable r = new Runnable() {
                public void run() {
                    UserFunctions userFunction = new UserFunctions();
                    // Asks the server, on a worker thread, for the document's address by id.
                    String json = userFunction.econtentFilePathString("AcademicDocPath", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,documentidis);
                    Log.d("JSON Econtent File", json);

                    String file_path = "0";
                    try {
                        // Cuts the address out of the raw JSON text instead of parsing it. The
                        // prefix [{"FilePath":" is 14 characters, so the path starts 14 past its
                        // index and ends before ","DocumentId":. Example:
                        // [{"FilePath":"h/d/12.pdf","DocumentId":12}] gives starting 0 and last
                        // 24, and the substring from 14 to 24 is "h/d/12.pdf". A failed cut leaves
                        // "0".
                        int starting = json.indexOf("[{\"FilePath\":\"");
                        int last = json.indexOf("\",\"DocumentId\":");

                        file_path = json.substring((starting + 14),(last));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // "0" covers both a failed cut and a returned path of literally "0". Either
                    // way the user sees "File Not Found." and nothing is downloaded.
                    if(file_path.equalsIgnoreCase("0")){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.stopprogressdialog();

                                activity.dialogboxshow("Message","File Not Found.",activity);
                            }
                        });
                        return;
                    }

                    // The e-content address is used exactly as returned; the notice path below is
                    // rebuilt instead.
                    file_url = file_path ;

                    Log.d("File path",file_path+"\n"+file_url);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.stopprogressdialog();

                            // The task reads its arguments by position: address, document id,
                            // extension. The id and extension together form the saved file's name.
                            new DownloadFileForEcontentFromURL().execute(file_url,documentidis,fileExtensionDocumentis);
                        }
                    });
                }
            };
            Thread mythrd = new Thread(r);
            mythrd.start();
        }
    }
    /**
     * A plain message dialog owned by this adapter, used for full subject and teacher names.
     * Tapping the message area closes it, and setCancelable lets the back key close it too.
     */
    public void dialogboxshow(String message){
        final Dialog dialog = new Dialog(mContext);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.messagedialog);

        LinearLayout linearlayoutis = (LinearLayout)dialog.findViewById(R.id.messagedialogboxlinearlayout);

        TextView dialogboxname = (TextView)dialog.findViewById(R.id.messageis);
        dialogboxname.setText(message);

        linearlayoutis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * The notice version of the e-content opener, using the Notices folder and matching file base
     * names against the notice id. A local match is opened straight away by MIME type, with no
     * .zip handling and no homecontentwebservice call. Otherwise a worker asks for the notice
     * path, rebuilds it into an http address and starts DownloadFileForNoticesFromURL.
     */
    public void Noticedownloadfile(final ListOfHomeContentNotices noticedatass) {
        if(!ConstantData.isNetworkAvailable(activity)){
            activity.dialogboxshow("Message", "Please check your internet connection", activity);
            return;
        }
        activity.startprogressdialog();
        String noticeidis = noticedatass.getNoticeId();
        String fileExtensionNoticeis = noticedatass.getDocumentExtenstion();

        // Search Document with Name Like noticesId

        String f1 = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Notices/";

        try{
            File wallpaperDirectory = new File(f1);
            wallpaperDirectory.mkdirs();
        }
        catch (Exception e){}

        String f = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Notices/";
        File[] files = new File(f).listFiles();
        if (files == null) files = new File[0];
        Log.d("array file", Arrays.toString(files));

        String Documentidstorage = "0";
        String filepathyes = null,docidandext;

        for(int i=0;i<files.length;i++){
            docidandext = files[i].getName();
            // Names without a dot are skipped before the cut, so this loop needs no try block.
            if (docidandext.lastIndexOf(".") < 0) continue;
            docidandext = docidandext.substring(0, docidandext.lastIndexOf("."));
            if(docidandext.equalsIgnoreCase(noticeidis)){
                filepathyes = files[i].toString();
                Log.d("file availabilitys", "file yes already available "+noticeidis+fileExtensionNoticeis);
                Documentidstorage = noticeidis;
                break;
            }
        }

        // Uses the same "0" not-found marker as the e-content search.
        if(Documentidstorage.equalsIgnoreCase(noticeidis)){
            Log.d("file availability", "yes already available "+noticeidis+fileExtensionNoticeis);
            Log.d("file path already available", filepathyes);
            activity.stopprogressdialog();
            File file = new File(filepathyes);
            Log.d("file extension", fileExtensionNoticeis.substring(1,fileExtensionNoticeis.length()).toLowerCase());
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setDataAndType(Uri.fromFile(file), ConstantData.getApplicationType(fileExtensionNoticeis.toLowerCase()));
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                activity.startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                activity.dialogboxshow("Message","Download FilePath : "+filepathyes,activity);
            }
        }
        else{
            Log.d("file availability", "no available "+noticeidis+fileExtensionNoticeis);


            if(!ConstantData.isNetworkAvailable(activity)){
                activity.dialogboxshow("Message", "Please check your internet connection", activity);
                activity.stopprogressdialog();
                return;
            }
            activity.startprogressdialog();

            final Runnable r = new Runnable() {
                public void run() {
                    try{
                        UserFunctions userFunction = new UserFunctions();
                        String json = userFunction.noticeFilePathString("NoticePath", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,noticeidis);
                        Log.d("JSON Notice File", json);

                        // The same text cut as for e-content, ending before ","NoticeId": instead.
                        // Any failure here or below, such as a missing marker, lands in the catch,
                        // which only stops the progress dialog and shows no message.
                        String file_path =  json.substring((json.indexOf("[{\"FilePath\":\"")+14), json.indexOf("\",\"NoticeId\":"));

                        // An empty path shows "File Not Available", and nothing is downloaded.
                        if(file_path.equalsIgnoreCase("")){
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.stopprogressdialog();
                                    activity.dialogboxshow("Message","File Not Available",activity);
                                }
                            });
                            return;
                        }
                        file_url = "http://"+file_path.substring(6,file_path.length()) ;

                        Log.d("File path",file_path+"\n"+file_url);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.stopprogressdialog();
                                new DownloadFileForNoticesFromURL().execute(file_url,noticeidis,fileExtensionNoticeis);
                            }
                        });
                    }catch(Exception e){
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.stopprogressdialog();
                            }
                        });
                    }
                }
            };
            Thread mythrd = new Thread(r);
            mythrd.start();
        }

    }
    /**
     * Hides the keyboard for the window that holds the given view. A null view throws, which is
     * why both dialog buttons wrap the call.
     */
    public void hideSoftKeyboard(View view){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Rejects a target file that resolves outside the folder. Canonical paths resolve ".." and
     * links, and the trailing separator on the base stops a sibling such as Notices2 from passing
     * as a child of Notices. Example: notice id "../x" with extension ".pdf" resolves into the
     * iCollage folder, fails the prefix test and throws IOException, so the download takes its
     * failure path without writing.
     */
    private static void checkInsideFolder(String folder, String path) throws IOException {
        String base = new File(folder).getCanonicalPath() + File.separator;
        if (!new File(path).getCanonicalPath().startsWith(base)) {
            throw new IOException("File path outside download folder: " + path);
        }
    }
    /**
     * Skips null and ignores close failures. It runs in the finally blocks after the streams may
     * already be closed, and closing an already-closed Closeable has no effect.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }
    /**
     * Downloads one notice file in the background. The arguments are the address, the notice id
     * and the extension with its dot. The file is saved as Notices/<id><ext>, whatever name the
     * address ends with. onPreExecute and onPostExecute run on the UI thread and show and dismiss
     * the activity's managed dialog 0, while progress percentages go to activity.pDialog.
     */
    class DownloadFileForNoticesFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.showDialog(0);
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(final String... f_url) {

            int count = 0;
            // Final because the UI-thread runnables below need the id.
            final String noticeids = f_url[1];

            String fileExtensionNotice = f_url[2];
            InputStream input = null;
            OutputStream output = null;
            try {
                // This connection is used only to read the content length; url.openStream() below
                // opens a second connection for the bytes.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                final int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                // file_name feeds only the log line. If the last address segment has no dot,
                // substring throws there and the task takes the failure path before any file is
                // created.
                String file_name = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());
                Log.d("file name and extension", "file full name is : "+file_name+" file name is : "+file_name.substring(0,file_name.lastIndexOf(".")) +" file extension is :"+file_name.substring((file_name.indexOf(".")+1),file_name.length()));

                String f1 = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Notices/";

                try{
                    File wallpaperDirectory = new File(f1);
                    wallpaperDirectory.mkdirs();
                }
                catch (Exception e){}

                // Output stream
                final String file_full_path = f1 + noticeids + fileExtensionNotice;
                // Checked before the FileOutputStream is created, so an id or extension that
                // points outside the folder fails without writing anything.
                checkInsideFolder(f1, file_full_path);

                output = new FileOutputStream(f1 + noticeids + fileExtensionNotice);

                byte data[] = new byte[1024];

                // total is a long so that total * 100 cannot overflow; at 30,000,000 bytes that
                // product is 3,000,000,000, beyond int range. Example: 51,200 of 204,800 bytes
                // publishes "25". When the server sends no length (-1), no progress is published.
                long total = 0;

                // Copies in 1024-byte chunks from the 8192-byte buffered stream until read returns
                // -1.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();

                // On success, the saved path goes to removedownloadfilefornoticesfromurl on the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.stopprogressdialog();
                        removedownloadfilefornoticesfromurl(noticeids,file_full_path,fileExtensionNotice);
                    }
                });
            } catch (Exception e) {
                // Appending "" turns a null message into the text "null".
                Log.e("Error: ", e.getMessage() + "");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.stopprogressdialog();
                        // "null" as the path means the follow-up opens nothing, but the server
                        // call is still sent.
                        removedownloadfilefornoticesfromurl(noticeids,"null",fileExtensionNotice);
                    }
                });
            } finally {
                // Runs after both success and failure, closing whichever streams were opened.
                closeQuietly(output);
                closeQuietly(input);
            }

            // onPostExecute ignores this result and only dismisses dialog 0.
            return null;
        }

        /**
         * Updating progress bar
         * */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            activity.pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            activity.dismissDialog(0);

        }

    }
    class DownloadFileForEcontentFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.showDialog(0);
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(final String... f_url) {

            int count = 0;
            final String documentids = f_url[1];

            String fileExtensionDocument = f_url[2];
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                final int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                String file_name = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());
                // As in the notice task, an address whose last segment has no dot throws here and
                // takes the failure path.
                Log.d("file name and extension", "file full name is : "+file_name+" file name is : "+file_name.substring(0,file_name.lastIndexOf(".")) +" file extension is :"+file_name.substring((file_name.indexOf(".")+1),file_name.length()));

                String f1 = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Econtent/";

                try{
                    File wallpaperDirectory = new File(f1);
                    wallpaperDirectory.mkdirs();
                }
                catch (Exception e){}

                // Output stream
                final String file_full_path = f1 + documentids + fileExtensionDocument;
                // The same containment check against the Econtent folder, made before writing.
                checkInsideFolder(f1, file_full_path);

                output = new FileOutputStream(f1 + documentids + fileExtensionDocument);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.stopprogressdialog();
                        // The follow-up opens a .zip in FileDirectory and other types in a viewer.
                        removedownloadfileforecontentfromurl(documentids,file_full_path,fileExtensionDocument);
                    }
                });
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage() + "");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.stopprogressdialog();
                        removedownloadfileforecontentfromurl(documentids,"null",fileExtensionDocument);
                    }
                });
            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }

            return null;
        }

        /**
         * Updating progress bar
         * */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            activity.pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            activity.dismissDialog(0);

        }

    }
}
