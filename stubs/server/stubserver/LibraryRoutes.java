package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in web service: library requests (jwsLibrary.aspx) and the book-cover lookup (Google Books viewapi). */
class LibraryRoutes {

	static final String URL = "/ABC/jwsLibrary.aspx";

	/** SearchBook prFilter -> the fields searched: 0 all, 1 title, 2 author, 3 ISBN, 4 accession no, 5 call number. */
	static final String[][] FILTERS = {{"Title", "Author", "ISBN", "AccNo", "CallNumber"}, {"Title"}, {"Author"}, {"ISBN"},
			{"AccNo"}, {"CallNumber"}};

	static void register(StubServer s) {
		s.on(URL, "StIssueBooks", p -> StubServer.json(issues(s, p.get("UserId"), true)));
		s.on(URL, "StBookHistory", p -> StubServer.json(issues(s, p.get("UserId"), false)));
		s.on(URL, "SearchBook", p -> {
			String text = p.get("prText").toLowerCase();
			String[] fields = FILTERS[Integer.parseInt(p.get("prFilter"))];
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> b : s.rows("books")) {
				List<Map<String, Object>> copies = s.select("copies", Map.of("BookItemId", b.get("BookItemId")));
				boolean hit = false;
				int free = 0;
				for (Map<String, Object> c : copies) {
					free += issueOf(s, c) == null ? 1 : 0;
					for (String f : fields)
						hit |= String.valueOf(f.equals("AccNo") ? c.get(f) : b.get(f)).toLowerCase().contains(text);
				}
				if (hit) {
					Map<String, Object> r = new LinkedHashMap<>(b);
					r.remove("Cover");
					r.put("Available", String.valueOf(free));
					out.add(r);
				}
			}
			return StubServer.json(out);
		});
		s.on(URL, "SearchInfo", p -> {
			List<Map<String, Object>> books = s.select("books", Map.of("BookItemId", p.get("prBookItemId")));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : StubServer.strip(s.select("copies", Map.of("BookItemId", p.get("prBookItemId"))), "BookItemId")) {
				Map<String, Object> issue = issueOf(s, c);
				c.put("CallNumber", books.get(0).get("CallNumber"));
				c.put("Status", issue == null ? "Available" : "Issued");
				if (issue != null)
					c.put("DueDate", issue.get("DueDate"));
				out.add(c);
			}
			return StubServer.json(out);
		});
		// The viewapi answer is a script: var _GBSBookInfo = {"<bibkey>":{...,"thumbnail_url":...}}; unknown keys are left out.
		// Covers are files without an extension, like Google's content URLs, so they go out untyped: a JVM's
		// URL.getContent() (the app's downloader) hands back an image/* answer as an AWT image, not a stream.
		s.on("/books", null, p -> {
			Map<String, Object> info = new LinkedHashMap<>();
			for (String key : p.getOrDefault("bibkeys", "").split(","))
				for (Map<String, Object> b : s.select("books", Map.of("ISBN", key))) {
					Map<String, Object> r = new LinkedHashMap<>(Map.of("bib_key", key, "preview", "noview"));
					if (!"".equals(b.get("Cover")))
						r.put("thumbnail_url", "https://books.google.com/files/" + b.get("Cover"));
					info.put(key, r);
				}
			return "var _GBSBookInfo = " + StubServer.json(info) + ";";
		});
	}

	/** The open issue of a copy, or null when it is on the shelf. */
	static Map<String, Object> issueOf(StubServer s, Map<String, Object> copy) {
		List<Map<String, Object>> open = s.select("issues", Map.of("BookItemDetailId", copy.get("BookItemDetailId"), "ReturnDate", ""));
		return open.isEmpty() ? null : open.get(0);
	}

	/** The user's issues, still out (current) or returned, each with its copy's and book's details. */
	static List<Map<String, Object>> issues(StubServer s, String uid, boolean current) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> i : s.select("issues", Map.of("UserId", uid))) {
			if (current != "".equals(i.get("ReturnDate")))
				continue;
			Map<String, Object> c = s.select("copies", Map.of("BookItemDetailId", i.get("BookItemDetailId"))).get(0);
			Map<String, Object> b = s.select("books", Map.of("BookItemId", c.get("BookItemId"))).get(0);
			Map<String, Object> r = new LinkedHashMap<>(i);
			r.remove("UserId");
			r.put("ExtCode", c.get("ExtCode"));
			for (String k : new String[] {"Title", "Author", "ISBN"})
				r.put(k, b.get(k));
			r.put("ImageURLIS", "");
			out.add(r);
		}
		return out;
	}
}
