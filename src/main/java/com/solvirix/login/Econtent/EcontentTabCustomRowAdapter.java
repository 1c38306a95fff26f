/*
 * Shows grouped e-content documents as one flat list, where the first document of each group
 * carries the group id and name so that its row shows a section header. Each row has four buttons:
 * comment, like, download or open, and pin. Their server calls go through UserFunctions on worker
 * threads. On the UI thread, the handlers then ask the hosting activity to reload the list through
 * resetlistdata, using the filter fields it keeps. The context must be an
 * Econtent_Question_Bank_Tab_Custom, because getView casts it and the handlers use its progress
 * dialog, message box and filter state. A download looks up the file path on the server,
 * DownloadFileFromURL saves it as document id plus extension in the external Econtent folder, and
 * removedownloadfilefromurl then makes a further server call and opens the saved file.
 */
package com.solvirix.login.Econtent;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvirix.login.FileDirectory.FileDirectory;
import com.solvirix.login.GSONData.ListOfEcontentDocumentList;
import com.solvirix.login.GSONData.ListOfEcontentGetAcedemicDocument;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The widget fields below are overwritten on every getView call, so they refer to whichever row
 * was bound last. The click handlers therefore work through the row's own document, captured as a
 * final local.
 */
public class EcontentTabCustomRowAdapter extends BaseAdapter {
	
	TextView titles,dates,numberlike;
	LayoutInflater inflater = null;
	/**
	 * Static, and set by the path-lookup worker thread before the download task starts.
	 * doInBackground copies it as the starting value of its local path, then replaces that with
	 * the saved file's path.
	 */
	private static String file_url;
	public ImageView btnlike, btnComment;
	ImageView btnDownload,btnpin;
	 
	int getwidth1=0,getheight1=0;
	 
	/**
	 * These fields are set each time a comment dialog opens. The post handler reads Commentnew and
	 * loadings from these fields when it runs.
	 */
	TextView showcomment,notesboxtitle;
	EditText Commentnew;
	Button Commentpost,cancelcomment;
	
	String finalcheck;
	
