/*
 * Backs a list of hall tickets, showing each ticket's detail text and showing the download icon
 * only for paid tickets. Tapping the icon first looks in a fixed folder on external storage for a
 * file whose name before its last dot matches the ticket ID, and opens that file at once if it is
 * found. Otherwise a background thread asks the server for the file's path, and the download task
 * saves the file as ID plus extension. removedownloadfilefromurl then sends a "DelHallTicketPath"
 * request and opens the saved file. The activity field is set by casting the context in getView,
 * so the context must be an Examination_Hall_Ticket.
 */
package com.solvirix.login.Examination;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfExamHallTicket;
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

class ExaminationHallTicketRowAdapter extends BaseAdapter {
	Context context;
	List<ListOfExamHallTicket> data;
	private LayoutInflater inflater = null;
	/**
	 * Set from the context on every getView call. The click handler, the download task and
	 * removedownloadfilefromurl use it for dialogs, runOnUiThread and starting viewers, so it
	 * stays null until the first row is bound.
	 */
	Examination_Hall_Ticket activity;
	/**
	 * These two view fields are overwritten for each bound row, so they only refer to the most
	 * recently bound row; the click listener works from its own captured row data instead.
	 */
	ImageView btnDownload;
	TextView texthalltickets;

	public ExaminationHallTicketRowAdapter(Context context,
			List<ListOfExamHallTicket> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Drops the old rows and adopts newData as the backing list, then notifies the view so
	 * getCount and getView see the new rows.
	 */
	public synchronized void refresAdapter(List<ListOfExamHallTicket> newData) {
		data.clear();
		data = newData;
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
		if (convertView == null)
			vi = inflater.inflate(R.layout.row_examination_hall_ticket, null);

		activity = (Examination_Hall_Ticket) context;
		texthalltickets = (TextView) vi.findViewById(R.id.texthalltickets);
		btnDownload = (ImageView) vi.findViewById(R.id.imageDownload);
		final ListOfExamHallTicket hallticketdata = data.get(position);
		texthalltickets.setText(hallticketdata.getExamDetail());
		// Visibility is set in both branches because a recycled view may still carry another
		// ticket's state. A value of "TRUE" also counts as paid.
		if (hallticketdata.getIsPaid().equalsIgnoreCase("true")) {
			btnDownload.setVisibility(View.VISIBLE);
		} else {
			btnDownload.setVisibility(View.GONE);
		}

		btnDownload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Without a connection the tap ends here with a message. With one, the progress
				// dialog starts before any file lookup.
				if (!ConstantData.isNetworkAvailable(activity)) {
					activity.dialogboxshow("Message",
							"Please check your internet connection", activity);
					return;
				} else {
					activity.startprogressdialog();
				}

				// progress dialog shown

				final String hallticketidis = hallticketdata.getHallTicketId();

				// The code treats the extension as including its leading dot, e.g. ".pdf". The
				// ticket is saved as ID plus extension, such as "42.pdf", and the lookup below
				// finds it again by cutting the name at its last dot.
				String fileExtensionNoticeis = hallticketdata
						.getDocumentExtension();

				String pathISdata = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/iCollage/Examination/HallTicket/";
				// to check file if already downloaded.

				File folder = new File(pathISdata);
				// Any failure to create the folder is ignored. listFiles then returns null, and
				// the loop guard below handles that case.
				if (!folder.exists()) {
					try {
						File fileisdata = new File(pathISdata);
						fileisdata.mkdirs();

					} catch (Exception e) {
					}

				}

				File mydir = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/iCollage/Examination/HallTicket/");

				File[] listFile = mydir.listFiles();
				String fileavaiblestatus = "0";

				Log.d("array file", Arrays.toString(listFile));
				String filepathuse = null;

				// listFiles gives null when the folder is missing or unreadable. The null check
				// then ends the loop at once, and the ticket is treated as not yet downloaded.
				for (int i = 0; listFile != null && i < listFile.length; i++) {
					String fileNamewithextesion = listFile[i].getName();

					int indexpoint = fileNamewithextesion.lastIndexOf(".");
					// Names without a dot cannot match a saved ticket, so they are skipped.
					if (indexpoint < 0) {
						continue;
					}
					String fileNamewithoutextesion = fileNamewithextesion
							.substring(0, indexpoint);
					// Matching ignores case and ignores the extension, so "42.PDF" or "42.jpg"
					// both count as the file for ticket "42". The first match wins.
					if (fileNamewithoutextesion
							.equalsIgnoreCase(hallticketidis)) {

						filepathuse = listFile[i].toString();
						fileavaiblestatus = hallticketidis;
						Log.d("file availabilitys", "file yes already available"
								+ " " + hallticketidis + fileExtensionNoticeis);
						break;
					}
				}

				// fileavaiblestatus only changes from "0" when the loop found a match. This branch
				// then opens the stored file without any server call.
				if (fileavaiblestatus.equalsIgnoreCase(hallticketidis)) {
					// open the file already in the directory
					Log.d("file availability", "yes already available" + " "
							+ hallticketidis + fileExtensionNoticeis);
					final String file_path = filepathuse;
					Log.d("file path already available", file_path);
					activity.stopprogressdialog();
					File file = new File(file_path);
					Log.d("file extension", fileExtensionNoticeis.substring(1,
							fileExtensionNoticeis.length()));

					// The viewer's MIME type comes from the ticket's extension in lower case, not
					// from the extension of the file actually found.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file),
							ConstantData.getApplicationType(fileExtensionNoticeis.toLowerCase()));

					// Keeps the viewer out of the back stack once the user leaves it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					try {
						activity.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						activity.dialogboxshow("Message",
								"Download FilePath : " + file_path, activity);
					}

				} else {
					// to download from url and open from directory
					Log.d("file availability", "no available" + " "
							+ hallticketidis + fileExtensionNoticeis);

					// CHECK NETWORK AVAILIBILITY IF NOT GIVE MESSAGE
					if (!ConstantData.isNetworkAvailable(activity)) {
						activity.dialogboxshow("Message",
								"Please check your internet connection",
								activity);
						activity.stopprogressdialog();

					} else {
						// Async API CALL
						// show progress dialog

						activity.startprogressdialog();

						// Runs the server call off the UI thread; every UI change after it is
						// posted back with runOnUiThread.
						new Thread(new Runnable() {

							@SuppressWarnings("deprecation")
							@Override
							public void run() {
								// execute API
								UserFunctions userFunction = new UserFunctions();
								// Asks for the "HallTicketPath" of this ticket, using the
								// logged-in user's ID, key and login type from ConstantData.
								String jsonresponcetempdata = userFunction
										.examinationHallTicketFileAndDeleteString(
												"HallTicketPath", ConstantData.loginuser.UserID,
												ConstantData.loginuser.FinalAPIKEY,
												ConstantData.loginuser.LoginType, hallticketidis);
								Log.d("JSON HallTicket File",
										"" + jsonresponcetempdata);

								// take the FilePath value out of the response
								final int startIndex = jsonresponcetempdata == null ? -1
										: jsonresponcetempdata.indexOf("[{\"FilePath\":\"");
								final int endIndex = jsonresponcetempdata == null ? -1
										: jsonresponcetempdata.indexOf("\",\"HallTicketId\":");
								// The prefix [{"FilePath":" is 14 characters long, so the value
								// starts at startIndex + 14 and ends where ","HallTicketId":
								// begins. A null response, a missing marker, or an end before that
								// start is reported as a failure instead of cutting a substring.
								// For example, with the prefix at 0 and the end marker at 30, the
								// value is characters 14 to 29.
								if (startIndex < 0 || endIndex < startIndex + 14) {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											activity.stopprogressdialog();
											activity.dialogboxshow("Message",
													"Unable to download the hall ticket, please try again",
													activity);
										}
									});
									return;
								}
								String filevalue = jsonresponcetempdata
										.substring(startIndex + 14, endIndex);

								final String hallTicketFileUrl = "http://"
										+ filevalue.substring(6,
												filevalue.length());
								Log.d("File path", filevalue + "\n" + hallTicketFileUrl);

								// to execute code of UI thread
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {

										// The thread's dialog is stopped here because the download
										// task shows its own progress bar dialog.
										activity.stopprogressdialog();

										// The arguments go in the order URL, ticket ID, extension,
										// which doInBackground reads as f_url[0], f_url[1] and
										// f_url[2].
										new DownloadFileFromURL().execute(
												hallTicketFileUrl, hallticketidis,
												fileExtensionNoticeis);
									}
								});

							}
						}).start();

					}
				}

			}

		});

		return vi;
	}

	/**
	 * Downloads one file into the hall ticket folder on a background thread while the activity's
	 * progress bar dialog shows the percentage. It then hands the saved path to
	 * removedownloadfilefromurl on the UI thread.
	 */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is dismissed in onPostExecute after both success and failure, because
			// doInBackground catches every exception and returns normally.
			activity.showDialog(activity.progress_bar_type);
		}

		@Override
		protected String doInBackground(String... f_url) {
			int count;
			final String hallticketids = f_url[1];
			final String fileExtensionHallTicket = f_url[2];

			InputStream input = null;
			OutputStream output = null;
			File outputFile = null;
			try {
				URL url = new URL(f_url[0]);
				// The content length is read from this first connection, while the data itself is
				// read through a second stream opened by url.openStream().
				URLConnection conection = url.openConnection();
				conection.connect();
				// getting file length
				int lenghtOfFile = conection.getContentLength();

				// input stream to read file - with 8k buffer
				input = new BufferedInputStream(url.openStream(),
						8192);

				// Output stream to write file
				String fileFullName = f_url[0].substring(
						f_url[0].lastIndexOf('/') + 1, f_url[0].length());

				// The last URL segment is only used for this log line; the saved name comes from
				// the ticket ID and extension instead.
				Log.d("file name and extension", "file full name is :" + " "
						+ fileFullName + " file name is :"
						+ " "
						+ (fileFullName.lastIndexOf(".") < 0 ? fileFullName
								: fileFullName.substring(0,
								fileFullName.lastIndexOf(".")))
						+ " file extension is :"
						+ fileFullName.substring(
								fileFullName.indexOf(".") + 1, fileFullName.length()));

				final String file_path = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/iCollage/Examination/HallTicket/";

				File path = new File(file_path);
				// Makes the folder if it is missing. Any failure surfaces later, when the output
				// stream cannot be opened.
				if (!path.exists()) {
					try {
						File fileispicture = new File(file_path);
						fileispicture.mkdirs();

					} catch (Exception e) {
					}

				}

				// This string path is passed on for opening, and it names the same file as
				// outputFile.
				String file_full_path = file_path + hallticketids
						+ fileExtensionHallTicket;

				outputFile = new File(path, hallticketids
						+ fileExtensionHallTicket);
				// Canonical paths resolve ".." and links. An ID such as "../x", which would place
				// the file outside the folder, makes the task fail before anything is written.
				if (!isInsideFolder(path, outputFile)) {
					throw new IOException("Invalid file name: "
							+ hallticketids + fileExtensionHallTicket);
				}

				output = new FileOutputStream(outputFile);

				byte data[] = new byte[1024];

				long total = 0;

				// Each chunk is counted before it is written. The percentage is total*100 divided
				// by the reported length, so 4096 of 8192 bytes gives 50.
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					// After this onProgressUpdate will be called
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					// writing data to file
					output.write(data, 0, count);
				}

				// flushing output
				output.flush();

				// closing streams
				output.close();
				input.close();
				// Only after the whole file is written and closed does the UI thread stop the
				// dialog and go on to the delete request and opening the file.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.stopprogressdialog();
						removedownloadfilefromurl(hallticketids, file_full_path, fileExtensionHallTicket);

					}
				});

			} catch (Exception e) {
				Log.e("Error: ", "" + e.getMessage());
				// A partly written file is removed only if its stream was opened; an error before
				// that leaves nothing to delete.
				if (output != null)
					outputFile.delete();
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.stopprogressdialog();
						// The delete request is still sent after a failure, with the string "null"
						// passed in place of a path.
						removedownloadfilefromurl(hallticketids, "null",fileExtensionHallTicket);

					}
				});

			} finally {
				// These closes also run on paths that threw before the explicit closes. Closing an
				// already closed stream has no effect, and errors here are ignored.
				try {
					if (output != null)
						output.close();
				} catch (IOException e) {
				}
				try {
					if (input != null)
						input.close();
				} catch (IOException e) {
				}
			}

			return null;
		}

		/**
		 * The trailing separator stops a sibling such as "HallTicket2" from being taken as inside
		 * "HallTicket".
		 */
		private boolean isInsideFolder(File folder, File file)
				throws IOException {
			String base = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		}

		/**
		 * Updating progress bar
		 * */
		@Override
		protected void onProgressUpdate(String... progress) {
			// setting progress percentage
			activity.pDialog.setProgress(Integer.parseInt(progress[0]));
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after the file was downloaded
			activity.dismissDialog(activity.progress_bar_type);

		}

	}

	private static String file_url;

	/**
	 * Sends the "DelHallTicketPath" request for this ticket on a background thread, then opens
	 * file_path in a viewer on the UI thread. Without a network connection it returns with a
	 * message before either step.
	 */
	public void removedownloadfilefromurl(final String hallticketidis, final String file_path,final String fileExtensionNotice) {

		// CHECK NETWORK AVAILIBILITY IF NOT GIVE MESSAGE
		if (!ConstantData.isNetworkAvailable(activity)) {
			activity.dialogboxshow("Message",
					"Please check your internet connection", activity);
			return;
		} else {
			activity.startprogressdialog();
		}
		// Async API CALL
		// show progress dialog

		new Thread(new Runnable() {

			@Override
			public void run() {

				UserFunctions userFunction = new UserFunctions();

				String jsonresponcetemp = userFunction
						.examinationHallTicketFileAndDeleteString(
								"DelHallTicketPath", ConstantData.loginuser.UserID,
								ConstantData.loginuser.FinalAPIKEY,
								ConstantData.loginuser.LoginType, hallticketidis);
				Log.d("JSON HallTicket remove File",
						jsonresponcetemp);

				// The result only decides which log line is written; the file is opened whatever
				// the server answers. The match is exact apart from letter case.
				if (jsonresponcetemp
						.equalsIgnoreCase("[{\"isDelete\":\"1\"}]")) {
					Log.d("delete file", "sucessfully deleted");
					// sucessfully deleted
				} else {
					Log.d("delete file", "not sucessfully deleted");
				}

				// to execute code of UI thread
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// Stops the dialog started above before any viewer is launched.
						activity.stopprogressdialog();

						Log.d("file_path", file_path);
						if (file_path != "null") {

							File file = new File(file_path);
							Log.d("file extension", fileExtensionNotice.substring(1,
									fileExtensionNotice.length()));

							// Uses the same viewer launch as for a file found in the folder, with
							// the MIME type taken from the extension argument.
							Intent intent = new Intent(Intent.ACTION_VIEW);

							intent.setDataAndType(Uri.fromFile(file),ConstantData.getApplicationType(fileExtensionNotice.toLowerCase()));

							intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

							try {
								activity.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								activity.dialogboxshow("Message","Download FilePath : " + file_path, activity);
							}

						}

					}
				});
			}
		}).start();
	}

}
