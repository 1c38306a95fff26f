/*
 * Unzips an archive named in the launching intent into a sibling folder that takes the archive's
 * name without its extension, then lists that folder's contents for browsing. Extraction runs on a
 * worker thread behind a non-cancelable progress dialog while a screen wake lock is held, and the
 * list is rebuilt on the UI thread afterwards. Tapping a folder descends into it, tapping a nested
 * zip extracts and lists it the same way, and tapping any other file hands it to an external
 * viewer. CURRENTPATH marks the top folder and PREVIOUSPATH the folder on screen; back trims
 * PREVIOUSPATH one segment at a time until the two match, then closes.
 */
package com.solvirix.login.FileDirectory;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileDirectory extends AppCompatActivity {
    ImageView buttonhome,buttonmenu;
    TextView maintopicname;
    LinearLayout buttonback;
    /**
     * The wake lock is re-acquired by startprogressdialog and released by stopprogressdialog and
     * onDestroy, so it is held only while a progress dialog is up.
     */
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    /**
     * Transparent, undimmed, non-cancelable dialog shown while an archive is being extracted.
     */
    private Dialog progressbarfull;

    private ListView filedirectorylist;
    private FileDirectoryRowAdapter listaddpter;

    /**
     * Rows behind the current adapter, replaced whole by listrefresh; item clicks index into it by
     * position, so it must stay in step with the adapter.
     */
    ArrayList<FileDirectoryData> listdirectory;

    Context finalcontext;

    /**
     * CURRENTPATH is the top extraction folder and is set once; PREVIOUSPATH is the folder
     * currently listed, and the two are compared case-insensitively to decide whether back closes
     * the screen.
     */
    String CURRENTPATH,PREVIOUSPATH;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_directory);


        ConstantData.WHICHSCREENOPEN = "FileDirectory";

        finalcontext = this;


        // The intent must carry extras with TITLE and FULLPATH, where FULLPATH is the archive's
        // full path.
        Bundle extras = getIntent().getExtras();
        String TITLE = extras.getString("TITLE");
        final String FULLPATH = extras.getString("FULLPATH");

        Log.d("title name is", TITLE);
        Log.d("FULLPATH is",FULLPATH);

        //Acquire wake lock
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        // Creating the ProgressDialog Object
        progressbarfull = new Dialog(FileDirectory.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // Dismissing the dialog that was never shown also releases the lock acquired just above,
        // so the lock starts out released until extraction begins.
        stopprogressdialog();


        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText(TITLE);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);

        filedirectorylist = (ListView) findViewById(R.id.listFile_Directory);



        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the top folder the screen closes; otherwise the last segment is cut off
                // PREVIOUSPATH, e.g. "/x/docs/report/images" becomes "/x/docs/report", which is
                // then listed.
                if(PREVIOUSPATH.equalsIgnoreCase(CURRENTPATH))
                {
                    finish();
                }
                else
                {
                    String CHECKPATH = PREVIOUSPATH.substring(0, PREVIOUSPATH.lastIndexOf("/"));
                    PREVIOUSPATH = CHECKPATH;
                    listrefresh(CHECKPATH);
                }


            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the menu with BACK set to "Yes" and request code CLOSEACTIVITY, sliding it
                // in from below.
                Intent intent1 = new Intent(FileDirectory.this, MenuHome.class);
                intent1.putExtra("BACK", "Yes");
                startActivityForResult(intent1, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });



        // Worked split for "/x/docs/report.v2.zip": FILEPATH "/x/docs/", FILENAMEEXTENSION
        // "report.v2.zip", FILENAME "report.v2" (cut at the last dot) and FILEEXTENSION "v2.zip"
        // (cut at the first dot). The file name must contain a dot, because lastIndexOf returns -1
        // otherwise and substring(0, -1) throws.
        final String FILEPATH = FULLPATH.substring(0,FULLPATH.lastIndexOf('/') + 1);
        String FILENAMEEXTENSION = FULLPATH.substring(FULLPATH.lastIndexOf('/') + 1 ,FULLPATH.length());
        final String FILENAME = FILENAMEEXTENSION.substring(0, FILENAMEEXTENSION.lastIndexOf('.'));
        String FILEEXTENSION = FILENAMEEXTENSION.substring(FILENAMEEXTENSION.indexOf('.') + 1,FILENAMEEXTENSION.length());

        Log.d("filepath name","file path name is : " + FILEPATH);
        Log.d("file name and extension","file full name is : " + FILENAMEEXTENSION + " file name is : " + FILENAME + " file extension is : " + FILEEXTENSION);

        // Both start at the extraction folder, so a back press before any navigation closes the
        // screen.
        CURRENTPATH = FILEPATH + FILENAME;
        PREVIOUSPATH = FILEPATH + FILENAME;


        // Extraction runs on a worker thread while the progress dialog shows; the listing is
        // rebuilt on the UI thread once it has finished.
        startprogressdialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An IOException, including the one entryPath throws for an entry outside the
                    // folder, stops extraction partway; it is only printed, and the folder is
                    // still listed with whatever was written.
                    unzip(FULLPATH,FILEPATH + FILENAME);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listrefresh(FILEPATH + FILENAME);

                        stopprogressdialog();
                    }
                });
            }
        }).start();

        filedirectorylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.d("list position",""+position);
                FileDirectoryData filedir = listdirectory.get(position);

                // FileExtension is the text after the last dot of the full path, so "archive.ZIP"
                // also counts as a zip.
                if(filedir.isfile) {
                    if (filedir.FileExtension.toLowerCase().equalsIgnoreCase("zip")) {

                        // The same split as in onCreate, applied to the tapped archive, which
                        // extracts into a folder named after it beside the archive.
                        final String FILEPATH1 = filedir.FileFullPath.substring(0, filedir.FileFullPath.lastIndexOf('/') + 1);
                        String FILENAMEEXTENSION1 = filedir.FileFullPath.substring(filedir.FileFullPath.lastIndexOf('/') + 1, filedir.FileFullPath.length());
                        final String FILENAME1 = FILENAMEEXTENSION1.substring(0, FILENAMEEXTENSION1.lastIndexOf('.'));
                        String FILEEXTENSION1 = FILENAMEEXTENSION1.substring(FILENAMEEXTENSION1.indexOf('.') + 1, FILENAMEEXTENSION1.length());

                        Log.d("filepath name", "file path name is : " + FILEPATH1);
                        Log.d("file name and extension", "file full name is : " + FILENAMEEXTENSION1 + " file name is : " + FILENAME1 + " file extension is : " + FILEEXTENSION1);

                        // PREVIOUSPATH moves into the new folder before extraction finishes, so
                        // one back press from there returns to the folder that holds the archive.
                        PREVIOUSPATH = FILEPATH1 + FILENAME1;


                        final String finalFILEPATH = FILEPATH1;
                        final String finalFILENAME = FILENAME1;
                        final String finalFILENAMEEXTENSION = filedir.FileFullPath;

                        startprogressdialog();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    unzip(finalFILENAMEEXTENSION,finalFILEPATH + finalFILENAME);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listrefresh(finalFILEPATH + finalFILENAME);

                                        stopprogressdialog();
                                    }
                                });
                            }
                        }).start();
                    }
                    else
                    {
                        // get URI of the file
                        File file = new File(filedir.FileFullPath);
                        // The viewer is chosen by the MIME type ConstantData maps the extension
                        // to; NO_HISTORY keeps the viewer out of the back stack.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setDataAndType(Uri.fromFile(file),ConstantData.getApplicationType(filedir.FileExtension.toLowerCase()));
                        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            // When no installed app handles the type, the file's path is shown in
                            // a dialog instead.
                            dialogboxshow("Message", "Download FilePath : " + filedir.FileFullPath, FileDirectory.this);
                        }
                    }


                }
                else
                {

                    // A folder row is listed first and then recorded as the folder on screen,
                    // which lets back trim from it.
                    listrefresh(filedir.FileFullPath);
                    PREVIOUSPATH = filedir.FileFullPath;
                }
            }
        });

    }

    public void startprogressdialog()
    {
        // Dismissing before showing leaves a single visible dialog when calls repeat; failures
        // from either call are swallowed.
        try{
            progressbarfull.dismiss();
        }catch(Exception e)
        {

        }


        try{
            progressbarfull.show();
        }catch(Exception e)
        {

        }

        // Wake locks are reference-counted by default, so checking isHeld keeps the count at one
        // and the single release in stopprogressdialog frees it.
        if (!wakeLock.isHeld())
            wakeLock.acquire();

    }

    public void stopprogressdialog()
    {
        if(progressbarfull != null)
        {
            // Dismiss and release share one try, so if dismiss throws, the lock stays held.
            try {
                progressbarfull.dismiss();

                if (wakeLock.isHeld())
                    wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onBackPressed() {


        // Every folder shown lies under CURRENTPATH, so repeated trims eventually equal it and the
        // next press finishes the activity.
        if(PREVIOUSPATH.equalsIgnoreCase(CURRENTPATH))
        {
            finish();
        }
        else
        {
            String CHECKPATH = PREVIOUSPATH.substring(0, PREVIOUSPATH.lastIndexOf("/"));
            PREVIOUSPATH = CHECKPATH;


            listrefresh(CHECKPATH);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the lock if the activity ends while a progress dialog is still up.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        super.onDestroy();
    }

    /**
     * Makes the target folder (a single level), then streams the entries in archive order: folder
     * entries are created and file entries are written out. Every destination goes through
     * entryPath first.
     */
    public void unzip(String zipFile, String location) throws IOException {
        File f = new File(location);
        if(!f.exists()) {
            f.mkdir();
        }
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
        ZipEntry ze = null;

        try {
        while ((ze = zin.getNextEntry()) != null) {

            try {
                // For an entry such as "docs/a.txt" this creates "docs" under location; an entry
                // without '/' makes indexOf return -1, substring throws, and the empty catch skips
                // this step.
                String CHECKSTRING = ze.toString().substring(0,ze.toString().indexOf("/"));
                File unzipFile = new File(entryPath(location, CHECKSTRING));
                //if it is true then folder does not exits, create a folder using the mkdir() method.
                if(!unzipFile.exists()){
                    unzipFile.mkdir();
                }
            } catch (Exception e) {
            }


            // entryPath throws for an entry that resolves outside location; that ends the loop,
            // and the finally block still closes the archive.
            String destinationPath = entryPath(location, ze.getName());

            if (!ze.isDirectory()) {
                // Parent folders are created here because a file entry can come before the folder
                // entries above it.
                new File(destinationPath).getParentFile().mkdirs();
                extractFile(zin, destinationPath);
            } else {
                new File(destinationPath).mkdir();
            }

            // Moves to the end of the current entry so getNextEntry starts at the next one.
            zin.closeEntry();

        }
        } finally {
            zin.close();
        }
    }

    /**
     * Joins location and the entry name, canonicalizes both, and accepts the result only if it
     * equals the base or starts with the base plus a separator. The separator keeps "/x/report2/a"
     * from passing for base "/x/report". Example: "../a.txt" under "/x/report" resolves to
     * "/x/a.txt" and throws. On success the joined path, not the canonical one, is returned.
     */
    private String entryPath(String location, String entryName) throws IOException {
        String path = location + File.separator + entryName;
        String basePath = new File(location).getCanonicalPath();
        String targetPath = new File(path).getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target folder: " + entryName);
        }
        return path;
    }

    /**
     * Copies the current entry in 1 KB chunks until read returns -1 at the end of the entry. The
     * output is closed whether or not the copy succeeds.
     */
    private void extractFile(ZipInputStream zipInputStream, String destinationPath) throws IOException {

        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                new FileOutputStream(destinationPath));
        byte[] buffer = new byte[1024];
        int count;

        try {
            // write the current file to disk
            while ((count = zipInputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, count);
            }
        } finally {
            // close the output streams
            bufferedOutputStream.close();
        }
    }

    /**
     * Rebuilds the adapter from the direct children of the given folder. The parameter hides the
     * field of the same name. listFiles returns null for a path that is missing or unreadable, and
     * such a folder is listed as empty.
     */
    public void listrefresh(String CURRENTPATH)
    {
        // The last segment becomes the title, e.g. "/x/docs/report" shows "report".
        String DIRECTORYNAME = CURRENTPATH.substring(CURRENTPATH.lastIndexOf("/") + 1,CURRENTPATH.length());
        maintopicname.setText(DIRECTORYNAME);

        Log.d("title name by me",DIRECTORYNAME);

        final File[] listedFiles = new File(CURRENTPATH).listFiles();
        // Rows follow whatever order listFiles returns; no sorting is applied.
        final File[] dirFiles = listedFiles != null ? listedFiles : new File[0];
        Log.d("array file",Arrays.toString(dirFiles));

        listdirectory = new ArrayList<FileDirectoryData>();


        for(int i=0; i < dirFiles.length; i++)
        {
            String FULLNAME = dirFiles[i].toString();
            String FILENAMEEXTENSION = FULLNAME.substring(FULLNAME.lastIndexOf('/') + 1 ,FULLNAME.length());
            String FILENAME = "";
            String FILEEXTENSION = "Not Extension";

            // A folder whose name has a dot, such as "img.v1", still gets an extension, but isfile
            // is false, so a tap routes it to the folder branch.
            boolean isfile = dirFiles[i].isFile();

            // FILENAME keeps the full path up to the last dot, not just the base name. Only a dot
            // in the last segment counts; a name without one falls back to the bare name with
            // "Not Extension".
            try{
                // For "/x/report/notes.txt" this gives FILENAME "/x/report/notes" and
                // FILEEXTENSION "txt"; for "/x/report/readme" substring(0, -1) throws, so FILENAME
                // becomes "readme" and the extension keeps its default.
                FILENAME = FULLNAME.substring(0, FILENAMEEXTENSION.contains(".") ? FULLNAME.lastIndexOf(".") : -1);
                FILEEXTENSION = FULLNAME.substring(FULLNAME.lastIndexOf('.') + 1,FULLNAME.length());
            }catch (Exception e)
            {
                FILENAME = FILENAMEEXTENSION;
            }




            FileDirectoryData fileData = new FileDirectoryData(FILENAMEEXTENSION,FILENAME,FILEEXTENSION,FULLNAME,isfile);
            listdirectory.add(fileData);

        }

        Log.d("directory list", listdirectory.toString());


        // A new adapter is built on each refresh, replacing the previous one together with its
        // list.
        listaddpter = new FileDirectoryRowAdapter(finalcontext, listdirectory);
        filedirectorylist.setAdapter(listaddpter);
    }

    /**
     * Shows a cancelable, untitled dialog from the nodatadialogbox layout with the given title and
     * message; OK dismisses it, and a failure to show is only printed.
     */
    public void dialogboxshow(String title,String message,Context context)
    {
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
}
