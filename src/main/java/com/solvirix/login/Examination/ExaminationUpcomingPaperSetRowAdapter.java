/*
 * Binds a list of upcoming exam paper-set entries to rows showing a title and a download button,
 * and opens or fetches the file behind each button. A click first looks in a fixed folder on
 * external storage for a file whose base name matches the item's document id. A hit is opened at
 * once; a miss asks the server for the file's location on a worker thread and hands it to
 * DownloadFileFromURL. Once that task ends, whether it succeeded or failed,
 * removedownloadfilefromurl makes a second server call and then opens the saved file. All dialogs
 * and screens go through the hosting Examination_Upcoming_Exam_Paper_Set, held in the shared
 * activity field that getView sets.
 */
package com.solvirix.login.Examination;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvirix.login.FileDirectory.FileDirectory;
import com.solvirix.login.GSONData.ListOfUpcomingPaperSet;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

class ExaminationUpcomingPaperSetRowAdapter extends BaseAdapter {

	Context context;
	List<ListOfUpcomingPaperSet> data;
	private LayoutInflater inflater = null;
	/**
	 * filetitle and btnDownload are overwritten on every getView call and are only used there to
	 * bind the current row.
	 */
	TextView filetitle;
	ImageView btnDownload;
	/**
	 * Cast from context on every getView call, so the adapter must be built with an
	 * Examination_Upcoming_Exam_Paper_Set context or that cast fails. The click handlers, the
	 * download task and removedownloadfilefromurl all rely on it.
	 */
	Examination_Upcoming_Exam_Paper_Set activity;
	ProgressBar loadings;

