/*
 * Binds each timetable slot in a list of ListOfTT objects to a row view showing its time range,
 * subject, location, staff short name, like and dislike counts, attendance mark and comment state.
 * getView casts the adapter's context to TimeTable_View and uses that activity for progress
 * dialogs, message dialogs and list reloads. Like, dislike and comment taps call the server on a
 * new thread. On success they update the row's model object on the UI thread, notify the list and
 * ask the activity to reload. The view fields below are overwritten on every bind, so they refer
 * to the last row bound, not to any one row.
 */
package com.solvirix.login.TimeTable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import com.solvirix.login.GSONData.ListOfTT;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.List;

import org.json.JSONArray;

public class TTRowAdapterGson extends BaseAdapter {

    LayoutInflater inflater = null;
    Context context;
    List<ListOfTT> data;
    /**
     * Assigned only in getView, by casting context; it stays null until the first row is bound,
     * and hideSoftKeyboard depends on it.
     */
    TimeTable_View activity;
    /**
     * Reassigned in every getView call, as are the image fields below, so after a bind they point
     * at the most recently bound row's views.
     */
    TextView textNoOfLike, textNoOfDisLike;

    ImageView likeimage, dislikeimage, commentimage, ATMimage, attends;

    /**
     * Set only when a post-comment dialog opens; the post handler reads Commentnew and loadings
     * through these fields, so they always refer to the dialog opened last.
     */
    Button cancelcomment, Commentpost;
    ProgressBar loadings;
    EditText Commentnew;
    TextView showcomment;

    /**
     * The list is kept by reference and later changed in place by the click handlers. Logging
     * data.toString() means a null list throws in the constructor.
     */
    public TTRowAdapterGson(Context context, List<ListOfTT> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("string list", this.data.toString());
        Log.i("iCollage", "no of call=");
    }

    /**
     * Clears the list currently held before adopting the new one, so the old list object is left
     * empty for anyone else holding it. If the same list object is passed in, it is cleared and
     * the adapter then has no rows.
     */
    public synchronized void refresAdapter(List<ListOfTT> data) {
        this.data.clear();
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
        // The id is the position itself, so an id names a slot in the list, not a particular
        // timetable entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = null; 

        // A recycled row from the list is reused when given; all child views are looked up and all
        // listeners reassigned below for the new position.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.row_timetable, null);
        } else {
            vi = convertView;
        }
        // Throws ClassCastException if the adapter was built with any context other than a
        // TimeTable_View.
        activity = (TimeTable_View) context;

        TextView txt_time, txt_subject, txt_location, txt_ATM, txt_JRC, attendencetext;
        txt_time = (TextView) vi.findViewById(R.id.textTime);
        txt_subject = (TextView) vi.findViewById(R.id.textSubject);
        txt_location = (TextView) vi.findViewById(R.id.textlocation);
        txt_ATM = (TextView) vi.findViewById(R.id.textATM);
        txt_JRC = (TextView) vi.findViewById(R.id.textLike);
        textNoOfLike = (TextView) vi.findViewById(R.id.textNoOfLike);
        textNoOfDisLike = (TextView) vi.findViewById(R.id.textNoOfDisLike);
        attendencetext = (TextView) vi.findViewById(R.id.attend);

        likeimage = (ImageView) vi.findViewById(R.id.likeimage);
        dislikeimage = (ImageView) vi.findViewById(R.id.dislikeimage);
        commentimage = (ImageView) vi.findViewById(R.id.commentimage);
        ATMimage = (ImageView) vi.findViewById(R.id.imageATM);

        attends = (ImageView) vi.findViewById(R.id.attends);


        // The click listeners capture this object and read its self status and full names when
        // clicked, so they see later changes made to this same object.
        ListOfTT timetabless = data.get(position);


        // Only a trimmed value of exactly six characters gets a leading zero, giving seven; values
        // of any other length are shown as trimmed. getFromTime and getToTime must not be null, as
        // trim is called on them.
        String fromtime = null, totime = null, atmstring = null;
        // pad single-digit hours with a leading zero
        if (timetabless.getFromTime().trim().length() == 6) {
            fromtime = "0" + timetabless.getFromTime().trim();
            Log.d("fromtime if length", "--" + timetabless.getFromTime().trim() + "-- of " + timetabless.getFromTime().trim().length());
        } else {
            fromtime = timetabless.getFromTime().trim();
            Log.d("fromtime else length", "--" + timetabless.getFromTime().trim() + "-- of " + timetabless.getFromTime().trim().length());
        }

        if (timetabless.getToTime().trim().length() == 6) {
            totime = "0" + timetabless.getToTime().trim();
            Log.d("totime if length", "--" + timetabless.getToTime().trim() + "-- of " + timetabless.getToTime().trim().length());
        } else {
            totime = timetabless.getToTime().trim();
            Log.d("totime else length", "--" + timetabless.getToTime().trim().trim() + "-- of " + timetabless.getToTime().trim().trim().length());
        }

