/*
 * Fills each list row from the LibraryData at that position, showing its Title, Index and
 * DateOfNotice in the row_library_holding layout. The adapter keeps the caller's list itself, so
 * getCount and getItem read its current size and entries.
 */
package com.solvirix.login.Library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.mlogin.R;

import java.util.List;

/**
 * Holding rows: title, index and date of each LibraryData.
 */
class Library_HoldingRowAdapter extends BaseAdapter {
    Context context;
    List<LibraryData> data;
    private LayoutInflater inflater = null;
    public Library_HoldingRowAdapter(Context context, List<LibraryData> data){
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The id is just the position, not a property of the LibraryData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // vi starts as the recycled view. The layout is inflated only when no view is offered, and
        // the three text views are refilled either way.
        if (convertView==null){vi = inflater.inflate(R.layout.row_library_holding, null);}

        TextView textTitle = vi.findViewById(R.id.textTitle);
        TextView textIndex = vi.findViewById(R.id.textIndex);
        TextView textDate = vi.findViewById(R.id.textDate);

        LibraryData library=data.get(position);

        textTitle.setText(library.Title);
        textIndex.setText(library.Index);
        textDate.setText(library.DateOfNotice);
        return vi;
    }
}
