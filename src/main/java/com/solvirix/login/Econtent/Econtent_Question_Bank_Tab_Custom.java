/*
 * Shows e-content titles three at a time, builds one tab per document type for the chosen title,
 * and lists the documents of the selected type. Loading runs as a chain: resetdataheader or
 * resetdataheaderBySearch fetches the titles, setdataonbutton fills the three title labels and
 * calls newdatatab for the first visible title, newdatatab fetches document types and builds the
 * tabs, and resetlistdata fills the list for one type. Each fetch runs on a new background thread,
 * wraps the server's JSON in an object so Gson can parse it, and posts UI work back with
 * runOnUiThread. startprogressdialog shows the shared progress dialog and takes the screen wake
 * lock, and stopprogressdialog drops both. Fields such as finalposition, finalFilterType and the
 * parsed responses are shared state that later clicks and requests read.
 */
package com.solvirix.login.Econtent;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfEcontentGetTitle;
import com.solvirix.login.GSONData.ListSuccessOfEcontentGetAcedemicDocument;
import com.solvirix.login.GSONData.ListSuccessOfEcontentGetDocumentType;
import com.solvirix.login.GSONData.ListSuccessOfEcontentGetTitle;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;
import com.solvirix.mlogin.ITabEcontent;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChangeEcontent;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * Title paging lives in finalposition. Previous, next and the second and third title buttons move
 * it and reload through setdataonbutton, while the first title button only shows the full title.
 */
public class Econtent_Question_Bank_Tab_Custom extends AppCompatActivity {

    /**
     * The labels show the short titles at finalposition, finalposition + 1 and finalposition + 2.
     * Every click handler skips its work while the first label has no text.
     */
    TextView subsortname1, subsortname2, subsortname3;
    /**
     * Parameters of the selected document type. They are copied from the document-type response
     * when a tab is chosen or the first type is loaded, and then passed to resetlistdata.
     */
    String conprTitleID, conprLectureType, conprFilterType, conprStreamID, conprSemesterID, conprDocumentTypeID, conprIsSearch;
    public String semid;
    /**
     * Read again from getTitleArrayData on each use, so it follows whichever title request
     * finished last.
     */
    List<ListOfEcontentGetTitle> data;
    ImageView buttonhome, buttonmenu, buttonsearch;
    TextView maintopicname;

    LinearLayout buttonback;
    TextView buttoncancel;
    /**
     * Parsed responses of the three request kinds. Each is assigned on a background thread and
     * then read in the UI runnable that thread posts.
     */
    private ListSuccessOfEcontentGetTitle getTitleArrayData;
    private ListSuccessOfEcontentGetDocumentType getdocumentTypeArrayData;
    private ListSuccessOfEcontentGetAcedemicDocument getacedamicArrayData;
    private ListView questionbanklist;
    Context finalcontext;
    private EcontentTabCustomRowAdapter listaddpter;

    ProgressDialog pDialog;
    /**
     * One full-screen dialog is reused for every request, and its visibility goes together with
     * the wake lock.
     */
    private Dialog progressbarfull;
    /**
     * Used only as the case label in onCreateDialog.
     */
    public final int progress_bar_type = 0;

    Button previousButton, nextButton, sub1btn, sub2btn, sub3btn;
    /**
     * Index in the title list of the title shown in the first label. setdataonbutton pulls it back
     * to the last valid start when a move runs past the end.
     */
    int finalposition;
    /**
     * Filter type that setdataonbutton passes to newdatatab. It is "0" until
     * resetdataheaderBySearch replaces it.
     */
    String finalFilterType;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    /**
     * Stays null until the first non-empty document-type response creates it.
     */
    ITabEcontent mTabHostecontent;

