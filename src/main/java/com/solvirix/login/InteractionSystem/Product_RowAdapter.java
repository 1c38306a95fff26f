/*
 * Lists interaction products by name and, on a tap, opens Product_Unit for that product. The page
 * string given at construction decides which activity the context is cast to and which CPAGE value
 * is sent, so it must match the screen that created the adapter.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfInteractionProduct;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;

class Product_RowAdapter extends BaseAdapter {

    Context context;
    List<ListOfInteractionProduct> data;

    private LayoutInflater inflater = null;
    TextView textproducttitle;
    /**
     * Expected to be "Secondary" or "Primary"; with any other value a tap does nothing.
     */
    String CurrentPage = "";

    public Product_RowAdapter(Context context, List<ListOfInteractionProduct> data, String page) {
        this.context = context;
        this.data = data;
        this.CurrentPage = page;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the old list, then points the adapter at the given list rather than copying it.
     */
    public synchronized void refresAdapter(List<ListOfInteractionProduct> data) {
        this.data.clear();
        this.data = data;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }


    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View sponsorlayout = convertView;
        if (sponsorlayout == null) {
            // A row is inflated only when no recycled view is given; a recycled row just gets the
            // new product name and a new listener.
            sponsorlayout = inflater.inflate(R.layout.row_product, null);
        }
        //reference set
        textproducttitle = (TextView) sponsorlayout.findViewById(R.id.textproducttitle);

        //view creating
        final ListOfInteractionProduct item = data.get(position);
        textproducttitle.setText(item.getProductName());
        //set on click
        sponsorlayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: page "Primary" casts the context to InteractionSystemNewRequest2 and
                // sends CPAGE "Primary"; a context of any other type throws ClassCastException on
                // tap.
                if (CurrentPage.equals("Secondary")) {
                    InteractionSystemNewRequest1 a = (InteractionSystemNewRequest1) context;
                    Intent in = new Intent(a, Product_Unit.class);
                    // The product's request ID, not its list position, is passed as ID.
                    in.putExtra("ID", item.getRequestProductId());
                    in.putExtra("PRODUCT", item.getProductName());
                    in.putExtra("CPAGE", "Secondary");
                    a.startActivityForResult(in, ConstantData.SWITCHTAB);
                } else if (CurrentPage.equals("Primary")) {
                    InteractionSystemNewRequest2 a = (InteractionSystemNewRequest2) context;
                    Intent in = new Intent(a, Product_Unit.class);
                    in.putExtra("ID", item.getRequestProductId());
                    in.putExtra("PRODUCT", item.getProductName());
                    in.putExtra("CPAGE", "Primary");
                    a.startActivityForResult(in, ConstantData.SWITCHTAB);
                }
            }
        });
        return sponsorlayout;
    }
}
