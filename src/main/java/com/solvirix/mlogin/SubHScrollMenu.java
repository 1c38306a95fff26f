/*
 * Builds a horizontally scrolling strip of buttons for one main-menu entry, picked by the
 * constructor's position argument, and adds it to this layout. The constructor stores the position
 * and context before calling initComponent, which reads both. initComponent inflates a fixed
 * layout, then inflates one item view per child MenuItem of ConstantData.MainMenu at that
 * position. Clicking an item clears the header area down to its text view and writes the item's
 * name into it.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;

public class SubHScrollMenu extends LinearLayout
{
	int postion;
	LinearLayout contentView;
	Context context;
	TextView textView;
	GridMenuViewHolder holder = null;
	public SubHScrollMenu(Context context,int position)
	{
		super(context);
		this.postion=position;
		this.context=context;
		initComponent();
		
	}

	private void initComponent()
	{
		LayoutInflater mInflater   =LayoutInflater.from(context);
		// Inflated with no parent, so layout attributes on the XML root are not applied.
		RelativeLayout tt=(RelativeLayout)mInflater.inflate(R.layout.submenu_view, null,false);
		Log.i("iColage","ttview sub view "+tt.getChildCount());
		// Relies on the layout's child order: child 1 must be a HorizontalScrollView holding a
		// LinearLayout, and child 0 a LinearLayout whose first child is a TextView, or these casts
		// throw ClassCastException.
		HorizontalScrollView gridmenu=(HorizontalScrollView)tt.getChildAt(1);
		LinearLayout subItems=(LinearLayout)gridmenu.getChildAt(0);
		contentView=(LinearLayout)tt.getChildAt(0);
		textView=(TextView)contentView.getChildAt(0);
		// Clears any items defined in the XML so that only the items built below appear.
		subItems.removeAllViews();
		// The position must be a valid index into ConstantData.MainMenu, or get throws
		// IndexOutOfBoundsException.
		for(int i=0;i<ConstantData.MainMenu.get(postion).ChildMenu.size();i++)
		{
		  final MenuItem childitem=ConstantData.MainMenu.get(postion).ChildMenu.get(i);
		  
		  View view=mInflater.inflate(R.layout.subitem, null);
		  // The field is reassigned on each pass, so after the loop it refers to the last item's
		  // holder.
		  holder=new GridMenuViewHolder(view);
		  view.setTag(holder);
		  Button child=holder.getGridButton();
		  child.setBackgroundResource(childitem.Icon);
		  
			// The listener cannot capture the changing loop variable, so it keeps this final copy.
			final int itemIndex = i;
			child.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{

					int selected;
					Log.i("iCollage"," menu of "+ postion+"->"+itemIndex);
					// Empties contentView except textView at child 0, so the text set next stays
					// on screen.
					contentView.removeViews(1, contentView.getChildCount() - 1);
					textView.setText(postion+childitem.Name);
					if(postion == 1)selected = itemIndex;
					if(postion == 2)selected = itemIndex;
					if(postion == 3)selected = itemIndex;
					if(postion == 4)selected = itemIndex;
					if(postion == 5)selected = itemIndex;
				}

			});
			
			holder.getTvGridTitle().setText(childitem.Name);
			subItems.addView(view);
		}			
		// Nothing is shown until the inflated tree is attached here.
		addView(tt);
		
		
		
		
	}

	
}
