// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: names the marker image.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
	// A drawable resource id (0 for a default marker) or the default marker's hue.
	public final int resourceId;
	public final float hue;

	BitmapDescriptor(int resourceId, float hue) {
		this.resourceId = resourceId;
		this.hue = hue;
	}
}
