// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker on the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {
	private final MarkerOptions options;
	private final List<Marker> onMap;

	// Made by GoogleMap.addMarker; onMap is the map's marker list, so remove() takes it off.
	public Marker(MarkerOptions options, List<Marker> onMap) {
		this.options = options;
		this.onMap = onMap;
	}

	public LatLng getPosition() {
		return options.getPosition();
	}

	public String getTitle() {
		return options.getTitle();
	}

	public MarkerOptions getOptions() {
		return options;
	}

	public void remove() {
		onMap.remove(this);
	}
}
