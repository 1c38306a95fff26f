package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in web service: sales primary/secondary orders and their entry, the product price, orders with their dispatches
 * and bills, and the distributor ledger (WSDPSales.aspx). Orders keep ids only; names come from the
 * drop-down tables. Dates are kept as yyyy-MM-dd; the app sends MM/dd/yyyy.
 */
class SalesOrderRoutes {

	static final String DP = "/WS/WSDPSales.aspx";
	static final String OK = "[{\"IsInserted\":1}]";

	/** Id column -> table, its key, its name column, the name's key in the answer. */
	static final String[][] NAMES = {{"DistributorId", "distributors", "DistributorId", "Distributor", "DistributorName"},
			{"DistributorId", "distributors", "DistributorId", "Distributor", "Distributor"},
			{"SalesmanId", "users", "UserId", "User1", "SalesmanName"}, {"CityId", "cities", "cityid", "city", "city"},
			{"CNDFId", "cndfs", "CNDFId", "CNDFName", "CNDFName"}, {"RetailerId", "retailers", "RetailerId", "RetailerName", "RetailerName"},
			{"AreaId", "areas", "AreaId", "Area", "Area"}, {"ProductId", "products", "ProductId", "Product", "Product"},
			{"UnitId", "units", "UnitId", "Unit", "Unit"}};

