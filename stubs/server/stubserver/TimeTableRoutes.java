package stubserver;

import java.util.List;
import java.util.Map;

/** Stand-in web service: time table requests (jwsUcTimeTable.aspx): a user's lectures of a day, votes, comments, syllabus and topics taught. */
class TimeTableRoutes {

	static final String TT = "/ABC/jwsUcTimeTable.aspx";

	static void register(StubServer s) {
		s.on(TT, "ViewTimeTable", p -> StubServer.json(StubServer.strip(
				s.select("timetable", Map.of("UserId", p.get("UserId"), "Date", p.get("prDate"))), "UserId", "Date")));
		// The vote is the user's; the counts are the lecture's, kept on every user's row of it.
		s.on(TT, "TTLikeDislike", p -> {
			boolean like = "L".equals(p.get("prLikeDislike"));
			List<Map<String, Object>> mine = s.select("timetable", Map.of("UserId", p.get("UserId"), "TTSId", p.get("PrTTSId")));
			if (mine.isEmpty())
				return "[{\"IsInserted\":0}]";
			mine.get(0).put("SelfStatus", like ? "1" : "0");
			String count = like ? "LikeCount" : "DisLikeCount";
			for (Map<String, Object> r : s.select("timetable", Map.of("TTSId", p.get("PrTTSId"))))
				r.put(count, String.valueOf(Integer.parseInt((String) r.get(count)) + 1));
			return "[{\"IsInserted\":1}]";
		});
		s.on(TT, "TTComments", p -> "[{\"IsInserted\":" + s.update("timetable",
				Map.of("UserId", p.get("UserId"), "TTSId", p.get("PrTTSId")),
				Map.of("UserComment", p.get("prComment"))) + "}]");
		s.on(TT, "TTSyllabusModuleTopic", p -> StubServer.json(s.select("syllabusTopics", Map.of("Subject", subject(s, p)))));
		s.on(TT, "TTTopicImparted", p -> StubServer.json(StubServer.strip(
				s.select("topicsImparted", Map.of("Subject", subject(s, p))), "Subject")));
	}

	/** The subject of the lecture PrTTSId ("" when there is none). */
	static String subject(StubServer s, Map<String, String> p) {
		List<Map<String, Object>> l = s.select("timetable", Map.of("TTSId", p.get("PrTTSId")));
		return l.isEmpty() ? "" : (String) l.get(0).get("SubjectShortName");
	}
}
