/*
 * Fills a list view with SKU report rows: getCount and getItem read the held list directly, and
 * getView sets product, unit and pieces quantity in a row_report_secondary_sku view, reusing a
 * recycled row when the list offers one. The three text views sit in shared fields and are found
 * again on each call, so they only ever point at the row bound last.
 */
package com.solvirix.ReportSecondarySKU;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfReportSecondarySKU;
import com.solvirix.mlogin.R;

import java.util.List;

/**
 * SKU-wise secondary report rows: product, unit and quantity in pieces. The caller's list is kept,
 * so its appended TOTAL row shows too.
 */
class ReportSecondarySKU_RowAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    Context context;

    List<ListOfReportSecondarySKU> data;

    /**
     * Overwritten by every getView call; no state is kept across rows.
     */
    TextView texproduct, textUnit,textquantity;

    public ReportSecondarySKU_RowAdapter(Context context, List<ListOfReportSecondarySKU> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }
    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // Position doubles as the id, so ids shift if the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflate only when no recycled row is passed in; a recycled row keeps its old texts until
        // the three setText calls below replace them.
        if (convertView == null)
        {
            vi = inflater.inflate(R.layout.row_report_secondary_sku, null);
        }
        texproduct =(TextView) vi.findViewById(R.id.texproduct);
        textUnit =(TextView) vi.findViewById(R.id.textUnit);
        textquantity =(TextView) vi.findViewById(R.id.textquantity);

        ListOfReportSecondarySKU skuData = data.get(position);

        texproduct.setText(skuData.getProduct());
        textUnit.setText(skuData.getUnit());
        textquantity.setText(skuData.getTotalQtyPieces());

        return vi;
    }

}
