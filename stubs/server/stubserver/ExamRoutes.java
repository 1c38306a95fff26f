package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in web service: examination requests (jwsExam.aspx): upcoming exams with registration, notes, tips, syllabus and
 * paper sets; results per semester and exam type with reassessment; hall tickets and their files.
 */
class ExamRoutes {

	static final String EXAM = "/ABC/jwsExam.aspx";

	static void register(StubServer s) {
		s.on(EXAM, "LoadUpExam", p -> read(s, "examUpcoming", Map.of("UserId", p.get("UserId")), "UserId"));
		// Only an exam still open for registration (IsEnable "true") of this student changes.
		s.on(EXAM, "ExamRegistration", p -> "[{\"IsRegister\":" + s.update("examUpcoming", Map.of("UserId", p.get("UserId"),
				"ExamTypeId", p.get("prExamTypeId"), "AdmissionNo", p.get("prAdmissionNo"), "SubjectId", p.get("prSubjectId"),
				"StudentExamRequestId", p.get("prStudentExamRequestId"), "IsEnable", "true"),
				Map.of("Status", p.get("prStatus").toLowerCase())) + "}]");
		s.on(EXAM, "ExamNotes", p -> {
			Map<String, Object> key = new LinkedHashMap<>(Map.of("UserId", p.get("UserId"), "ExamScheduleSubId", p.get("prExamScheduleSubId")));
			if (s.update("examNotes", key, Map.of("Notes", p.get("prNotes"))) == 0) {
				key.put("Notes", p.get("prNotes"));
				s.insert("examNotes", key);
			}
			return "[{\"IsInUp\":1}]";
		});
		for (String[] t : new String[][] {{"ExamTips", "examTips"}, {"ExamSyllabus", "examSyllabus"}, {"ExamPaperSets", "examPaperSets"}})
			s.on(EXAM, t[0], p -> read(s, t[1], Map.of("ExamScheduleSubId", p.get("prExamScheduleSubId")), "ExamScheduleSubId"));

		s.on(EXAM, "GetSemester", p -> read(s, "examSemesters", Map.of("UserId", p.get("UserId")), "UserId"));
		s.on(EXAM, "GetExamType", p -> read(s, "examTypes", Map.of("UserId", p.get("UserId"), "SemesterID", p.get("prSemID")),
				"UserId", "SemesterID"));
		s.on(EXAM, "GetExamTypeResult", p -> read(s, "examResults", Map.of("UserId", p.get("UserId"), "SemesterID", p.get("prSemID"),
				"ExamTypeID", p.get("prExamTypeID")), "UserId", "SemesterID", "ExamTypeID"));
		// A reassessment can be asked or withdrawn only where it is enabled.
		s.on(EXAM, "ExamReassesment", p -> "[{\"IsReasees\":" + s.update("examResults", Map.of("UserId", p.get("UserId"),
				"ExamSubId", p.get("prExamSubId"), "IsReassesmentEnable", "true"),
				Map.of("IsReassesment", p.get("prIsReassesment"))) + "}]");

		s.on(EXAM, "ExamHallTicket", p -> read(s, "examHallTickets", Map.of("UserId", p.get("UserId")), "UserId", "FileName"));
		// The app drops the first 6 characters of FilePath and puts "http://" in their place.
		s.on(EXAM, "HallTicketPath", p -> {
			List<Map<String, Object>> t = ticket(s, p);
			return t.isEmpty() ? "[]" : StubServer.json(List.of(pathRow("ftp://www.test.in/files/exam/" + t.get(0).get("FileName"),
					"HallTicketId", p.get("prHallTicketId"))));
		});
		s.on(EXAM, "DelHallTicketPath", p -> "[{\"isDelete\":\"" + ticket(s, p).size() + "\"}]");
	}

	/** The rows of table that match, without the columns kept only for selecting. */
	static String read(StubServer s, String table, Map<String, ?> match, String... hide) {
		return StubServer.json(StubServer.strip(s.select(table, match), hide));
	}

	/** The user's paid hall ticket asked for (at most one). */
	static List<Map<String, Object>> ticket(StubServer s, Map<String, String> p) {
		return s.select("examHallTickets", Map.of("UserId", p.get("UserId"), "HallTicketId", p.get("prHallTicketId"), "IsPaid", "true"));
	}

	/** A file-path answer row: FilePath first, then the id key the app cuts at. */
	static Map<String, Object> pathRow(Object path, String idKey, Object id) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("FilePath", path);
		r.put(idKey, id);
		return r;
	}
}
