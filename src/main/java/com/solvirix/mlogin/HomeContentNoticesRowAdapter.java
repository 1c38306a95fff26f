/*
 * Adapter that shows ListOfHomeContentNotices entries as rows of notice subject and creation time;
 * tapping any row closes the hosting InfoActivity and opens NoticesTab. The list passed in is held
 * directly, and refresAdapter replaces it and asks the list view to redraw.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfHomeContentNotices;
import com.solvirix.login.Notices.NoticesTab;
import com.solvirix.login.UserData.ConstantData;

import java.util.List;

class HomeContentNoticesRowAdapter extends BaseAdapter{

    List<ListOfHomeContentNotices> data ;

    Context context;
    /**
     * Held by each adapter instance; each new adapter creates it with an inflater
     * from its own context.
     */
    private LayoutInflater inflater = null;

    TextView textnoticesname,text_date_notices;
    public HomeContentNoticesRowAdapter(Context context, List<ListOfHomeContentNotices> data) {
        this.context      = context;
        this.data         = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Replaces the adapter data and refreshes the list.
     *
     * @param data
     */
    public synchronized void refresAdapter(List<ListOfHomeContentNotices> data)
    {
        // Clears the previous list object itself before pointing at the new one, so another holder
        // of the old list also sees it emptied.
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
            // A row layout is inflated only when the list view offers no recycled view.
            vi = inflater.inflate(R.layout.row_homecontent_notices, null);
        }

        textnoticesname       = (TextView)vi.findViewById(R.id.textnoticesname);
        text_date_notices     = (TextView)vi.findViewById(R.id.text_date_notices);
        ListOfHomeContentNotices obj=data.get(position);
        // Prefixing with "" makes a null subject or time appear as the text "null".
        textnoticesname.setText(""+obj.getNoticeSubject());
        text_date_notices.setText(""+obj.getCrDateTime());

        vi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clicks work only when the context given to the constructor is an InfoActivity1;
                // any other context makes this cast throw.
                InfoActivity1 infoactivity= (InfoActivity1)context;
                Intent intent = new Intent(infoactivity, NoticesTab.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Records main-menu entry 2 as selected, then starts NoticesTab and finishes
                // InfoActivity.
                ConstantData.MainMenuSelected=2;
                infoactivity.startActivity(intent);
                infoactivity.finish();
            }
        });

        return vi;
    }
}
