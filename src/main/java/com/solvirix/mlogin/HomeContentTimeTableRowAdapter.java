/*
 * Binds each ListOfHomeContentTimeTable entry to a row_timetable row and wires the row's icons to
 * actions. Each row shows a time range, the subject and location, a short name, like and dislike
 * counts and a P/A attendance mark. Like, dislike and comment posting each check access and the
 * network, run the request on a new thread, and hand the reply back through runOnUiThread. On
 * success they update the item in data, notify the list, and call homecontentwebservice on the
 * hosting InfoActivity1. The view fields are reassigned on every getView or dialog opening, so
 * they refer to the most recently bound row or opened dialog.
 */
package com.solvirix.mlogin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfHomeContentTimeTable;
import com.solvirix.login.UserData.ConstantData;

import java.util.List;

import org.json.JSONArray;

/**
 * Class for show the TimeTable information
 *
 */
class HomeContentTimeTableRowAdapter extends BaseAdapter {

    /**
     * Backs every position lookup, including lookups made later inside click callbacks;
     * refresAdapter replaces it.
     */
    List<ListOfHomeContentTimeTable> data;
    Context context;
    /**
     * Held by each adapter instance, created by its constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * These dialog widgets are reassigned each time a comment dialog opens, so they always refer
     * to the latest dialog.
     */
    Button Commentpost;
    EditText Commentnew;
    Button cancelcomment;
    TextView showcomment;
    /**
     * Reassigned on each getView, like the image fields below; the click handlers capture
     * row-local values instead of reading these.
     */
    TextView textNoOfLike, textNoOfDisLike;
    /**
     * This cast in getView requires the adapter's context to be an InfoActivity1; any other context
     * throws ClassCastException on the first row.
     */
    InfoActivity1 activity;
    ProgressBar loadings;
    ImageView ATMimage, likeimage, dislikeimage, commentimage;

