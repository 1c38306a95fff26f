/*
 * Binds a list of ListOfAcademicProject items to row_academic_project rows for a ListView, showing
 * each project's title, institute type name, department and degree name. The adapter keeps the
 * list reference it was given; refresAdapter swaps that reference and notifies the view.
 */
package com.solvirix.login.Academic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfAcademicProject;
import com.solvirix.mlogin.R;

import java.util.List;

class Academic_ProjectRowAdapter extends BaseAdapter {
    /**
     * The inflater is obtained from the context when the adapter is built and belongs to this
     * instance.
     */
    private LayoutInflater inflater = null;
    Context context;
    List<ListOfAcademicProject> data ;

    /**
     * Row views are looked up again on every getView call, so these fields only hold the views of
     * the last row bound.
     */
    TextView textprojecttitle,textinstitutename,textdepartment,textdegree;

    public Academic_ProjectRowAdapter(Context context, List<ListOfAcademicProject> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * clear() empties the previously held list object itself before the reference is replaced, so
     * if newData is that same list it ends up empty.
     */
    synchronized public void refresAdapter(List<ListOfAcademicProject> newData)
    {
        this.data.clear();
        this.data = newData;
        notifyDataSetChanged();
    }
    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The position doubles as the id, so ids do not stay fixed when the data changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused as they are; a row is inflated only when none is passed in.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_academic_project, null);

        textprojecttitle = (TextView) convertView.findViewById(R.id.textprojecttitle);
        textinstitutename = (TextView) convertView.findViewById(R.id.textinstitutename);
        textdepartment = (TextView) convertView.findViewById(R.id.textdepartment);
        textdegree = (TextView) convertView.findViewById(R.id.textdegree);

        ListOfAcademicProject tempjson = data.get(position);

        textprojecttitle.setText(tempjson.getProjectTitle());
        textinstitutename.setText(tempjson.getInsttypeName());
        textdepartment.setText(tempjson.getDepartment());
        textdegree.setText(tempjson.getDegreeName());

        return convertView;

    }
}
