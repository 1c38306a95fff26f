/*
 * Binds a list of notice records to list rows, showing the subject, the start date with an
 * optional time, and a thumbnail taken from a cached file or loaded through Stamp_BitmapManager.
 * Each row's download button either opens a copy already saved in the Notices folder under
 * external storage, or asks the server for the file path on a worker thread and then runs
 * DownloadFileFromURL on the UI thread. After a download, removedownloadfilefromurl sends a
 * "DelNotice" request, reloads the host list and opens the saved file in a viewer. The context
 * must be a Notices_View, because getView casts it and every dialog, progress call and UI-thread
 * post goes through that activity.
 */
package com.solvirix.login.Notices;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfNotice;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.Stamp_BitmapManager;
import com.solvirix.mlogin.UserFunctions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

class NoticeRowAdapterGson extends BaseAdapter {
    LayoutInflater inflater = null;
    Context context;
    /**
     * Set on every getView call by casting the context; the click handlers, the download task and
     * removedownloadfilefromurl all rely on it being set before they run.
     */
    Notices_View activity;
    List<ListOfNotice> data;
    /**
     * Overwritten for every row that is bound, so it only ever holds the last bound row's button;
     * each listener reaches its own notice through the final local noticedatass, not through this
     * field.
     */
    Button btnDownload;
    /**
     * Static, so it is shared by every adapter instance; it is written with the last download URL
     * resolved by a button click.
     */
    private static  String file_url = null;

    /**
     * The context is cast to Notices_View later, so passing any other Context fails on the first
     * getView call.
     */
    public NoticeRowAdapterGson(Context context, List<ListOfNotice> newData) {
        this.context = context;
        data = newData;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("string list", data.toString());
        Log.i("iCollage", "no of call=");
    }

    /**
     * The old list is cleared before the reference is swapped, so passing the same list instance
     * the adapter already holds leaves it empty.
     */
    public synchronized void refresAdapter(List<ListOfNotice> newData) {
        data.clear();
        data = newData;
        notifyDataSetChanged();

    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Rows have no stable ids; the id is just the position.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_noticeview, null);

        // Cast on every bind; a context that is not a Notices_View throws ClassCastException here.
        activity = (Notices_View) context;


        TextView tv_notice_title = (TextView) convertView.findViewById(R.id.notice_title);
        TextView tv_notice_date = (TextView) convertView.findViewById(R.id.fulltime);
        ImageView img_exam = (ImageView) convertView.findViewById(R.id.imageExam);

        btnDownload = (Button) convertView.findViewById(R.id.btnDownload);

        final ListOfNotice noticedatass = data.get(position);

        tv_notice_title.setText(noticedatass.getNoticeSubject());
        // With start date "S" and time "10:00" the row shows "S,10:00"; when the time is null a
        // single space is appended instead.
        String NoticeLocationTime = noticedatass.getNoticeTime() != null ? "," + noticedatass.getNoticeTime() : " ";
        tv_notice_date.setText(noticedatass.getStartDate() + NoticeLocationTime);

        // The thumbnail cache name is "Notices" plus the notice id plus ".jpg", so id "42" maps to
        // Notices42.jpg inside ConstantData.direct_icon.
        File direct = new File(ConstantData.direct_icon, "Notices"
                + noticedatass.getNoticeId() + ".jpg");

        if (direct.exists()) {

            long length = direct.length();
            // Only a non-empty cached file is decoded; a zero-length file is handled like a
            // missing one and reloaded through the bitmap manager.
            if (length > 0) {

                try {
                    Log.e("mypath", direct.toString());

                    FileInputStream str = new FileInputStream(direct);

                    img_exam.setImageBitmap(BitmapFactory.decodeStream(str));
                    str.close();
                    Log.e("local", direct.toString());
                } catch (Exception e) {
                    // A decode or read failure is only logged, so the row keeps whatever image the
                    // recycled view last showed.
                    Log.e("getThumbnail() on internal storage", e.getMessage());

                }
            } else {
                // The same cache file name and a 70x70 target size are passed as in the
                // missing-file branch below.
                Stamp_BitmapManager.INSTANCE.loadBitmap(noticedatass.getDeptImage(), "Notices"
                        + noticedatass.getNoticeId() + ".jpg", img_exam, 70, 70);
            }

        } else {
            Log.e("url", direct.getAbsolutePath());
            Stamp_BitmapManager.INSTANCE.loadBitmap(noticedatass.getDeptImage(), "Notices"
                    + noticedatass.getNoticeId() + ".jpg", img_exam, 70, 70);

        }


        btnDownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The network is checked first, so offline clicks show a message even when a saved
                // copy already exists locally.
                if (!ConstantData.isNetworkAvailable(activity)) {
                    activity.dialogboxshow("Message",
                            "Please check your internet connection", activity);
                    return;
                }

                activity.startprogressdialog();

                final String noticeidis = noticedatass.getNoticeId();
                final String fileExtensionNoticeis = noticedatass.getDocumentExtenstion();
                // Acts as a found flag: it equals the notice id only after the loop below finds a
                // matching file; otherwise it stays "0".
                String isfileavaliable = "0";
                String filepathalreadyavailable = null;

                File sdCard = Environment.getExternalStorageDirectory();

                File direct_download = new File(sdCard.getAbsolutePath() + "/iCollage/Notices/");

                try {
                    direct_download.mkdirs();
                } catch (Exception e) {
                }

                // Look for an already downloaded file named after the notice id
                File fList[] = direct_download.listFiles();
                Log.d("array file", Arrays.toString(fList));
                // listFiles returns null when the folder cannot be listed, which the loop guard
                // treats as no files. Names are matched on the part before the last dot, ignoring
                // case, so "42.pdf" matches notice id "42" whatever its extension.
                for (int pos = 0; fList != null && pos < fList.length; pos++) {
                    File f = fList[pos];
                    String fullfilename = f.getName();
                    String file_name = fullfilename.substring(0, fullfilename.lastIndexOf("."));

                    if (file_name.equalsIgnoreCase(noticeidis)) {
                        isfileavaliable = noticeidis;
                        filepathalreadyavailable = fList[pos].toString();
                        Log.d("file availabilitys", "file yes already available " + noticeidis + fileExtensionNoticeis);
                        break;
                    }
                }


