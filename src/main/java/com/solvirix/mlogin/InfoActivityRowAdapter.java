/*
 * Turns the flat marker list built by InfoActivity2 into one ListView of section headers and item
 * rows. Each infoCustomeRowIndex is either a header, when RowIndex is -1, labelled from its
 * SectionIndex, or an item whose SectionIndex picks one of five lists in ListOfHomeContent and
 * whose RowIndex picks the entry. getItemViewType gives headers and each section their own view
 * type. This lets getView inflate a layout and fill an OwnViewHolder once per new view, then only
 * set texts when a view is reused.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfHomeContent;
import com.solvirix.login.GSONData.ListOfHomeContentEContentDocs;
import com.solvirix.login.GSONData.ListOfHomeContentNotices;
import com.solvirix.login.GSONData.ListOfHomeContentNotifications;
import com.solvirix.login.GSONData.ListOfHomeContentTIPS;
import com.solvirix.login.GSONData.ListOfHomeContentTimeTable;
import com.solvirix.login.UserData.infoCustomeRowIndex;

import java.util.List;

class InfoActivityRowAdapter extends BaseAdapter {

    LayoutInflater inflater = null;
    ListView rowofrowlist;
    Context context;
    /**
     * Markers in display order; getCount, getItem, getItemViewType and getView all index into this
     * list by position.
     */
    List<infoCustomeRowIndex> data;
    /**
     * The RowIndex values in the markers index into this object's lists, so both must come from
     * the same parse.
     */
    ListOfHomeContent datatemp;

    public InfoActivityRowAdapter(Context c, List<infoCustomeRowIndex> customeRowIndex,
                                  ListOfHomeContent homecontentArrayData) {
        this.context = c;
        this.data = customeRowIndex;
        this.datatemp = homecontentArrayData;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the current list before switching to newData, so the list handed in earlier ends up
     * empty for any caller still holding it. Passing that same list again would therefore leave
     * nothing to show. notifyDataSetChanged then makes the ListView ask again for the count and
     * views.
     */
    public synchronized void refresAdapter(
            List<infoCustomeRowIndex> newData) {
        this.data.clear();
        this.data = newData;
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
    public int getViewTypeCount() {
        // There are seven types: 0 for headers, 1 to 5 for sections 0 to 4, and 6 for any other
        // section. Every value returned by getItemViewType must stay below this count.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        infoCustomeRowIndex object = data.get(position);
        if (object.RowIndex == -1) {
            return 0;
        }
        // Example: an item in section 3 (notices) gets type 4, and a header of any section gets
        // type 0.
        if (object.SectionIndex >= 0 && object.SectionIndex <= 4) {
            return object.SectionIndex + 1;
        }
        return 6;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        String label = null;
        infoCustomeRowIndex object = data.get(position);

        // A recycled view is reused with its holder as it is; getItemViewType keeps ListView from
        // handing back a view of a different kind (a header or another section's layout).
        if (convertView == null) {
            OwnViewHolder holder = new OwnViewHolder();

            if (object.RowIndex == -1) {
                // Inflating with a null parent means the layout params declared on the root of the
                // XML are not applied.
                vi = inflater.inflate(R.layout.rowinfoheader, null);
                holder.textsectionname = (TextView) vi
                        .findViewById(R.id.textViewheader);
            }else{
                switch (object.SectionIndex) {
                    case 0:
                        // Timetable
                        vi = inflater.inflate(R.layout.row_homecontent_timetable, null);
                        holder.textsubject_Timetable = (TextView) vi
                                .findViewById(R.id.textSubject);
                        holder.text_date_timetable = (TextView) vi
                                .findViewById(R.id.textTime);
                        break;
                    case 1:
                        // Notification
                        vi = inflater.inflate(R.layout.row_homecontent_notification, null);
                        holder.textsubject_notification = (TextView) vi
                                .findViewById(R.id.textsubject_notification);
                        break;
                    case 2:
                        // Tips
                        vi = inflater.inflate(R.layout.row_homecontent_tips, null);
                        holder.texttips = (TextView) vi
                                .findViewById(R.id.texttips);
                        break;
                    case 3:
                        // Notices
                        vi = inflater.inflate(R.layout.row_homecontent_notices, null);
                        holder.textnoticesname = (TextView) vi
                                .findViewById(R.id.textnoticesname);
                        holder.text_date_notices = (TextView) vi
                                .findViewById(R.id.text_date_notices);
                        break;
                    case 4:
                        // Econtent
                        vi = inflater.inflate(R.layout.row_homecontent_econtent, null);
                        holder.textchaptername = (TextView) vi
                                .findViewById(R.id.textchaptername);
                        holder.text_date_econtent = (TextView) vi
                                .findViewById(R.id.text_date_econtent);
                        break;
                    // Items of a section outside 0 to 4 get the plain rowinfo layout, and no text
                    // views are stored in the holder.
                    default:
                        vi = inflater.inflate(R.layout.rowinfo,
                                null);
                        break;
                }
            }
            // The holder is stored as the view's tag, so a recycled convertView carries its cached
            // text views back into this method.
            vi.setTag(holder);
        }
        // Only the holder fields for this view's layout are set; all the others stay null.
        OwnViewHolder holderview = (OwnViewHolder) vi.getTag();
        // Header rows are labelled on every call, so a recycled view from another header gets
        // its own section's label.
        if (object.RowIndex != -1) {
            // RowIndex must lie within the chosen section's list, because each lookup sits before
            // its try and an out-of-range index throws out of getView. ""+ turns a null field into
            // the text "null", and each catch covers only the setText calls, for example a null
            // holder field.
            switch (object.SectionIndex) {
                case 0:
                    // Timetable
                    ListOfHomeContentTimeTable timetabledatalist = datatemp.getTimeTable().get(object.RowIndex);
                    try {
                        holderview.textsubject_Timetable.setText(""+ timetabledatalist.getType());
                        holderview.text_date_timetable.setText(""+ timetabledatalist.getFromTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // Notification
                    ListOfHomeContentNotifications notificationdatalist = datatemp.getNotifications().get(object.RowIndex);
                    try {
                        holderview.textsubject_notification.setText(""+ notificationdatalist.getAppModuleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Tips
                    ListOfHomeContentTIPS tipsdatalist = datatemp.getTrainingTIPS().get(object.RowIndex);
                    try {
                        holderview.texttips.setText(""+ tipsdatalist.getTrainingTips());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // Notices
                    ListOfHomeContentNotices noticesdatalist = datatemp.getNotices().get(object.RowIndex);
                    try {
                        holderview.textnoticesname.setText(""+ noticesdatalist.getNoticeSubject());
                        holderview.text_date_notices.setText(""+ noticesdatalist.getCrDateTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    // Econtent
                    ListOfHomeContentEContentDocs econteentdatalist = datatemp.getEContentDocs().get(object.RowIndex);
                    try {
                        holderview.textchaptername.setText(""+ econteentdatalist.getFileDescription());
                        holderview.text_date_econtent.setText(""+ econteentdatalist.getCrDate());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // For any other section, a fresh rowinfo view is inflated on every call and
                    // returned in place of the recycled one, without a holder tag.
                    vi = inflater.inflate(R.layout.rowinfo, null);
                    break;
            }
        } else {
            // Section
            if (object.SectionIndex == 0) {
                label = "TimeTable";
            } else if (object.SectionIndex == 1) {
                label = "Notification";
            } else if (object.SectionIndex == 2) {
                label = "Tips";
            } else if (object.SectionIndex == 3) {
                label = "Notices";
            } else if (object.SectionIndex == 4) {
                label = "Econtent";
            }

            // A SectionIndex outside 0 to 4 leaves label null, which ""+ turns into the text
            // "null".
            holderview.textsectionname.setText(""+label);
        }
        return vi;

    }

    /**
     * Caches a row's text views so that a reused row skips findViewById; one instance is created
     * per inflated view and stored as its tag.
     */
    public static class OwnViewHolder {

        TextView textsubject_Timetable, text_date_timetable,
                textsubject_notification, texttips, textnoticesname,
                text_date_notices, text_date_econtent, textchaptername, textsectionname;
    }

}
