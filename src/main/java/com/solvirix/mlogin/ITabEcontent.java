/*
 * Builds the tabs of a TabHost from the child menu entries of the first EcontentMainMenu item and
 * reports tab switches to a single listener. The constructor adds one indicator per entry, each
 * with a two-state icon from createTabDrawable, selects the starting tab, and only then registers
 * itself as the change listener. onTabChanged compares the host's current index with the last
 * index it reported, which is kept in defaultselected, so a listener set through SetOnTabChange
 * hears each real change once.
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

public class ITabEcontent implements TabHost.OnTabChangeListener {
	
	private Context context;
	private TabHost itabecontent;
	private int defaultselected;
	/**
	 * Null until SetOnTabChange is called. While it is null, onTabChanged reports nothing and
	 * leaves defaultselected unchanged.
	 */
	private TabChangeEcontent mListenerEcontent = null;
	
	public ITabEcontent(Context context, TabHost tabhost, Intent[] intents, int defaultselected) {
		this.context=context;
		this.itabecontent=tabhost;
		// setup() has to run before the first addTab on a TabHost that was not created by a
		// TabActivity.
		this.itabecontent.setup();
		for(int i=0;i<ConstantData.EcontentMainMenu.get(0).ChildMenu.size();i++){
			MenuItem menuitem=ConstantData.EcontentMainMenu.get(0).ChildMenu.get(i);
			
			// With intents, entry i takes intents[i], so the array needs at least as many elements
			// as there are child menu entries. Without intents, every tab shows the same view,
			// R.id.text_view_home.
			if(intents!=null){
				addTab(menuitem.Name, "tab" + i,createTabDrawable(menuitem.Icon),intents[i]);
			}else{
				addTab(menuitem.Name, "tab" + i,createTabDrawable(menuitem.Icon),R.id.text_view_home);
			}
			itabecontent.getTabWidget().getChildTabViewAt(i).setSelected(false);
		}
		// defaultselected must be the index of one of the tabs just added, because
		// getChildTabViewAt returns null for any other index.
		itabecontent.getTabWidget().getChildTabViewAt(defaultselected).setSelected(true);
		itabecontent.setCurrentTab(defaultselected);
		itabecontent.getTabWidget().setCurrentTab(defaultselected);
		this.defaultselected=defaultselected;
		// The listener is registered last, so the selection changes made above during construction
		// do not reach onTabChanged.
		this.itabecontent.setOnTabChangedListener(this);
		
	}
	
	private View createTabIndicator(String title, Drawable icon) {
		// Passing the tab widget as parent with attachToRoot false resolves the root's layout
		// params against the widget without attaching the view; TabHost.addTab attaches it later.
		View newTab = LayoutInflater.from(this.context).inflate(R.layout.tab_indicator_new_econtent, itabecontent.getTabWidget(), false);

		TextView tv = (TextView) newTab.findViewById(R.id.text_view_tab_title);
		tv.setText(title);
		// The cast needs the title's parent in tab_indicator_new_econtent to be a LinearLayout;
		// the params are then set back unchanged.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
		tv.setLayoutParams(params);
		ImageView iw = (ImageView) newTab.findViewById(R.id.image_view_tab_icon);
		iw.setImageDrawable(icon);

		return newTab;
	}

	private void addTab(String title, String tag, Drawable icon, int content) {
		TabHost.TabSpec spec = itabecontent.newTabSpec(tag);
		spec.setIndicator(createTabIndicator(title, icon));
		spec.setContent(content);
		itabecontent.addTab(spec);
	}
	
	private void addTab(String title, String tag, Drawable icon, Intent content) {
		TabHost.TabSpec spec = itabecontent.newTabSpec(tag);
		spec.setIndicator(createTabIndicator(title, icon));
		spec.setContent(content);
		itabecontent.addTab(spec);
	}
	
	private Drawable createTabDrawable(int id) {
		Resources resources = context.getResources();
		StateListDrawable sld = new StateListDrawable();

		BitmapFactory.Options restoBounds = new BitmapFactory.Options();
		restoBounds.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap tabIcon = BitmapFactory.decodeResource(resources, id, restoBounds);
		Bitmap enabled = TabBitmap.createUnselectedBitmap(resources, tabIcon);
		Bitmap selected = TabBitmap.createSelectedBitmap(resources, tabIcon);
		// The source bitmap is recycled once both variants have been made, and it is not used
		// after this line.
		tabIcon.recycle();

		// StateListDrawable uses the first state set that matches, so the selected entry must come
		// before the enabled one. If they were swapped, a selected tab that is also enabled would
		// show the unselected bitmap.
		sld.addState(new int[] { android.R.attr.state_selected }, new BitmapDrawable(resources, selected));
		sld.addState(new int[] { android.R.attr.state_enabled }, new BitmapDrawable(resources, enabled));
		return sld;
	}
	
	@Override
	public void onTabChanged(String arg0) {
		int currentindex=itabecontent.getCurrentTab();
		Log.i("selected tab", ""+itabecontent.getCurrentTab());
		if(mListenerEcontent!=null){
			// Example: starting on tab 0, a switch to tab 2 calls onTabChange(2) and stores 2; a
			// later change event while still on tab 2 is not forwarded.
			if(defaultselected!=currentindex){
				mListenerEcontent.onTabChange(currentindex);
				defaultselected=currentindex;
			}
		}
	}
	
	public void SetOnTabChange(TabChangeEcontent listener) 
	{ 
		mListenerEcontent = listener;
	}

	/**
	 * Changing the host's tab here fires onTabChanged like a user tap, so a registered listener is
	 * told when the index differs.
	 */
	public void setCurrentTab(int position) {
		itabecontent.setCurrentTab(position);
		itabecontent.getTabWidget().setCurrentTab(position);
	}
	/**
	 * Removes only the indicator views held by the tab widget; the TabHost itself is not cleared
	 * by this call.
	 */
	public void removeAllViewsfromtab(){
		itabecontent.getTabWidget().removeAllViews();
	}
}
