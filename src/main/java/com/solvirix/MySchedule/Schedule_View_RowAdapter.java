/*
 * Feeds one row per schedule entry to a ListView, showing its date, weekday, distributor and city.
 * Dates arrive as dd/MM/yyyy and are shown as dd-MM-yyyy with the full weekday name in upper case.
 * Tapping a row starts Schedule_Sub for a result, passing the shown values plus the schedule,
 * distributor and city ids as extras. The Context given to the constructor must be a
 * Schedule_Search_Date, because the click handler casts to it.
 */
package com.solvirix.MySchedule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfSchedule;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class Schedule_View_RowAdapter extends BaseAdapter {

    Context context;
    List<ListOfSchedule> data;
    private LayoutInflater inflater = null;
    Spinner spinnerhelpdesk;

    /**
     * Shared by all rows and reassigned on each getView call, so they refer only to the row bound
     * last.
     */
    TextView txtdate,txtDistributor,txtday,txtCity;

    public Schedule_View_RowAdapter(Context context, List<ListOfSchedule> newData) {
        this.context = context;
        data = newData;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The current list is emptied before the reference is replaced, so newData must be a different
     * list instance; passing the current one leaves the adapter with no rows.
     */
    public synchronized void refresAdapter(List<ListOfSchedule> newData) {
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

    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    /**
     * Reuses convertView when supplied but looks up its text views on every call.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.row_schedule_view, null);
        }

        String strDate = "";
        String daydate = "";

        txtdate = (TextView)view.findViewById(R.id.txtdate);
        txtday = (TextView)view.findViewById(R.id.txtday);
        txtDistributor = (TextView)view.findViewById(R.id.txtDistributor);
        txtCity = (TextView)view.findViewById(R.id.txtCity);

        final ListOfSchedule scheduleItem = data.get(position);

        SimpleDateFormat informat = new SimpleDateFormat("dd/MM/yyyy");
        // Without an explicit locale, EEEE gives the weekday name in the device's default
        // language.
        SimpleDateFormat outformat = new SimpleDateFormat("EEEE");
        SimpleDateFormat outdateformat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date tt = informat.parse(scheduleItem.getDate().toString());
            daydate = outformat.format(tt);
            strDate = outdateformat.format(tt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        txtdate.setText(strDate);
        txtday.setText(daydate.toUpperCase());
        txtDistributor.setText(scheduleItem.getDistributorNamme());
        txtCity.setText(scheduleItem.getcity());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strDate = "";
                String daydate = "";
                // Throws ClassCastException if the adapter was built with any other Context.
                Schedule_Search_Date mlibrarymainsearch = ((Schedule_Search_Date) context);
                try {
                    // Recomputed here because the outer strDate and daydate are reassigned and so
                    // cannot be captured by this inner class.
                    Date tt = informat.parse(scheduleItem.getDate().toString());
                    daydate = outformat.format(tt);
                    strDate = outdateformat.format(tt);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Intent i = new Intent(mlibrarymainsearch, Schedule_Sub.class);
                // These keys match the ones read in Schedule_Sub.onCreate.
                i.putExtra("ID", scheduleItem.getScheduleId());
                i.putExtra("DISTRIBUTOR", scheduleItem.getDistributorNamme());
                i.putExtra("DATE", strDate);
                i.putExtra("DAY", daydate.toUpperCase());
                i.putExtra("CITY", scheduleItem.getcity());
                i.putExtra("DISTID", scheduleItem.getDistributorId());
                i.putExtra("CITYID", scheduleItem.getCityId());
                // The request code is SWITCHTAB, the same value Schedule_Sub returns as its result
                // when a tab is changed.
                mlibrarymainsearch.startActivityForResult(i, ConstantData.SWITCHTAB);
            }
        });

        return view;
    }
    /**
     * Formats as dd-MM-yyyy and returns null if formatting throws.
     */
    public String convertStringFromDate(Date date) {
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
