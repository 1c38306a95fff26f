package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in web service: notices requests (jwsDashboard.aspx): a month's notices, where an attachment is, and dropping the copy made for it. */
class NoticesRoutes {

	static final String DASH = "/ABC/jwsDashboard.aspx";

	static void register(StubServer s) {
		s.on(DASH, "Notices", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> r : s.rows("notices"))
				if (((String) r.get("StartDate")).endsWith("/" + p.get("prMonth") + "/" + p.get("prYear")))
					out.add(r);
			return StubServer.json(StubServer.strip(out, "FilePath"));
		});
		// FilePath keeps a 6-character scheme ("ftp://") that the app throws away; the copy is kept until DelNotice.
		s.on(DASH, "NoticePath", p -> {
			Map<String, String> key = Map.of("UserId", p.get("UserId"), "NoticeId", p.get("prNoticeId"));
			List<Map<String, Object>> n = s.select("notices", Map.of("NoticeId", p.get("prNoticeId")));
			Map<String, Object> a = new LinkedHashMap<>();
			a.put("FilePath", n.isEmpty() ? "" : n.get(0).get("FilePath"));
			a.put("NoticeId", p.get("prNoticeId"));
			if (!"".equals(a.get("FilePath")) && s.select("noticeCopies", key).isEmpty())
				s.insert("noticeCopies", key);
			return StubServer.json(List.of(a));
		});
		s.on(DASH, "DelNotice", p -> {
			boolean had = s.rows("noticeCopies").removeAll(s.select("noticeCopies",
					Map.of("UserId", p.get("UserId"), "NoticeId", p.get("prNoticeId"))));
			return "[{\"isDelete\":\"" + (had ? 1 : 0) + "\"}]";
		});
	}
}
