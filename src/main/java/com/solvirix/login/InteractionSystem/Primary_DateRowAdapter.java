/*
 * Binds each line item of a primary sales entry to a row showing product, unit and quantity;
 * Primary_Date builds it from the parsed list.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfPrimaryMasterSub;
import com.solvirix.mlogin.R;

import java.util.List;

class Primary_DateRowAdapter extends BaseAdapter {

    Context context;
    List<ListOfPrimaryMasterSub> data;

    /**
     * Each adapter holds its own inflater, from its own context.
     */
    private LayoutInflater inflater = null;
    /**
     * These hold only the views of the row bound last; getView looks them up again for every row.
     */
    TextView texproduct;
    TextView textUnit;
    TextView textquantity;

    public Primary_DateRowAdapter(Context context, List<ListOfPrimaryMasterSub> data) {
        this.context = context;
        this.data = data;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Empties the held list and copies the new items into it, so the list the adapter was built
     * with is changed in place before the view is told to redraw.
     */
    public synchronized void refresAdapter(List<ListOfPrimaryMasterSub> data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }


    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as its ID, so IDs follow positions rather than items.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View sponsorlayout = convertView;
        // A row is inflated only when no recycled view is given; a recycled row is rebound with
        // this position's item.
        if (sponsorlayout == null) {
            sponsorlayout = inflater.inflate(R.layout.row_primary_mastersub, null);
        }
        //reference set
        texproduct = (TextView) sponsorlayout.findViewById(R.id.texproduct);
        textUnit = (TextView) sponsorlayout.findViewById(R.id.textUnit);
        textquantity = (TextView) sponsorlayout.findViewById(R.id.textquantity);

        //view creating
        final ListOfPrimaryMasterSub item = data.get(position);
        texproduct.setText(item.getProduct());
        textUnit.setText(item.getUnit());
        textquantity.setText(item.getQty());

        return sponsorlayout;
    }
}
