package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in web service: e-content requests (jwsEContentDocs.aspx). Titles are subjects (FilterType S) or faculty (F);
 * documents name both their subject and faculty, a document type and a group; econtentUserDocs
 * keeps each user's read, like and comment of a document; econtentDownloads the copies handed out
 * by AcademicDocPath until DelAcademicDocPath.
 */
class EcontentRoutes {

	static final String URL = "/ABC/jwsEContentDocs.aspx";

	static void register(StubServer s) {
		s.on(URL, "GetStreams", p -> StubServer.json(s.rows("econtentStreams")));
		// "0" (or S) lists the subjects of the user's stream and semester, F its stream's faculty.
		s.on(URL, "GetTitle", p -> {
			List<Map<String, Object>> me = s.select("econtentStudents", Map.of("UserId", p.get("UserId")));
			return me.isEmpty() ? "[]" : titles(s, p.get("prFilterType"), (String) me.get(0).get("StreamId"), (String) me.get(0).get("SemesterId"), "", false);
		});
		s.on(URL, "GetSearchTitle", p -> titles(s, p.get("prFilterType"), p.get("prStreamID"), p.get("prSemesterID"),
				p.get("prSearchText").toLowerCase(), true));
		s.on(URL, "GetDocuementType", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> t : s.rows("econtentDocTypes")) {
				if (docs(s, p, (String) t.get("DocumentTypeID")).isEmpty())
					continue;
				Map<String, Object> r = new LinkedHashMap<>(t);
				r.put("LactureType", p.get("prLectureType"));
				r.put("TitleID", p.get("prTitleID"));
				r.put("FilterType", p.get("prFilterType"));
				r.put("StreamId", p.get("prStreamID"));
				r.put("SemesterId", p.get("prSemesterID"));
				r.put("IsSearch", p.get("prIsSearch"));
				out.add(r);
			}
			return StubServer.json(out);
		});
		s.on(URL, "GetAcedemicDocument", p -> {
			Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
			for (Map<String, Object> d : docs(s, p, p.get("prDocumentTypeID"))) {
				Map<String, Object> doc = StubServer.strip(List.of(d), "SubjectId", "FacultyId", "LactureType", "DocumentTypeID", "FilePath").get(0);
				doc.putAll(StubServer.strip(List.of(flags(s, p.get("UserId"), d.get("DocumentId"))), "UserId", "DocumentId").get(0));
				Map<String, Object> g = groups.computeIfAbsent(d.get("GroupID"), k -> new LinkedHashMap<>(Map.of("GroupID", k,
						"GroupName", d.get("GroupName"), "GroupShortName", d.get("GroupShortName"), "DocumentList", new ArrayList<>())));
				((List<Object>) g.get("DocumentList")).add(doc);
			}
			return StubServer.json(groups.values());
		});
		s.on(URL, "CommentOnAcDoc", p -> {
			if (doc(s, p.get("PrAcademicDocId")) == null)
				return "[{\"Updated\":0}]";
			flags(s, p.get("UserId"), p.get("PrAcademicDocId")).putAll(Map.of("IsComment", "1", "UserComment", p.get("prComment")));
			return "[{\"Updated\":1}]";
		});
		// A new vote counts once; changing it moves the count from the old kind to the new one.
		s.on(URL, "LikeDislikeDocs", p -> {
			Map<String, Object> d = doc(s, p.get("PrAcademicDocId"));
			if (d == null)
				return "[{\"IsInserted\":0}]";
			Map<String, Object> f = flags(s, p.get("UserId"), d.get("DocumentId"));
			String was = (String) f.get("IsLikeDisLike"), now = p.get("prLikeDislike");
			if (!now.equals(was)) {
				count(d, now, 1);
				count(d, was, -1);
				f.put("IsLikeDisLike", now);
			}
			return "[{\"IsInserted\":1}]";
		});
		s.on(URL, "ReadOrUnReadDoc", p -> {
			if (doc(s, p.get("prDocumentID")) == null)
				return "[{\"Inserted\":0}]";
			Map<String, Object> f = flags(s, p.get("UserId"), p.get("prDocumentID"));
			f.put("IsReadOrUnRead", "true".equals(f.get("IsReadOrUnRead")) ? "false" : "true");
			return "[{\"Inserted\":null}]";
		});
		// The file's URL; the client downloads it and then lets the server drop its copy.
		s.on(URL, "AcademicDocPath", p -> {
			Map<String, Object> d = doc(s, p.get("PrAcademicDocId"));
			if (d == null)
				return "[]";
			s.insert("econtentDownloads", Map.of("UserId", p.get("UserId"), "DocumentId", d.get("DocumentId")));
			return "[{\"FilePath\":\"" + d.get("FilePath") + "\",\"DocumentId\":\"" + d.get("DocumentId") + "\"}]";
		});
		s.on(URL, "DelAcademicDocPath", p -> "[{\"isDelete\":\"" + (s.rows("econtentDownloads").removeAll(s.select(
				"econtentDownloads", Map.of("UserId", p.get("UserId"), "DocumentId", p.get("PrAcademicDocId")))) ? 1 : 0) + "\"}]");
	}

	/** Titles of one kind (F faculty, else subjects) in a stream and semester ("0" = all) whose name holds text. */
	static String titles(StubServer s, String kind, String stream, String sem, String text, boolean search) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> t : s.select("econtentTitles", Map.of("FilterType", "F".equals(kind) ? "F" : "S", "StreamId", stream))) {
			if (!any(sem, t.get("SemesterId")) && !"0".equals(t.get("SemesterId"))
					|| !(t.get("Title") + " " + t.get("ShortTitle")).toLowerCase().contains(text))
				continue;
			Map<String, Object> r = StubServer.strip(List.of(t), "FilterType").get(0);
			r.put("IsSearch", search ? "1" : "0");
			r.put("SemesterId", sem);
			out.add(r);
		}
		return StubServer.json(out);
	}

	/** The documents of a title (subject, or faculty for filter F) in the asked lecture type, stream, semester and type. */
	static List<Map<String, Object>> docs(StubServer s, Map<String, String> p, String type) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> d : s.select("econtentDocs", Map.of("DocumentTypeID", type,
				"F".equals(p.get("prFilterType")) ? "FacultyId" : "SubjectId", p.get("prTitleID"))))
			if (any(p.get("prLectureType"), d.get("LactureType")) && any(p.get("prStreamID"), d.get("StreamId"))
					&& any(p.get("prSemesterID"), d.get("SemesterId")))
				out.add(d);
		return out;
	}

	static boolean any(String want, Object have) {
		return want == null || want.isEmpty() || want.equals("0") || want.equals(have);
	}

	static Map<String, Object> doc(StubServer s, String id) {
		List<Map<String, Object>> d = s.select("econtentDocs", Map.of("DocumentId", String.valueOf(id)));
		return d.isEmpty() ? null : d.get(0);
	}

	/** The user's flags on a document, added unread, unvoted and uncommented when missing. */
	static Map<String, Object> flags(StubServer s, String user, Object doc) {
		List<Map<String, Object>> f = s.select("econtentUserDocs", Map.of("UserId", user, "DocumentId", doc));
		return f.isEmpty() ? s.insert("econtentUserDocs", Map.of("UserId", user, "DocumentId", doc, "IsReadOrUnRead", "false",
				"IsLikeDisLike", "", "IsComment", "0", "UserComment", "")) : f.get(0);
	}

	static void count(Map<String, Object> d, String vote, int by) {
		String k = "L".equals(vote) ? "LikeCount" : "D".equals(vote) ? "DisLikeCount" : null;
		if (k != null)
			d.put(k, String.valueOf(Integer.parseInt((String) d.get(k)) + by));
	}
}
