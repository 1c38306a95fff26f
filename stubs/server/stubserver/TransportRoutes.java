package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in web service: transportation requests (jwsTransportation.aspx) and the route lookup of the map screens (Google Directions). */
class TransportRoutes {

	static final String URL = "/ABC/jwsTransportation.aspx";

	static void register(StubServer s) {
		s.on(URL, "GetShifts", p -> StubServer.json(s.rows("shifts")));
		s.on(URL, "GetMyRoute", p -> {
			List<Map<String, Object>> mine = s.select("riders", Map.of("UserId", p.get("UserId")));
			return StubServer.json(mine.isEmpty() ? mine : route(s, p.get("UserId"), Map.of("RouteNumber", mine.get(0).get("RouteNumber"))));
		});
		s.on(URL, "ShowOnMap", p -> StubServer.json(route(s, p.get("UserId"),
				Map.of("RouteNumber", p.get("prRouteNo"), "ShiftID", p.get("prShiftId")))));
		s.on(URL, "LiveRoute", p -> StubServer.json(StubServer.strip(s.select("busPositions",
				Map.of("RouteNumber", p.get("prRouteNumber"), "VehicleID", p.get("parVehicleId"))), "RouteNumber", "VehicleID")));
		s.on(URL, "SearchRoute", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> b : s.select("buses", Map.of("ShiftID", p.get("prShiftId")))) {
				int riders = s.select("riders", Map.of("RouteNumber", b.get("RouteNumber"))).size();
				for (Map<String, Object> st : s.select("stops", Map.of("RouteNumber", b.get("RouteNumber"))))
					if (((String) st.get("StationName")).toLowerCase().contains(p.get("prStation").toLowerCase())) {
						Map<String, Object> r = new LinkedHashMap<>();
						for (String k : new String[] {"RouteNumber", "ShiftID", "BusTitle", "BusSeat"})
							r.put(k, b.get(k));
						r.put("StationName", st.get("StationName"));
						r.put("StationID", st.get("StationID"));
						r.put("TotPassenger", String.valueOf(riders));
						r.put("IsBusFull", String.valueOf(riders >= Integer.parseInt((String) b.get("BusSeat"))));
						out.add(r);
					}
			}
			return StubServer.json(out);
		});
		// A change waits for approval; until then the user keeps the old stop and every route shows it pending.
		s.on(URL, "ChangePoint", p -> {
			Map<String, String> stop = Map.of("UserId", p.get("UserId"), "RouteNumber", p.get("prRouteNo"),
					"StationID", p.get("prStationId"), "ShiftID", p.get("prShiftId"));
			if (s.select("stops", Map.of("RouteNumber", stop.get("RouteNumber"), "StationID", stop.get("StationID"))).isEmpty()
					|| s.select("buses", Map.of("RouteNumber", stop.get("RouteNumber"), "ShiftID", stop.get("ShiftID"))).isEmpty())
				return "[{\"IsInserted\":0}]";
			s.insert("pickupChanges", stop);
			return "[{\"IsInserted\":1}]";
		});
		s.on(URL, "DriverList", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> b : s.select("buses", Map.of("ShiftID", p.get("prShiftId"))))
				out.add(Map.of("BusTitle", b.get("BusTitle"), "DriverName", b.get("DriverName"), "CugNo", b.get("DriverCUG")));
			return StubServer.json(out);
		});
		s.on("/maps/api/directions/json", null, TransportRoutes::directions);
	}

	/** The stops of the bus route that bus picks, in order, each with its bus, its riders, the user's stop and pending change. */
	static List<Map<String, Object>> route(StubServer s, String uid, Map<String, ?> bus) {
		List<Map<String, Object>> out = new ArrayList<>();
		List<Map<String, Object>> buses = s.select("buses", bus);
		if (buses.isEmpty())
			return out;
		Map<String, Object> b = buses.get(0);
		Object shift = s.select("shifts", Map.of("ShiftID", b.get("ShiftID"))).get(0).get("ShiftName");
		boolean pending = !s.select("pickupChanges", Map.of("UserId", uid)).isEmpty();
		for (Map<String, Object> st : s.select("stops", Map.of("RouteNumber", b.get("RouteNumber")))) {
			Map<String, Object> r = new LinkedHashMap<>(b);
			r.putAll(st);
			Map<String, Object> at = Map.of("RouteNumber", b.get("RouteNumber"), "StationID", st.get("StationID"));
			r.put("ShiftName", shift);
			r.put("PassengerCount", String.valueOf(s.select("riders", at).size()));
			r.put("IsMyRoute", s.select("riders", Map.of("UserId", uid, "RouteNumber", at.get("RouteNumber"),
					"StationID", at.get("StationID"))).isEmpty() ? "0" : "1");
			r.put("IsPendingRequest", String.valueOf(pending));
			out.add(r);
		}
		return out;
	}

	/**
	 * A Directions answer for origin, waypoints and destination ("lat,lng" each): one leg a pair of
	 * points, going first north or south, then east or west, each step with its encoded polyline.
	 */
	static String directions(Map<String, String> p) {
		List<double[]> at = new ArrayList<>();
		try {
			// Only "lat,lng" text is read; a place name fails to parse and gives NOT_FOUND, where
			// Google would geocode it.
			at.add(point(p.get("origin")));
			// The optimize flag is dropped and waypoints keep their order, unlike Google, which
			// may reorder them; via: points also start a new leg here, where Google passes through
			// them without one.
			if (p.get("waypoints") != null)
				for (String w : p.get("waypoints").split("\\|"))
					if (!w.startsWith("optimize"))
						at.add(point(w.replace("via:", "")));
			at.add(point(p.get("destination")));
		} catch (RuntimeException e) {
			return "{\"routes\":[],\"status\":\"NOT_FOUND\"}";
		}
		List<Object> legs = new ArrayList<>();
		List<double[]> all = new ArrayList<>(List.of(at.get(0)));
		for (int i = 1; i < at.size(); i++) {
			// Each leg is two straight steps through the corner at the destination's latitude and
			// origin's longitude, with no distance, duration or instructions, unlike Google's
			// road-following steps.
			double[] a = at.get(i - 1), b = at.get(i), turn = {b[0], a[1]};
			legs.add(Map.of("start_location", place(a), "end_location", place(b), "steps", List.of(step(a, turn), step(turn, b))));
			all.addAll(List.of(turn, b));
		}
		return StubServer.json(Map.of("status", "OK", "routes",
				List.of(Map.of("legs", legs, "overview_polyline", Map.of("points", encode(all))))));
	}

	static double[] point(String latLng) {
		String[] v = latLng.split(",");
		return new double[] {Double.parseDouble(v[0].trim()), Double.parseDouble(v[1].trim())};
	}

	static Map<String, Object> place(double[] a) {
		return Map.of("lat", a[0], "lng", a[1]);
	}

	static Map<String, Object> step(double[] a, double[] b) {
		return Map.of("start_location", place(a), "end_location", place(b), "polyline", Map.of("points", encode(List.of(a, b))));
	}

	/** Google's encoded polyline: each coordinate in 1e-5 degrees, as a difference from the last, 5 bits a character. */
	static String encode(List<double[]> points) {
		StringBuilder out = new StringBuilder();
		long lastLat = 0, lastLng = 0;
		for (double[] pt : points) {
			long lat = Math.round(pt[0] * 1e5), lng = Math.round(pt[1] * 1e5);
			for (long d : new long[] {lat - lastLat, lng - lastLng}) {
				long v = d < 0 ? ~(d << 1) : d << 1;
				for (; v >= 0x20; v >>= 5)
					out.append((char) ((0x20 | (v & 0x1f)) + 63));
				out.append((char) (v + 63));
			}
			lastLat = lat;
			lastLng = lng;
		}
		return out.toString();
	}
}