                if (isfileavaliable.equalsIgnoreCase(noticeidis)) {
                    Log.d("file availability", "yes already available " + noticeidis + fileExtensionNoticeis);
                    Log.d("file path already available", filepathalreadyavailable);
                    activity.stopprogressdialog();

                    File filed = new File(filepathalreadyavailable);
                    // The stored extension carries a leading dot, so ".PDF" becomes "pdf" here;
                    // this value is only logged, while the MIME lookup receives the whole
                    // lowercased extension ".pdf".
                    String extensions = fileExtensionNoticeis.substring(1, fileExtensionNoticeis.length()).toLowerCase();
                    Log.d("file extension", extensions);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(filed), ConstantData.getApplicationType(fileExtensionNoticeis.toLowerCase()));
                    // setFlags replaces any existing flags; NO_HISTORY keeps the viewer activity
                    // out of the back stack once the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                        // When no installed app can handle the type, the saved path is shown so
                        // the user can find the file.
                        activity.dialogboxshow("Message", "Download FilePath : " + filepathalreadyavailable, activity);
                    }

                } else {
                    Log.d("file availability", "no available " + noticeidis + fileExtensionNoticeis);

                    if (!ConstantData.isNetworkAvailable(activity)) {
                        activity.dialogboxshow("Message",
                                "Please check your internet connection", activity);
                        activity.stopprogressdialog();
                        return;
                    }

                    activity.startprogressdialog();

                    // The server request blocks, so it runs on a plain thread; every UI change
                    // from it is posted back with runOnUiThread.
                    final Thread fileUrl = new Thread() {
                        @Override
                        public void run() {


                            try {

                                UserFunctions userFunction = new UserFunctions();
                                // Asks the server for the notice's file path with the "NoticePath"
                                // action and the logged-in user's id, key and login type.
                                String JsonNoticeFile = userFunction.noticeFilePathString("NoticePath",
                                        ConstantData.loginuser.UserID,
                                        ConstantData.loginuser.FinalAPIKEY,
                                        ConstantData.loginuser.LoginType, noticeidis);

                                Log.d("JSON Notice File", JsonNoticeFile);

                                // The reply is cut by text markers rather than parsed as JSON: for
                                // a reply of [{"FilePath":"X","NoticeId":42}] the path is X. If a
                                // marker is absent, indexOf returns -1 and substring throws, which
                                // the catch below handles.
                                String filepath_buffer = "[{\"FilePath\":\"";
                                String filepath_bufferend = "\",\"NoticeId\":";

                                int filepath_beging_index = JsonNoticeFile.indexOf(filepath_buffer);
                                String filepath = JsonNoticeFile.substring(filepath_beging_index
                                        + filepath_buffer.length(), JsonNoticeFile.indexOf(filepath_bufferend));

                                String filepath_urls = "null";

                                // An empty path means the server has no file, so the user gets
                                // "File Not Available" and nothing is downloaded.
                                if (filepath.equalsIgnoreCase("")) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.stopprogressdialog();
                                            activity.dialogboxshow("Message", "File Not Available", activity);
                                        }
                                    });

                                } else {
                                    filepath_urls = "http://" + filepath.substring(6, filepath.length());
                                    file_url = filepath_urls;
                                    final String downloadUrl = filepath_urls;
                                    Log.d("File path", filepath + "\n" + filepath_urls);

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.stopprogressdialog();
                                            // The AsyncTask is started from the UI thread; its
                                            // parameters are, in order, the URL, the notice id and
                                            // the extension.
                                            new DownloadFileFromURL().execute(downloadUrl, noticeidis, fileExtensionNoticeis);

                                        }
                                    });
                                    return;
                                }

                            } catch (Exception e) {
                                // Any failure here, including a bad reply, only hides the progress
                                // dialog without telling the user.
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
                    fileUrl.start();
                }


            }
        });

        return convertView;
    }


    /**
     * Downloads one file to the Notices folder, naming it from the notice id and extension instead
     * of the URL, and reports percentage progress to the host's progress dialog.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.showDialog(activity.progress_bar_type);
        }


        @Override
        protected String doInBackground(String... f_url) {
            int count;
            final String noticeids = f_url[1];
            final String fileExtensionNotice = f_url[2];
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The server may not send a length, in which case this is -1.
                int lenghtOfFile = connection.getContentLength();

                // A second stream is opened with openStream; the connection above is used only to
                // read the content length.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // These name parts come from the URL and are only logged; the saved file name is
                // built from the id and extension below.
                String fileNames = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());
                String filefullnamewithoutextensission = fileNames.substring(0, fileNames.lastIndexOf("."));
                String filefullnamewithextensission = fileNames.substring(fileNames.indexOf(".") + 1, fileNames.length());
                Log.d("file name and extension", "file full name is : " + fileNames + " file name is : " + filefullnamewithoutextensission + " file extension is :" + filefullnamewithextensission);

                String direct_download = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Notices/";
                try {
                    File newfiles = new File(direct_download);
                    newfiles.mkdirs();
                } catch (Exception e) {
                }

                // The target is the folder plus id plus extension, for example ".../Notices/" +
                // "42" + ".pdf".
                String file_full_path = direct_download + noticeids + fileExtensionNotice;
                // Rejects ids or extensions containing parts such as "../" that would resolve to a
                // path outside the Notices folder; the stream is closed before the exception is
                // thrown.
                if (!isInsideFolder(new File(direct_download), new File(file_full_path))) {
                    input.close();
                    throw new IOException("Invalid file name: " + noticeids + fileExtensionNotice);
                }
                OutputStream output = new FileOutputStream(file_full_path);
                try {
                    byte data[] = new byte[1024];


                    long total = 0;

                    // Progress is the share of bytes read so far: 512 bytes of a 2048-byte file
                    // publishes "25".
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // A failed progress computation is handled like a failed download
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                } catch (Exception e) {
                    // On any failure while copying, both streams are closed, the partial file is
                    // deleted, and the exception is rethrown to the outer catch.
                    try {
                        output.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                    new File(file_full_path).delete();
                    throw e;
                }
                output.close();
                input.close();

                // On success the progress dialog is hidden and the saved path is handed to
                // removedownloadfilefromurl on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.stopprogressdialog();
                        removedownloadfilefromurl(noticeids, file_full_path, fileExtensionNotice);
                    }
                });

            } catch (Exception e) {
                Log.e("Error: ", "" + e.getMessage());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.stopprogressdialog();
                        // The string "null" is passed as the path to mark a failed download, so
                        // the follow-up step still runs but has no file to open.
                        removedownloadfilefromurl(noticeids, "null", fileExtensionNotice);
                    }
                });
            }

            // The result is always null; all outcomes were already reported through the UI-thread
            // posts above.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            activity.pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            activity.dismissDialog(activity.progress_bar_type);
        }


    }


    /**
     * Canonical paths resolve "..", "." and symbolic links before the comparison. A trailing
     * separator is added so that a file such as "/x/NoticesOther/f" is not accepted as being
     * inside "/x/Notices".
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }


    /**
     * Runs after each download attempt: it sends the notice id to the server with the "DelNotice"
     * action, then on the UI thread reloads the host list and, when a file was saved, opens it in
     * a viewer.
     */
    public void removedownloadfilefromurl(final String noticeid, final String file_path, final String fileExtensionNotice) {

        // When offline it returns before the request, so the list is not reloaded and the
        // downloaded file is not opened.
        if (!ConstantData.isNetworkAvailable(activity)) {
            activity.dialogboxshow("Message",
                    "Please check your internet connection", activity);
            return;
        }

        activity.startprogressdialog();

        final Thread deletefile = new Thread() {
            @Override
            public void run() {

                UserFunctions userFunction = new UserFunctions();

                String JsonNoticeFile = userFunction.noticeFilePathString("DelNotice",
                        ConstantData.loginuser.UserID,
                        ConstantData.loginuser.FinalAPIKEY,
                        ConstantData.loginuser.LoginType, noticeid);
                Log.d("JSON Notice remove File", JsonNoticeFile);

                // Only a reply exactly equal, ignoring case, to [{"isDelete":"1"}] counts as
                // success; either outcome is only logged and the steps below run anyway.
                if (JsonNoticeFile.equalsIgnoreCase("[{\"isDelete\":\"1\"}]")) {
                    Log.d("delete file", "sucessfully deleted");
                } else {
                    Log.d("delete file", "not sucessfully deleted");
                }


                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.stopprogressdialog();
                        // The list is reloaded with the activity's current date setting so the row
                        // reflects the server's updated state.
                        activity.resetdatainlistview(activity.constant_datechange);

                        Log.d("file_path", file_path);
                        // The "null" marker comes from the download task's failure path.
                        if (file_path != "null") {
                            File filed = new File(file_path);
                            String extensions = fileExtensionNotice.substring(1, fileExtensionNotice.length()).toLowerCase();
                            Log.d("file extension", extensions);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(filed), ConstantData.getApplicationType(fileExtensionNotice.toLowerCase()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {

                                // When no installed app can handle the type, the saved path is
                                // shown instead.
                                activity.dialogboxshow("Message", "Download FilePath : " + file_path, activity);
                            }

                        }

                    }


                });
            }
        };
        deletefile.start();


    }


    /**
     * Downloads a URL on a plain thread into a fixed /sdcard Notices folder under the URL's last
     * path segment, without progress updates or opening a viewer; it hides the progress dialog
     * whether the copy succeeds or fails.
     */
    public void downloadfilefromurl(final String urldownload, final String filepath) {
        final Thread fileUrl = new Thread() {
            @Override
            public void run() {
                try {


                    URL url = new URL(urldownload);
                    // This connection is only opened; the data is read through a second stream
                    // from openStream.
                    url.openConnection().connect();

                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    String fileNames = urldownload.substring(urldownload.lastIndexOf('/') + 1, urldownload.length());
                    String filefullnamewithoutextensission = fileNames.substring(0, fileNames.lastIndexOf("."));
                    String filefullnamewithextensission = fileNames.substring(1, fileNames.indexOf("."));
                    Log.d("file name and extension", "file full name is : " + fileNames + " file name is : " + filefullnamewithoutextensission + " file extension is :" + filefullnamewithextensission);

                    String direct_download = "/sdcard/iCollage/Notices";

                    try {
                        File newfiles = new File(direct_download);
                        newfiles.mkdirs();
                    } catch (Exception e) {
                    }

                    // Unlike DownloadFileFromURL, the saved name is taken straight from the URL's
                    // last segment.
                    OutputStream output = new FileOutputStream(direct_download + "/" + fileNames);

                    byte data[] = new byte[1024];

                    int count;
                    while ((count = input.read(data)) != -1) {

                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.stopprogressdialog();
                        }
                    });
                } catch (Exception e) {
                    Log.e("Error: ", "" + e.getMessage());

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.stopprogressdialog();
                        }
                    });

                }

            }
        };
        fileUrl.start();
    }


}
