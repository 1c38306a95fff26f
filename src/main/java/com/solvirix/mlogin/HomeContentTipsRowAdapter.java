/*
 * Lists ListOfHomeContentTIPS items as single-text rows of row_homecontent_tips, reading the count
 * and the items straight from the list given to the constructor.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfHomeContentTIPS;

import java.util.List;

/**
 * Home feed training tip rows.
 */
class HomeContentTipsRowAdapter extends BaseAdapter{
    List<ListOfHomeContentTIPS> data ;
    Context context;
    private LayoutInflater inflater = null;
    TextView texttips;

    public HomeContentTipsRowAdapter(Context context, List<ListOfHomeContentTIPS> data) {
        this.context      = context;
        this.data         = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position stands as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A new row is inflated only when none is offered for reuse.
        if(convertView == null){
            vi = inflater.inflate(R.layout.row_homecontent_tips, null);
        }
        texttips = (TextView)vi.findViewById(R.id.texttips);
        // Concatenating with "" turns the tip into text whatever its type, and a null tip shows as
        // the word null instead of throwing.
        texttips.setText(""+data.get(position).getTrainingTips());
        return vi;
    }
}