	ProgressBar loadings;
	
	
	/**
	 * This field is assigned only in getView, by casting the context. removedownloadfilefromurl
	 * and hideSoftKeyboard use it, so they depend on at least one row having been bound.
	 */
	Econtent_Question_Bank_Tab_Custom activity;
	Context context;
	/**
	 * The flat list that backs the adapter. A position in the list view indexes straight into it.
	 */
	ArrayList<ListOfEcontentDocumentList> documentlist;
	/**
	 * Flattens the groups in order. For example, group A with documents a1 and a2 and group B with
	 * b1 give [a1, a2, b1], where a1 holds A's id and name and b1 holds B's. A group with an empty
	 * document list adds nothing, so its header never appears.
	 */
	public EcontentTabCustomRowAdapter(Context context,List<ListOfEcontentGetAcedemicDocument> data) {
		this.context=context;
		inflater=(LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		finalcheck="true";
		
		//flatten the groups; the first document of each group carries the group's section title
		documentlist=new ArrayList<ListOfEcontentDocumentList>();
		for(int i=0;i<data.size();i++){
			for(int j=0;j<data.get(i).getDocumentList().size();j++){
				
				if(j==0){
					ListOfEcontentDocumentList acedamicdata=data.get(i).getDocumentList().get(j);
					acedamicdata.setSectionTitle(data.get(i).getGroupID());
					acedamicdata.setSectionTitleName(data.get(i).getGroupName());
					documentlist.add(acedamicdata);
				}else{
					documentlist.add(data.get(i).getDocumentList().get(j));		
				}
				
			}
		}
    }
	
	/**
	 * Rebuilds the flat list with the same flattening as the constructor, swaps it in and calls
	 * notifyDataSetChanged so the visible rows are bound again. It is synchronized, so two
	 * refreshes can't interleave.
	 */
	public synchronized void refresAdapter(List<ListOfEcontentGetAcedemicDocument> data) {
		documentlist=new ArrayList<ListOfEcontentDocumentList>();
		for(int i=0;i<data.size();i++){
			for(int j=0;j<data.get(i).getDocumentList().size();j++){
				
				if(j==0){
					ListOfEcontentDocumentList acedamicdata=data.get(i).getDocumentList().get(j);
					acedamicdata.setSectionTitle(data.get(i).getGroupID());
					acedamicdata.setSectionTitleName(data.get(i).getGroupName());
					documentlist.add(acedamicdata);
				}else{
					
					documentlist.add(data.get(i).getDocumentList().get(j));		
				}
				
			}
		}
		
		notifyDataSetChanged();
    }
	
	
	@Override
	public int getCount() {
		return documentlist.size();
	}
	@Override
	public Object getItem(int position) {
		return documentlist.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position itself is the id, so ids are stable only until the next refresh reorders
		// the list.
		return position;
	}
				
		 
	/**
	 * Reuses convertView when one is given and inflates a new row otherwise. It then sets the
	 * header, texts, icons and button sizes, and attaches a fresh set of click listeners for this
	 * position on every call.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		if(convertView==null){
			finalcheck="true";
			
			vi = inflater.inflate(R.layout.row_econtent_dublicate, null);
		}
				
		LinearLayout linearlayoutmain=(LinearLayout)vi.findViewById(R.id.linearlayoutecontentrow);
		TextView TitleSection=(TextView)vi.findViewById(R.id.textTitleSection);
				// A header is shown only when the section title is not empty. Rows after the first
				// in a group are expected to carry an empty title. Because rows are recycled, both
				// branches are needed: a reused view can still be showing the previous row's
				// header.
				if(documentlist.get(position).getSectionTitle().equalsIgnoreCase("")){
					linearlayoutmain.setVisibility(View.GONE);
				}else{
					linearlayoutmain.setVisibility(View.VISIBLE);
					TitleSection.setText(documentlist.get(position).getSectionTitleName());
				}
			
		titles = (TextView) vi.findViewById(R.id.textTitle);
        dates = (TextView) vi.findViewById(R.id.textDate);
        numberlike = (TextView) vi.findViewById(R.id.nooflike);
        btnComment = (ImageView) vi.findViewById(R.id.btnComment);
        btnlike = (ImageView) vi.findViewById(R.id.btnlike);
        btnDownload = (ImageView) vi.findViewById(R.id.btndownload);
        btnpin = (ImageView) vi.findViewById(R.id.btnpin);
		
		// The listeners below capture this final reference rather than the shared fields, so each
		// button acts on the document of the row it belongs to.
		final ListOfEcontentDocumentList acedamicdatass=documentlist.get(position);
		
		titles.setText(acedamicdatass.getFileDescription());
		dates.setText(acedamicdatass.getUploadDate());
		numberlike.setText(acedamicdatass.getLikeCount());
		
		// The flag is compared case-insensitively, so "TRUE" and "True" also pick the rotated pin
		// icon.
		if(acedamicdatass.getIsReadOrUnRead().equalsIgnoreCase("true")){
			btnpin.setImageResource(R.drawable.icnpin_rotate);
		}else{
			btnpin.setImageResource(R.drawable.icnpin);
		}
		
		// Get Screen Density 	
		  activity = (Econtent_Question_Bank_Tab_Custom) context;
				 // Any density other than high, medium or low falls to the default branch and
				 // counts as XHDPI. For example, 480 dpi gives "XHDPI".
				 int density= activity.getResources().getDisplayMetrics().densityDpi;

			      String densityString = "";

			      switch(density) {
				        case DisplayMetrics.DENSITY_HIGH:
				           densityString = "HDPI";
				           break;
				        case DisplayMetrics.DENSITY_MEDIUM:
				           densityString = "MDPI";
				           break;
				        case DisplayMetrics.DENSITY_LOW:
				           densityString = "LDPI";
				           break;
				        case DisplayMetrics.DENSITY_XHIGH:
				           densityString = "XHDPI";
				           break;
				        default: 
				           densityString = "XHDPI";
				           break;
			         }
			      
			   //Get Screen Size
			      int screenSize = activity.getResources().getConfiguration().screenLayout &
			               Configuration.SCREENLAYOUT_SIZE_MASK;

			         String screenSizeString = "";

			         switch(screenSize) {
			              case Configuration.SCREENLAYOUT_SIZE_LARGE:
			                 screenSizeString = "Large screen";
			                 break;
			              case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			                 screenSizeString = "Normal screen";
			                 break;
			            case Configuration.SCREENLAYOUT_SIZE_SMALL:
			                 screenSizeString = "Small screen";
			                 break;
			              default:
			                 screenSizeString = "Screen size is neither large, normal or small";
			                 break;
			         }
			         
			         
		// Button resizing is skipped for medium density or large screens. In every other case the
		// buttons shrink, including xlarge screens, which fall to the default size string.
		if(densityString.equalsIgnoreCase("MDPI") || screenSizeString.equalsIgnoreCase("Large screen")){
			
		}else{
			 //shrink the like, comment, download and pin buttons to 85% of the drawable size
			 int getheight=btnComment.getDrawable().getIntrinsicHeight();
			 // Worked example: a 48 by 48 drawable gives (int)(48*0.85) = (int)40.8 = 40, so each
			 // button becomes 40 by 40 with a 15 pixel left margin. The size comes from the
			 // drawable's intrinsic size and not from the current params, so binding a recycled
			 // row again does not shrink it further.
			 int getwidth=btnComment.getDrawable().getIntrinsicWidth();
			
			 Log.d("getwidth& height","heightis : "+getheight+" widthis : "+getwidth);
			 
			 // This one LayoutParams object, taken from btnComment, is assigned to all four
			 // buttons, so they share the same size and margin.
			 LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)btnComment.getLayoutParams();
			 layoutParams.height = (int) (getheight*.85);
			 layoutParams.width = (int) (getwidth*.85);
			 layoutParams.leftMargin = 15;
			
			 btnDownload.setLayoutParams(layoutParams);
			 
			btnpin.setLayoutParams(layoutParams);
		   btnlike.setLayoutParams(layoutParams);
		 btnComment.setLayoutParams(layoutParams);
			
		}
		
		// "L" marks a document this user already liked. The like handler below does nothing for
		// it.
		if(acedamicdatass.getIsLikeDisLike().equalsIgnoreCase("L")){
			
			btnlike.setImageResource(R.drawable.icnlike_blue);
		}else{
			btnlike.setImageResource(R.drawable.icnlike);
		}
		
		// "1" means the user has already commented. A click then shows the stored comment
		// read-only; otherwise it opens a dialog to post a new comment.
		if(acedamicdatass.getIsComment().equalsIgnoreCase("1")){
			btnComment.setImageResource(R.drawable.icncomment_blue);
			
		}else{
						btnComment.setImageResource(R.drawable.icncomment);
			
		}
		
		//show the existing comment or post a new one
		
		btnComment.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(acedamicdatass.getIsComment().equalsIgnoreCase("1")){
		 			
					// custom dialog
					final Dialog dialog = new Dialog(context);
					dialog.setCancelable(true);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					//Make the background transparent
					ColorDrawable cd = new ColorDrawable(android.graphics.Color.TRANSPARENT);
					dialog.getWindow().setBackgroundDrawable(cd);
					
					
					// In the read-only dialog, OK just dismisses it. Tapping outside also closes
					// it, because the dialog is cancelable.
					dialog.setContentView(R.layout.commentbox_dialog_show_view);
					
					showcomment = (TextView)dialog.findViewById(R.id.commentis);
					showcomment.setText(acedamicdatass.getUserComment());
				 
					Button ok=(Button) dialog.findViewById(R.id.okbutton);
					ok.setOnClickListener(new View.OnClickListener() {
		 				
		 				public void onClick(View v) {
		 					dialog.dismiss();
		 				}
		 			});
		 
					dialog.show();
				}else{
		 			
					// custom dialog
					final Dialog dialog = new Dialog(context);
					dialog.setCancelable(true);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					//Make the background transparent
					ColorDrawable cd = new ColorDrawable(android.graphics.Color.TRANSPARENT);
					dialog.getWindow().setBackgroundDrawable(cd);
				
					// In the post dialog, the progress bar starts hidden and appears only once a
					// post is sent.
					dialog.setContentView(R.layout.commentbox_dialog_post_view);
		 
					Commentpost=(Button)dialog.findViewById(R.id.postcomment);
					Commentnew=(EditText)dialog.findViewById(R.id.commentnew);
					notesboxtitle=(TextView)dialog.findViewById(R.id.mainTitle);
					notesboxtitle.setText("Comment Addition Popup");
					loadings=(ProgressBar)dialog.findViewById(R.id.progressBarPost);
					loadings.setVisibility(View.GONE);
					cancelcomment=(Button)dialog.findViewById(R.id.cancelcomment);
					
					cancelcomment.setOnClickListener(new View.OnClickListener() {
		 				
		 				public void onClick(View v) {
		 					try{
		 						// getCurrentFocus can return null. hideSoftKeyboard would then
		 						// throw on getWindowToken, which this catch absorbs, so the dialog
		 						// still closes.
		 						hideSoftKeyboard(dialog.getCurrentFocus());	
		 					}catch (Exception e) {
		 						e.printStackTrace();
							}
		 					
		 					dialog.dismiss();
		 				}
		 			});
		 
					Commentpost.setOnClickListener(new View.OnClickListener() {
		 				
		 				public void onClick(View v) {
		 					
		 					Log.d("comment post","Click");
		 					
		 					try{
		 						hideSoftKeyboard(dialog.getCurrentFocus());	
		 					}catch (Exception e) {
		 						e.printStackTrace();
							}
		 					
		 					// Only an exactly empty field is refused. Text made only of spaces
		 					// passes and is posted.
		 					if(Commentnew.getText().toString().equalsIgnoreCase("")){
		 						activity.dialogboxshow("Message","Please add some text to add comment.", activity);
		 					}else{
		 						
		 						boolean ch=ConstantData.isNetworkAvailable(activity);
		 						if(ch){
		 							loadings.setVisibility(View.VISIBLE);
		 							
		 							// The network call must run off the UI thread. Its result and
		 							// the list reload are passed back through runOnUiThread.
		 							Thread th1=new Thread(new Runnable() {
		 								
		 								@Override
		 								public void run() {
		 									// The comment text is read from the EditText on this
		 									// worker thread, at send time. The user id, API key
		 									// and login type come from ConstantData.loginuser.
		 									String final_json_not_seen = new UserFunctions().econtentCommentsOnDocsString("CommentOnAcDoc", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, acedamicdatass.getDocumentId(), Commentnew.getText().toString());
		 									
		 									Log.d("final json value",final_json_not_seen.toString());
		 									final String jsontemp=final_json_not_seen.toString();
		 									 
		 									((Econtent_Question_Bank_Tab_Custom)context).runOnUiThread(new Runnable() {
		 										
		 										@Override
		 										public void run() {
		 											// The exact response string only chooses which
		 											// message is logged. The list is reloaded in both
		 											// cases, so the row shows whatever the server now
		 											// reports.
		 											if(jsontemp.equalsIgnoreCase("[{\"Updated\":1}]")){
		 												Log.d("Econtent Comments process", "complete...");
		 											}else{
		 												Log.d("Econtent Comments process", "not complete...");
		 											}
		 											activity.resetlistdata(activity.conprTitleID, activity.conprLectureType, activity.conprFilterType, activity.conprStreamID, activity.conprSemesterID, activity.conprDocumentTypeID,activity.conprIsSearch);
		 										
		 										}
		 									});
		 								
		 									// The dialog is dismissed once the reload has been
		 									// queued, not after the reload has run.
		 									dialog.dismiss();
		 									
		 								}
		 							});
		 							th1.start();
		 						}else{
		 							
		 							
		 							activity.dialogboxshow("Message", "Please check your internet connection", activity);
		 						}
		 					}
		 				}
		 			});
						
					dialog.show();
				}
		 		   
		 		   }
			
		});
		
		btnlike.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the "L" value is ever sent. A row already marked "L" ignores the click, so
				// this handler has no way to unlike.
				if(acedamicdatass.getIsLikeDisLike().equalsIgnoreCase("L")){
					
				}else{
					final boolean ch=ConstantData.isNetworkAvailable(activity);
					if(ch){
						// The progress dialog opens before the thread starts and is stopped in the
						// UI callback, whatever the server returned.
						activity.startprogressdialog();
						
						Thread th=new Thread(new Runnable() {
							
							@Override
							public void run() {
								 String like=new UserFunctions().econtentLikeDislikeOnDocsString("LikeDislikeDocs", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, acedamicdatass.getDocumentId(), "L");
								 Log.d("Like JSON", like);
								activity.runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										activity.stopprogressdialog();
										activity.resetlistdata(activity.conprTitleID, activity.conprLectureType, activity.conprFilterType, activity.conprStreamID, activity.conprSemesterID, activity.conprDocumentTypeID,activity.conprIsSearch);
										
									
									}
								});
							}
						});
						th.start();
					}else{
						
						
						activity.dialogboxshow("Message", "Please check your internet connection", activity);
						
					}
					
				}
				
			}
		});
		
		//download the file, or open it if it was already downloaded
		
			btnDownload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
           	     //To check internet available or not.
					boolean ch=ConstantData.isNetworkAvailable(activity);
					if(ch){
						//starting the progressdialog
						activity.startprogressdialog();
						final String documentidis=acedamicdatass.getDocumentId();
						final String fileExtensionDocumentis=acedamicdatass.getExtension();
						
						String folderfinal="";
						
						// The folder is under external storage. The download task writes to the
						// same path.
						folderfinal=Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Econtent/";
						
						final String folder = folderfinal;
						try{
							 // mkdirs makes sure the folder exists before it is listed. A failure
							 // is ignored, and a null listing is handled by the loop condition.
							 new File(folder).mkdirs();
						 }catch(Exception e){
							 
						 }
							File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Econtent/").listFiles();
							
							Log.d("array file", ""+Arrays.toString(files));
							// "0" is the not-found marker. It is replaced with the document id
							// only when a matching file is found.
							String filenameArray="0";
							String full_file_path = null ;
							// A file matches when its name before the last dot equals the document
							// id, ignoring case and extension. For example, "1234.pdf" matches id
							// "1234". A name with no dot makes substring(0, -1) throw, so that
							// file is skipped by the catch.
							for (int i = 0; files != null && i < files.length; i++) {
							        // Get filename of file or directory
							         try{
								         String filename = files[i].getName();
								        	   int pos = filename.lastIndexOf(".");
								        	   String ext = filename.substring(0, pos);
								               
								        	 if(ext.equalsIgnoreCase(documentidis)){
								        		 full_file_path = files[i].toString();
								        		 Log.d("file availabilitys","file yes already available "+documentidis+fileExtensionDocumentis);
								        		 filenameArray = documentidis;
								        		 break;
								        	 }
							         }catch(Exception e){
							        	 
							         }

							}
							//a file named after the document id already exists in the folder
										
							if(filenameArray.equalsIgnoreCase(documentidis)){
								
								Log.d("file availability","yes already available "+documentidis+fileExtensionDocumentis);
								Log.d("file path already available",full_file_path);
								
								// A file that already exists is opened at once, with no server
								// call and no list reload.
								activity.stopprogressdialog();
								
								// The stored extension includes the dot, as the ".zip" test shows.
								// ZIP files open in the FileDirectory screen with a title and a
								// full-path extra; every other type goes to an ACTION_VIEW intent.
								if(fileExtensionDocumentis.equalsIgnoreCase(".zip")){
									Intent viewDirectory = new Intent(activity, FileDirectory.class);
									viewDirectory.putExtra("TITLE", ".ZIP Directory");
									viewDirectory.putExtra("FULLPATH", full_file_path );
									context.startActivity(viewDirectory);
								}else{
									
									File file = new File(full_file_path);
							        String extension=fileExtensionDocumentis;
							        extension=extension.toLowerCase();
							        // The MIME type comes from ConstantData.getApplicationType,
							        // which is given the lowercased extension.
							        String mimetype = ConstantData.getApplicationType(extension);
							         
							        Intent intent = new Intent(Intent.ACTION_VIEW);
							        intent.setDataAndType(Uri.fromFile(file), mimetype);
							        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer activity out of
							        // the back stack once the user leaves it.
							        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							        try{
							       			context.startActivity(intent);
							        }catch(ActivityNotFoundException e){	
							        	// When no installed app handles this MIME type, the user
							        	// is shown the saved file path instead.
							        	activity.dialogboxshow("Message", "Download FilePath : "+full_file_path, activity);
							        }
								}
							}else{
								//file not downloaded yet
								
								Log.d("file availability","no available "+documentidis+fileExtensionDocumentis);
								
								// The network is checked a second time, just before the path
								// lookup.
								ch=ConstantData.isNetworkAvailable(activity);
								if(ch){
									
									activity.startprogressdialog();
									
									
									Thread th=new Thread(new Runnable() {
										
										@Override
										public void run() {
											
											final String documentid=documentidis;
											// Asks the server for the document's file path, using
											// the "AcademicDocPath" action.
											String	final_json = new UserFunctions().econtentFilePathString("AcademicDocPath", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, documentid);
											
											Log.d("JSON Econtent File", final_json);
											
											
											String filename = "0";
											
											try {
												String start_s = "[{\"FilePath\":\"";
												String end_s = "\",\"DocumentId\":";
												// The path is cut out between two fixed markers
												// rather than parsed as JSON. For example,
												// [{"FilePath":"P","DocumentId":7}] gives P. If the
												// end marker is missing, substring receives -1 and
												// throws, so filename keeps "0".
												filename=final_json.substring(final_json.indexOf(start_s)+start_s.length(),final_json.indexOf(end_s));
											} catch (Exception e1) {
													e1.printStackTrace();
												}
										
											// "0" covers a failed extraction and a server path of
											// exactly "0". Either way the progress dialog stops
											// and "File Not Found." is shown.
											if(filename.equalsIgnoreCase("0")){
												//no file path available for the download
												activity.runOnUiThread(new Runnable() {
													
													@Override
													public void run() {
														
														activity.stopprogressdialog();
														activity.dialogboxshow("Message", "File Not Found.", activity);
													}
												});
												
											}else{
												//download the file from the received path
												file_url=filename;
												// Copied into a final local so the UI-thread
												// runnable can pass it to the task.
												final String downloadurl=filename;
												Log.d("File path",filename+"\n"+file_url);
												
												activity.runOnUiThread(new Runnable() {
													
													@Override
													public void run() {
														activity.stopprogressdialog();
														// AsyncTask.execute must be called on the UI thread,
														// which is why the task is started inside
														// runOnUiThread and not from the worker thread. The
														// URL is passed as a task argument, and
														// doInBackground also reads the static file_url field.
														new DownloadFileFromURL().execute(downloadurl, documentid,fileExtensionDocumentis);
													}
												});
											 
												}
										 
											
										}
									});
									th.start();
									
								}else{
									
									
									activity.dialogboxshow("Message", "Please check your internet connection", activity);
									activity.stopprogressdialog();
									
								}
								
							}
					 				
					}else{
						
								activity.dialogboxshow("Message", "Please check your internet connection", activity);
					}
	
				
            }
     });
		
		//pin click toggles the read or unread state
		
		btnpin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Unlike like, the pin handler sends a request whatever the row's current read
				// flag is. The row icon changes only after the reload brings back the new flag.
				boolean ch=ConstantData.isNetworkAvailable(activity);
				if(ch){
					activity.startprogressdialog();
					
					Thread th=new Thread(new Runnable() {
						
						
						@Override
						public void run() {
							
							//READ OR UNREAD SERVER CALLING HERE
							final String json=new UserFunctions().econtentReadOrUnReadDocString("ReadOrUnReadDoc", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, acedamicdatass.getDocumentId());
							Log.d("PIN JSON", json);
							activity.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									activity.stopprogressdialog();
									if(json.equalsIgnoreCase("[{\"Inserted\":null}]")){
										
									}
										
									// The response is not acted on, so the list reloads whatever
									// the server returned.
									activity.resetlistdata(activity.conprTitleID, activity.conprLectureType, activity.conprFilterType, activity.conprStreamID, activity.conprSemesterID, activity.conprDocumentTypeID,activity.conprIsSearch);
									
									
								}
							});
			
						}
					});
					th.start();
				}else{
					
					activity.dialogboxshow("Message", "Please check your internet connection", activity);
					
				}
				
			}
		});
		
			return vi;
	}
	
	/**
	 * Runs after every download attempt, and opens the file only when a real path is given. It
	 * sends the "DelAcademicDocPath" action for the document and logs whether the reply matched
	 * the expected string. On the UI thread it then stops the progress dialog, reloads the list
	 * and opens the file in the same way as the download handler does for existing files.
	 */
	public void removedownloadfilefromurl(String documentid,String file_path,String fileExtensionDocument) {
		final String documentids=documentid;
		final String file_ways=file_path;
		final String fileExtensionDocuments=fileExtensionDocument;
		  
		//To check internet available or not.
		
		boolean ch=ConstantData.isNetworkAvailable(activity);
		// With no connection, the file is not opened even when it has been saved.
		if(ch){
			//starting the progressdialog
			activity.startprogressdialog();
			
			Thread th=new Thread(new Runnable() {
				
				@Override
				public void run() {
					String final_json = new UserFunctions().econtentFilePathString("DelAcademicDocPath", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, documentids);
					
					Log.d("JSON Document remove File", final_json);
				
					if(final_json.equalsIgnoreCase("[{\"isDelete\":\"1\"}]")){
						Log.d("delete file", "sucessfully deleted");
					}else{
						Log.d("delete file", "not sucessfully deleted");
						
					}
					
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							activity.stopprogressdialog();
							
							activity.resetlistdata(activity.conprTitleID, activity.conprLectureType, activity.conprFilterType, activity.conprStreamID, activity.conprSemesterID, activity.conprDocumentTypeID,activity.conprIsSearch);
							
							Log.d("file_path", file_ways);
							
							// The failure path passes the string literal "null". Identical
							// literals are interned, so this == test is true for that call and no
							// viewer is opened.
							if(file_ways=="null"){
							}else{
								
								if(fileExtensionDocuments.equalsIgnoreCase(".zip")){
									Intent viewDirectory = new Intent(activity, FileDirectory.class);
									viewDirectory.putExtra("TITLE", ".ZIP Directory");
									viewDirectory.putExtra("FULLPATH", file_ways );
									context.startActivity(viewDirectory);
								
								}else{
									
									File file = new File(file_ways);
							        String extension=fileExtensionDocuments;
							        extension=extension.toLowerCase();
							        String mimetype = ConstantData.getApplicationType(extension);
							         
							        Intent intent = new Intent(Intent.ACTION_VIEW);
							        intent.setDataAndType(Uri.fromFile(file), mimetype);
							        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							        try{
							             context.startActivity(intent);
							        }catch(ActivityNotFoundException e){
								      activity.dialogboxshow("Message", "Download FilePath : "+file_ways, activity);
							        
							        }
								}
								
							}
							
						}
					});
					
					
				}
			});
			th.start();
			
		}else{
			
					activity.dialogboxshow("Message", "Please check your internet connection", activity);
		}
		
	}
	
	
	/**
	 * Relies on the activity field set in getView. A null view throws here; both callers catch
	 * that.
	 */
	public void hideSoftKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) activity
 	           .getSystemService(Context.INPUT_METHOD_SERVICE);
 	    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
 	}

	    
	/**
	 * Background Async Task to download file
	 * */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {

	    /**
	     * Before starting background thread
	     * Show Progress Bar Dialog
	     * */
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        // Shows the activity's progress-bar dialog. onProgressUpdate feeds it percentages
	        // through activity.pDialog, and onPostExecute dismisses it.
	        activity.showDialog(activity.progress_bar_type);
	        
	    }

	    /**
	     * Downloading file in background thread
	     * */
	    @Override
	    protected String doInBackground(String... f_url) {
	        // Downloads f_url[0] to documentId+extension in the Econtent folder. On success or on
	        // failure it hands off to removedownloadfilefromurl on the UI thread, with the saved
	        // path or with "null", and returns null in both cases.
	        int count;
	        String file_path1=file_url;
	        final String documentids=f_url[1];
	        final String fileExtensionDocument=f_url[2];
	        InputStream input = null;
	        OutputStream output = null;
	        File outputFile = null;
	        
	        try {
	            File econtentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Econtent/");
	            outputFile = new File(econtentDir, documentids+fileExtensionDocument);
	            // The target path must resolve inside the Econtent folder. An id or extension that
	            // resolves elsewhere, for example through ".." segments, raises an IOException and
	            // takes the failure path before any connection is made.
	            if(!outputFile.getCanonicalPath().startsWith(econtentDir.getCanonicalPath() + File.separator)){
	            	throw new IOException("File name outside the download folder: "+documentids+fileExtensionDocument);
	            }
	            
	            URL url = new URL(f_url[0]);
	            URLConnection conection = url.openConnection();
	            // The connection is opened first to read the content length, which sets the scale
	            // for the progress percentage.
	            conection.connect();
	            // this will be useful so that you can show a tipical 0-100% progress bar
	            int lenghtOfFile = conection.getContentLength();

	            // download the file
	            input = new BufferedInputStream(url.openStream(), 8192);
	            
	            //get the file full name
	            String filenamewithextension = f_url[0].substring( f_url[0].lastIndexOf('/') + 1, f_url[0].length() );
	            // These come from the URL's last path segment and are only logged. For example,
	            // "notes.v2.pdf" gives the name "notes.v2" from the last dot and the extension
	            // "v2.pdf" from the first dot.
	            String filename=filenamewithextension.lastIndexOf('.') < 0 ? filenamewithextension : filenamewithextension.substring(0, filenamewithextension.lastIndexOf('.'));
	            String fileExtension=filenamewithextension.substring(filenamewithextension.indexOf('.') + 1, filenamewithextension.length());
	        	
	            Log.d("file name and extension","file full name is : "+filenamewithextension+" file name is : "+filename+" file extension is :"+fileExtension);
	            
	        	   String folderfinal="";
					
					folderfinal=Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCollage/Econtent/";
					
					final String folder = folderfinal;
					
					try{
						 // Folder creation is repeated here in case it was removed after the click
						 // handler created it. Any failure is ignored and surfaces when the stream
						 // is opened.
						 new File(folder).mkdirs();
					 }catch(Exception e){
						 
					 }
	
	           // Output stream
	           output = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/iCollage/Econtent/"+ documentids+fileExtensionDocument);
	           
	           // This local path replaces the value copied from file_url, and it is what gets
	           // passed on to open the file.
	           file_path1=Environment.getExternalStorageDirectory().getAbsolutePath()+ "/iCollage/Econtent/"+ documentids+fileExtensionDocument;
	          
	            // Reads go through a 1024-byte buffer. Each read is written out in full before the
	            // next one.
	            byte data[] = new byte[1024];

	            long total = 0;

	            // total is a long, so total*100 does not overflow on large files. For example,
	            // 524288 of 2097152 bytes reports "25".
	            while ((count = input.read(data)) != -1) {
	                total += count;
	                // publishing the progress....
	                // After this onProgressUpdate will be called
	                publishProgress(""+(int)((total*100)/lenghtOfFile));

	                // writing data to file
	                output.write(data, 0, count);
	            }

	            // flushing output
	            output.flush();

	            // closing streams
	            output.close();
	            // The streams are closed here only on success. The catch below closes them when an
	            // error is thrown.
	            input.close();

	        } catch (Exception e) {
	            // Any failure, from the path check, the connection, the read or the write, ends
	            // here. The streams opened before the failure are closed on this path.
	            Log.e("Error: ", ""+e.getMessage());
	            // Each close is wrapped on its own so that a failed input close does not stop the
	            // output close.
	            try{ if(input!=null) input.close(); }catch(IOException ignored){}
	            try{ if(output!=null) output.close(); }catch(IOException ignored){}
	            // The partial file is deleted only when the output stream was opened, since before
	            // that no file was created.
	            if(output!=null) outputFile.delete();
	            activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						activity.stopprogressdialog();
						// The "null" path still triggers the server call and the list reload, but
						// no viewer opens.
						removedownloadfilefromurl(documentids,"null",fileExtensionDocument);
					}
				});
	            
	            return null;
	        }
	        
	        // Copied into a final local so the runnable below can capture it.
	        final String file_path1s=file_path1;
	        activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					activity.stopprogressdialog();
					removedownloadfilefromurl(documentids,file_path1s,fileExtensionDocument);
				}
			});
	        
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
	  	      activity.dismissDialog(activity.progress_bar_type);

	    }
	}
	
}
