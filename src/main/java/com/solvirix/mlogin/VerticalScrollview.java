/*
 * ScrollView whose onInterceptTouchEvent returns false on every path, so it never intercepts
 * gestures from its children and they still receive moves. On DOWN and CANCEL it still passes the
 * event to ScrollView's own onTouchEvent. onTouchEvent always returns true, so this view consumes
 * each event that reaches it directly.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollview extends ScrollView
{
	public VerticalScrollview(Context context)
	{
		super(context);
		
	}

	public VerticalScrollview(Context context, AttributeSet attrs){
	super(context, attrs);
	}
	
	public VerticalScrollview(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		}
	@Override
		public boolean onInterceptTouchEvent(MotionEvent ev)
		{
			switch (ev.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					Log.i("VerticalScrollview", "onInterceptTouchEvent: DOWN super false");
					// Lets ScrollView's own touch handling see the start of the gesture even
					// though the event is not intercepted.
					super.onTouchEvent(ev);
					break;

				case MotionEvent.ACTION_MOVE:
					// Moves are never intercepted, so a child keeps a drag that starts on it.
					return false;

				case MotionEvent.ACTION_CANCEL:
					Log.i("VerticalScrollview", "onInterceptTouchEvent: CANCEL super false");
					super.onTouchEvent(ev);
					break;

				case MotionEvent.ACTION_UP:
					Log.i("VerticalScrollview", "onInterceptTouchEvent: UP super false");
					return false;
                   
				default:
					Log.i("VerticalScrollview", "onInterceptTouchEvent: " + ev.getAction());
			}
			return false;
		}
		@Override
		public boolean onTouchEvent(MotionEvent ev)
		{
			super.onTouchEvent(ev);
			Log.i("VerticalScrollview", "onTouchEvent. action: " + ev.getAction());
			// Returning true keeps the rest of the gesture coming to this view after it handles
			// the down.
			return true;
		}
}