	static void register(StubServer s) {
		s.on(DP, "GetPrimarySecondryMain", p -> {
			boolean prim = "1".equals(p.get("QueryType"));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> o : orders(s, prim ? "primaryOrders" : "secondaryOrders", p)) {
				Map<String, Object> r = named(s, o);
				List<Map<String, Object>> l = s.select(prim ? "primaryLines" : "secondaryLines", Map.of(prim ? "DPSalesMainId" : "DSSalesMainId", o.get("Id")));
				r.put("QTY", sum(l, "Qty", null));
				r.put("SCHEME", sum(l, "Scheme", null));
				if (prim) {
					r.put("TotPriceDS", sum(l, "Qty", "PriceDS"));
					r.put("TotActualPricePerQtn", sum(l, "Qty", "ActualPricePerQtn"));
					List<Map<String, Object>> d = s.select("dispatches", Map.of("DPSalesMainId", o.get("Id")));
					r.put("IsDispatch", d.isEmpty() ? "0" : "1");
					r.put("DispatchDateV", d.isEmpty() ? "" : d.get(0).get("DispatchDate"));
					r.put("TransportName", d.isEmpty() ? "" : d.get(0).get("TransportName"));
				}
				out.add(r);
			}
			return StubServer.json(out);
		});
		s.on(DP, "GetPrimarySecondrySub", p -> {
			boolean prim = "1".equals(p.get("QueryType"));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> l : s.select(prim ? "primaryLines" : "secondaryLines", Map.of(prim ? "DPSalesMainId" : "DSSalesMainId", p.get("Id"))))
				out.add(named(s, l));
			return StubServer.json(out);
		});
		// The entry screens send one call per product and unit: the first with main id 0, which makes a
		// new order, the rest of the Submit with the main id that answer gave.
		s.on(DP, "InsUpdDPSales", p -> save(s, p, "primaryOrders", "primaryLines", "DPSales", new String[] {"DistributorId", "SalesmanId", "CityId", "CNDFId", "Remarks", "CrUser"},
				new String[] {"ProductId", "UnitId", "Qty", "Scheme", "ActualPricePerQtn", "PriceDS"}));
		s.on(DP, "InsUpdDSSales", p -> save(s, p, "secondaryOrders", "secondaryLines", "DSSales", new String[] {"DistributorId", "SalesmanId", "CityId", "RetailerId", "AreaId", "Remarks", "Budget", "CrUser"},
				new String[] {"ProductId", "UnitId", "Qty", "Scheme"}));
		// The price in force on the date: the latest row from on or before it.
		s.on(DP, "GetProductPrice", p -> {
			Map<String, Object> best = null;
			for (Map<String, Object> r : s.select("productPrices", Map.of("ProductId", p.get("ProductId"), "UnitId", p.get("UnitId"))))
				if (r.get("FromDate").toString().compareTo(String.valueOf(iso(p.get("Date")))) <= 0
						&& (best == null || r.get("FromDate").toString().compareTo(best.get("FromDate").toString()) > 0))
					best = r;
			return StubServer.json(best == null ? List.of() : List.of(named(s, best)));
		});

		// Orders are the primary orders; their dispatches carry the bills.
		s.on(DP, "GetMainOrderDetail", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> o : orders(s, "primaryOrders", p)) {
				Map<String, Object> r = named(s, Map.of("DistributorId", o.get("DistributorId"), "CityId", o.get("CityId")));
				r.remove("DistributorName");
				r.put("OrderNo", o.get("Id"));
				r.put("OrderDate", o.get("Date") + "T00:00:00");
				out.add(r);
			}
			return StubServer.json(out);
		});
		s.on(DP, "GetSubOrderDetail", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			boolean bills = "1".equals(p.get("QueryType"));
			for (Map<String, Object> d : s.select(bills ? "dispatches" : "dispatchLines", Map.of(bills ? "DPSalesMainId" : "DPSalesDisptachMainId", p.get("Id")))) {
				Map<String, Object> r = bills ? bill(s, d) : bill(s, s.select("dispatches", Map.of("DPSalesDisptachMainId", d.get("DPSalesDisptachMainId"))).get(0));
				if (!bills) {
					Map<String, Object> line = s.select("primaryLines", Map.of("DPSalesSubID", d.get("DPSalesSubID"))).get(0);
					r.putAll(named(s, Map.of("ProductId", line.get("ProductId"), "UnitId", line.get("UnitId"))));
					r.putAll(d);
					r.put("OrderQty", line.get("Qty"));
					r.put("TotalPrice", sum(List.of(d), "DispatchQty", "DispatchPrice"));
				}
				out.add(r);
			}
			return StubServer.json(out);
		});

		// Ledger of the distributor sent as CrUser: its bills (1) or its payments (2) in the range,
		// each row carrying the range's total.
		s.on(DP, "GetLedgerDistributorWise", p -> {
			boolean bills = "1".equals(p.get("QueryType"));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> d : s.rows(bills ? "dispatches" : "payments")) {
				Map<String, Object> o = bills ? s.select("primaryOrders", Map.of("Id", d.get("DPSalesMainId"))).get(0) : d;
				String date = (String) d.get(bills ? "BillDate" : "Date");
				if (!o.get("DistributorId").equals(p.get("CrUser")) || !within(date, p))
					continue;
				Object city = bills ? o.get("CityId") : s.select("distributors", Map.of("DistributorId", o.get("DistributorId"))).get(0).get("cityid");
				Map<String, Object> r = named(s, Map.of("DistributorId", o.get("DistributorId"), "CityId", city));
				r.remove("Distributor");
				r.remove("CityId");
				if (bills) {
					Map<String, Object> b = bill(s, d);
					r.put("BillDateV", b.get("BillDate"));
					r.put("BillDate", date);
					for (String k : new String[] {"BillNo", "DPSalesMainId", "DPSalesDisptachMainId", "TotalAmt"})
						r.put(k, b.get(k));
				} else {
					r.put("DateV", dmy(date));
					for (String k : new String[] {"CreditType", "CreditId", "DistributorId", "Amount"})
						r.put(k, d.get(k));
				}
				out.add(r);
			}
			String total = sum(out, bills ? "TotalAmt" : "Amount", null);
			for (Map<String, Object> r : out)
				r.put("FinalAmt", total);
			return StubServer.json(out);
		});
	}

	/** Orders of the range (FromDate/ToDate) and city (CityId, -1 for all) that CrUser may see. */
	static List<Map<String, Object>> orders(StubServer s, String table, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> o : s.rows(table))
			if (within((String) o.get("Date"), p) && inCity(o, p)
					&& sees(s, o, p.get("CrUser"), p.get("CrUserType")))
				out.add(o);
		return out;
	}

	/** Whether the row is of the city sent ("-1" = all). */
	static boolean inCity(Map<String, Object> row, Map<String, String> p) {
		return "-1".equals(p.get("CityId")) || row.get("CityId").equals(p.get("CityId"));
	}

	/** A sees every order, D those of its distributor, C those of its C & F, others their own. */
	static boolean sees(StubServer s, Map<String, Object> o, String user, String type) {
		if ("A".equals(type))
			return true;
		String key = "D".equals(type) ? "DistributorId" : "C".equals(type) ? "CNDFId" : null;
		if (key == null)
			return o.get("SalesmanId").equals(user);
		List<Map<String, Object>> own = s.select("D".equals(type) ? "distributors" : "cndfs", Map.of("UserId", String.valueOf(user)));
		return !own.isEmpty() && own.get(0).get(key).equals(o.get(key));
	}

	/**
	 * Adds a line (and a new order when the main id is 0) and answers IsInserted 1 with the order's
	 * main id; [{"IsInserted":0}] without a date or quantity.
	 */
	static String save(StubServer s, Map<String, String> p, String mains, String subs, String prefix, String[] head, String[] line) {
		String date = iso(p.get(prefix + "Date"));
		if (date == null || p.get("Qty") == null || !p.get("Qty").matches("\\d+"))
			return "[{\"IsInserted\":0}]";
		Map<String, Object> h = new LinkedHashMap<>();
		h.put("Date", date);
		for (String k : head)
			h.put(k, p.get(k));
		String id = String.valueOf(p.get(prefix + "MainId"));
		List<Map<String, Object>> same = "0".equals(id) ? List.of() : s.select(mains, Map.of("Id", id));
		if (same.isEmpty()) {
			id = s.nextId(mains, "Id");
			Map<String, Object> o = new LinkedHashMap<>(Map.of("Id", id));
			o.putAll(h);
			s.insert(mains, o);
		} else {
			id = String.valueOf(same.get(0).get("Id"));
			same.get(0).putAll(h);
		}
		Map<String, Object> l = new LinkedHashMap<>();
		for (String k : line)
			l.put(k, p.get(k));
		l.put("Remarks", p.get("SubRemarks"));
		if (s.update(subs, Map.of(prefix + "SubID", String.valueOf(p.get(prefix + "SubID"))), l) == 0) {
			l.put(prefix + "SubID", s.nextId(subs, prefix + "SubID"));
			l.put(prefix + "MainId", id);
			s.insert(subs, l);
		}
		return "[{\"IsInserted\":1,\"" + prefix + "MainId\":\"" + id + "\"}]";
	}

	/** A dispatch with its order's names, its bill date as dd-MM-yyyy and its amount. */
	static Map<String, Object> bill(StubServer s, Map<String, Object> d) {
		Map<String, Object> o = s.select("primaryOrders", Map.of("Id", d.get("DPSalesMainId"))).get(0);
		Map<String, Object> r = named(s, Map.of("DistributorId", o.get("DistributorId"), "CityId", o.get("CityId")));
		r.put("OrderNo", o.get("Id"));
		r.put("OrderDate", o.get("Date") + "T00:00:00");
		r.putAll(d);
		r.put("BillDate", dmy((String) d.get("BillDate")));
		r.put("TotalAmt", sum(s.select("dispatchLines", Map.of("DPSalesDisptachMainId", d.get("DPSalesDisptachMainId"))), "DispatchQty", "DispatchPrice"));
		return r;
	}

	/** The row with the names of its ids and, for a Date, DateV. */
	static Map<String, Object> named(StubServer s, Map<String, Object> row) {
		Map<String, Object> r = new LinkedHashMap<>(row);
		for (String[] n : NAMES)
			if (row.containsKey(n[0])) {
				List<Map<String, Object>> m = s.select(n[1], Map.of(n[2], String.valueOf(row.get(n[0]))));
				r.put(n[4], m.isEmpty() ? "" : m.get(0).get(n[3]));
			}
		if (row.get("Date") != null)
			r.put("DateV", dmy((String) row.get("Date")));
		return r;
	}

	/** Sum of a column, or of the product of two, as text without a needless ".0". */
	static String sum(List<Map<String, Object>> rows, String a, String b) {
		double t = 0;
		for (Map<String, Object> r : rows)
			t += num(r.get(a)) * (b == null ? 1 : num(r.get(b)));
		return t == Math.rint(t) ? String.valueOf((long) t) : String.valueOf(Math.round(t * 100) / 100.0);
	}

	static double num(Object v) {
		try {
			return Double.parseDouble(String.valueOf(v));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** MM/dd/yyyy to yyyy-MM-dd; null for anything else. */
	static String iso(String d) {
		return d == null || !d.matches("\\d\\d/\\d\\d/\\d{4}") ? null : d.substring(6) + "-" + d.substring(0, 2) + "-" + d.substring(3, 5);
	}

	static String dmy(String iso) {
		return iso.substring(8, 10) + "-" + iso.substring(5, 7) + "-" + iso.substring(0, 4);
	}

	/** A yyyy-MM-dd date inside FromDate..ToDate; a date not sent is no bound. */
	static boolean within(String date, Map<String, String> p) {
		String from = iso(p.get("FromDate")), to = iso(p.get("ToDate"));
		return (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
	}
}
