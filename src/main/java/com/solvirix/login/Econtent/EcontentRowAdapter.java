/*
 * Supplies EcontentData items to a ListView, building either a section-header row or a normal row
 * with title, date and like count. Each item's IsSection flag picks which one. Rows are recycled
 * through an Econtent_New_Arrival.ViewHolder stored as the view tag. refresAdapter replaces the
 * contents in place.
 */
package com.solvirix.login.Econtent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.mlogin.R;

import java.util.List;

public class EcontentRowAdapter extends BaseAdapter
{

    List<EcontentData> data;
    Context context;
    LayoutInflater inflater = null;

    public EcontentRowAdapter(Context context, List<EcontentData> data)
    {
        this.context = context;
        // The list is kept by reference, so refresAdapter's clear also empties the caller's list.
        this.data = data;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * If the argument is this same list, clear runs before addAll and leaves it empty.
     */
    public synchronized void refresAdapter(List<EcontentData> data)
    {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return data.size();
    }

    public Object getItem(int position)
    {
        return data.get(position);

    }

    public long getItemId(int position)
    {
        // A row's id is just its position.
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        // Two row layouts, 0 for normal and 1 for section; getItemViewType must stay below this
        // count.
        return 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        return data.get(position).IsSection ? 1 : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {

        EcontentData item = data.get(position);
        Econtent_New_Arrival.ViewHolder holder;
        // A recycled view keeps the layout of the row it was made for; the view types keep
        // section and normal rows from reusing each other's layout.
        if (convertView == null)
        {
            holder = new Econtent_New_Arrival.ViewHolder();


				if (item.IsSection)
				{
					convertView = inflater.inflate(R.layout.econtentsection,
							null);
					holder.textTitle = (TextView) convertView
							.findViewById(R.id.textTitle);

				}
				else
				{
					convertView = inflater.inflate(R.layout.row_econtent, null);
					holder.textTitle = (TextView) convertView
							.findViewById(R.id.textTitle);
					holder.textDate = (TextView) convertView
							.findViewById(R.id.textDate);
					holder.textLike = (TextView) convertView
                            .findViewById(R.id.nooflike);

				}



            convertView.setTag(holder);
        }
        else
        {

            holder = (Econtent_New_Arrival.ViewHolder) convertView.getTag();
        }

        // Appends the position to the title, so position 3 shows "TITLE OF DOCUMENT 3", since the
        // title ends with a space.
        holder.textTitle.setText(item.title + position);

        // Section holders never set textDate or textLike, so these null checks skip them. Normal
        // rows get fixed text rather than item.date or item.noticeLike.
        if (holder.textDate != null)
        {
            holder.textDate.setText("20-01-2014 10:3AM");
        }
        if (holder.textLike != null)
        {
            holder.textLike.setText("20");
        }

        return convertView;


    }
}
