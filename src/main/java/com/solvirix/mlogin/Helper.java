/*
 * Sets a ListView's layout height to the summed measured height of every row plus the dividers
 * between them, so the whole list is laid out at its full size.
 */
package com.solvirix.mlogin;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Helper
{


    public static void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            // nothing to measure
            return;
        }
        //set listAdapter in loop for getting final size
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            // measure(0, 0) passes an unspecified spec of size zero, so each freshly inflated row
            // reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // apply the total height, including dividers, to the list view
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one: three rows of 40 px with a 2 px
        // divider give 120 + 2 × 2 = 124.
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
        // print height of adapter on log
        Log.i("height of listItem:", String.valueOf(totalHeight));

    }



}
