/*
 * Wraps one inflated grid cell and finds its title text and button only on first request, caching
 * each view in a field so later calls skip findViewById.
 */
package com.solvirix.mlogin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GridMenuViewHolder {
    private TextView tv_menu_title = null;
    private Button tv_menu_button = null;
    View row = null;

    /**
     * The row must be non-null, since both getters search inside it.
     */
    public GridMenuViewHolder(View row) {
        super();
        this.row = row;
    }

    public Button getGridButton() {
        if (this.tv_menu_button == null)
            this.tv_menu_button = (Button) this.row.findViewById(R.id.img_grid_button);

        return tv_menu_button;
    }

    public TextView getTvGridTitle() {
        if (this.tv_menu_title == null)
            this.tv_menu_title = (TextView) this.row.findViewById(R.id.tv_grid_title);

        return tv_menu_title;
    }
}