	public ExaminationUpcomingPaperSetRowAdapter(Context context,
			List<ListOfUpcomingPaperSet> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/** Replaces the adapter data and refreshes the list */
	public synchronized void refresAdapter(List<ListOfUpcomingPaperSet> data) {
		(this.data).clear();
		// The old list is cleared before the reference is swapped, so passing the very list the
		// adapter already holds leaves it empty. The caller's list given to the constructor is
		// emptied too, since the adapter stores that object itself.
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Rows are recycled: a given convertView is reused and only missing rows are inflated, so
		// every view below must be rebound for the current position.
		if (convertView == null)
			vi = inflater.inflate(R.layout.row_examination_upcoming_papaerset,
					null);

		activity = (Examination_Upcoming_Exam_Paper_Set) context;

		filetitle = (TextView) vi.findViewById(R.id.textfiletitle);
		btnDownload = (ImageView) vi.findViewById(R.id.butdownload);

		final ListOfUpcomingPaperSet item = data.get(position);

		filetitle.setText(item.getFileTitle());

		// A new listener is attached on each bind and captures this row's item, so a recycled row
		// never downloads the document of its previous position.
		btnDownload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(!ConstantData.isNetworkAvailable(activity))
				{
				 activity.dialogboxshow("Message", "Please check your internet connection", activity);
					return;
				}

				
				activity.startprogressdialog();

				final String documentId = item.getDocumentId();
				final String fileExtensionDocument = item
						.getExtension();

				String file_name = "Examination";
				
				
				String filePath = android.os.Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/iCollage/" + file_name + "/ExamPaperSet/";
				
				final File videofolder = new File(filePath);
				// If folder not Exit the folder created automatically.
				try {
					// mkdirs creates the whole folder chain if it is missing, so the listing below
					// and a later download have a place to read and write.
					videofolder.mkdirs();
				} catch (Exception e) {
				}

				File videoPath = new File(android.os.Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/iCollage/" + file_name + "/ExamPaperSet/");
				// listFiles returns null when the folder could not be created or read, which is
				// treated as an empty folder.
				File[] videofile = videoPath.listFiles();
				if (videofile == null) {
					videofile = new File[0];
				}
				Log.d("array file",Arrays.toString(videofile));

				String whatisit = "0";
				String file_path_set = null;
				
				// look for an already downloaded file named after the document id
				for (int i = 0; i < videofile.length; i++) {
					String filename = videofile[i].getName();
					try {
						// A name without a dot makes lastIndexOf return -1 and substring throw,
						// and the empty catch swallows that, so such files are skipped. Only the
						// part before the last dot is compared, ignoring case: for id 42, both
						// 42.pdf and 42.zip match, and the first one listed wins.
						if (filename.substring(0,
								filename.lastIndexOf(".")).equalsIgnoreCase(
								documentId)) {
							try {
								file_path_set = videofile[i]
										.toString();									
								Log.d("file availabilitys", "file yes already available " + documentId + fileExtensionDocument);
								whatisit = documentId;
								break;
							} catch (Exception e) {
								whatisit = documentId;
							}

						}

					} catch (Exception e) {
					}

				}

				// whatisit holds documentId only after a match; otherwise it stays "0" and the
				// server branch below runs.
				if (whatisit.equalsIgnoreCase(documentId)) {
					Log.d("file availability", "yes already available " + documentId + fileExtensionDocument);
					Log.d("file path already available", file_path_set );
					
					activity.stopprogressdialog();
					// Archives go to FileDirectory with their full path. Other files go to
					// whichever app handles the MIME type that ConstantData maps from the
					// extension; if no app does, the path is shown in a dialog.
					if(fileExtensionDocument.equalsIgnoreCase(".zip"))
				 	{
				 	 Intent inZIP = new Intent(activity, FileDirectory.class);
				 	 inZIP.putExtra("TITLE",".ZIP Directory");
				 	 inZIP.putExtra("FULLPATH",file_path_set);
				 	 activity.startActivity(inZIP);
				 	}
				 	else
				 	{
				 	
					File file = new File(file_path_set);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file),
							ConstantData.getApplicationType(fileExtensionDocument.toLowerCase()));
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					try {
						activity.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						activity.dialogboxshow("Message", "Download FilePath : "+file_path_set, activity);
					}
				}
				}
				else {
					
					Log.d("file availability", "no available " + documentId + fileExtensionDocument);
					
					if (!ConstantData.isNetworkAvailable(activity)) {
						activity.dialogboxshow("Message",
								"Please check your internet connection",
								activity);
						activity.stopprogressdialog();
						return;
					}

				
					activity.startprogressdialog();
					// The server lookup runs off the UI thread; the dialogs and the download start
					// are posted back with runOnUiThread.
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							String JSONData = new UserFunctions()
									.econtentFilePathString("AcademicDocPath",
											ConstantData.loginuser.UserID,
											ConstantData.loginuser.FinalAPIKEY,
											ConstantData.loginuser.LoginType, documentId);
							Log.d("JSON Econtent File", JSONData);

							String filePath = "0";

							try {
								// 14 is the length of the [{"FilePath":" marker, so the text
								// between it and ","DocumentId": is taken. If the end marker is
								// absent, indexOf gives -1 and substring throws; the catch leaves
								// filePath at "0", which the next check reports as File Not Found.
								filePath = JSONData.substring(JSONData.indexOf("[{\"FilePath\":\"")+14,
								JSONData.indexOf("\",\"DocumentId\":"));
							} catch (Exception e) {
								e.printStackTrace();
							}

							if (filePath.equalsIgnoreCase("0")) {	
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										activity.stopprogressdialog();
										activity.dialogboxshow("Message", "File Not Found.", activity);
									}
								});		
							} else {
								// The static file_url is only logged; the download itself uses
								// downloadUrl.
								file_url = filePath;
								final String downloadUrl = filePath;
								Log.d("File path", filePath + "\n" + file_url);
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										activity.stopprogressdialog();
										// The task is started from the UI thread, as
										// AsyncTask.execute requires. The arguments go in the
										// order URL, document id, extension, because
										// doInBackground reads them by index.
										new DownloadFileFromURL().execute(
												downloadUrl, documentId,fileExtensionDocument );
									}
								});
							}
						}

					});
					thread.start();
				}

			}
		});

		return vi;
	}

	/**
	 * Background Async Task to download file
	 * */
	private static String file_url;

	/**
	 * Streams the file at the given URL into the paper-set folder, named document id plus
	 * extension, and reports percent progress to the activity's pDialog.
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
			final String documentid = f_url[1];
			final String fileExtensionDocument = f_url[2];

		
			InputStream input = null;
			OutputStream output = null;
			File outputFile = null;
			try {
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				conection.connect();
				// this will be useful so that you can show a tipical 0-100%
				// progress bar
				int lenghtOfFile = conection.getContentLength();

				// download the file
				input = new BufferedInputStream(url.openStream(),
						8192);

				// get only file_name with Extension
				String file_file_name_usage = f_url[0].substring(
						f_url[0].lastIndexOf('/') + 1,
						f_url[0].length());

				// file name only
				String file_file_name_usage_get = file_file_name_usage.lastIndexOf('.') < 0 ? file_file_name_usage
						: file_file_name_usage.substring(0, file_file_name_usage.lastIndexOf('.'));

				// File Extension Get
				String file_file_name_usage_extension = file_file_name_usage
						.substring(file_file_name_usage.indexOf('.') + 1,
								file_file_name_usage.length());

				// The URL's file name, base name and extension are worked out only for this log
				// line; the saved name comes from the document id and the extension passed in. The
				// base name is cut at the last dot and the extension starts after the first dot:
				// for a.b.pdf the base name is a.b and the extension is b.pdf.
				Log.d("file name and extension", "file full name is : "
						+ file_file_name_usage + " file name is : "
						+ file_file_name_usage_get
						+ " file extension is :"
						+ file_file_name_usage_extension);

				// Output stream to write file
								
				String file_name = "Examination";
						
				String filePath = android.os.Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/iCollage/"+file_name+"/ExamPaperSet/";
			
				final File videofolder = new File(filePath);
				// If folder not Exit the folder created automatically.
				try {
					videofolder.mkdirs();
				} catch (Exception e) {
				}

				String file_full_path = android.os.Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/iCollage/"
						+ file_name
						+ "/ExamPaperSet/"
						+ documentid
						+ fileExtensionDocument;

				outputFile = new File(file_full_path);
				// Canonical paths resolve any .. or extra separators in the document id or
				// extension. The target must sit inside the folder, or the download stops with an
				// IOException before any file is created.
				String folderCanonical = videofolder.getCanonicalPath() + File.separator;
				if (!outputFile.getCanonicalPath().startsWith(folderCanonical)) {
					input.close();
					throw new IOException("Invalid document file name");
				}

				output = new FileOutputStream(outputFile);
				byte data[] = new byte[1024];

				long total = 0;

				// Progress is bytes read times 100, divided by the header's content length: 512 of
				// 2048 bytes publishes 25.
				while ((count = input.read(data)) != -1) {
					total += count;
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					// writing data to file
					output.write(data, 0, count);
				}

				// flushing output
				output.flush();

				// closing streams
				output.close();
				input.close();
				// removedownloadfilefromurl is posted to the UI thread because it shows dialogs
				// and later starts a viewer.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.stopprogressdialog();	
						removedownloadfilefromurl(documentid, file_full_path, fileExtensionDocument);
					}
				});
			

			} catch (Exception e) {
				Log.e("Error: ", e.getMessage() + "");
				// output is non-null only once the file has been opened for writing, so a partial
				// file is deleted only in that case; an earlier failure leaves no file to remove.
				if (output != null) {
					try {
						output.close();
					} catch (IOException ignored) {
					}
					outputFile.delete();
				}
				if (input != null) {
					try {
						input.close();
					} catch (IOException ignored) {
					}
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.stopprogressdialog();
						// The literal "null" marks a failed download: the server call still runs,
						// but nothing is opened.
						removedownloadfilefromurl(documentid,"null", fileExtensionDocument);
					}
				});
			}

			return null;
		}

		/**
		 * Runs on the UI thread with the percentage string that publishProgress sent.
		 */
		protected void onProgressUpdate(String... progress) {
			// setting progress percentage
			activity.pDialog.setProgress(Integer.parseInt(progress[0]));			
		}

		/**
		 * Runs once doInBackground returns, after both the success path and the caught-failure
		 * path, so the progress dialog shown in onPreExecute is dismissed either way.
		 */
		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after the file was downloaded
			activity.dismissDialog(activity.progress_bar_type);
		}
	}

	/**
	 * Called on the UI thread after each download attempt. It sends DelAcademicDocPath for the
	 * document id on a worker thread, logs whether the reply is exactly [{"isDelete":"1"}], then
	 * opens file_path the same way as an already stored file. With no network it returns at once,
	 * so a file that was just downloaded is not opened.
	 */
	public void removedownloadfilefromurl(final String documentid, final String file_path, final String fileExtensionDocument1)
	{
	
		if (!ConstantData.isNetworkAvailable(activity)) {
			activity.dialogboxshow("Message",
					"Please check your internet connection",
					activity);				
			return;
		}

	
		activity.startprogressdialog();
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				String JSONData = new UserFunctions()
						.econtentFilePathString("DelAcademicDocPath",
								ConstantData.loginuser.UserID,
								ConstantData.loginuser.FinalAPIKEY,
								ConstantData.loginuser.LoginType, documentid);
				Log.d("JSON Document remove File", JSONData);
				
				if (JSONData.equalsIgnoreCase("[{\"isDelete\":\"1\"}]")) {
					Log.d("delete file", "sucessfully deleted");					
				} else {
					Log.d("delete file", "not sucessfully deleted");
				}
				
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.stopprogressdialog();
						
						Log.d("file_path", file_path);
						
						// The failure path passes the literal "null", and this reference
						// comparison matches that same interned literal; any real path goes on to
						// open the file.
						if(file_path!="null")
						{
							 if(fileExtensionDocument1.equalsIgnoreCase(".zip"))
							 {
							 	 Intent inZIP = new Intent(activity, FileDirectory.class);
							 	 inZIP.putExtra("TITLE",".ZIP Directory");
							 	 inZIP.putExtra("FULLPATH",file_path);
							 	 activity.startActivity(inZIP);
							 }
							 else
							 {
							
								File file = new File(file_path);
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setDataAndType(Uri.fromFile(file),
										ConstantData.getApplicationType(fileExtensionDocument1.toLowerCase()));
								intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
								try {
									activity.startActivity(intent);
								} catch (ActivityNotFoundException e) {
									activity.dialogboxshow("Message", "Download FilePath : "+file_path, activity);												
								}
							}
						}
					}
				});	
			}
		});
		thread.start();	
				
	}

}
