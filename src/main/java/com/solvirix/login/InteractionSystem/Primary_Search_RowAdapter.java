/*
 * Lists primary sales entries as rows of date, distributor, ID, city and quantity, and on a tap
 * opens Primary_Date with the entry's values as extras. The context must be a Primary_Search_Date,
 * since the tap handler casts it to start the detail screen for a result.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfPrimarySUB;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;

class Primary_Search_RowAdapter extends BaseAdapter {

    Context context;
    List<ListOfPrimarySUB> data;

    private LayoutInflater inflater = null;
    TextView textdate;
    TextView TextViewdistributor;
    TextView textsalesman;
    TextView TextViewDispatch;
    TextView textquantity;

    public Primary_Search_RowAdapter(Context context, List<ListOfPrimarySUB> data) {
        this.context = context;
        this.data = data;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the old list, then points the adapter at the given list rather than copying it, so
     * later changes to the caller's list show here.
     */
    public synchronized void refresAdapter(List<ListOfPrimarySUB> data) {
        this.data.clear();
        this.data = data;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }


    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View sponsorlayout = convertView;
        // A row is inflated only when no recycled view is given; otherwise the old row is rebound
        // with this position's item.
        if (sponsorlayout == null) {
            sponsorlayout = inflater.inflate(R.layout.row_primary_sub, null);
        }
        //reference set
        textdate = (TextView) sponsorlayout.findViewById(R.id.textdate);
        TextViewdistributor = (TextView) sponsorlayout.findViewById(R.id.TextViewdistributor);
        textsalesman = (TextView) sponsorlayout.findViewById(R.id.textsalesman);
        TextViewDispatch = (TextView) sponsorlayout.findViewById(R.id.TextViewDispatch);
        textquantity = (TextView) sponsorlayout.findViewById(R.id.textquantity);

        //view creating
        final ListOfPrimarySUB item = data.get(position);
        textdate.setText(item.getDateV());
        // Distributor name and city are shown in upper case and must be non-null, as toUpperCase
        // is called on them; the salesman field shows the entry's ID.
        TextViewdistributor.setText(item.getDistributorName().toUpperCase());
        textsalesman.setText(item.getId());
        TextViewDispatch.setText(item.getcity().toUpperCase());
        textquantity.setText(item.getQTY());
        //set on click
        sponsorlayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Primary_Search_Date a = (Primary_Search_Date) context;
                Intent in = new Intent(a, Primary_Date.class);
                // These extras mirror what Primary_Date reads: ID keys its line-item fetch and the
                // rest fill its header.
                in.putExtra("ID", item.getId());
                in.putExtra("DISTRIBUTOR", item.getDistributorName().toUpperCase());
                in.putExtra("SALESMAN", item.getId());
                in.putExtra("DISPATCH", item.getcity().toUpperCase());
                in.putExtra("QUANTITY", item.getQTY());
                in.putExtra("SCHEME", item.getSCHEME());
                in.putExtra("TOTAL", item.getTotPriceDS());
                in.putExtra("CNF", item.getCNDFName());
                in.putExtra("DATE", item.getDateV());
                // SWITCHTAB is passed as the request code; Primary_Date returns the SWITCHTAB
                // result when a tab change ends it.
                a.startActivityForResult(in, ConstantData.SWITCHTAB);
            }
        });
        return sponsorlayout;
    }
}