        // A short name equal to "None", in any letter case, is shown as blank; a null name throws
        // here.
        if (timetabless.getEmpShortName().equalsIgnoreCase("None"))
            atmstring = "";
        else
            atmstring = timetabless.getEmpShortName();

        // Shown as the padded from time, the text " TO ", then the padded to time.
        txt_time.setText(fromtime + " TO " + totime);
        txt_subject.setText(timetabless.getSubjectShortName());
        txt_location.setText(timetabless.getLocation());
        txt_ATM.setText(atmstring);
        txt_JRC.setText(timetabless.getSubjectShortName());
        // A successful like or dislike below writes the count "1" into the model, not an
        // incremented value.
        textNoOfLike.setText(timetabless.getLikeCount());
        textNoOfDisLike.setText(timetabless.getDisLikeCount());

        // Self status "1" highlights the like icon and "0" the dislike icon; any other value,
        // empty included, shows both plain. The like and dislike taps only proceed when it is
        // empty, so one vote per slot can be cast from here.
        if (timetabless.getSelfStatus().toString().equalsIgnoreCase("1")) {
            likeimage.setImageResource(R.drawable.icnlike_blue);
        } else {
            likeimage.setImageResource(R.drawable.icnlike);
        }
        if (timetabless.getSelfStatus().toString().equalsIgnoreCase("0")) {
            dislikeimage.setImageResource(R.drawable.icndislike_blue);
        } else {
            dislikeimage.setImageResource(R.drawable.icndislike);
        }        //changes of attendence status

        // An empty status hides the attends icon. "P" and "A" each set their own text color; any
        // other status leaves the text color unchanged.
        attendencetext.setText(timetabless.getAttendenceStatus());
        if (timetabless.getAttendenceStatus().toString().equalsIgnoreCase("")) {
            attends.setVisibility(View.GONE);
        } else {
            attends.setVisibility(View.VISIBLE);
        }
        if (timetabless.getAttendenceStatus().equalsIgnoreCase("P")) {
            attendencetext.setTextColor(Color.parseColor("#76A52B"));
        }
        if (timetabless.getAttendenceStatus().equalsIgnoreCase("A")) {
            attendencetext.setTextColor(Color.parseColor("#F25533"));
        }

