/*
 * Adapter for search results. Each row shows one secondary sales entry's retailer, date,
 * distributor, area and city, quantity and budget, and tapping a row opens Secondary_Date for that
 * entry. The row's text and the intent extras are built the same way, so the detail screen's
 * header matches the row that was tapped.
 */
package com.solvirix.login.InteractionSystem;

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

class Secondary_Search_RowAdapter extends BaseAdapter{
    Context context;
    List<ListOfSecondarySUB> data;
    /**
     * Held per instance; set at construction.
     */
    private LayoutInflater inflater = null;
    /**
     * Shared across rows and reset on every getView call, so they hold only the views of the last
     * bound row.
     */
    TextView textretailer,textdate,TextViewdistributor,TextViewcityarea,textquantity,textbudget;

    public Secondary_Search_RowAdapter(Context context, List<ListOfSecondarySUB> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the list held so far, then adopts the given list itself as the adapter's storage,
     * without copying it, before asking the list view to redraw.
     */
    public synchronized void refresAdapter(List<ListOfSecondarySUB> data) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.row_secondary_sub, null);
        }

        textretailer=(TextView)vi.findViewById(R.id.textretailer);
        textdate=(TextView)vi.findViewById(R.id.textdate);
        TextViewdistributor=(TextView)vi.findViewById(R.id.TextViewdistributor);
        TextViewcityarea=(TextView)vi.findViewById(R.id.TextViewcityarea);
        textquantity=(TextView)vi.findViewById(R.id.textquantity);
        textbudget=(TextView)vi.findViewById(R.id.TextViewbudget);

        // Final so that the click listener below can capture the entry for this position.
        final ListOfSecondarySUB searchbookdata1=data.get(position);

        // Names and places are upper-cased for display, so these getters must return non-null
        // strings.
        textretailer.setText(searchbookdata1.getRetailerName().toUpperCase());
        textdate.setText(searchbookdata1.getDateV());
        TextViewdistributor.setText(searchbookdata1.getDistributorName().toUpperCase());
        // Area and city are joined with a spaced comma; for example, area "east" and city "hill"
        // become "EAST , HILL".
        TextViewcityarea.setText(searchbookdata1.getArea().toUpperCase()+" , "+searchbookdata1.getcity().toUpperCase());
        textquantity.setText(searchbookdata1.getQTY());
        textbudget.setText(searchbookdata1.getBudget());
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast requires this adapter to have been built with a Secondary_Search_Date
                // as its context; any other context fails here when a row is tapped.
                Secondary_Search_Date contextactivity = (Secondary_Search_Date)context;
                Intent nextscreen=new Intent(contextactivity,Secondary_Date.class);
                // These extra keys must match the ones Secondary_Date reads from its bundle; ID
                // drives its network request.
                nextscreen.putExtra("ID",searchbookdata1.getId());
                nextscreen.putExtra("RETAILER",searchbookdata1.getRetailerName().toUpperCase());
                nextscreen.putExtra("DISTRIBUTOR",searchbookdata1.getDistributorName().toUpperCase());
                nextscreen.putExtra("CITYAREA",searchbookdata1.getArea().toUpperCase()+" , "+searchbookdata1.getcity().toUpperCase());
                nextscreen.putExtra("QUANTITY",searchbookdata1.getQTY());
                nextscreen.putExtra("SCHEME",searchbookdata1.getSCHEME());
                nextscreen.putExtra("DATE",searchbookdata1.getDateV());
                nextscreen.putExtra("BUDGET",searchbookdata1.getBudget());
                // Started with SWITCHTAB as the request code; Secondary_Date answers with a
                // SWITCHTAB result when a tab is changed there.
                contextactivity.startActivityForResult(nextscreen, ConstantData.SWITCHTAB);
            }
        });
        return vi;
    }
}
