// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap: nothing is drawn; the markers,
// polylines and camera the screens set are kept so that tests can read them back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraUpdate camera;
	private boolean myLocationEnabled;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, markers);
		markers.add(marker);
		return marker;
	}

	public void addPolyline(PolylineOptions options) {
		polylines.add(options);
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	// Read-back for tests: markers still on the map, polylines added, last camera move.
	public List<Marker> getMarkers() {
		return markers;
	}

	public List<PolylineOptions> getPolylines() {
		return polylines;
	}

	public CameraUpdate getCamera() {
		return camera;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public static class UiSettings {
		public void setZoomControlsEnabled(boolean enabled) {
		}

		public void setMyLocationButtonEnabled(boolean enabled) {
		}

		public void setCompassEnabled(boolean enabled) {
		}

		public void setRotateGesturesEnabled(boolean enabled) {
		}

		public void setZoomGesturesEnabled(boolean enabled) {
		}
	}
}
