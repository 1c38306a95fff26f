package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in web service: start path: version check, login, push token, home feed, push counters, reminders, password, sales combos. */
class StartRoutes {

	static final String LOGIN = "/WS/WSLogin.aspx";

	/** GetDropData QueryType -> {table, column picked by Id (or null), table the user owns a row of, column that puts the user's own row first}. */
	static final Map<String, String[]> DROP = new HashMap<>(Map.of(
			"1", new String[] {"cities", null, "distributors", "cityid"},
			"2", new String[] {"areas", "cityid", null, null},
			"3", new String[] {"retailers", "AreaId", null, null},
			"6", new String[] {"products", null, null, null},
			"7", new String[] {"cndfs", null, null, null},
			"4", new String[] {"distributors", "cityid", "distributors", "DistributorId"},
			"8", new String[] {"units", "ProductId", null, null},
			"11", new String[] {"regions", null, "cndfs", "RegionId"},
			"12", new String[] {"cndfs", "RegionId", "cndfs", "CNDFId"}));

	static void register(StubServer s) {
		s.on(LOGIN, "CheckAppVersion", p -> {
			Map<String, Object> v = s.rows("appVersion").get(0);
			String sent = p.get("AppVersion");
			boolean forced = compare(sent, (String) v.get("MinVersion")) < 0;
			boolean old = compare(sent, (String) v.get("CurrentVersion")) < 0;
			return "[{\"IsForceUpdate\":\"" + (forced ? 1 : 0) + "\",\"IsUpdate\":\"" + (old ? 1 : 0)
					+ "\",\"IsForceClose\":\"" + v.get("IsForceClose") + "\"}]";
		});
		s.on(LOGIN, "GetUserLogin", p -> {
			List<Map<String, Object>> u = s.select("users",
					Map.of("UserName", p.get("UserID"), "Password", p.get("Password")));
			return u.isEmpty() ? "[{\"IsValidUser\":\"False\"}]" : StubServer.json(StubServer.strip(u, "Password"));
		});
		s.on(LOGIN, "RegisterToken", p -> {
			Map<String, String> user = Map.of("UserId", p.get("UserID"), "UserType", p.get("UserType"));
			if (s.update("tokens", user, Map.of("DeviceToken", p.get("DeviceToken"))) == 0) {
				Map<String, Object> row = new LinkedHashMap<>(user);
				row.put("DeviceToken", p.get("DeviceToken"));
				s.insert("tokens", row);
			}
			return "[{\"IsInserted\":1}]";
		});
		// The app compares the raw text: exactly [{IsUpdate:1}] (key unquoted) means changed.
		s.on(LOGIN, "ChangePassword", p -> "[{IsUpdate:" + s.update("users",
				Map.of("UserId", p.get("UserID"), "UserType", p.get("UserType")),
				Map.of("Password", p.get("Password"))) + "}]");
		// The update EntryActivity downloads from https://downloads.example/Masum.apk; served over TLS only.
		s.on("https:/Masum.apk", null, p -> "mLogin " + s.rows("appVersion").get(0).get("CurrentVersion"));

		s.on("/ABC/jwsDashboard.aspx", "HomeContent", p -> {
			String uid = p.get("UserId");
			Map<String, Object> home = new LinkedHashMap<>();
			home.put("MotivationalQuote", forUser(s, "homeQuote", uid));
			home.put("TimeTable", forUser(s, "homeTimeTable", uid));
			home.put("Notifications", forUser(s, "homeNotifications", uid));
			home.put("TrainingTIPS", forUser(s, "homeTips", uid));
			home.put("Notices", forUser(s, "homeNotices", uid));
			home.put("EContentDocs", forUser(s, "homeEContentDocs", uid));
			return StubServer.json(home);
		});
		s.on("/ABC/jwsClearPushNotification.aspx", "ClPushMsg", p -> {
			s.update("homeNotifications", Map.of("UserId", p.get("UserId"), "AppModuleId", p.get("prAppModId")),
					Map.of("Counts", "0"));
			return "[{\"IsUpdate\":1}]";
		});
		s.on("/ABC/jwsUcReminders.aspx", "AppReminder", p -> StubServer.json(StubServer.strip(
				s.select("reminders", Map.of("AppModuleId", p.get("prAppModuleId"), "UserId", p.get("UserId"))),
				"AppModuleId", "UserId")));

		s.on("/WS/WSDPSales.aspx", "GetDropData", p -> {
			String[] d = DROP.get(p.get("QueryType"));
			if (d == null)
				return "[]";
			List<Map<String, Object>> rows = new ArrayList<>(d[1] == null ? s.rows(d[0])
					: s.select(d[0], Map.of(d[1], p.get("Id"))));
			List<Map<String, Object>> own = d[2] == null ? List.of() : s.select(d[2], Map.of("UserId", p.get("UserId")));
			if (!own.isEmpty()) {
				String mine = String.valueOf(own.get(0).get(d[3]));
				rows.sort((a, b) -> Boolean.compare(!mine.equals(String.valueOf(a.get(d[3]))),
						!mine.equals(String.valueOf(b.get(d[3])))));
			}
			return StubServer.json(StubServer.strip(rows, "UserId", d[1]));
		});
	}

	/** The user's rows of a home table plus the rows shared by all (those without UserId). */
	static List<Map<String, Object>> forUser(StubServer s, String table, String uid) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : s.rows(table))
			if (!r.containsKey("UserId") || String.valueOf(r.get("UserId")).equals(uid))
				out.add(r);
		return StubServer.strip(out, "UserId");
	}

	/** Compares dotted version numbers part by part. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0)
				return d;
		}
		return 0;
	}
}
