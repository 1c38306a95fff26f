package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Sales stock and lists (WSDPSales.aspx): depot stock, the price list, pending primary orders, schedules, opening stock, the SKU report. */
class SalesStockRoutes {

	static final String DP = "/WS/WSDPSales.aspx";
	static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("MM/dd/yyyy");

	static void register(StubServer s) {
		// Stock of each product and unit at the depot: its movements up to that date added up.
		s.on(DP, "GetStockDetail", p -> {
			String upTo = day(p.get("Date"));
			Map<String, Map<String, Object>> stock = new LinkedHashMap<>();
			for (Map<String, Object> m : s.select("depotMovements", Map.of("CNDFId", p.get("CNDFId")))) {
				if (String.valueOf(m.get("Date")).compareTo(upTo) > 0)
					continue;
				Map<String, Object> row = stock.computeIfAbsent(m.get("ProductId") + "/" + m.get("UnitId"), k -> {
					Map<String, Object> r = product(s, m.get("ProductId"), m.get("UnitId"));
					r.put("CNDFId", m.get("CNDFId"));
					r.put("TotalOutwardQty", 0L);
					r.put("TotalInwardQty", 0L);
					return r;
				});
				row.put("TotalInwardQty", (Long) row.get("TotalInwardQty") + Long.parseLong(String.valueOf(m.get("InwardQty"))));
				row.put("TotalOutwardQty", (Long) row.get("TotalOutwardQty") + Long.parseLong(String.valueOf(m.get("OutwardQty"))));
			}
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> r : stock.values()) {
				r.put("CurrentQty", String.valueOf((Long) r.get("TotalInwardQty") - (Long) r.get("TotalOutwardQty")));
				r.put("TotalInwardQty", String.valueOf(r.get("TotalInwardQty")));
				r.put("TotalOutwardQty", String.valueOf(r.get("TotalOutwardQty")));
				out.add(r);
			}
			return StubServer.json(out);
		});
		// The price list in force: the one with the latest start on or before that date.
		s.on(DP, "GetProductPriceList", p -> {
			String on = day(p.get("Date")), from = "";
			for (Map<String, Object> r : s.rows("prices")) {
				String d = String.valueOf(r.get("FromDate"));
				if (d.compareTo(on) <= 0 && d.compareTo(from) > 0)
					from = d;
			}
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> r : s.select("prices", Map.of("FromDate", from))) {
				Map<String, Object> row = product(s, r.get("ProductId"), r.get("UnitId"));
				row.putAll(r);
				row.remove("FromDate");
				out.add(row);
			}
			return StubServer.json(out);
		});
		// The user's visits in the dates sent, one row a visit.
		s.on(DP, "GetVisitSchedule", p -> {
			String from = day(p.get("FromDate")), to = day(p.get("ToDate"));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> v : s.select("schedules", Map.of("UserId", p.get("UserID")))) {
				String d = String.valueOf(v.get("Date"));
				if (d.compareTo(from) < 0 || d.compareTo(to) > 0)
					continue;
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("ScheduleId", v.get("ScheduleId"));
				row.put("ScheduleID", v.get("ScheduleId"));
				row.put("Date", LocalDate.parse(d).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
				row.put("DistributorId", v.get("DistributorId"));
				row.put("DistributorNamme", s.select("distributors", Map.of("DistributorId", v.get("DistributorId"))).get(0).get("Distributor"));
				row.put("CityId", v.get("CityId"));
				row.put("city", SalesRetailRoutes.name(s, String.valueOf(v.get("CityId"))));
				out.add(row);
			}
			return StubServer.json(out);
		});
		// The areas ticked in one visit.
		s.on(DP, "GetVisitScheduleAreaWiseDisplay", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> d : s.select("scheduleAreas", Map.of("ScheduleId", p.get("ScheduleID"), "IsActive", "1"))) {
				Map<String, Object> a = s.select("areas", Map.of("AreaId", d.get("AreaId"))).get(0);
				out.add(Map.of("AreaId", a.get("AreaId"), "Area", a.get("Area"), "CityId", a.get("cityid"),
						"city", SalesRetailRoutes.name(s, String.valueOf(a.get("cityid")))));
			}
			return StubServer.json(out);
		});
		// Every area of the city, ticked or not in the user's visit to that distributor on that date.
		s.on(DP, "GetVisitScheduleAreaWise", p -> {
			List<Map<String, Object>> visit = s.select("schedules", Map.of("Date", day(p.get("Date")),
					"DistributorId", p.get("DistributorID"), "UserId", p.get("CrUser")));
			String id = visit.isEmpty() ? "0" : String.valueOf(visit.get(0).get("ScheduleId"));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> a : s.select("areas", Map.of("cityid", p.get("CityID")))) {
				List<Map<String, Object>> d = s.select("scheduleAreas", Map.of("ScheduleId", id, "AreaId", a.get("AreaId")));
				out.add(Map.of("IsActive", d.isEmpty() ? "0" : d.get(0).get("IsActive"), "ScheduleID", id,
						"ScheduleDetailID", d.isEmpty() ? "0" : d.get(0).get("ScheduleDetailID"),
						"AreaId", a.get("AreaId"), "Area", a.get("Area")));
			}
			return StubServer.json(out);
		});
		s.on(DP, "InsUpdVisitScheduleAreaWise", p -> {
			Map<String, Object> visit = Map.of("Date", day(p.get("Date")), "DistributorId", p.get("DistributorID"),
					"CityId", p.get("CityID"), "UserId", p.get("CrUser"));
			List<Map<String, Object>> found = s.select("schedules", visit);
			String id = found.isEmpty() ? s.nextId("schedules", "ScheduleId") : String.valueOf(found.get(0).get("ScheduleId"));
			if (found.isEmpty()) {
				Map<String, Object> row = new LinkedHashMap<>(visit);
				row.put("ScheduleId", id);
				s.insert("schedules", row);
			}
			if ("0".equals(p.get("ScheduleDetailID")))
				s.insert("scheduleAreas", Map.of("ScheduleDetailID", s.nextId("scheduleAreas", "ScheduleDetailID"),
						"ScheduleId", id, "AreaId", p.get("AreaID"), "IsActive", p.get("IsActive")));
			else
				s.update("scheduleAreas", Map.of("ScheduleDetailID", p.get("ScheduleDetailID")), Map.of("IsActive", p.get("IsActive")));
			return SalesRetailRoutes.INSERTED;
		});
		// The user's opening stock on that date: every product and unit, "0" where none is kept.
		s.on(DP, "GetDateWiseStock", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> u : s.rows("units")) {
				Map<String, Object> row = product(s, u.get("ProductId"), u.get("UnitId"));
				List<Map<String, Object>> kept = s.select("openingStock", Map.of("Date", day(p.get("Date")),
						"UserId", p.get("CrUser"), "ProductId", u.get("ProductId"), "UnitId", u.get("UnitId")));
				row.put("DateWiseStockID", kept.isEmpty() ? "0" : kept.get(0).get("DateWiseStockID"));
				row.put("StockQty", kept.isEmpty() ? "0" : kept.get(0).get("StockQty"));
				out.add(row);
			}
			return StubServer.json(out);
		});
		s.on(DP, "InsUpdDateWiseStock", p -> {
			if ("0".equals(p.get("DateWiseStockID")))
				s.insert("openingStock", Map.of("DateWiseStockID", s.nextId("openingStock", "DateWiseStockID"), "Date", day(p.get("Date")),
						"UserId", p.get("CrUser"), "ProductId", p.get("ProductID"), "UnitId", p.get("UnitID"), "StockQty", p.get("Qty")));
			else
				s.update("openingStock", Map.of("DateWiseStockID", p.get("DateWiseStockID")), Map.of("StockQty", p.get("Qty")));
			return SalesRetailRoutes.INSERTED;
		});
	}

	/** A sent date (MM/dd/yyyy) as yyyy-MM-dd, the form the tables keep. */
	static String day(String sent) {
		return LocalDate.parse(sent, SENT).toString();
	}

	/** A row with the product's and unit's ids and names. */
	static Map<String, Object> product(StubServer s, Object productId, Object unitId) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("ProductId", productId);
		r.put("Product", s.select("products", Map.of("ProductId", productId)).get(0).get("Product"));
		r.put("UnitId", unitId);
		r.put("Unit", s.select("units", Map.of("ProductId", productId, "UnitId", unitId)).get(0).get("Unit"));
		return r;
	}
}
