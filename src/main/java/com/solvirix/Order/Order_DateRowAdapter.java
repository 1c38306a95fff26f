/*
 * Backs a list of bill records, turning each into a row that shows challan, dispatch, bill and
 * transport as "date / number" pairs plus the total amount. Tapping a row treats the hosting
 * context as an Order_Date screen and opens Order_Bill_Detail for a result, passing the row's
 * fields as extras.
 */
package com.solvirix.Order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfBillMain;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;

class Order_DateRowAdapter extends BaseAdapter {

    Context context;
    List<ListOfBillMain> data;
    private LayoutInflater inflater = null;
    /**
     * Shared across all getView calls: each call overwrites them with the current row's views, so
     * they only point at the most recently bound row.
     */
    TextView textproduct,textbill,textdispatch,textamount,txttransport;


    public Order_DateRowAdapter(Context context, List<ListOfBillMain> data) {
        super();
        this.context = context;
        // Kept by reference, so refresAdapter's clear and addAll change the caller's list as well,
        // and that list must allow both operations.
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public synchronized void refresAdapter(List<ListOfBillMain> newData) {
        data.clear();
        data.addAll(newData);
        // Tells the attached list view to rebind, so rows reflect the new contents.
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
        // The position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is; only a missing one is inflated, with no parent.
        if (vi == null) vi = inflater.inflate(R.layout.row_billmain, null);
        textproduct = (TextView) vi.findViewById(R.id.texproduct);
        textbill = (TextView) vi.findViewById(R.id.textbill);
        textdispatch = (TextView) vi.findViewById(R.id.textdispatch);
        textamount = (TextView) vi.findViewById(R.id.textamount);
        txttransport = (TextView) vi.findViewById(R.id.txttransport);


        // Declared final so the click listener below can capture this row's record.
        final ListOfBillMain billMain = data.get(position);
        textproduct.setText(billMain.getChallanDate()+" / "+ billMain.getChallanNo());
        textdispatch.setText(billMain.getDispatchDate()+" / "+ billMain.getDispatchNo());
        textbill.setText(billMain.getBillDate()+" / "+ billMain.getBillNo());
        textamount.setText(billMain.getTotalAmt());
        txttransport.setText(billMain.getTransportName()+" / "+billMain.getLRNo());

        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the adapter to be built with an Order_Date context, or this cast throws
                // ClassCastException.
                Order_Date order_date=(Order_Date) context;
                Intent intent = new Intent(order_date, Order_Bill_Detail.class);
                intent.putExtra("ID", billMain.getDPSalesDisptachMainId());
                intent.putExtra("CHALLAN", billMain.getChallanDate()+" / "+ billMain.getChallanNo());
                intent.putExtra("DISPATCH", billMain.getDispatchDate()+" / "+ billMain.getDispatchNo());
                intent.putExtra("BILL", billMain.getBillDate()+" / "+ billMain.getBillNo());
                intent.putExtra("AMOUNT", billMain.getTotalAmt());
                intent.putExtra("CITY", billMain.getcity());
                intent.putExtra("DISTRIBUTOR", billMain.getDistributor());
                intent.putExtra("TRANSPORT", billMain.getTransportName()+" / "+billMain.getLRNo());
                // The SWITCHTAB request code lets Order_Date recognise this result when the detail
                // screen returns.
                order_date.startActivityForResult(intent, ConstantData.SWITCHTAB);
            }
        });

        return vi;
    }
}
