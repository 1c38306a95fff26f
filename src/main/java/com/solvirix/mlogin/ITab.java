/*
 * Builds the tabs of a TabHost from the child items of the main menu currently selected in
 * ConstantData, each tab with a title and a selection-dependent icon. Tab switches are reported to
 * a registered TabChange listener. The constructor adds one tab per child, marks the tab at
 * current as selected, and records it in ConstantData.CURRENTTAB before registering itself as the
 * change listener. onTabChanged then forwards only switches to a tab other than the recorded one
 * and stores that tab in ConstantData.SUBTAB.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;

public class ITab implements TabHost.OnTabChangeListener {

    private Context context;
    private TabHost itab;
    private TabChange mListener = null;


    public ITab(Context context, TabHost itab, Intent[] intent, int current) {
        this.context = context;
        this.itab = itab;
        // setup() must run before tabs are added to a TabHost obtained from a layout.
        this.itab.setup();
        int tabtotal;
        tabtotal = ConstantData.MainMenu.get(ConstantData.MainMenuSelected).ChildMenu.size();
        for (int i = 0; i < tabtotal; i++) {

            MenuItem item = ConstantData.MainMenu.get(ConstantData.MainMenuSelected).ChildMenu.get(i);

            // When intents are given, the array must hold at least one entry per child, matched by
            // index. Otherwise every tab shows the R.id.text_view_home view. Tags are "tab0",
            // "tab1" and so on.
            if (intent != null)
                addTab(item.Name, "tab" + i, createTabDrawable(item.Icon), intent[i]);
            else
                addTab(item.Name, "tab" + i, createTabDrawable(item.Icon), R.id.text_view_home);

            itab.getTabWidget().getChildTabViewAt(i).setSelected(false);
        }

        // current must be below the number of child items, or no tab view exists at that index.
        itab.getTabWidget().getChildTabViewAt(current).setSelected(true);
        itab.setCurrentTab(current);
        ConstantData.CURRENTTAB = current;
        // The listener is registered last, so tab changes made while tabs are added and by the
        // line above never reach onTabChanged.
        itab.setOnTabChangedListener(this);
    }

    private View createTabIndicator(String name, Drawable icon)

    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the TabHost attaches the indicator itself when the tab is
        // added.
        View tabIndicator = inflater.inflate(R.layout.tab_indicator_new,
                itab.getTabWidget(), false);
        TextView title = (TextView) tabIndicator.findViewById(R.id.text_view_tab_title);
        title.setText(name);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                title.getLayoutParams();
        title.setLayoutParams(layoutParams);
        ImageView tabIcon = (ImageView) tabIndicator.findViewById(R.id.image_view_tab_icon);
        tabIcon.setImageDrawable(icon);
        return tabIndicator;

    }

    private void addTab(String name, String tag, Drawable icon, int layoutResId)

    {
        TabHost.TabSpec tabSpec = itab.newTabSpec(tag);
        tabSpec.setIndicator(createTabIndicator(name, icon));
        tabSpec.setContent(layoutResId);
        itab.addTab(tabSpec);
    }

    private void addTab(String name, String tag, Drawable icon, Intent mIntent)

    {
        TabHost.TabSpec tabSpec = itab.newTabSpec(tag);
        tabSpec.setIndicator(createTabIndicator(name, icon));
        tabSpec.setContent(mIntent);
        itab.addTab(tabSpec);
    }

    private Drawable createTabDrawable(int resId)

    {
        Resources res = context.getResources();
        StateListDrawable drawable = new StateListDrawable();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The icon is decoded as ARGB_8888 so its alpha channel is kept for the derived bitmaps.
        Bitmap iconBitmap = BitmapFactory.decodeResource(res, resId, options);
        Bitmap unselectedBitmap = TabBitmap.createUnselectedBitmap(res, iconBitmap);
        Bitmap selectedBitmap = TabBitmap.createSelectedBitmap(res, iconBitmap);
        // The decoded source is recycled once both variants have been derived, and it is not used
        // again.
        iconBitmap.recycle();
        // A StateListDrawable uses the first state that matches, so selected is added before
        // enabled. An enabled tab that is also selected therefore shows the selected bitmap.
        drawable.addState(new int[]{android.R.attr.state_selected},
                new BitmapDrawable(res, selectedBitmap));
        drawable.addState(new int[]{android.R.attr.state_enabled},
                new BitmapDrawable(res, unselectedBitmap));
        return drawable;
    }

    @Override
    public void onTabChanged(String arg0)
    {
        int currtab = itab.getCurrentTab();
        Log.i("selected tab", "" + currtab);
        // For example, with CURRENTTAB at 0, choosing tab 2 notifies the listener with 2 and sets
        // SUBTAB to 2, while choosing tab 0 notifies nothing. CURRENTTAB itself is not updated
        // here.
        if (mListener != null && ConstantData.CURRENTTAB != currtab) {
            mListener.onTabChange(currtab);
            ConstantData.SUBTAB = currtab;
        }
    }

    /**
     * This replaces any earlier listener; passing null stops notifications.
     */
    public void SetOnTabChange(TabChange activity) {
        mListener = activity;
    }

    /**
     * The switch goes through the TabHost, so it fires onTabChanged and may notify the listener.
     */
    public void setCurrentTab(int currtab) {
        itab.setCurrentTab(currtab);
    }

}
