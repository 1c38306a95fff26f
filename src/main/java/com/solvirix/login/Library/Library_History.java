/*
 * Shows a list of library book transactions (title, author, ISBN, transaction and due dates,
 * cover) and fills in cover thumbnails. On each resume it reloads login data. When a user is
 * logged in, resetlisthistory fetches the history on a worker thread, parses it with Gson and
 * gives a fresh list to Library_HistoryRowAdapter on the UI thread. startprogressdialog shows a
 * full-screen progress dialog and takes a screen wake lock, and stopprogressdialog drops both.
 * callServicesFor looks up covers for a range of rows and records each row's lookup state in
 * RowIndexProcess, the same field the adapter checks before starting its own lookup.
 */
package com.solvirix.login.Library;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfLibraryHistory;
import com.solvirix.login.GSONData.ListSuccessOfLibraryHistory;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Library_History extends AppCompatActivity {

    TextView maintopicname;
    ImageView buttonmenu,buttonhome;
    LinearLayout buttonback;
    TextView buttoncancel;
    private PowerManager pm;
    /**
     * Paired with progressbarfull: startprogressdialog acquires it if not held, and
     * stopprogressdialog releases it if held.
     */
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;
    Context finalcontext;
    private ListView libraryhistorylist;
    /**
     * In the success path of resetlisthistory this is replaced by the parsed list and passed to
     * the new adapter, so the activity and the adapter change the same row objects.
     */
    List<ListOfLibraryHistory> listoflibraryhistory;
    private ListSuccessOfLibraryHistory libraryhistoryArrayData;
    private Library_HistoryRowAdapter listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_history);
        ConstantData.WHICHSCREENOPEN="Library_History";
        finalcontext=Library_History.this;

        // get the power manager and acquire a wake lock
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        // This lock is released a few lines below when stopprogressdialog runs, so after onCreate
        // it is held again only once startprogressdialog is called.
        wakeLock.acquire();

        //Create Full Process Bar....
        progressbarfull= new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // The dialog is not showing yet; this call releases the wake lock acquired above.
        stopprogressdialog();

        //Heading
        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("HISTORY");

        //Button Home
        buttonhome=(ImageView)findViewById(R.id.buttonhome);

        //Button Menu
        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);

        //Button Back
        buttonback=(LinearLayout)findViewById(R.id.buttonback);
        // Back and cancel are hidden on this screen; the hardware back key is handled in
        // onBackPressed instead.
        buttonback.setVisibility(View.INVISIBLE);

        //Button cancel
        buttoncancel=(TextView)findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        //Home Screen
        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Library_History.this,InfoActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing InfoActivity to the front and closes
                // the activities above it, and finish() closes this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL","No");
                startActivity(intent);
                finish();
            }
        });

        //Menu Screen
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Library_History.this,MenuHome.class);
                intent.putExtra("BACK","Yes");
                // Opened for result: onActivityResult closes this activity when the menu returns
                // under CLOSEACTIVITY, unless MainMenuSelected is 9.
                startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        libraryhistorylist=(ListView )findViewById(R.id.listLibraryHistory);
        libraryhistorylist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Scroll positions are only logged; no cover lookup is started from here.
                Log.i("scroll","v "+firstVisibleItem+" , "+visibleItemCount);
            }
        });
    }

    /**
     * Dismiss and show each sit in their own try, so a failing dismiss does not stop the show, and
     * a show on a window that is gone is ignored. The lock is acquired only when not held, so that
     * the single release in stopprogressdialog balances it.
     */
    public void startprogressdialog(){
        try {
            progressbarfull.dismiss();
        } catch (Exception e1) {
        }
        try {
            progressbarfull.show();
        } catch (Exception e2) {
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * Can be called when the dialog is not showing. The lock is released only when held, because
     * releasing an unheld lock throws. Dismiss and release share one try, so a failing dismiss
     * skips the release.
     */
    public void stopprogressdialog(){
        if (progressbarfull!=null) {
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
     * Needs ConstantData.loginuser to be set, which onResume checks before calling this. With no
     * network it only shows a message and leaves the list as it is.
     */
    public void resetlisthistory() {
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
        }else {
            startprogressdialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        UserFunctions userFunction = new UserFunctions();

                        // Blocking network call, hence the worker thread; the result is parsed
                        // below as a bare JSON array of history rows.
                        String temp = userFunction.libraryStIssueBooksANDStBookHistoryString("StBookHistory", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
                        Log.d("final json value", temp.toString());

                        // Wraps the array in an object under the key listoflibraryhistory so that
                        // Gson can map it onto ListSuccessOfLibraryHistory, e.g. [{...},{...}]
                        // becomes {"listoflibraryhistory":[{...},{...}]}.
                        String temp1= "{\"listoflibraryhistory\":"+temp+"}";
                        Log.d("final json value temp", temp1);

                        // Only fields marked with @Expose in the GSON data classes are read.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        libraryhistoryArrayData = gson.fromJson(temp1, ListSuccessOfLibraryHistory.class);

                        // If the key is missing or null, the getter returns null and the else
                        // branch shows an empty list.
                        if (libraryhistoryArrayData.getListoflibraryhistory() != null) {
                            listoflibraryhistory = libraryhistoryArrayData.getListoflibraryhistory();

                            // The adapter and ListView may only be touched on the UI thread, so
                            // the result is posted back; every reload builds a new adapter instead
                            // of refreshing the old one.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter=new Library_HistoryRowAdapter(finalcontext,listoflibraryhistory);
                                    libraryhistorylist.setAdapter(listaddpter);
                                    //Check Values
                                    if (listoflibraryhistory.size()==0) {
                                        Log.d("status","no datasss ...");
                                    } else {
                                        Log.d("status","data ...");
                                    }
                                }
                            });

                        } else {
                            // Shows an empty list; listoflibraryhistory keeps its earlier value in
                            // this branch.
                            final List<ListOfLibraryHistory> listofdata=new ArrayList<>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter=new Library_HistoryRowAdapter(finalcontext,listofdata);
                                    libraryhistorylist.setAdapter(listaddpter);
                                }
                            });
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON only hides the progress dialog; the rows already on
                        // screen stay as they were.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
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
     * Starts a cover lookup for rows in [begin, end) that exist in the list and are still
     * unprocessed.
     */
    protected void callServicesFor(int begin, int end) {

        // Nothing happens when begin is at or past the end of the list. The loop is also capped at
        // the list size, so begin=0 and end=10 on a 4-row list visit rows 0 to 3.
        if (listoflibraryhistory.size()>begin) {
            for (int v = begin; v < end && v < listoflibraryhistory.size(); v++) {
                final String isbnnumber=listoflibraryhistory.get(v).getISBN();

                // Only rows whose state is still empty are looked up here; rows that getView has
                // already marked with "..." are skipped.
                if (listoflibraryhistory.get(v).RowIndexProcess.equalsIgnoreCase("")) {
                    final int finalv = v;
                    // runOnUiThread runs this block at once when already on the UI thread and
                    // queues it otherwise, so when called from a worker the "..." mark lands after
                    // the check above.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ListOfLibraryHistory row=listoflibraryhistory.get(finalv);
                            row.RowIndexProcess="...";
                            listaddpter.setrow(row,finalv);
                        }
                    });

                    //Get Book URL
                    try {
                        new AsyncTask<String, Void, Void>() {

                            // Starts at -1 and is set from params[1] in doInBackground.
                            int rowindex = -1;
                            BufferedReader in;
                            HttpClient httpclient;
                            // The list this task was started for. Each callback compares it with
                            // the current list by identity and drops its update if a reload has
                            // swapped the list in the meantime.
                            final List<ListOfLibraryHistory> rows = listoflibraryhistory;

                            @Override
                            protected Void doInBackground(final  String... params) {
                                String url = "";
                                try {
                                    // params[0] is the lookup URL and params[1] is the row index
                                    // as text, as passed to execute below.
                                    if (params.length > 0) {
                                        url = params[0];
                                        rowindex = Integer.parseInt(params[1]);
                                    }

                                    Log.i("iCollagespam url", url);
                                    httpclient = new DefaultHttpClient();
                                    HttpGet uri = new HttpGet();
                                    uri.setURI(new URI(url));
                                    // The request blocks until the reply arrives, which is fine
                                    // here because doInBackground runs off the UI thread.
                                    HttpResponse response = httpclient.execute(uri);
                                    HttpEntity entityis = response.getEntity();
                                    String result = EntityUtils.toString(entityis);
                                    Log.i("iCollage","spam responce=>"+result);

                                    try {
                                        String data=result.replace("var _GBSBookInfo = ","");
                                        data=data.replace(";","");
                                        data=data.replace("\\u0026","&");

                                        JSONObject obj = new JSONObject(data);
                                        // Each top-level key is one requested bibkey whose value
                                        // is an object of book fields.
                                        Iterator<String> temp=obj.keys();
                                        while (temp.hasNext()){
                                            String do1=temp.next();
                                            JSONObject book=obj.getJSONObject(do1);

                                            Iterator<String> temp1=book.keys();
                                            String imageURL="";

                                            // Fields are scanned in order. Each field before
                                            // thumbnail_url posts a "no book" update, and
                                            // thumbnail_url itself posts the URL with "Complete"
                                            // and ends the scan. Posts from one thread run in
                                            // order on the UI thread, so a row whose book has the
                                            // key ends as "Complete" and one without it ends as
                                            // "no book". A book object with no fields posts
                                            // nothing, and the row stays "...".
                                            while (temp1.hasNext()){
                                                String textdo1=temp1.next();
                                                if (textdo1.equalsIgnoreCase("thumbnail_url")){
                                                    imageURL=book.getString(textdo1);

                                                    final String finalImageURL=imageURL;
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (listoflibraryhistory!=rows) {
                                                                return;
                                                            }
                                                            final ListOfLibraryHistory dat=listoflibraryhistory.get(rowindex);
                                                            dat.setImageURLIS(finalImageURL);
                                                            dat.RowIndexProcess="Complete";
                                                            // set puts back the same object, so the change comes
                                                            // from the mutation above; setrow then redraws the
                                                            // list.
                                                            listoflibraryhistory.set(rowindex,dat);
                                                            listaddpter.setrow(listoflibraryhistory.get(rowindex),rowindex);
                                                        }
                                                    });
                                                    Log.d("thumbnail_url",rowindex+"---"+imageURL);

                                                    // Leaves only the field scan; the outer loop still
                                                    // visits any further bibkeys.
                                                    break;
                                                } else {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (listoflibraryhistory!=rows) {
                                                                return;
                                                            }
                                                            final ListOfLibraryHistory dat=listoflibraryhistory.get(rowindex);
                                                            dat.RowIndexProcess="no book";
                                                            listoflibraryhistory.set(rowindex,dat);
                                                            listaddpter.setrow(listoflibraryhistory.get(rowindex),rowindex);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Failures after a successful fetch, such as unparsable
                                        // JSON, store "error " plus the exception text as the row
                                        // state.
                                        Log.i("responce error", e.toString());
                                        final String state="error "+e.toString();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (listoflibraryhistory!=rows) {
                                                    return;
                                                }
                                                final ListOfLibraryHistory dat=listoflibraryhistory.get(rowindex);
                                                dat.RowIndexProcess=state;
                                                listoflibraryhistory.set(rowindex,dat);
                                                listaddpter.setrow(listoflibraryhistory.get(rowindex),rowindex);
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Failures before parsing, such as a bad URI or a network
                                    // error, store "error1 " plus the exception text.
                                    final String state="error1 "+e.toString();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (listoflibraryhistory!=rows) {
                                                return;
                                            }
                                            final ListOfLibraryHistory dat=listoflibraryhistory.get(rowindex);
                                            dat.RowIndexProcess=state;
                                            listoflibraryhistory.set(rowindex,dat);
                                            listaddpter.setrow(listoflibraryhistory.get(rowindex),rowindex);
                                        }
                                    });
                                } finally {
                                    // in is never assigned in this task, so closing it does
                                    // nothing.
                                    if (in != null) {
                                        try {
                                            in.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Shuts down this task's client connections whether the
                                    // request worked or not.
                                    if (httpclient != null) {
                                        httpclient.getConnectionManager().shutdown();
                                    }
                                }
                                return null;
                            }
                        }.execute("https://books.google.com/books?bibkeys=" + isbnnumber + "&jscmd=viewapi",
                                v+"");
                    } catch (Exception e) {
                        // Reached when the task cannot be created or started. This runs on the
                        // calling thread, so the list is changed here and only the redraw is
                        // posted to the UI thread.
                        Log.i("iCollageinstance location error", "Error While Search for Address");
                        final ListOfLibraryHistory dat=listoflibraryhistory.get(v);
                        dat.RowIndexProcess="error3 "+e.toString();
                        listoflibraryhistory.set(v,dat);
                        final int rowindex=v;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listaddpter.setrow(listoflibraryhistory.get(rowindex),rowindex);
                            }
                        });
                    }
                }
                //Get Book URL End
            }
        }
    }


    /**
     * Back does not finish this screen directly: it opens the menu for result, and
     * onActivityResult decides whether to close.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(Library_History.this,MenuHome.class);
        intent.putExtra("BACK","Yes");
        startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Shows a cancelable message dialog with the nodatadialogbox layout; show is wrapped because
     * it throws when the context's window is no longer valid.
     */
    public void dialogboxshow(String title,String message,Context context) {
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

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login data is reloaded on every resume. If it is missing, empty or fails to load, the method
     * returns early, so the list is not reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clearing loginuser first means that a getData which does not set it leaves it null
            // and ends the method here, instead of keeping an earlier user.
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());

            if (ConstantData.loginuser==null) {
                return;
            }

            if (ConstantData.loginuser.IsLogin.length()<= 0) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        // Runs on every resume, so coming back from the menu fetches the history again.
        resetlisthistory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // CurrentTabActivity is cast to LibraryTab, so it must be one whenever a SWITCHTAB result
        // arrives.
        if (resultCode == ConstantData.SWITCHTAB) {
            Log.d("tab Value"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
            ((LibraryTab)ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
        }

        // Any return from the CLOSEACTIVITY request closes this screen unless MainMenuSelected is
        // 9, whatever the resultCode.
        if (requestCode == ConstantData.CLOSEACTIVITY && ConstantData.MainMenuSelected!=9) {
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
