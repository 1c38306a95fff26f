package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in web service: sales suggestions/complaints (WSSCMessage.aspx) and targets (WSDPSales.aspx). */
class SalesTargetRoutes {

	static final String SC = "/WS/WSSCMessage.aspx";

	static void register(StubServer s) {
		s.on(SC, "GetMsgType", p -> StubServer.json(s.rows("msgTypes")));
		// Everyone the user may write to, but not the user.
		s.on(SC, "GetMsgTo", p -> {
			List<Map<String, Object>> out = new ArrayList<>(s.rows("msgTo"));
			out.removeIf(r -> r.get("MsgTo").equals(p.get("CrUser")));
			return StubServer.json(out);
		});
		// The app counts only this exact text as success.
		s.on(SC, "InsertSCMessage", p -> {
			if (s.select("msgTypes", Map.of("MsgType", String.valueOf(p.get("MsgType")))).isEmpty()
					|| s.select("msgTo", Map.of("MsgTo", String.valueOf(p.get("MsgTo")))).isEmpty() || p.get("Msg").isBlank())
				return "[{\"IsInserted\":0}]";
			Map<String, Object> m = new LinkedHashMap<>();
			for (String k : new String[] {"MsgType", "MsgTo", "Msg", "CrUser", "CrUserType"})
				m.put(k, p.get(k));
			m.put("CrDateTime", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
			m.put("Reply", "");
			m.put("ReplyDateTime", "");
			s.insert("scMessages", m);
			return SalesOrderRoutes.OK;
		});
		s.on(SC, "GetSCMessage", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> m : s.select("scMessages", Map.of("CrUser", p.get("CrUser"), "CrUserType", p.get("CrUserType")))) {
				Map<String, Object> r = new LinkedHashMap<>(m);
				r.put("MsgTypeText", s.select("msgTypes", Map.of("MsgType", m.get("MsgType"))).get(0).get("MsgTypeText"));
				r.put("MsgToText", s.select("msgTo", Map.of("MsgTo", m.get("MsgTo"))).get(0).get("MsgToText"));
				out.add(r);
			}
			return StubServer.json(out);
		});

		// Targets per city (main) or per product of a city (detail); achieved is what the
		// salesman's secondary orders of that month and city hold of the product and unit.
		s.on(SalesOrderRoutes.DP, "GetSalesmanTargetMain", p -> {
			Map<Object, Map<String, Object>> cities = new LinkedHashMap<>();
			for (Map<String, Object> t : targets(s, p, null)) {
				Map<String, Object> c = cities.computeIfAbsent(t.get("cityId"), k -> new LinkedHashMap<>(Map.of("DateName", t.get("DateName"),
						"Month", t.get("Month"), "Year", t.get("Year"), "cityId", k, "city", t.get("city"), "SalesmanId", t.get("SalesmanId"))));
				for (String k : new String[] {"TargetQty", "AchievedTargetQty", "RemainingQty", "QtyInLtr"})
					c.put(k, SalesOrderRoutes.sum(List.of(c, t), k, null));
			}
			return StubServer.json(new ArrayList<>(cities.values()));
		});
		s.on(SalesOrderRoutes.DP, "GetSalesmanTargetDetail", p -> StubServer.json(targets(s, p, p.get("CityID"))));
	}

	/** The salesman's target rows of the month (of one city if given), with their achievement. */
	static List<Map<String, Object>> targets(StubServer s, Map<String, String> p, String city) {
		Map<String, String> match = new LinkedHashMap<>(Map.of("SalesmanId", p.get("SalesmanID"), "Month", p.get("Month"), "Year", p.get("Year")));
		if (city != null)
			match.put("cityId", city);
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> t : s.select("targets", match)) {
			double done = 0;
			for (Map<String, Object> o : s.select("secondaryOrders", Map.of("SalesmanId", t.get("SalesmanId"), "CityId", t.get("cityId"))))
				if (o.get("Date").toString().startsWith(t.get("Year") + "-" + t.get("Month")))
					done += SalesOrderRoutes.num(SalesOrderRoutes.sum(s.select("secondaryLines", Map.of("DSSalesMainId", o.get("Id"),
							"ProductId", t.get("ProductId"), "UnitId", t.get("unitId"))), "Qty", null));
			Map<String, Object> r = SalesOrderRoutes.named(s, Map.of("CityId", t.get("cityId"), "ProductId", t.get("ProductId"), "UnitId", t.get("unitId")));
			r.remove("CityId");
			r.remove("UnitId");
			r.putAll(t);
			r.put("DateName", "01/" + t.get("Month") + "/" + t.get("Year"));
			r.put("AchievedTargetQty", SalesOrderRoutes.sum(List.of(Map.of("q", done)), "q", null));
			r.put("RemainingQty", SalesOrderRoutes.sum(List.of(Map.of("q", Math.max(0, SalesOrderRoutes.num(t.get("TargetQty")) - done))), "q", null));
			r.put("QtyInLtr", SalesOrderRoutes.sum(List.of(Map.of("q", done, "l", s.select("unitSizes", Map.of("UnitId", t.get("unitId"))).get(0).get("Ltr"))), "q", "l"));
			out.add(r);
		}
		return out;
	}
}
