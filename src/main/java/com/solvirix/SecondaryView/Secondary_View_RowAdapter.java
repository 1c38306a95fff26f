/*
 * Binds the summary rows of the secondary sales list, one per ListOfSecondarySUB item, showing
 * retailer, date, distributor, city with area, and quantity. Tapping a row opens the Secondary
 * detail screen, passing that row's fields as intent extras. The activity is started from the
 * Secondary_View context with request code SWITCHTAB, so the adapter must be built with a
 * Secondary_View as its context.
 */
package com.solvirix.SecondaryView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfSecondarySUB;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;

class Secondary_View_RowAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    Context context;

    List<ListOfSecondarySUB> data;

    TextView textretailer, textdate,TextViewdistributor,TextViewcityarea;
    TextView textquantity;

    public Secondary_View_RowAdapter(Context context, List<ListOfSecondarySUB> newData) {
        this.context = context;
        this.data = newData;
        inflater = (LayoutInflater) context

                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list currently held is emptied before the reference is swapped, so a caller still
     * holding that earlier list sees it cleared.
     */
    public synchronized  void refresAdapter(List<ListOfSecondarySUB> newData) {
        this.data.clear();
        this.data = newData;
        notifyDataSetChanged();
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
        View vi = convertView;
        if (convertView == null)
        {
            vi = inflater.inflate(R.layout.row_secondary_sub, null);


        }
        textretailer =(TextView) vi.findViewById(R.id.textretailer);
        textdate =(TextView) vi.findViewById(R.id.textdate);
        TextViewdistributor =(TextView) vi.findViewById(R.id.TextViewdistributor);

        TextViewcityarea =(TextView) vi.findViewById(R.id.TextViewcityarea);
         textquantity =(TextView) vi.findViewById(R.id.textquantity);

       // Final so the click listener below captures this position's item. Because views are
       // recycled, the listener is reset on every bind so a reused row opens the right entry.
       final ListOfSecondarySUB sUBDATAList = data.get(position);

        textretailer.setText(sUBDATAList.getRetailerName());
        textdate.setText(sUBDATAList.getDateV());
        TextViewdistributor.setText(sUBDATAList.getDistributorName());

        // City "Leeds" with area "Headingley" is shown as "Leeds (Headingley)"; the same text is
        // sent as CITYAREA.
        TextViewcityarea.setText(sUBDATAList.getcity() +" ("+sUBDATAList.getArea()+")");
        textquantity.setText("QUANTITY : "+sUBDATAList.getQTY());


        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast throws ClassCastException unless the adapter was built with a
                // Secondary_View context.
                Secondary_View context1 = (Secondary_View) context;
                Intent i = new Intent(context1, Secondary.class);
                i.putExtra("ID", sUBDATAList.getId());
                i.putExtra("RETAILER", sUBDATAList.getRetailerName());
                i.putExtra("DISTRIBUTOR", sUBDATAList.getDistributorName());
                i.putExtra("SALESMAN", sUBDATAList.getSalesmanName());
                i.putExtra("CITYAREA", sUBDATAList.getcity() + " (" + sUBDATAList.getArea() + ")");


                i.putExtra("QUANTITY", sUBDATAList.getQTY());
                i.putExtra("SCHEME", sUBDATAList.getSCHEME());
                i.putExtra("DATE", sUBDATAList.getDateV());

                // Started with SWITCHTAB as the request code; Secondary finishes with a SWITCHTAB
                // result when a tab change happens there.
                context1.startActivityForResult(i, ConstantData.SWITCHTAB);

            }
        });


        return vi;

    }

}
