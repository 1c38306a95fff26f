package com.solvirix.mlogin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Draws the two states of a tab icon. Both methods return a new bitmap, because ITab and
 * ITabEcontent recycle the source icon right after.
 */
public class TabBitmap {

	public static Bitmap createSelectedBitmap(Resources res, Bitmap icon) {
		return tint(icon, Color.WHITE, 255);
	}

	public static Bitmap createUnselectedBitmap(Resources res, Bitmap icon) {
		return tint(icon, Color.LTGRAY, 160);
	}

	// Keeps the icon's shape (its alpha) and fills it with one colour.
	private static Bitmap tint(Bitmap icon, int color, int alpha) {
		Bitmap result = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		paint.setAlpha(alpha);
		canvas.drawBitmap(icon, 0, 0, paint);
		return result;
	}
}