    /**
     * Constructor
     *
     * @param context parent Activity Context
     * @param data    time table collection
     */
    public HomeContentTimeTableRowAdapter(Context context, List<ListOfHomeContentTimeTable> data) {
        super();

        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * catching the all data
     *
     * @param newData collection of timetable
     */
    public synchronized void refresAdapter(List<ListOfHomeContentTimeTable> newData) {
        // Empties the old list before replacing the reference, then notifies the view so every row
        // is rebound from newData.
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
        // Ids are plain positions, so an id names a different item after the list is refreshed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View itemList = convertView;

        // Only a null convertView is inflated; a recycled row is rebound in full below.
        if (itemList == null) itemList = inflater.inflate(R.layout.row_timetable, null);
        // Resolved again on every bind; the click handlers and hideSoftKeyboard read this field.
        activity = (InfoActivity1) context;

        TextView rollName = (TextView) itemList.findViewById(R.id.textTime);
        TextView timeName = (TextView) itemList.findViewById(R.id.textSubject);
        TextView bluecirclename = (TextView) itemList.findViewById(R.id.textATM);
        TextView absentname = (TextView) itemList.findViewById(R.id.textLike);
        textNoOfLike = (TextView) itemList.findViewById(R.id.textNoOfLike);
        textNoOfDisLike = (TextView) itemList.findViewById(R.id.textNoOfDisLike);
        TextView name = (TextView) itemList.findViewById(R.id.textComment);
        TextView name1 = (TextView) itemList.findViewById(R.id.attend);
        likeimage = (ImageView) itemList.findViewById(R.id.likeimage);
        dislikeimage = (ImageView) itemList.findViewById(R.id.dislikeimage);
        commentimage = (ImageView) itemList.findViewById(R.id.commentimage);
        ATMimage = (ImageView) itemList.findViewById(R.id.imageATM);

        // setTextSize(float) takes scaled pixels. The sizes are reapplied on each bind.
        rollName.setTextSize(10);
        timeName.setTextSize(15);
        bluecirclename.setTextSize(10);
        absentname.setTextSize(10);
        textNoOfLike.setTextSize(10);
        textNoOfDisLike.setTextSize(10);
        name.setTextSize(10);
        name1.setTextSize(10);


        // Declared final so the click handlers can read this row's item when they run later.
        final ListOfHomeContentTimeTable timetabless = data.get(position);

        String fromtime;
        // A trimmed time of length 6 gets a leading zero so it lines up with 7-character times.
        // For example, "9:30AM" becomes "09:30AM", while "10:30AM" or a value of any other length
        // is used unchanged.
        if (timetabless.getFromTime().trim().length() == 6) {
            fromtime = ("0" + timetabless.getFromTime().trim());
            Log.d("fromtime if length", "--" + timetabless.getFromTime().trim() + "-- of " + timetabless.getFromTime().trim().length());
        } else {
            fromtime = (timetabless.getFromTime().trim());
            Log.d("fromtime else length", "--" + timetabless.getFromTime().trim() + "-- of " + timetabless.getFromTime().trim().length());
        }

        String totime;
        if (timetabless.getToTime().trim().length() == 6) {
            totime = ("0" + timetabless.getToTime().trim());
            Log.d("totime if length", "--" + timetabless.getToTime().trim() + "-- of " + timetabless.getToTime().trim().length());
        } else {
            totime = (timetabless.getToTime().trim());
            Log.d("totime else length", "--" + timetabless.getToTime().trim().trim() + "-- of " + timetabless.getToTime().trim().trim().length());
        }

        // A short name equal to "None", in any letter case, is shown as an empty string.
        String toatendatesname = timetabless.getEmpShortName();
        if (timetabless.getEmpShortName().equalsIgnoreCase("None")) {
            toatendatesname = "";
        }

        // With the padded values this reads, for example, "09:30AM to 10:30AM".
        rollName.setText(fromtime + " " + "to" + " " + totime);
        timeName.setText(timetabless.getSubjectShortName() + ","
                + " " + timetabless.getLocation());
        bluecirclename.setText(toatendatesname);
        absentname.setText(timetabless.getSubjectShortName());
        textNoOfLike.setText(timetabless.getLikeCount());
        textNoOfDisLike.setText(timetabless.getDisLikeCount());

        // "true".equals also accepts a null getIsTaken, which shows the red "A". Only the exact
        // lowercase "true" yields the green "P".
        if ("true".equals(timetabless.getIsTaken())) {

            name1.setTextColor(Color.parseColor("#76A52B"));
            name1.setText("P");
        } else {
            name1.setTextColor(Color.parseColor("#F25533"));
            name1.setText("A");
        }

        // These values are captured at bind time. The handlers see them until the row is bound
        // again, which happens after each notifyDataSetChanged.
        final String TTSIDs = timetabless.getTTSId();
        final String ISACCESS = timetabless.getAttendenceStatus();
        final String USERCOMMENTs = timetabless.getUserComment();

        likeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("like Status", "like click and TTSId : " + TTSIDs);

                // A vote is allowed only when the attendance status is "P" (any case) or empty;
                // any other status makes the click only log.
                if (ISACCESS.equalsIgnoreCase("P") || ISACCESS.equalsIgnoreCase("")) {
                    Log.d("ISACCESS like if : ", ISACCESS);

                    // An empty self status means no vote has been recorded for this slot. A
                    // successful like sets it to "1" and a successful dislike sets it to "0", so
                    // either vote blocks further like and dislike clicks on the row.
                    if (timetabless.getSelfStatus().equalsIgnoreCase("")) {
                        Log.d("status", "Access");
                        if (!ConstantData.isNetworkAvailable(activity)) {
                            activity.dialogboxshow("Message", "Please check your internet connection", activity);
                        } else {
                            // The progress dialog starts before the thread and is stopped in the
                            // UI callback on both outcomes.
                            activity.startprogressdialog();

                            // The network call runs off the UI thread. The last argument, "L",
                            // marks a like.
                            new Thread(new Runnable() {
                                public void run() {
                                    final UserFunctions userFunction = new UserFunctions();
                                    JSONArray LateLoginArray = userFunction.timetableLikeDislikeArray("TTLikeDislike", ConstantData.loginuser.UserID,
                                            ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs, "L");
                                    Log.d("Like JSON", LateLoginArray.toString());
                                    final String jsontemp = LateLoginArray.toString();

                                    // Adapter data and views are touched only on the UI thread, so
                                    // the reply is handed back here.
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {

                                            // Success is an exact string match. Any other reply,
                                            // including the same content spaced differently,
                                            // counts as failure and only stops the progress
                                            // dialog.
                                            if (jsontemp.equals("[{\"IsInserted\":1}]")) {
                                                // The item at the position captured at bind time is
                                                // updated in place. Its like count is trimmed,
                                                // parsed and incremented, so " 4" becomes "5", and a
                                                // non-numeric count makes parseInt throw here.
                                                ListOfHomeContentTimeTable table = data.get(position);
                                                // homecontentwebservice then reloads the real
                                                // values.
                                                table.setLikeCount(String.valueOf(Integer.parseInt(table.getLikeCount().trim()) + 1));
                                                table.setSelfStatus("1");
                                                data.set(position, table);
                                                Log.d("like status", " " + table.getDisLikeCount());
                                                notifyDataSetChanged();
                                                notifyDataSetInvalidated();
                                                Log.d("like process", "complete...");
                                                // The progress dialog is stopped before the reload
                                                // is requested.
                                                activity.stopprogressdialog();
                                                activity.homecontentwebservice();
                                            } else {
                                                Log.d("like process", "not complete...");
                                                activity.stopprogressdialog();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                    } else {
                        Log.d("status", "Not Access");
                    }
                } else {
                    Log.d("ISACCESS like else : ", ISACCESS);
                }
            }
        });


        dislikeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("dislike Status", "dislike click and TTSId : " + TTSIDs);

                if (ISACCESS.equalsIgnoreCase("P") || ISACCESS.equalsIgnoreCase("")) {
                    Log.d("ISACCESS dislike if : ", ISACCESS);
                    if (timetabless.getSelfStatus().equalsIgnoreCase("")) {
                        Log.d("status", "Access");
                        if (!ConstantData.isNetworkAvailable(activity)) {
                            activity.dialogboxshow("Message", "Please check your internet connection", activity);
                        } else {
                            activity.startprogressdialog();

                            new Thread(new Runnable() {
                                public void run() {
                                    final UserFunctions userFunction = new UserFunctions();
                                    // This is the same request as for a like, with "D" marking a
                                    // dislike.
                                    JSONArray LateLoginArray = userFunction.timetableLikeDislikeArray("TTLikeDislike", ConstantData.loginuser.UserID,
                                            ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs, "D");
                                    Log.d("Dislike JSON", LateLoginArray.toString());
                                    final String jsontemp = LateLoginArray.toString();

                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {

                                            if (jsontemp.equals("[{\"IsInserted\":1}]")) {
                                                ListOfHomeContentTimeTable table = data.get(position);
                                                // The dislike count is incremented the same way, so
                                                // "2" becomes "3". The self status becomes "0",
                                                // which is not empty, so further votes on the row
                                                // are ignored.
                                                table.setDisLikeCount(String.valueOf(Integer.parseInt(table.getDisLikeCount().trim()) + 1));
                                                table.setSelfStatus("0");
                                                data.set(position, table);
                                                Log.d("dislike status", " " + table.getDisLikeCount());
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
                            }).start();
                        }
                    } else {
                        Log.d("status", "Not Access");
                    }
                } else {
                    Log.d("ISACCESS dislike else : ", ISACCESS);
                }
            }
        });

        commentimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("comment image", "Click");

                if (ISACCESS.equalsIgnoreCase("P") || ISACCESS.equalsIgnoreCase("")) {
                    Log.d("ISACCESS comment if : ", ISACCESS);
                    Log.d("UserComment comment if : ", USERCOMMENTs);

                    // Only the exact text "No Comment" opens the post dialog. Any other value,
                    // including an empty one, opens a read-only dialog showing it.
                    if (USERCOMMENTs.equals("No Comment")) {
                        final Dialog dialog = new Dialog(context);
                        dialog.setCancelable(true);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // The transparent window background lets the layout's own background show
                        // without the default dialog frame.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.commentbox_dialog_post_view);
                        Commentpost = (Button) dialog.findViewById(R.id.postcomment);
                        Commentnew = (EditText) dialog.findViewById(R.id.commentnew);
                        loadings = (ProgressBar) dialog.findViewById(R.id.progressBarPost);
                        // The progress bar stays hidden until a post is sent.
                        loadings.setVisibility(View.GONE);
                        cancelcomment = (Button) dialog.findViewById(R.id.cancelcomment);

                        cancelcomment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getCurrentFocus can return null when nothing in the dialog has
                                // focus. The exception from hideSoftKeyboard is then caught, so
                                // the dialog still closes.
                                try {
                                    View view = dialog.getCurrentFocus();
                                    hideSoftKeyboard(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });

                        Commentpost.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Log.d("comment post", "Click");
                                Log.d("TTSID", TTSIDs);

                                try {
                                    View view = dialog.getCurrentFocus();
                                    hideSoftKeyboard(view);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Only exactly empty text is rejected; text made only of spaces is
                                // sent.
                                if (Commentnew.getText().toString().equalsIgnoreCase("")) {
                                    activity.dialogboxshow("Message", "Please add some text to add comment.", activity);
                                } else {
                                    if (!ConstantData.isNetworkAvailable(activity)) {
                                        activity.dialogboxshow("Message", "Please check your internet connection", activity);
                                    } else {
                                        // The progress bar is shown while the request runs, and
                                        // the dialog stays open until the thread finishes.
                                        loadings.setVisibility(View.VISIBLE);
                                        new Thread(new Runnable() {
                                            public void run() {
                                                final UserFunctions userFunction = new UserFunctions();
                                                JSONArray LateLoginArray = userFunction.timetablecommentArray("TTComments", ConstantData.loginuser.UserID,
                                                        ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, TTSIDs, Commentnew.getText().toString());
                                                Log.d("Comment Pass Json", LateLoginArray.toString());
                                                final String jsontemp = LateLoginArray.toString();
                                                // The local copy of the comment is read from the
                                                // field after the request returns.
                                                final String newcommentis = Commentnew.getText().toString();

                                                activity.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        // As in the like and dislike checks, only exactly
                                                        // {"IsInserted":1} counts as success.
                                                        if ("[{\"IsInserted\":1}]".equals(jsontemp)) {
                                                            // On success the stored comment becomes the new
                                                            // text. After the rebind, the comment icon for this
                                                            // row opens the read-only dialog instead of the post
                                                            // dialog. No progress dialog was started for a
                                                            // comment, so none is stopped here.
                                                            ListOfHomeContentTimeTable table = data.get(position);
                                                            table.setUserComment(newcommentis);
                                                            data.set(position, table);
                                                            Log.d("comment status", " " + table.getUserComment());
                                                            notifyDataSetChanged();
                                                            notifyDataSetInvalidated();
                                                            Log.d("Comment process", "complete...");
                                                            activity.homecontentwebservice();
                                                        } else {
                                                            Log.d("comment process", "not complete...");
                                                        }
                                                    }
                                                });

                                                // The dialog is dismissed once the request has
                                                // returned, whatever the reply was.
                                                dialog.dismiss();
                                            }
                                        }).start();
                                    }
                                }
                            }
                        });

                        // The dialog is shown only after both buttons are wired.
                        dialog.show();
                    } else {

                        final Dialog dialog = new Dialog(context);
                        dialog.setCancelable(true);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.commentbox_dialog_show_view);
                        showcomment = (TextView) dialog.findViewById(R.id.commentis);
                        // This shows the comment captured when the row was bound.
                        showcomment.setText(USERCOMMENTs);
                        Button O = (Button) dialog.findViewById(R.id.okbutton);
                        O.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                } else {
                    // Without access, a comment click only logs.
                    Log.d("ISACCESS comment else : ", ISACCESS);
                    Log.d("UserComment comment is : ", USERCOMMENTs);
                }
            }
        });

        // imgATM click

        ATMimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("ATM Status", "ATM click and TTSId : " + TTSIDs);
                // The activity is started here, on the UI thread.
                InfoActivity1 activity = (InfoActivity1) context;
                // The slot id is passed as the "TTSID" extra. ConstantData.SWITCHTAB is the
                // request code that identifies this launch when the result reaches the activity's
                // onActivityResult.
                Intent i = new Intent(activity, HomeContentTimeTableDisplayTopicImparted.class);
                i.putExtra("TTSID", TTSIDs);
                activity.startActivityForResult(i, ConstantData.SWITCHTAB);
            }
        });

        // txtATM click

        bluecirclename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicking the short name only logs the slot id.
                Log.d("ATM Text Status", "ATM Text click and TTSId : " + TTSIDs);
            }
        });

        // txt JRC click

        absentname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicking the subject only logs the slot id.
                Log.d("JRC Text Status", "JRC Text click and TTSId : " + TTSIDs);
            }
        });

        return itemList;
    }

    /**
     * Method for hide the soft keyboard
     *
     * @param view opend keyboard view
     */
    public void hideSoftKeyboard(View view) {

        // This reads the activity field set in getView, so it works only after at least one row is
        // bound. The view must be non-null because its window token is read.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