        // TTSId, attendance status and comment are fixed here at bind time for the handlers, while
        // self status is read from timetabless when clicked.
        final String TTSIDs = timetabless.getTTSId();
        final String ISACCESS = timetabless.getAttendenceStatus();
        String UserCommentuser = "";
        // If getUserComment returns null, toString throws and the comment stays empty. An empty
        // comment differs from "No Comment", so it shows the blue icon and a tap opens the
        // read-only view with empty text.
        try {
            UserCommentuser = UserCommentuser + timetabless.getUserComment().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String USERCOMMENTs = UserCommentuser;

        // Any text other than "No Comment", compared ignoring case, counts as an existing comment.
        if (!(UserCommentuser.equalsIgnoreCase("No Comment"))) {
            commentimage.setImageResource(R.drawable.icncomment_blue);
        } else {
            commentimage.setImageResource(R.drawable.icncomment);
        }

        likeimage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("like Status", "like click and TTSId : " + TTSIDs);
                // A vote is accepted only when attendance is "P" or empty; any other status, such
                // as "A", just logs the tap.
                if (ISACCESS.equalsIgnoreCase("P") || ISACCESS.equalsIgnoreCase("")) {
                    Log.d("ISACCESS like if : ", ISACCESS);
                    // Empty self status means no like or dislike has been recorded for this slot
                    // yet.
                    if (timetabless.getSelfStatus().equalsIgnoreCase("")) {
                        Log.d("status", "Access");

                        // Without a network, a message dialog is shown and no request thread is
                        // started.
                        if (ConstantData.isNetworkAvailable(activity)) {
                            activity.startprogressdialog();
                            // The request runs on a new thread so the UI thread is not blocked;
                            // the result is handed back through runOnUiThread before any adapter
                            // or view is touched.
                            new Thread(new Runnable() {
                                public void run() {
                                    UserFunctions userFunction = new UserFunctions();
                                    // "L" is the action code sent for a like; the dislike handler
                                    // sends "D" with otherwise identical arguments.
                                    JSONArray json = userFunction.timetableLikeDislikeArray("TTLikeDislike", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs, "L");
                                    Log.d("Like JSON", json.toString());
                                    final String jsontemp = json.toString();
                                    activity.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            // Success is only the exact serialized reply
                                            // [{"IsInserted":1}]; any other reply only stops the
                                            // progress dialog.
                                            if (jsontemp.equals("[{\"IsInserted\":1}]")) {
                                                // position is the one captured when this row was
                                                // bound. Like count and self status become "1", so
                                                // the next bind shows the blue like icon.
                                                ListOfTT likes = data.get(position);
                                                likes.setLikeCount("1");
                                                likes.setSelfStatus("1");
                                                data.set(position, likes);
                                                Log.d("like status", " " + likes.getDisLikeCount());
                                                notifyDataSetChanged();
                                                notifyDataSetInvalidated();
                                                Log.d("like process", "complete...");
                                                activity.stopprogressdialog();
                                                // After the local update the activity is asked to
                                                // reload, passing its Constantdaterefreshtable
                                                // value.
                                                activity.resetdatainlistview(activity.Constantdaterefreshtable);
                                            } else {
                                                Log.d("like process", "not complete...");
                                                activity.stopprogressdialog();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            activity.dialogboxshow("Message", "Please check your internet connection", activity);
                        }
                    } else {
                        Log.d("status", "Not Access");
                    }
                } else {
                    Log.d("ISACCESS like else : ", ISACCESS);
                }
            }
        });


        dislikeimage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("dislike Status", "dislike click and TTSId : " + TTSIDs);
                // Same gate as the like handler: attendance "P" or empty, and no vote recorded
                // yet.
                if (ISACCESS.equalsIgnoreCase("P") || ISACCESS.equalsIgnoreCase("")) {
                    Log.d("ISACCESS dislike if : ", ISACCESS);
                    if (timetabless.getSelfStatus().equalsIgnoreCase("")) {
                        Log.d("status", "Access");
                        if (ConstantData.isNetworkAvailable(activity)) {
                            activity.startprogressdialog();
                            new Thread(new Runnable() {
                                public void run() {

                                    UserFunctions userFunction = new UserFunctions();
                                    // "D" is the action code sent for a dislike.
                                    JSONArray json = userFunction.timetableLikeDislikeArray("TTLikeDislike", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs, "D");
                                    Log.d("Dislike JSON", json.toString());
                                    final String jsontemp = json.toString();
                                    activity.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            if (jsontemp.equals("[{\"IsInserted\":1}]")) {
                                                // Dislike count becomes "1" and self status "0",
                                                // which the bind step draws as the blue dislike
                                                // icon.
                                                ListOfTT dislikes = data.get(position);
                                                dislikes.setDisLikeCount("1");
                                                dislikes.setSelfStatus("0");
                                                data.set(position, dislikes);
                                                Log.d("dislike status", " " + dislikes.getDisLikeCount());
                                                notifyDataSetChanged();
                                                notifyDataSetInvalidated();
                                                Log.d("dislike process", "complete...");
                                                activity.stopprogressdialog();
                                                activity.resetdatainlistview(activity.Constantdaterefreshtable);
                                            } else {
                                                Log.d("dislike process", "not complete...");
                                                activity.stopprogressdialog();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            activity.dialogboxshow("Message", "Please check your internet connection", activity);
                        }
                    } else {
                        Log.d("status", "Not Access");
                    }
                } else {
                    Log.d("ISACCESS dislike else : ", ISACCESS);
                }
            }
        });

        commentimage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("comment image", "Click");
                // The same attendance gate as voting; for other statuses the tap only logs.
                if (ISACCESS.equalsIgnoreCase("P") || ISACCESS.equalsIgnoreCase("")) {
                    Log.d("ISACCESS comment if : ", ISACCESS);
                    Log.d("UserComment comment if : ", USERCOMMENTs);
                    // With no comment yet a post dialog opens; otherwise the saved comment is
                    // shown read-only.
                    if (USERCOMMENTs.equalsIgnoreCase("No Comment")) {
                        final Dialog dialog = new Dialog(context);
                        dialog.setCancelable(true);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setContentView(R.layout.commentbox_dialog_post_view);
                        // The dialog's views are stored in adapter fields, so the post handler
                        // reads whichever post dialog was opened most recently.
                        Commentpost = (Button) dialog.findViewById(R.id.postcomment);
                        Commentnew = (EditText) dialog.findViewById(R.id.commentnew);
                        loadings = (ProgressBar) dialog.findViewById(R.id.progressBarPost);
                        // The progress bar stays hidden until a post is sent.
                        loadings.setVisibility(View.GONE);
                        cancelcomment = (Button) dialog.findViewById(R.id.cancelcomment);
                        cancelcomment.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A dialog with no focused view passes null, and getWindowToken
                                // then throws; the catch lets the dialog still close.
                                try {
                                    hideSoftKeyboard(dialog.getCurrentFocus());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
                        Commentpost.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d("comment post", "Click");
                                Log.d("TTSID", TTSIDs);
                                try {
                                    hideSoftKeyboard(dialog.getCurrentFocus());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only an empty string is rejected; text made only of spaces is
                                // posted.
                                if (Commentnew.getText().toString().equalsIgnoreCase("")) {
                                    activity.dialogboxshow("Message", "Please add some text to add comment.", activity);
                                } else {
                                    if (ConstantData.isNetworkAvailable(activity)) {
                                        // Shows the dialog's own progress bar rather than the
                                        // activity's progress dialog; it is not hidden again, and
                                        // the dialog is closed afterwards.
                                        loadings.setVisibility(View.VISIBLE);
                                        new Thread(new Runnable() {
                                            public void run() {
                                                UserFunctions userFunction = new UserFunctions();
                                                // The comment text is read from the EditText on the
                                                // background thread, and read again below to store
                                                // it in the model.
                                                JSONArray json = userFunction.timetablecommentArray("TTComments", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs, Commentnew.getText().toString());
                                                Log.d("Comment Pass Json", json.toString());
                                                final String jsontemp = json.toString();
                                                final String newcommentis = Commentnew.getText().toString();
                                                activity.runOnUiThread(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        // Here success is only the exact reply with
                                                        // IsInserted 1; any other reply, even an error, is
                                                        // treated as a failed post.
                                                        if (jsontemp.equals("[{\"IsInserted\":1}]")) {
                                                            ListOfTT newComment = data.get(position);
                                                            // The model gets the posted text, so the next bind
                                                            // shows the blue comment icon and a tap then shows
                                                            // the text.
                                                            newComment.setUserComment(newcommentis);
                                                            data.set(position, newComment);
                                                            Log.d("comment status", " " + newComment.getUserComment());
                                                            notifyDataSetChanged();
                                                            notifyDataSetInvalidated();
                                                            Log.d("Comment process", "complete...");
                                                            // Unlike like and dislike, no progress dialog needs
                                                            // stopping here.
                                                            activity.resetdatainlistview(activity.Constantdaterefreshtable);
                                                        } else {
                                                            Log.d("comment process", "not complete...");
                                                        }
                                                    }
                                                });
                                                // Runs on the background thread right after the UI
                                                // update is posted, so the dialog closes whether or
                                                // not the post succeeded; a failed post shows no
                                                // message.
                                                dialog.dismiss();
                                            }
                                        }).start();

                                    } else {
                                        activity.dialogboxshow("Message", "Please check your internet connection", activity);
                                    }
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        // Read-only view of the existing comment, closed by its OK button or by
                        // cancelling.
                        final Dialog dialog = new Dialog(context);
                        dialog.setCancelable(true);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setContentView(R.layout.commentbox_dialog_show_view);
                        showcomment = (TextView) dialog.findViewById(R.id.commentis);
                        showcomment.setText(USERCOMMENTs);
                        Button dialogsutton = (Button) dialog.findViewById(R.id.okbutton);
                        dialogsutton.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }


                } else {
                    Log.d("ISACCESS comment else : ", ISACCESS);
                    Log.d("UserComment comment is : ", USERCOMMENTs);
                }
            }
        });

        ATMimage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("ATM Status", "ATM click and TTSId : " + TTSIDs);
                // The activity is started here, on the UI thread; TTSID tells DisplayTopicImparted
                // which slot to show, and the result comes back under ConstantData.SWITCHTAB.
                TimeTable_View c = (TimeTable_View) context;
                Intent intent = new Intent(c, DisplayTopicImparted.class);
                intent.putExtra("TTSID", TTSIDs);
                c.startActivityForResult(intent, ConstantData.SWITCHTAB);
            }
        });

        // Subject text and the JRC text, which shows the same subject short name, both open the
        // subject's full name; the staff text opens the staff full name.
        txt_subject.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("Suject Text Status", "Subject Text click and TTSId : " + TTSIDs);
                dialogboxshow(timetabless.getSubFullName());
            }
        });


        txt_ATM.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("ATM Text Status", "ATM Text click and TTSId : " + TTSIDs);
                dialogboxshow(timetabless.getEmpFullName());
            }
        });

        txt_JRC.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("JRC Text Status", "JRC Text click and TTSId : " + TTSIDs);
                dialogboxshow(timetabless.getSubFullName());
            }
        });

        return vi;
    }

    /**
     * Needs activity, so it works only after getView has set it. A null view throws from
     * getWindowToken; both callers catch that.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the message in a title-less dialog with a transparent background. A tap on its layout
     * dismisses it, and it can also be cancelled.
     */
    public void dialogboxshow(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.messagedialog);
        LinearLayout dialoglayout = (LinearLayout) dialog.findViewById(R.id.messagedialogboxlinearlayout);
        TextView ismessage = (TextView) dialog.findViewById(R.id.messageis);
        ismessage.setText(message);
        dialoglayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
