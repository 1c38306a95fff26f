/*
 * Binds each ListOfPendingPrimary to a row_pending_primary row of five text fields, and opens
 * PendingPrimary_Date when a row is tapped, passing that row's values as extras. The click calls
 * startActivityForResult on the context with request code SWITCHTAB. The context must therefore be
 * a PendingPrimary_Search_Date, and its onActivityResult receives the answer.
 */
package com.solvirix.PendingPrimary;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfPendingPrimary;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;

class PendingPrimary_Search_RowAdapter extends BaseAdapter {
    Context context;
    List<ListOfPendingPrimary> data;

    private LayoutInflater inflater=null;
    /**
     * These fields are overwritten on every getView call, so they point at the views of the last
     * bound row.
     */
    TextView textdate,TextViewdistributor,textsalesman,TextViewDispatch,textquantity;

    public PendingPrimary_Search_RowAdapter(Context context, List<ListOfPendingPrimary> data){
        this.context =context;
        this.data=data;
        // convert from xml view
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Empties the current list, switches to the given one and asks the ListView to redraw.
     */
    public synchronized void refresAdapter(List<ListOfPendingPrimary> data){
        this.data.clear();
        this.data=data;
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
        // The position serves as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused, and a new one is inflated only when none is passed in.
        if(convertView==null)
            convertView = inflater.inflate(R.layout.row_pending_primary, null);

        textdate=(TextView)convertView.findViewById(R.id.textdate);
        TextViewdistributor=(TextView)convertView.findViewById(R.id.TextViewdistributor);
        textsalesman=(TextView)convertView.findViewById(R.id.textsalesman);
        TextViewDispatch=(TextView)convertView.findViewById(R.id.TextViewDispatch);
        textquantity=(TextView)convertView.findViewById(R.id.textquantity);


        // rowData is final so the click listener keeps the record of this binding.
        final ListOfPendingPrimary rowData= data.get(position);
        textdate.setText(rowData.getDateV());

        TextViewdistributor.setText(rowData.getDistributorName());
        textsalesman.setText(rowData.getId());

        TextViewDispatch.setText(rowData.getcity());

        textquantity.setText(rowData.getQTY());

        // The listener is set on every bind, so a recycled row opens the record it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This cast fails unless the adapter was built with a PendingPrimary_Search_Date.
                PendingPrimary_Search_Date rt= (PendingPrimary_Search_Date)context;
                Intent in=new Intent(rt,PendingPrimary_Date.class);
                in.putExtra("ID",rowData.getId());
                in.putExtra("DISTRIBUTOR",rowData.getDistributorName());
                in.putExtra("SALESMAN",rowData.getId());
                in.putExtra("DISPATCH",rowData.getcity());
                in.putExtra("QUANTITY",rowData.getQTY());
                in.putExtra("SCHEME",rowData.getSCHEME());
                in.putExtra("TOTAL",rowData.getTotPriceDS());
                in.putExtra("CNF",rowData.getCNDFName());
                in.putExtra("DATE",rowData.getDateV());
                rt.startActivityForResult(in, ConstantData.SWITCHTAB);
            }
        });

        return convertView;
    }

}
