/*
 * Binds ListOfPunchingHistory items to row_leave_history_gatepass rows, one per item. Each row
 * shows the outgoing purpose, the approval status, the date with its day name, and the in and out
 * times followed by the shift times. A missing in or out time is shown as "-".
 */
package com.solvirix.login.LeaveGatePass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfPunchingHistory;
import com.solvirix.mlogin.R;

import java.util.List;

class LeaveRowAdapterPunchingHistory extends BaseAdapter {
    /**
     * Instance fields that only hold the views of the row most recently bound by getView.
     */
    TextView OutgoingPurpose,ApprovalBy,Dateis,Timeis;
    Context context;
    List<ListOfPunchingHistory> data;
    /**
     * Held by each instance and created from that adapter's own context.
     */
    private LayoutInflater inflater = null;

    public LeaveRowAdapterPunchingHistory(Context context, List<ListOfPunchingHistory> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public synchronized void refresAdapter(List<ListOfPunchingHistory> newData) {
        data.clear();
        data = newData;
        // The old list is cleared in place before the new one replaces it.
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
        // The position is the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null)
            vi = inflater.inflate(R.layout.row_leave_history_gatepass, null);

        OutgoingPurpose = (TextView) vi.findViewById(R.id.outgoing_purpose);
        ApprovalBy = (TextView) vi.findViewById(R.id.approvedby);
        Dateis = (TextView) vi.findViewById(R.id.Dateis);
        Timeis = (TextView) vi.findViewById(R.id.Timeis);

        ListOfPunchingHistory data_is = data.get(position);
        // A null time reads as "null" here. Only the text "null" (any case) becomes "-".
        String inTimetem = ""+data_is.getInTime();
        String outTimetemp = ""+data_is.getOutTime();
        String inTime="";
        String outTime="";
        if(inTimetem.equalsIgnoreCase("null")){
            inTime="-";

        }else{
            inTime=data_is.getInTime();
        }

        if(outTimetemp.equalsIgnoreCase("null")){
            outTime="-";

        }else{
            outTime=data_is.getOutTime();
        }

        OutgoingPurpose.setText(data_is.getOutGoingPurpose());
        ApprovalBy.setText(data_is.getApprovalStatus());
        Dateis.setText(data_is.getPerformanceDate() +" ("+data_is.getDayName()+")");
        // For example, in "09:00", out null and shift "08:00" to "17:00" give "09:00 To - (08:00
        // To 17:00)". The shift times are not checked, so a null shift time prints as "null".
        Timeis.setText(inTime +" To "+outTime +" ("+data_is.getShiftStartTime()+" To "+data_is.getShiftEndTime()+")");

        return vi;

    }

}
