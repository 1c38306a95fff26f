package com.solvirix.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.solvirix.mlogin.R;

/**
 * A drawer made of two children, R.id.handle and R.id.content. The handle stays in place and
 * toggles the content; the content slides in from the side it is laid out on (before the handle:
 * from the top or left; after it: from the bottom or right, by the layout's orientation).
 */
public class MultiDirectionSlidingDrawer extends LinearLayout {

	private View mHandle;
	private View mContent;
	private boolean mExpanded;

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mHandle = findViewById(R.id.handle);
		mContent = findViewById(R.id.content);
		mContent.setVisibility(View.GONE);
		mHandle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mExpanded)
					animateClose();
				else
					animateOpen();
			}
		});
	}

	public boolean isOpened() {
		return mExpanded;
	}

	public void open() {
		mContent.clearAnimation();
		mContent.setVisibility(View.VISIBLE);
		mExpanded = true;
	}

	public void close() {
		mContent.clearAnimation();
		mContent.setVisibility(View.GONE);
		mExpanded = false;
	}

	public void toggle() {
		if (mExpanded)
			close();
		else
			open();
	}

	public void animateOpen() {
		open();
		mContent.startAnimation(slide(1, 0));
	}

	public void animateClose() {
		if (!mExpanded)
			return;
		mExpanded = false;
		Animation out = slide(0, 1);
		out.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation a) {
			}

			public void onAnimationRepeat(Animation a) {
			}

			public void onAnimationEnd(Animation a) {
				if (!mExpanded)
					mContent.setVisibility(View.GONE);
			}
		});
		mContent.startAnimation(out);
	}

	// from/to: 0 is the content's open place, 1 is one content size away towards its own side.
	private Animation slide(float from, float to) {
		float side = indexOfChild(mContent) < indexOfChild(mHandle) ? -1 : 1;
		boolean vertical = getOrientation() == VERTICAL;
		int t = Animation.RELATIVE_TO_SELF;
		Animation a = new TranslateAnimation(t, vertical ? 0 : from * side, t, vertical ? 0 : to * side,
				t, vertical ? from * side : 0, t, vertical ? to * side : 0);
		a.setDuration(300);
		return a;
	}
}
