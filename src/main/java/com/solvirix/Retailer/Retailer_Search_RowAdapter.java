/*
 * Supplies list rows that show retailer search results, one row per ListOfRetailerSearch entry,
 * inflating a row layout and copying the entry's fields into its text views. The list it reads is
 * held by reference, and refresAdapter swaps in a new one and asks the list to redraw.
 */
package com.solvirix.Retailer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfRetailerSearch;
import com.solvirix.mlogin.R;

import java.util.List;

class Retailer_Search_RowAdapter extends BaseAdapter {
    Context context;
    List<ListOfRetailerSearch> data;
    TextView textretailer, textcontactper, textmobile;
    TextView textcityarea, textemail, textaddress, textbusiness;

    /**
     * Per instance, so each adapter uses the inflater of its own context.
     */
    private LayoutInflater inflater = null;

    public Retailer_Search_RowAdapter(Context context, List<ListOfRetailerSearch> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the list it holds now, which also empties it for anything else holding that list,
     * then keeps the new list and triggers a redraw.
     */
    public synchronized void refresAdapter(List<ListOfRetailerSearch> data) {
        this.data.clear();
        this.data = data;
        this.notifyDataSetChanged();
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
        // The row position doubles as the item id, so ids are only stable while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as-is; only a fresh one is inflated, without a parent, so its
        // root layout parameters are not applied.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_retailer_search, null);

        // Views are looked up again on every call, and these fields end up holding the views of
        // whichever row was bound last.
        textretailer = (TextView) convertView.findViewById(R.id.textretailer);
        textcontactper = (TextView) convertView.findViewById(R.id.textcontactper);
        textmobile = (TextView) convertView.findViewById(R.id.textmobile);
        textcityarea = (TextView) convertView.findViewById(R.id.textcityarea);
        textemail = (TextView) convertView.findViewById(R.id.textemail);
        textaddress = (TextView) convertView.findViewById(R.id.textaddress);
        textbusiness = (TextView) convertView.findViewById(R.id.textbusiness);

        ListOfRetailerSearch temp = data.get(position);
        textretailer.setText(temp.getRetailerName().toUpperCase());
        textcontactper.setText(temp.getContactPerson().toUpperCase());
        textmobile.setText(temp.getContactNo());
        // City and area are upper-cased and joined, for example "pune" and "central" give "PUNE
        // (CENTRAL)".
        textcityarea.setText(temp.getcity().toUpperCase() + " (" + temp.getArea().toUpperCase() + ")");
        textemail.setText(temp.getEmailId());
        textaddress.setText(temp.getAddress().toUpperCase());
        // Grade and expected monthly business are joined with a dash, for example "A" and "5000"
        // give "A - 5000".
        textbusiness.setText(temp.getGrade() + " - " + temp.getMonthlyBusinessExpected());

        // The listener is empty, so a row reacts to a tap but does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }
}
