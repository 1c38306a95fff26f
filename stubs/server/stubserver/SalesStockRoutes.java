package stubserver;

import static stubserver.SalesOrderRoutes.OK;
import static stubserver.SalesOrderRoutes.iso;
import static stubserver.SalesOrderRoutes.named;
import static stubserver.SalesOrderRoutes.num;
import static stubserver.SalesOrderRoutes.sum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in web service: sales stock and lists (WSDPSales.aspx): depot stock, the price list, pending primary orders, schedules, opening stock, the SKU report. */
class SalesStockRoutes {

	static final String DP = "/WS/WSDPSales.aspx";

	static void register(StubServer s) {
		// Stock of each product and unit at the depot: its movements up to that date added up.
		s.on(DP, "GetStockDetail", p -> {
			String upTo = iso(p.get("Date"));
			Map<String, Map<String, Object>> stock = new LinkedHashMap<>();
			for (Map<String, Object> m : s.select("depotMovements", Map.of("CNDFId", p.get("CNDFId")))) {
				if (String.valueOf(m.get("Date")).compareTo(upTo) > 0)
					continue;
				Map<String, Object> row = stock.computeIfAbsent(m.get("ProductId") + "/" + m.get("UnitId"), k -> {
					Map<String, Object> r = named(s, Map.of("ProductId", m.get("ProductId"), "UnitId", m.get("UnitId"), "CNDFId", m.get("CNDFId")));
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
		// The price list in force on that date: each product and unit at its latest price from on or before it.
		s.on(DP, "GetProductPriceList", p -> {
			Map<String, Map<String, Object>> list = new LinkedHashMap<>();
			for (Map<String, Object> r : s.rows("productPrices")) {
				String from = String.valueOf(r.get("FromDate")), key = r.get("ProductId") + "/" + r.get("UnitId");
				if (from.compareTo(iso(p.get("Date"))) <= 0
						&& (!list.containsKey(key) || from.compareTo(String.valueOf(list.get(key).get("FromDate"))) > 0))
					list.put(key, r);
			}
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> r : list.values())
				out.add(named(s, r));
			return StubServer.json(out);
		});
		// A C & F's primary orders with lines not yet dispatched (the C & F id comes as SalesmanId).
		s.on(DP, "GetPendingPrimaryMain", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> o : s.select("primaryOrders", Map.of("CNDFId", String.valueOf(p.get("SalesmanId"))))) {
				List<Map<String, Object>> left = pending(s, o.get("Id"));
				if (left.isEmpty())
					continue;
				Map<String, Object> r = named(s, o);
				r.put("QTY", sum(left, "Qty", null));
				r.put("SCHEME", sum(left, "Scheme", null));
				r.put("TotPriceDS", sum(left, "Qty", "PriceDS"));
				out.add(r);
			}
			return StubServer.json(out);
		});
		s.on(DP, "GetPendingPrimarySub", p -> StubServer.json(pending(s, p.get("Id"))));
		// Secondary quantities of each product and unit in the dates and city sent, with the calls.
		s.on(DP, "GetSecondrySalesSKUWise", p -> {
			Map<String, String> q = new HashMap<>(p);
			q.put("CityId", p.get("CityID"));
			List<Map<String, Object>> orders = SalesOrderRoutes.orders(s, "secondaryOrders", q);
			int visits = 0;
			for (Map<String, Object> v : s.select("schedules", Map.of("UserId", String.valueOf(p.get("CrUser")))))
				if (SalesOrderRoutes.within((String) v.get("Date"), p) && SalesOrderRoutes.inCity(v, q))
					visits++;
			Map<String, Map<String, Object>> sku = new LinkedHashMap<>();
			for (Map<String, Object> o : orders)
				for (Map<String, Object> l : s.select("secondaryLines", Map.of("DSSalesMainId", o.get("Id")))) {
					Map<String, Object> r = sku.computeIfAbsent(l.get("ProductId") + "/" + l.get("UnitId"), k -> named(s, Map.of("ProductId",
							l.get("ProductId"), "UnitId", l.get("UnitId"), "DistributorId", o.get("DistributorId"), "CityId", o.get("CityId"))));
					r.put("TotalQtyPieces", sum(List.of(r, l), "Qty", null));
					r.put("Qty", r.get("TotalQtyPieces"));
				}
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> r : sku.values()) {
				r.remove("Qty");
				r.put("VisitCall", String.valueOf(visits));
				r.put("SaleCall", String.valueOf(orders.size()));
				r.put("TotalCall", String.valueOf(visits + orders.size()));
				out.add(r);
			}
			return StubServer.json(out);
		});
		// The user's visits in the dates sent, one row a visit.
		s.on(DP, "GetVisitSchedule", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> v : s.select("schedules", Map.of("UserId", p.get("UserID")))) {
				if (!SalesOrderRoutes.within((String) v.get("Date"), p))
					continue;
				Map<String, Object> row = named(s, Map.of("DistributorId", v.get("DistributorId"), "CityId", v.get("CityId")));
				row.put("ScheduleId", v.get("ScheduleId"));
				row.put("ScheduleID", v.get("ScheduleId"));
				row.put("Date", SalesOrderRoutes.dmy((String) v.get("Date")).replace('-', '/'));
				row.put("DistributorNamme", row.remove("Distributor"));
				out.add(row);
			}
			return StubServer.json(out);
		});
		// The areas ticked in one visit.
		s.on(DP, "GetVisitScheduleAreaWiseDisplay", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> d : s.select("scheduleAreas", Map.of("ScheduleId", p.get("ScheduleID"), "IsActive", "1"))) {
				Map<String, Object> a = s.select("areas", Map.of("AreaId", d.get("AreaId"))).get(0);
				out.add(named(s, Map.of("AreaId", a.get("AreaId"), "Area", a.get("Area"), "CityId", a.get("cityid"))));
			}
			return StubServer.json(out);
		});
		// Every area of the city, ticked or not in the user's visit to that distributor on that date.
		s.on(DP, "GetVisitScheduleAreaWise", p -> {
			List<Map<String, Object>> visit = s.select("schedules", Map.of("Date", iso(p.get("Date")),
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
			Map<String, Object> visit = Map.of("Date", iso(p.get("Date")), "DistributorId", p.get("DistributorID"),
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
			return OK;
		});
		// The user's opening stock on that date: every product and unit, "0" where none is kept.
		s.on(DP, "GetDateWiseStock", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> u : s.rows("units")) {
				Map<String, Object> row = named(s, Map.of("ProductId", u.get("ProductId"), "UnitId", u.get("UnitId")));
				List<Map<String, Object>> kept = s.select("openingStock", Map.of("Date", iso(p.get("Date")),
						"UserId", p.get("CrUser"), "ProductId", u.get("ProductId"), "UnitId", u.get("UnitId")));
				row.put("DateWiseStockID", kept.isEmpty() ? "0" : kept.get(0).get("DateWiseStockID"));
				row.put("StockQty", kept.isEmpty() ? "0" : kept.get(0).get("StockQty"));
				out.add(row);
			}
			return StubServer.json(out);
		});
		s.on(DP, "InsUpdDateWiseStock", p -> {
			if ("0".equals(p.get("DateWiseStockID")))
				s.insert("openingStock", Map.of("DateWiseStockID", s.nextId("openingStock", "DateWiseStockID"), "Date", iso(p.get("Date")),
						"UserId", p.get("CrUser"), "ProductId", p.get("ProductID"), "UnitId", p.get("UnitID"), "StockQty", p.get("Qty")));
			else
				s.update("openingStock", Map.of("DateWiseStockID", p.get("DateWiseStockID")), Map.of("StockQty", p.get("Qty")));
			return OK;
		});
	}

	/** The lines of a primary order with what is left of them after its dispatches, named. */
	static List<Map<String, Object>> pending(StubServer s, Object order) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> l : s.select("primaryLines", Map.of("DPSalesMainId", String.valueOf(order)))) {
			long left = (long) (num(l.get("Qty")) - num(sum(s.select("dispatchLines", Map.of("DPSalesSubID", l.get("DPSalesSubID"))), "DispatchQty", null)));
			if (left > 0) {
				Map<String, Object> r = named(s, l);
				r.put("Qty", String.valueOf(left));
				out.add(r);
			}
		}
		return out;
	}
}
