/*
 * Binds ListOfLeaveHistory items to row_leave_history_view rows, one per item. Each row shows a
 * title, the approval status, a personal remark and a "from To to" date range. The title is the
 * leave type, or the reason when the type is "Other"; the remark is the reason unless it is null.
 */
package com.solvirix.login.LeaveGatePass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfLeaveHistory;
import com.solvirix.mlogin.R;

import java.util.List;

class LeaveRowAdapterLeaveHistory extends BaseAdapter {
    /**
     * Instance fields that only hold the views of the row most recently bound by getView.
     */
    TextView LeaveReason,leave_personal_reason,ApprovalBy, dateis;
    Context context;
    List<ListOfLeaveHistory> data;
    /**
     * Held by each instance and created from that adapter's own context.
     */
    private LayoutInflater inflater = null;

    public LeaveRowAdapterLeaveHistory(Context context, List<ListOfLeaveHistory> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public synchronized void refresAdapter(List<ListOfLeaveHistory> newData) {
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
        if (vi == null)
            vi = inflater.inflate(R.layout.row_leave_history_view, null);

        LeaveReason = (TextView) vi.findViewById(R.id.leave_reason);
        ApprovalBy = (TextView) vi.findViewById(R.id.approvedby);
        dateis = (TextView) vi.findViewById(R.id.dateis);
        leave_personal_reason = (TextView) vi.findViewById(R.id.leave_personal_reason);

        ListOfLeaveHistory data_is = data.get(position);
        String temleavetype = "" + data_is.getLeaveTypeDetail();
        String leavereasontext = ""+data_is.getLeaveTypeDetail();
        String leavereasonremarks= ""+data_is.getReason();


        // For example, type "Other" with reason "Family event" shows "Family event" as both title
        // and remark. Type "Sick" with a null reason shows title "Sick" and an empty remark.
        if(temleavetype.equalsIgnoreCase("Other"))
        {
            leavereasontext= data_is.getReason();

        }


        // Hides a reason of null or the literal text "null".
        if(!("" + data_is.getReason()).equalsIgnoreCase("null"))
        {
            leavereasonremarks=""+data_is.getReason();
        }else{
            leavereasonremarks="";
        }


        LeaveReason.setText(leavereasontext);
        ApprovalBy.setText(data_is.getApprovalStatus());
        leave_personal_reason.setText(leavereasonremarks);
        // From and to dates are joined with " To ", and a null date prints as "null".
        dateis.setText(data_is.getFromDate() +" To "+data_is.getToDate());

        return vi;

    }

}
