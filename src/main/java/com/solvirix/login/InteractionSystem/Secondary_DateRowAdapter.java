/*
 * Turns each line item of a secondary sales entry into a row showing its product, unit and
 * quantity, for the list in Secondary_Date.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfSecondaryMasterSub;
import com.solvirix.mlogin.R;

import java.util.List;

class Secondary_DateRowAdapter extends BaseAdapter{
    Context context;
    List<ListOfSecondaryMasterSub> data;
    private LayoutInflater inflater = null;
    /**
     * Reassigned on every getView call, so they only ever point at the views of the last row
     * bound.
     */
    TextView texproduct,textUnit,textquantity;

    public Secondary_DateRowAdapter(Context context, List<ListOfSecondaryMasterSub> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the new items into the list given at construction, so that list, which the caller
     * also holds, is changed in place before the list view is told to redraw.
     */
    public synchronized void refresAdapter(List<ListOfSecondaryMasterSub> data) {
        this.data.clear();
        this.data.addAll(data);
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
        // A recycled row is reused as it is; only a null convertView inflates a new row from
        // row_secondary_mastersub.
        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.row_secondary_mastersub, null);
        }

        texproduct = (TextView) vi.findViewById(R.id.texproduct);
        textUnit = (TextView) vi.findViewById(R.id.textUnit);
        textquantity = (TextView) vi.findViewById(R.id.textquantity);

        final ListOfSecondaryMasterSub presentdata = data.get(position);

        texproduct.setText(presentdata.getProduct());
        textUnit.setText(presentdata.getUnit());
        textquantity.setText(presentdata.getQty());
        return vi;
    }
}
