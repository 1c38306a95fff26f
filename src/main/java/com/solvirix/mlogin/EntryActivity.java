/*
 * Splash screen that checks with the server whether this app version may run. onCreate builds the
 * progress dialog and wake lock, runs IsUpdateAPK with a fixed version, and starts LogoutService.
 * IsUpdateAPK wraps the server's JSON array for Gson and lets the first record choose one of four
 * outcomes: close and clear user data, launch the next screen, ask the user through YESNODialog,
 * or download the APK straight away. DownloadFileFromURL saves the file to external storage,
 * showing progress in the dialog built by onCreateDialog, then hands the path to
 * removedownloadfilefromurl, which opens it. The wake lock is shared: startprogressdialog acquires
 * it and stopprogressdialog releases it.
 */
package com.solvirix.mlogin;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.SC.LogoutService;
import com.solvirix.login.GSONData.ListOfAPKVersion;
import com.solvirix.login.GSONData.ListSuccessOfAPKVersion;
import com.solvirix.login.UserData.ConstantData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class EntryActivity extends AppCompatActivity {

    /**
     * Horizontal progress dialog created in onCreateDialog and advanced by
     * DownloadFileFromURL.onProgressUpdate.
     */
    ProgressDialog pDialog;
    /**
     * Dialog id passed to showDialog and dismissDialog; it must match the case in onCreateDialog.
     */
    public final int  progress_bar_type = 0;

    /**
     * Result of the latest version check, written on the background thread in IsUpdateAPK.
     */
    private ListSuccessOfAPKVersion apkData;
    private PowerManager pm;
    private Dialog progressbarfull;

    /**
     * Acquired by startprogressdialog and released by stopprogressdialog, so the screen stays on
     * only while work is in progress.
     */
    PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen_layout);

        progressbarfull = new Dialog(EntryActivity.this);
        progressbarfull.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);

        pm = (PowerManager) getSystemService(this.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        // The lock acquired here is released at once by the following stopprogressdialog call;
        // IsUpdateAPK reacquires it through startprogressdialog.
        wakeLock.acquire();

        stopprogressdialog();

        // The version string sent to the server is fixed here.
        IsUpdateAPK("3.1");

        Intent intent = new Intent(EntryActivity.this, LogoutService.class);
        // The logout service starts whatever the version check later decides.
        startService(intent);
    }

    public void IsUpdateAPK(final String Version) {
        // With no network, only a message is shown; LaunchActivity is never reached and the splash
        // stays on screen.
        if (!ConstantData.isNetworkAvailable(EntryActivity.this)) {
            dialogboxshow("Message", "Please check your internet connection",
                    EntryActivity.this);
        } else {
            startprogressdialog();
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {

                        // Loads the saved login into ConstantData.loginuser before its fields are
                        // read below.
                        ConstantData.getData(getApplicationContext());

                        String tempUserId = ConstantData.loginuser.UserID;
                        String tempLoginType = ConstantData.loginuser.LoginType;
                        // When no user id is stored, both the id and the login type are sent as
                        // "0".
                        if (ConstantData.loginuser.UserID.equals("")) {
                            tempUserId = "0";
                            tempLoginType = "0";
                        }
                        UserFunctions userFunction = new UserFunctions();
                        String jsonstring = userFunction.GetIsVersionUpdate(Version, tempUserId, tempLoginType);
                        Log.d("final json value", jsonstring.toString());
                        // wrap the raw array so Gson can map it onto ListSuccessOfAPKVersion
                        String temp = "{\"listofapkversion\":" + jsonstring + "}";
                        Log.d("final json value  temp", temp);
                        // Only fields carrying the Gson @Expose annotation are read from the JSON.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        apkData = gson.fromJson(temp, ListSuccessOfAPKVersion.class);

                        // A null list and an empty list both end in "No record found" with nothing
                        // launched.
                        if (apkData.getListofapkversion() != null) {
                            final List<ListOfAPKVersion> listofsearchbook = apkData.getListofapkversion();

                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    if (listofsearchbook.size() == 0) {
                                        dialogboxshow("Message",
                                                "No record found",
                                                EntryActivity.this);
                                        Log.d("status", "no datasss ...");
                                    } else {
                                        //get values from server
                                        boolean IsForceClose = false;
                                        boolean IsForceUpdate = false;
                                        boolean IsUpdate = false;
                                        // The loop breaks after its first pass, so only the first
                                        // record's flags are used.
                                        for (int i = 0; i < listofsearchbook.size(); i++) {
                                            // IsForceClose is true only for "1", while
                                            // IsForceUpdate and IsUpdate below are true for "0".
                                            // toUpperCase has no effect on digits.
                                            IsForceClose = listofsearchbook.get(i).getIsForceClose().toString().toUpperCase().equals("1");
                                            IsForceUpdate = listofsearchbook.get(i).getIsForceUpdate().toString().toUpperCase().equals("0");
                                            IsUpdate = listofsearchbook.get(i).getIsUpdate().toString().toUpperCase().equals("0");
                                            break;
                                        }
                                        // Trace: close flag "1" quits; flags "0","0","0" launch
                                        // the next screen; "0","0","1" ask the user; "0","1",any
                                        // start the download without asking.
                                        if (IsForceClose) {
                                            stopprogressdialog();
                                            // Finishes and clears the stored user data, so no
                                            // further screen is opened.
                                            EntryActivity.this.finish();
                                            ConstantData.clearUserData(EntryActivity.this.getApplicationContext());
                                            return;
                                        } else {
                                            if (IsForceUpdate) {
                                                if (IsUpdate) {
                                                    LaunchActivity();
                                                } else {
                                                    stopprogressdialog();
                                                    YESNODialog();
                                                }
                                            } else {
                                                stopprogressdialog();
                                                // This already runs on the UI thread; the nested
                                                // post only defers starting the download to a later
                                                // pass.
                                                runOnUiThread(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        stopprogressdialog();
                                                        // The arguments are the URL, the base file name and
                                                        // the extension with its dot; doInBackground builds
                                                        // the local file name from the last two.
                                                        new DownloadFileFromURL().execute("https://downloads.example/Masum.apk", "Masum", ".apk");
                                                    }
                                                });
                                            }
                                        }

                                    }

                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    dialogboxshow("Message",
                                            "No record found",
                                            EntryActivity.this);
                                    Log.d("status", "no datasss ...");

                                }
                            });
                        }
                    } catch (JsonSyntaxException e) {
                        // Only JSON syntax errors are handled here: the dialog is dismissed and
                        // nothing else is launched.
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
            thread.start();
        }
    }

    /**
     * Opens Login when no login is stored, when IsLogin is empty or when loading throws; otherwise
     * it opens InfoActivity with MENUCANCEL "No".
     */
    public void LaunchActivity() {
        Intent intent = new Intent();
        try {
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());
            if (ConstantData.loginuser == null) {
                intent.setClass(getApplicationContext(), Login.class);
            } else {
                if (ConstantData.loginuser.IsLogin.length() <= 0) {
                    intent.setClass(getApplicationContext(), Login.class);
                } else {
                    intent.setClass(getApplicationContext(), InfoActivity.class);
                    intent.putExtra("MENUCANCEL", "No");
                }
            }
        } catch (Exception e) {
            intent.setClass(getApplicationContext(), Login.class);
        }
        try {
            // Saves today's date as day-month-year with two-digit day and month. Any failure here
            // is ignored and the launch still goes ahead.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String todaydate = df.format(c.getTime());
            ConstantData.loginuser.TODAYDATE = todaydate;
            ConstantData.setUserData(getApplicationContext());
        } catch (Exception e) {
        }
        startActivity(intent);
        // Finishes the splash so it is not left in the back stack.
        finish();
    }
    /**
     * Background Async Task to download file
     * */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog(0) makes the framework call onCreateDialog, which creates pDialog.
            showDialog(progress_bar_type);
        }

        @Override
        protected String doInBackground(String... fileURL) {
            int count;
            // fileURL[1] is the base name and fileURL[2] the extension with its dot, for example
            // "Masum" and ".apk".
            final String noticeids = fileURL[1];
            final String file_path;
            final String file_full_path;
            final String fileExtensionNotice = fileURL[2];
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(fileURL[0]);
                URLConnection conection = url.openConnection();
                // This connection is used only to read the content length; the data comes from a
                // second stream opened with url.openStream().
                conection.connect();

                // getting file length
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);


                // These names are used only for logging. For ".../Masum.apk" they give
                // "Masum.apk", "Masum" and "apk"; the saved file name comes from the arguments
                // instead.
                String filename = fileURL[0].substring(fileURL[0].lastIndexOf('/') + 1, fileURL[0].length());
                String file_name = filename.substring(0, filename.lastIndexOf('.'));
                String file_extension = filename.substring(filename.indexOf('.') + 1, filename.length());
                Log.d("file name and extension", "file full name is : " + filename + " file name is : " + file_name + " file extension is :" + file_extension);
                // Output stream to write file
                file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Masum/";
                try {
                    File root = new File(file_path);
                    // A mkdirs failure is ignored; FileOutputStream would then throw and the catch
                    // branch runs.
                    root.mkdirs();
                } catch (Exception e) {
                }
                file_full_path = file_path + noticeids + fileExtensionNotice;
                // For example, the external storage path + "/Masum/" + "Masum" + ".apk".
                output = new FileOutputStream(file_path + noticeids + fileExtensionNotice);

                byte data[] = new byte[1024];

                long total = 0;
                // Copies the stream in 1 KB chunks until read returns -1.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // Progress is a whole-number percentage: 512000 of 1024000 bytes gives 50.
                        // When the length is unknown (-1), no progress is published.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);

                }
                output.flush();
                // closing streams
                output.close();
                input.close();
                // On success, the saved path is handed back to the UI thread so the file can be
                // opened.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopprogressdialog();
                        removedownloadfilefromurl(noticeids, file_full_path, fileExtensionNotice);
                    }
                });
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage() + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopprogressdialog();
                        // On failure, the literal "null" is passed as the path so that
                        // removedownloadfilefromurl skips opening a file.
                        removedownloadfilefromurl(noticeids, "null", fileExtensionNotice);
                    }
                });
            } finally {
                // The finally block closes the streams on every path; on success they were already
                // closed above.
                try {
                    if (output != null) output.close();
                } catch (Exception e) {
                }
                try {
                    if (input != null) input.close();
                } catch (Exception e) {
                }
            }

            // The return value is unused; onPostExecute only dismisses the progress dialog.
            return null;
        }
        /**
         * Updating progress bar
         * */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            dismissDialog(progress_bar_type);

        }

    }

    /**
     * Uses the activity's managed dialogs: only id progress_bar_type produces a dialog, and any
     * other id returns null.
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
     * Yes starts the APK download and No calls LaunchActivity. The dialog is cancelable, so
     * dismissing it with back does neither and leaves the splash on screen.
     */
    public void YESNODialog() {
        final Dialog dialognetwork = new Dialog(EntryActivity.this);
        dialognetwork.setCancelable(true);
        dialognetwork.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialognetwork.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialognetwork.setContentView(R.layout.yesnodialogbox);

        TextView message_title_is = (TextView) dialognetwork.findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialognetwork.findViewById(R.id.message_is);

        Button yes = (Button) dialognetwork.findViewById(R.id.yesbutton);
        Button no = (Button) dialognetwork.findViewById(R.id.nobutton);

        message_title_is.setText("Update Available");
        message_is.setText("Are you sure you want Download New Version?");

        yes.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click already runs on the UI thread; the post only defers starting the
                // download.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopprogressdialog();
                        new DownloadFileFromURL().execute("https://downloads.example/Masum.apk", "Masum", ".apk");
                    }
                });
                dialognetwork.dismiss();
            }
        });

        no.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LaunchActivity();
                dialognetwork.dismiss();
            }
        });

        dialognetwork.show();
    }

    /**
     * Builds a fresh cancelable message dialog from nodatadialogbox each time; the OK button only
     * dismisses it, and a failed show is logged.
     */
    public void dialogboxshow(String title, String message,
                              final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is = (TextView) dialog
                .findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog
                .findViewById(R.id.message_is);

        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new android.view.View.OnClickListener() {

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
     * Reacquires the wake lock if it is not held, then dismisses and reshows the dialog so it
     * never stacks; failures are swallowed.
     */
    public void startprogressdialog() {
        if (!wakeLock.isHeld()) wakeLock.acquire();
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
     * Dismisses the shared dialog and releases the wake lock if it is held, so the screen can dim
     * again.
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
     * Downloads on its own thread, without progress, into a fixed folder on the SD card, keeping
     * the file name from the end of the URL. The progress dialog is dismissed on both success and
     * failure.
     */
    public void downloadfilefromurl(final String urldownload,
                                    final String fileName) {
        final Thread modifythread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    URL url = new URL(urldownload);
                    URLConnection conection = url.openConnection();
                    conection.connect();

                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(
                            url.openStream(), 8192);

                    String filename = urldownload.substring(
                            urldownload.lastIndexOf('/') + 1,
                            urldownload.length());
                    String file_name = filename.substring(0,
                            filename.lastIndexOf('.'));
                    String file_extension = filename.substring(
                            filename.indexOf('.') + 1, filename.length());
                    Log.d("file name and extension",
                            "file full name is : " + filename
                                    + " file name is : " + file_name
                                    + " file extension is :" + file_extension);

                    // Output stream to write file
                    try {
                        // This folder is created if missing; a failure is ignored and then
                        // surfaces when the output stream is opened.
                        File root = new File("/sdcard/iCollage/Notices");
                        root.mkdirs();
                    } catch (Exception e) {
                    }
                    OutputStream output = new FileOutputStream(
                            "/sdcard/iCollage/Notices/" + filename);

                    byte data[] = new byte[1024];

                    int count;
                    while ((count = input.read(data)) != -1) {
                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                        }
                    });

                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage() + "");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                        }
                    });

                }
            }
        });
        modifythread.start();
    }

    /**
     * Opens a downloaded file with ACTION_VIEW. It first needs the network, then shows the
     * progress dialog, and its thread only posts the work back to the UI thread.
     */
    public void removedownloadfilefromurl(final String noticeId,
                                          final String file_path, final String fileExtensionNotice) {
        if (!ConstantData.isNetworkAvailable(EntryActivity.this)) {
            dialogboxshow("Message", "Please check your internet connection",
                    EntryActivity.this);
        } else {
            startprogressdialog();
            final Thread modifythread = new Thread(
                    new Runnable() {

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    Log.d("file_path", file_path);
                                    // Skips opening when it receives the "null" path that
                                    // doInBackground passes on failure.
                                    if (file_path != "null") {
                                        File file = new File(file_path);

                                        Log.d("file extension", fileExtensionNotice.substring(1, fileExtensionNotice.length()).toLowerCase());
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // The MIME type comes from ConstantData.getApplicationType
                                        // using the lowercased extension with its dot, such as
                                        // ".apk". NEW_TASK lets the viewer start as a separate
                                        // task.
                                        intent.setDataAndType(Uri.fromFile(file), ConstantData.getApplicationType(fileExtensionNotice.toLowerCase()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        try {
                                            startActivity(intent);
                                        }
                                        catch (ActivityNotFoundException e) {
                                            // If no installed app can handle the file, the saved
                                            // path is shown instead.
                                            dialogboxshow("Message", "Download FilePath : "
                                                    + file_path, EntryActivity.this);
                                        }
                                    }
                                }
                            });

                        }
                    });
            modifythread.start();
        }
    }
}
