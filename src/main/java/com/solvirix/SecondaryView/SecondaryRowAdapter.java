/*
 * Binds each sub-line of a secondary sales entry (product, unit and quantity) into a row of the
 * list on the Secondary screen. The held list is what getCount and getView read. refresAdapter
 * replaces its contents in place, and notifyDataSetChanged makes the ListView rebind.
 */
package com.solvirix.SecondaryView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfSecondaryMasterSub;
import com.solvirix.mlogin.R;

import java.util.List;

class SecondaryRowAdapter extends BaseAdapter {

    /**
     * Per instance, so each adapter uses the inflater of its own context.
     */
    private LayoutInflater inflater = null;
    Context context;

    List<ListOfSecondaryMasterSub> data;

    /**
     * These are reassigned on every getView, so they only refer to the last row bound.
     */
    TextView texproduct, textUnit,textquantity;

    public SecondaryRowAdapter(Context context, List<ListOfSecondaryMasterSub> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context

                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies into the list passed to the constructor, so the caller's list object is changed too.
     */
    public synchronized  void refresAdapter(List<ListOfSecondaryMasterSub> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    public int getCount() {
        return data.size();
    }
    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so it is not stable across refreshes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A row is inflated only when no recycled view is passed in; a recycled view is rebound
        // below.
        if (convertView == null)
        {
            vi = inflater.inflate(R.layout.row_secondary_mastersub, null);


        }
        texproduct =(TextView) vi.findViewById(R.id.texproduct);
        textUnit =(TextView) vi.findViewById(R.id.textUnit);
        textquantity =(TextView) vi.findViewById(R.id.textquantity);


        ListOfSecondaryMasterSub sUBDATAList = data.get(position);

        texproduct.setText(sUBDATAList.getProduct());
        textUnit.setText(sUBDATAList.getUnit());
        textquantity.setText("QUANTITY : "+sUBDATAList.getQty());


        return vi;

    }

}