    @SuppressLint({"InvalidWakeLockTag", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.econtent_question_bank_tab_custom);
        ConstantData.WHICHSCREENOPEN = "Econtent_Question_Bank_Tab_Custom";

        ConstantData.addIntoBackend(this,3,-222);
        finalcontext = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A full wake lock keeps the screen on. After the stopprogressdialog call below releases
        // it, it is held only while the progress dialog is up.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        // The dialog cannot be cancelled with back and is hidden only by stopprogressdialog.
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Android requires requestWindowFeature before setContentView, so the no-title feature is
        // requested before the layout is set.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // Hides the dialog and releases the wake lock acquired above, so nothing is held before
        // the first request starts.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        // Replaced by a document type's name once newdatatab has loaded the document types.
        maintopicname.setText("E-CONTENT");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonsearch = (ImageView) findViewById(R.id.buttonsearch);
        finalposition = 0;

        subsortname1 = (TextView) findViewById(R.id.subsortname1);
        subsortname2 = (TextView) findViewById(R.id.subsortname2);
        subsortname3 = (TextView) findViewById(R.id.subsortname3);

        previousButton = (Button) findViewById(R.id.previousButton);
        nextButton = (Button) findViewById(R.id.nextButton);

        sub1btn = (Button) findViewById(R.id.sub1btn);
        sub2btn = (Button) findViewById(R.id.sub2btn);
        sub3btn = (Button) findViewById(R.id.sub3btn);

        //go to home page
        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP removes the activities above an existing InfoActivity in the task, and
                // this screen finishes itself too.
                Intent i = new Intent(Econtent_Question_Bank_Tab_Custom.this, InfoActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("MENUCANCEL", "No");
                startActivity(i);
                finish();
            }
        });
        //go to menu page
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result with CLOSEACTIVITY so that onActivityResult can decide
                // whether to close this screen when the menu returns.
                Intent i = new Intent(Econtent_Question_Bank_Tab_Custom.this, MenuHome.class);
                i.putExtra("BACK", "Yes");
                startActivityForResult(i, ConstantData.CLOSEACTIVITY);
                Econtent_Question_Bank_Tab_Custom.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        buttonsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is opened with request code 158, and onActivityResult
                // recognizes its answer by result code 158.
                Intent i = new Intent(Econtent_Question_Bank_Tab_Custom.this, Econtent_Search_Tab_Custom.class);
                startActivityForResult(i, 158);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A back step from 0 leaves finalposition at 0 without reloading. Any other step
                // reloads the labels and tabs: from 2, one press shows titles 1, 2 and 3.
                if (!subsortname1.getText().toString().equalsIgnoreCase("")) {
                    finalposition = finalposition - 1;
                    if(finalposition < 0) {
                        finalposition = 0;
                    } else {
                        setdataonbutton(finalposition);
                    }
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!subsortname1.getText().toString().equalsIgnoreCase("")) {
                    // Steps forward by one title. Past the end, setdataonbutton pulls
                    // finalposition back to the last index and reloads nothing.
                    finalposition = finalposition + 1;
                    setdataonbutton(finalposition);
                }
            }
        });

        sub1btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!subsortname1.getText().toString().equalsIgnoreCase("")) {
                    // Shows the full title of the item at finalposition in a message dialog,
                    // without reloading anything.
                    data = getTitleArrayData.getListofecontentgettitle();
                    ListOfEcontentGetTitle value = data.get(finalposition);
                    dialogboxshow(value.getTitle());
                }
            }
        });
        sub2btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!subsortname1.getText().toString().equalsIgnoreCase("")) {
                    // Selecting the second label makes that title the first one, the same step as
                    // the next button.
                    finalposition = finalposition + 1;
                    setdataonbutton(finalposition);
                }
            }
        });
        sub3btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!subsortname1.getText().toString().equalsIgnoreCase("")) {
                    // Selecting the third label moves two titles on. For example, with titles 0 to
                    // 4 and finalposition 1, value 3 takes the two-title branch, so the labels
                    // show titles 3 and 4 and the tabs load for title 3.
                    finalposition = finalposition + 2;
                    setdataonbutton(finalposition);
                }
            }
        });

        // Filter "0" is used for the first title request and for later document-type requests.
        finalFilterType = "0";

        // Starts the request chain. The network call runs on a background thread, and its result
        // is applied only after this method returns.
        resetdataheader("0");

        // Set after resetdataheader starts, but the title request posts its UI runnable from
        // another thread, so that runnable runs after onCreate has returned and this field is set.
        questionbanklist = (ListView) findViewById(R.id.listEcontentQuestionBank);
    }

    /**
     * Acquires the wake lock if it is not held, then dismisses and shows the shared dialog.
     * Exceptions from either call are ignored, so a failure to show never stops the request that
     * follows.
     */
    public void startprogressdialog() {
        if (!wakeLock.isHeld())
            wakeLock.acquire();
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
     * Dismisses first and then releases the wake lock if held. If dismiss throws, the release is
     * skipped and only the stack trace is printed.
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

    //open the menu page when the back button is pressed
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly. It opens the menu, and
        // onActivityResult may then finish this screen.
        Intent i = new Intent(Econtent_Question_Bank_Tab_Custom.this, MenuHome.class);
        i.putExtra("BACK", "Yes");
        startActivityForResult(i, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Fills the labels from index value and loads tabs for the title at value; the branch depends
     * on how many titles remain. With 5 titles, values 0 to 2 show three titles, 3 shows two and
     * keeps finalposition 3, 4 shows one and keeps 4, and 5 or more changes no label and sets 4.
     * An empty list reaches the last branch and sets finalposition to -1.
     */
    public void setdataonbutton(int value) {
        // Each branch hides this dialog again before newdatatab, which shows it for its own
        // request.
        startprogressdialog();
        data = getTitleArrayData.getListofecontentgettitle();
        if (value < data.size() - 2) {
            ListOfEcontentGetTitle getdata = data.get(value);
            ListOfEcontentGetTitle getdata1 = data.get(value + 1);
            ListOfEcontentGetTitle getdata2 = data.get(value + 2);

            subsortname1.setText(getdata.getShortTitle());
            subsortname2.setText(getdata1.getShortTitle());
            subsortname3.setText(getdata2.getShortTitle());
            Log.d("condition", "if condition" + value);

            try {
                // Old tabs and list rows are cleared before the new title's types load. Until the
                // first tab helper exists this call throws, so the catch runs and the adapter is
                // not cleared.
                mTabHostecontent.removeAllViewsfromtab();
                questionbanklist.setAdapter(null);
                Log.d("remove linear", "remove all linear layout chieldren...");
            } catch (Exception e) {
                Log.d("remove linear", "remove not...");
            }

            stopprogressdialog();
            // Document types are requested for the first visible title, with finalFilterType
            // rather than a filter taken from the title entry.
            newdatatab(getdata.getTitleID(), getdata.getLactureType(), finalFilterType, getdata.getStreamId(), getdata.getSemesterId(), getdata.getIsSearch());
        } else if (value < data.size() - 1) {
            ListOfEcontentGetTitle getdata = data.get(value);
            ListOfEcontentGetTitle getdata1 = data.get(value + 1);

            subsortname1.setText(getdata.getShortTitle());
            subsortname2.setText(getdata1.getShortTitle());
            subsortname3.setText("");
            Log.d("condition", "else if 1 condition" + value);
            // value equals size - 2 here, so finalposition stays at the start of the last two
            // titles.
            finalposition = data.size() - 2;

            try {
                mTabHostecontent.removeAllViewsfromtab();
                questionbanklist.setAdapter(null);
                Log.d("remove linear", "remove all linear layout chieldren...");
            } catch (Exception e) {
                Log.d("remove linear", "remove not...");
            }

            stopprogressdialog();
            newdatatab(getdata.getTitleID(), getdata.getLactureType(), finalFilterType, getdata.getStreamId(), getdata.getSemesterId(), getdata.getIsSearch());
        } else if (value < data.size()) {
            ListOfEcontentGetTitle getdata = data.get(value);

            subsortname1.setText(getdata.getShortTitle());
            subsortname2.setText("");
            subsortname3.setText("");
            Log.d("condition", "else if 2 condition" + value);

            // value equals size - 1 here.
            finalposition = data.size() - 1;

            try {
                mTabHostecontent.removeAllViewsfromtab();
                questionbanklist.setAdapter(null);
                Log.d("remove linear", "remove all linear layout chieldren...");
            } catch (Exception e) {
                Log.d("remove linear", "remove not...");
            }

            stopprogressdialog();
            newdatatab(getdata.getTitleID(), getdata.getLactureType(), finalFilterType, getdata.getStreamId(), getdata.getSemesterId(), getdata.getIsSearch());
        } else {
            stopprogressdialog();
            // Past the end no label or tab changes. For example, with 5 titles a next press from 4
            // gives value 5, and finalposition goes back to 4.
            finalposition = data.size() - 1;
            Log.d("condition", "else condition " + value + "and return position is" + finalposition);
        }
    }

    /**
     * Requests the title list for filter type serchtype. Without a network connection it only
     * shows a message and starts neither the dialog nor a thread.
     */
    public void resetdataheader(final String serchtype) {
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
        } else {
            startprogressdialog();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Log.d("Filter type is", "filter type is : " + serchtype);
                        UserFunctions userFunction = new UserFunctions();
                        String json = userFunction.econtentSubjectListString("GetTitle", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, serchtype);
                        Log.d("final json value", json.toString());
                        // The response becomes the value of a listofecontentgettitle field, so an
                        // array such as [{...}] parses into the list held by
                        // ListSuccessOfEcontentGetTitle.
                        String tempvalue = "{" + '"' + "listofecontentgettitle" + '"' + ":" + json + "}";
                        Log.d("final json value temp", tempvalue);
                        // This Gson instance reads only fields marked with the @Expose annotation.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        getTitleArrayData = gson.fromJson(tempvalue, ListSuccessOfEcontentGetTitle.class);
                        runOnUiThread(new Runnable() {  // This thread will update the UI
                            public void run() {
                                // update the UI
                                if (getTitleArrayData.getListofecontentgettitle() != null) {
                                    setdataonbutton(0);
                                } else {
                                    stopprogressdialog();
                                }
                            }
                        });
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {  // This thread will update the UI
                            public void run() {
                                // update the UI
                                stopprogressdialog();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Requests the document types of one title and turns them into tabs. On a non-empty answer it
     * rebuilds the shared e-content menu in ConstantData, creates a new ITabEcontent on the
     * activity's TabHost and loads the documents of the first type.
     */
    public void newdatatab(final String prTitleID, final String prLectureType, final String prFilterType, final String prStreamID, final String prSemesterID, final String prIsSearch) {
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
        } else {
            startprogressdialog();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Log.d("Title id is", "Title id is : " + prTitleID);
                        UserFunctions userFunction = new UserFunctions();
                        String json = userFunction.econtentDocumentTypeString("GetDocuementType", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, prTitleID, prLectureType, prFilterType, prStreamID, prSemesterID, prIsSearch);
                        Log.d("final json value", json.toString());
                        // Wrapped the same way as the title response, under the field name the
                        // document-type model reads.
                        String tempvalue = "{" + '"' + "listofecontentgetdocumenttype" + '"' + ":" + json + "}";
                        Log.d("final json value temp", tempvalue);
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        getdocumentTypeArrayData = gson.fromJson(tempvalue, ListSuccessOfEcontentGetDocumentType.class);
                        runOnUiThread(new Runnable() {  // This thread will update the UI
                            public void run() {
                                // update the UI
                                if (getdocumentTypeArrayData.getListofecontentgetdocumenttype() != null) {
                                    stopprogressdialog();
                                    // An empty list loads no documents and leaves the tabs as
                                    // setdataonbutton cleared them.
                                    if (getdocumentTypeArrayData.getListofecontentgetdocumenttype().size() != 0) {

                                        // Setting the list to null makes the check below always
                                        // create a new list, so the menu ends with only this
                                        // single ECONTENT item and older entries are dropped.
                                        ConstantData.EcontentMainMenu = null;
                                        if (ConstantData.EcontentMainMenu == null) {
                                            ConstantData.EcontentMainMenu = new ArrayList<MenuItem>();
                                        }
                                        MenuItem menuitem = new MenuItem("ECONTENT", R.drawable.home_icnecontent, null);
                                        menuitem.ChildMenu = new ArrayList<MenuItem>();
                                        // One child item per document type, added in response
                                        // order.
                                        for (int j = 0; j < getdocumentTypeArrayData.getListofecontentgetdocumenttype().size(); j++) {
                                            MenuItem menuitemchield = new MenuItem(getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(j).getDocumentType(), R.drawable.home_icnecontent, null);
                                            menuitem.ChildMenu.add(menuitemchield);
                                        }

                                        ConstantData.EcontentMainMenu.add(menuitem);

                                        mTabHostecontent = new ITabEcontent(Econtent_Question_Bank_Tab_Custom.this, (TabHost) findViewById(android.R.id.tabhost), null, 0);
                                        // The listener uses the tab index as a position in the
                                        // document-type list, copies that entry's parameters into
                                        // the conpr fields and loads its documents.
                                        mTabHostecontent.SetOnTabChange(new TabChangeEcontent() {
                                            @Override
                                            public void onTabChange(int index) {
                                                Log.i("index", "" + index);
                                                maintopicname.setText(getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(index).getDocumentType());
                                                conprTitleID = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(index).getTitleID();
                                                conprLectureType = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(index).getLactureType();
                                                // The filter type for the document request comes
                                                // from the document-type entry, not from
                                                // finalFilterType.
                                                conprFilterType = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(index).getFilterType();
                                                conprStreamID = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(index).getStreamId();
                                                conprSemesterID = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(index).getSemesterId();
                                                conprDocumentTypeID = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(index).getDocumentTypeID();
                                                conprIsSearch = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(index).getIsSearch();
                                                resetlistdata(conprTitleID, conprLectureType, conprFilterType, conprStreamID, conprSemesterID, conprDocumentTypeID, conprIsSearch);
                                            }
                                        });
                                        // Entry 0 is loaded here directly rather than through the
                                        // listener, so its documents load as soon as the tabs
                                        // exist.
                                        conprTitleID = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(0).getTitleID();
                                        conprLectureType = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(0).getLactureType();
                                        conprFilterType = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(0).getFilterType();
                                        conprStreamID = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(0).getStreamId();
                                        conprSemesterID = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(0).getSemesterId();
                                        conprDocumentTypeID = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(0).getDocumentTypeID();
                                        conprIsSearch = getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(0).getIsSearch();

                                        maintopicname.setText(getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(0).getDocumentType());
                                        resetlistdata(conprTitleID, conprLectureType, conprFilterType, conprStreamID, conprSemesterID, conprDocumentTypeID, conprIsSearch);
                                    }
                                } else {
                                    stopprogressdialog();
                                }
                            }
                        });
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {  // This thread will update the UI
                            public void run() {
                                // update the UI
                                stopprogressdialog();
                            }
                        });
                    }
                }
            }).start();

        }
    }

    /**
     * Fetches the documents of one document type and shows them in the list through a new
     * EcontentTabCustomRowAdapter built on finalcontext.
     */
    public void resetlistdata(final String prTitleID, final String prLectureType, final String prFilterType, final String prStreamID, final String prSemesterID, final String prDocumentTypeID, final String prIsSearch) {
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
        } else {
            startprogressdialog();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Log.d("prDocumentTypeID type is", "Document Type ID is : " + prDocumentTypeID);
                        UserFunctions userFunction = new UserFunctions();
                        String json = userFunction.econtentDocumentsFromString("GetAcedemicDocument", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, prTitleID, prLectureType, prFilterType, prStreamID, prSemesterID, prDocumentTypeID, prIsSearch);
                        Log.d("final json value", json.toString());
                        // Wrapped under the field name that
                        // ListSuccessOfEcontentGetAcedemicDocument reads.
                        String tempvalue = "{" + '"' + "listofecontentgetacademicdocument" + '"' + ":" + json + "}";
                        Log.d("final json value temp", tempvalue);
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        getacedamicArrayData = gson.fromJson(tempvalue, ListSuccessOfEcontentGetAcedemicDocument.class);
                        // A missing list is replaced by an empty one. The list view still gets a
                        // new adapter, so rows from the previous document type disappear.
                        if (getacedamicArrayData.getListofecontentgetacademicdocument() != null) {
                            // Kept in a final local so the UI runnable can read it.
                            final List listofacedemicdocumnent = getacedamicArrayData.getListofecontentgetacademicdocument();
                            runOnUiThread(new Runnable() {  // This thread will update the UI
                                public void run() {
                                    // update the UI
                                    stopprogressdialog();
                                    listaddpter = new EcontentTabCustomRowAdapter(finalcontext, listofacedemicdocumnent);
                                    questionbanklist.setAdapter(listaddpter);
                                    if (listofacedemicdocumnent.size() == 0) {
                                        Log.d("status", "no datasss ...");
                                    } else {
                                        Log.d("status", "data ...");
                                    }

                                }
                            });
                        } else {
                            final List listofacedemicdocumnent = new ArrayList<>();
                            runOnUiThread(new Runnable() {  // This thread will update the UI
                                public void run() {
                                    // update the UI
                                    stopprogressdialog();
                                    listaddpter = new EcontentTabCustomRowAdapter(finalcontext, listofacedemicdocumnent);
                                    questionbanklist.setAdapter(listaddpter);
                                    Log.d("status", "no data ...");

                                }
                            });
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {  // This thread will update the UI
                            public void run() {
                                // update the UI
                                stopprogressdialog();
                            }
                        });
                    }
                }
            }).start();

        }
    }

    /**
     * Runs a title search with the values returned by the search screen. Only a raw response equal
     * to [] takes the no-result path; any other text is wrapped and parsed as in resetdataheader.
     */
    public void resetdataheaderBySearch(final String serchtype, final String streamid, final String semisterid, final String serchtext) {
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
        } else {
            startprogressdialog();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Log.d("Filter type is", "filter type is : " + serchtype);
                        UserFunctions userFunction = new UserFunctions();
                        String json = userFunction.econtentSearchString("GetSearchTitle", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, serchtype, streamid, semisterid, serchtext);
                        Log.d("final json value", json.toString());
                        if (json.equalsIgnoreCase("[]")) {
                            runOnUiThread(new Runnable() {  // This thread will update the UI
                                public void run() {
                                    // update the UI
                                    stopprogressdialog();
                                    // When nothing is found, the current titles, tabs and filter
                                    // type stay unchanged.
                                    dialogboxshow("Message", "No such a data found for requested criteria.", Econtent_Question_Bank_Tab_Custom.this);
                                }
                            });
                        } else {
                            String tempvalue = "{" + '"' + "listofecontentgettitle" + '"' + ":" + json + "}";
                            Log.d("final json value temp", tempvalue);
                            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                            getTitleArrayData = gson.fromJson(tempvalue, ListSuccessOfEcontentGetTitle.class);
                            runOnUiThread(new Runnable() {  // This thread will update the UI
                                public void run() {
                                    // update the UI
                                    stopprogressdialog();
                                    if (getTitleArrayData.getListofecontentgettitle() != null) {
                                        finalFilterType = serchtype;
                                        // finalposition may still hold an index in the previous
                                        // title list, so it is reset before the first page loads.
                                        finalposition = 0;
                                        setdataonbutton(0);
                                    }
                                }
                            });
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {  // This thread will update the UI
                            public void run() {
                                // update the UI
                                stopprogressdialog();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Handles the showDialog hook for id 0 by building a horizontal, non-cancellable
     * ProgressDialog with a 0 to 100 range. It shows the dialog itself before returning it, and
     * any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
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

    /**
     * Message dialog with a title and an OK button. It is also used for the no-network and
     * no-result messages.
     */
    public void dialogboxshow(String title, String message, Context context) {
        // The no-title feature is requested before setContentView, as Android requires, and the
        // transparent window background leaves only the layout's own drawing visible.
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

        dialog.show();
    }

    /**
     * Message dialog without a title. A tap anywhere on its main layout dismisses it, and the
     * first title button uses it to show the full title.
     */
    public void dialogboxshow(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.messagedialog);

        LinearLayout mainlayout = (LinearLayout) dialog.findViewById(R.id.messagedialogboxlinearlayout);
        TextView message_is = (TextView) dialog.findViewById(R.id.messageis);
        message_is.setText(message);
        mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloads stored user data into ConstantData. Any exception here, including one from a
            // null IsLogin, is caught and ends the method.
            ConstantData.getData(getApplicationContext());
            // Without a stored login, or with an empty IsLogin, the method returns early.
            if (ConstantData.loginuser == null) {
                return;
            } else if (ConstantData.loginuser.IsLogin.length() <= 0) {
                return;
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
        // Search results are matched on resultCode 158 rather than on requestCode.
        if (resultCode == 158) {
            // Extract the search parameters returned from the search activity
            Bundle returnBundle = data.getExtras();
            String filtertype = returnBundle.getString("ECONTENTFILTERTYPE");
            String streamid = returnBundle.getString("STREAMID");
            String semid = returnBundle.getString("SEMESTERID");
            String serchtext = returnBundle.getString("SEARCHTEXT");
            Log.d("serch by constant", "econtent search activity close and pass parameter search type is : " + filtertype);
            Log.d("header By Search", "ECONTENTFILTERTYPE is : " + filtertype + "\nSTREAMID is : " + streamid + "\nSEMESTERID is : " + semid + "\nSEARCHTEXT is : " + serchtext);
            // The search filter is kept once the search returns titles, so the next
            // document-type and document requests use it too.
            resetdataheaderBySearch(filtertype, streamid, semid, serchtext);
        }
        // When the menu opened from this screen returns, this screen stays open only if
        // ConstantData.MainMenuSelected is 3 and finishes otherwise.
        if ((requestCode == ConstantData.CLOSEACTIVITY) && (ConstantData.MainMenuSelected != 3)) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
