package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in web service: sales retailers and areas (WSDPSales.aspx): the searches of a city and the two add forms. */
class SalesRetailRoutes {

	static final String DP = "/WS/WSDPSales.aspx";

	static void register(StubServer s) {
		s.on(DP, "GetRetailerAreaDetail", p -> {
			String city = p.get("CityID");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> a : s.select("areas", Map.of("cityid", city))) {
				Map<String, Object> area = new LinkedHashMap<>();
				area.put("AreaId", a.get("AreaId"));
				area.put("Area", a.get("Area"));
				area.put("CityId", city);
				area.put("city", SalesOrderRoutes.named(s, Map.of("CityId", city)).get("city"));
				if ("1".equals(p.get("QueryType")))
					out.add(area);
				else
					for (Map<String, Object> r : s.select("retailers", Map.of("AreaId", a.get("AreaId")))) {
						Map<String, Object> row = new LinkedHashMap<>(r);
						row.put("cityid", city);
						row.put("city", area.get("city"));
						row.put("Area", a.get("Area"));
						out.add(row);
					}
			}
			return StubServer.json(out);
		});
		s.on(DP, "InsUpdAreaMaster", p -> {
			s.insert("areas", Map.of("AreaId", s.nextId("areas", "AreaId"), "Area", p.get("Area"), "cityid", p.get("CityId")));
			return SalesOrderRoutes.OK;
		});
		s.on(DP, "InsUpdRetailerMaster", p -> {
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("RetailerId", s.nextId("retailers", "RetailerId"));
			for (String k : new String[] {"RetailerName", "ContactPerson", "EmailId", "ContactNo", "Address", "AreaId", "Grade", "MonthlyBusinessExpected"})
				r.put(k, p.get(k));
			s.insert("retailers", r);
			return SalesOrderRoutes.OK;
		});
	}
}
