/*
 * Adapter that shows ListOfHomeContentEContentDocs entries as rows of file description and
 * creation date; tapping any row leaves the hosting InfoActivity for the
 * Econtent_Question_Bank_Tab_Custom screen. It uses the caller's list directly rather than a copy,
 * and refresAdapter swaps that list for a new one.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.Econtent.Econtent_Question_Bank_Tab_Custom;
import com.solvirix.login.GSONData.ListOfHomeContentEContentDocs;
import com.solvirix.login.UserData.ConstantData;

import java.util.List;

class HomeContentEcontentRowAdapter extends BaseAdapter{

    List<ListOfHomeContentEContentDocs> data ;

    Context context;
    /**
     * Held by each adapter instance; each constructor creates it from its own context.
     */
    private LayoutInflater inflater = null;

    TextView textchaptername, text_date_econtent;
    public HomeContentEcontentRowAdapter(Context context, List<ListOfHomeContentEContentDocs> data) {
        this.context      = context;
        this.data         = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Replaces the adapter data and refreshes the list.
     *
     * @param data
     */
    public synchronized void refresAdapter(List<ListOfHomeContentEContentDocs> data)
    {
        // The old list is emptied in place before the field switches, so any other holder of that
        // old list sees it cleared too.
        this.data.clear();
        this.data         = data;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if(convertView == null){
            // Inflated only when no recycled row is offered; recycled rows are rebound below with
            // fresh lookups.
            vi = inflater.inflate(R.layout.row_homecontent_econtent, null);
        }

        textchaptername            = (TextView)vi.findViewById(R.id.textchaptername);
        text_date_econtent         = (TextView)vi.findViewById(R.id.text_date_econtent);
        ListOfHomeContentEContentDocs obj=data.get(position);
        // String concatenation turns a null value into the text "null" instead of throwing.
        textchaptername.setText(""+obj.getFileDescription());
        text_date_econtent.setText(""+obj.getCrDate());

        vi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The adapter's context must be an InfoActivity1, or this cast throws when a row is
                // tapped.
                InfoActivity1 infoactivity= (InfoActivity1)context;
                Intent intent = new Intent(infoactivity,Econtent_Question_Bank_Tab_Custom.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Main-menu entry 3 is marked selected before the new screen starts, and
                // InfoActivity then finishes so it is not kept beneath it.
                ConstantData.MainMenuSelected=3;
                infoactivity.startActivity(intent);
                infoactivity.finish();
            }
        });


        return vi;
    }
}
