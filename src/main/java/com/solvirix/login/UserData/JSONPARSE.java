/*
 * Turns a Google Directions JSON answer into paths. parse walks routes, then legs, then steps, and
 * hands each step's encoded polyline to decodePoly, which appends the decoded points to that
 * route's single list.
 */
package com.solvirix.login.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a Google Directions answer: one list of points per route, each point with the keys
 * "lat" and "lng".
 */
public class JSONPARSE {

	public static List<List<HashMap<String, String>>> parse(JSONObject jObject) throws JSONException {
		List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();
		JSONArray jRoutes = jObject.getJSONArray("routes");
		for (int i = 0; i < jRoutes.length(); i++) {
			List<HashMap<String, String>> path = new ArrayList<HashMap<String, String>>();
			// Points of every leg and step go into the same path in order, so each route comes out
			// as one continuous line.
			JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
			for (int j = 0; j < jLegs.length(); j++) {
				JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
				for (int k = 0; k < jSteps.length(); k++) {
					String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
					decodePoly(polyline, path);
				}
			}
			routes.add(path);
		}
		return routes;
	}

	/** Decodes an encoded polyline (5 bits a character, deltas of 1e-5 degrees) into path. */
	private static void decodePoly(String encoded, List<HashMap<String, String>> path) {
		int index = 0, lat = 0, lng = 0;
		while (index < encoded.length()) {
			int b, shift = 0, result = 0;
			do {
				// Each character carries 5 bits after subtracting 63. A chunk of 0x20 or more has
				// the continuation bit set, so reading goes on until a chunk below 0x20.
				b = encoded.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
			} while (b >= 0x20);
			// An odd result is negative: result 3 gives ~1, which is -2, and result 4 gives +2.
			// The value is a delta added to the previous latitude.
			lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

			shift = 0;
			result = 0;
			do {
				b = encoded.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
			} while (b >= 0x20);
			lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

			HashMap<String, String> point = new HashMap<String, String>();
			// lat and lng are running sums in units of 1e-5 degree, so 3812345 becomes 38.12345.
			point.put("lat", Double.toString(lat / 1E5));
			point.put("lng", Double.toString(lng / 1E5));
			path.add(point);
		}
	}
}
