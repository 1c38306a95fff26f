/*
 * Fills a list of requests that have had no reply, one row per ListOfInteractionRequestNoReplied
 * with its description and date. Rows pending more than two days get a remind icon. Tapping the
 * icon calls remindnoreplied, which sends a "GiveIntimation" request on a worker thread and
 * reports the outcome in a dialog. The Context must be an InteractionSystemRequest, because its
 * startprogressdialog, stopprogressdialog and dialogboxshow carry the loading and message UI.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfInteractionRequestNoReplied;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.List;

public class InteractionSystemRequestNoRepliedRowAdapter extends BaseAdapter {
    LayoutInflater inflater = null;
    Context context;
    /**
     * Set in getView, so it is in place before remindnoreplied runs, since that method is only
     * reached from a bound row's icon.
     */
    InteractionSystemRequest activity;
    List<ListOfInteractionRequestNoReplied> data;

    public InteractionSystemRequestNoRepliedRowAdapter(Context context, List<ListOfInteractionRequestNoReplied> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies into the existing list, so the list first passed to the constructor is changed in
     * place; synchronized keeps two refreshes from interleaving.
     */
    synchronized public void refresAdapter(List<ListOfInteractionRequestNoReplied> newData) {
        data.clear();
        data.addAll(newData);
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
        // The row position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_interaction_request_no_replied, null);
        // Throws ClassCastException when the adapter is hosted by any other activity.
        activity = (InteractionSystemRequest) context;
        ImageView ImageInt = (ImageView) convertView.findViewById(R.id.ImageInteraction);
        TextView textrequestdetail = (TextView) convertView.findViewById(R.id.textrequestdetail);
        TextView textdates = (TextView) convertView.findViewById(R.id.textdates);
        final ListOfInteractionRequestNoReplied noreplieddata=data.get(position);

        textrequestdetail.setText(noreplieddata.getRequestDescription());
        textdates.setText(noreplieddata.getRequestDateTime());

        // The pending-day count arrives as text; a non-numeric value makes parseInt throw. For
        // example "3" shows the icon and "2" hides it.
        int chkday = Integer.parseInt(noreplieddata.getPendingDays());
        if (chkday > 2) {
            // recycled rows may have been hidden before
            ImageInt.setVisibility(View.VISIBLE);
        } else {
            ImageInt.setVisibility(View.GONE);
        }

        // Set again on every bind so a recycled row reminds for its current request, not the one
        // it showed before.
        ImageInt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindnoreplied(noreplieddata.getRequestMainId());
            }
        });
        return convertView;
    }


    /**
     * The id is final because the worker thread reads it. The loading dialog is shown before the
     * thread starts and dismissed on the UI thread before the result dialog.
     */
    public void remindnoreplied(final String prRequestMainId) {
        if (!ConstantData.isNetworkAvailable(activity)) {
            activity.dialogboxshow("Message", "Please check your internet connection", activity);
        } else {
            activity.startprogressdialog();
            Thread th = new Thread() {
                @Override
                public void run() {
                    Log.d("prRequestMainId is", prRequestMainId);
                    // Same endpoint as the detail screen, with the action "GiveIntimation" and
                    // this row's request id.
                    final String json = new UserFunctions().InteractionSystemInteractionDetailANDGiveIntimationString("GiveIntimation",
                            ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, prRequestMainId);
                    Log.d("final json value", json.toString());

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.stopprogressdialog();
                            // Success is shown only when the server confirms the reminder;
                            // any other response is reported as a failure.
                            if (json.equalsIgnoreCase("[{\"IsSent\":1}]")) {
                                activity.dialogboxshow("Message", "Sucessfully Send", activity);
                            } else {
                                activity.dialogboxshow("Message", "Not Sucessfully Send", activity);
                            }
                        }
                    });
                }
            };
            th.start();
        }

    }
}
