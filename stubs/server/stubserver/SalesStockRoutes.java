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
