package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Stand-in web service: interaction system (the user's help-desk requests, their replies, new requests) and faculty rating requests (jwsUcStudent*.aspx). */
class InteractionRoutes {

	static final String ALL = "/ABC/jwsUcStudentAllInteractionRequests.aspx";
	static final String IS = "/ABC/jwsUcStudentInteractionSystem.aspx";
	static final String FB = "/ABC/jwsUcStudentFacultyFeedback.aspx";

	static void register(StubServer s) {
		// prQry: R replied, N not replied, C closed
		s.on(ALL, "AllInteraction", p -> StubServer.json(StubServer.strip(
				s.select("isRequests", Map.of("UserId", p.get("UserId"), "Status", p.get("prQry"))),
				"UserId", "Status", "RequestTypeId", "DeptId", "AttValId")));
		s.on(ALL, "InteractionDetail", p -> StubServer.json(
				s.select("isRequests", Map.of("UserId", p.get("UserId"), "RequestMainId", p.get("prRequestMainId"))).isEmpty()
						? List.of() : s.select("isInteractions", Map.of("RequestMainId", p.get("prRequestMainId")))));
		// reminds the staff of one of the user's requests still waiting for a reply
		s.on(ALL, "GiveIntimation", p -> {
			Map<String, String> req = Map.of("UserId", p.get("UserId"), "RequestMainId", p.get("prRequestMainId"));
			if (s.select("isRequests", Map.of("UserId", p.get("UserId"), "RequestMainId", p.get("prRequestMainId"), "Status", "N")).isEmpty())
				return "[{\"IsSent\":0}]";
			s.insert("isIntimations", req);
			return "[{\"IsSent\":1}]";
		});

		s.on(IS, "Departments", p -> StubServer.json(s.rows("isDepartments")));
		s.on(IS, "Requests", p -> StubServer.json(StubServer.strip(
				s.select("isRequestTypes", Map.of("DeptId", p.get("prDeptId"))), "DeptId")));
		s.on(IS, "ContactInfo", p -> StubServer.json(StubServer.strip(
				s.select("isContacts", Map.of("RequestTypeId", p.get("prReqID"))), "RequestTypeId")));
		s.on(IS, "ControlDetail", p -> StubServer.json(s.select("isControls", Map.of("RequestIdTypeId", p.get("prReqID")))));
		s.on(IS, "ValueDetail", p -> StubServer.json(StubServer.strip(
				s.select("isControlValues", Map.of("RequestTypeId", p.get("prReqID"))), "RequestTypeId")));
		// the user's requests of that type still waiting for a reply; [] when none
		s.on(IS, "CRCRequestCheck", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> r : s.select("isRequests", Map.of("UserId", p.get("UserId"), "RequestTypeId", p.get("prReqID"), "Status", "N")))
				out.add(Map.of("RequestMainId", r.get("RequestMainId")));
			return StubServer.json(out);
		});
		// a new request of the user, not replied yet; prReqDes "null" = no text given
		s.on(IS, "InsertRequest", p -> {
			List<Map<String, Object>> type = s.select("isRequestTypes", Map.of("AreaId", p.get("prReqTypeId"), "DeptId", p.get("prDeptID")));
			if (type.isEmpty())
				return "[{\"IsInserted\":0}]";
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("UserId", p.get("UserId"));
			r.put("Status", "N");
			r.put("RequestTypeId", p.get("prReqTypeId"));
			r.put("DeptId", p.get("prDeptID"));
			r.put("AttValId", p.get("prReqAttValId"));
			r.put("RequestDescription", "null".equals(p.get("prReqDes")) ? type.get(0).get("Area") : p.get("prReqDes"));
			r.put("RequestDateTime", new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(new Date()));
			r.put("RequestType", type.get(0).get("Area"));
			r.put("SIDepartmentName", s.select("isDepartments", Map.of("cityid", p.get("prDeptID"))).get(0).get("city"));
			r.put("RequestFromLogin", s.select("users", Map.of("UserId", p.get("UserId"))).get(0).get("User1"));
			r.put("RequestMainId", s.nextId("isRequests", "RequestMainId"));
			r.put("PendingDays", "0");
			s.insert("isRequests", r);
			return "[{\"IsInserted\":1}]";
		});

		s.on(FB, "BindSemesters", p -> StubServer.json(StubServer.strip(
				s.select("fbSemesters", Map.of("UserId", p.get("UserId"))), "UserId")));
		s.on(FB, "BindFaculty", p -> StubServer.json(StubServer.strip(
				s.select("fbFaculty", Map.of("UserId", p.get("UserId"), "Semester", p.get("CurSem"))), "UserId", "Semester")));
		// the user's seven ratings (1-5 each) of a lecturer open for rating; Total is their sum
		s.on(FB, "InsertFeedback", p -> {
			List<Map<String, Object>> f = s.select("fbFaculty",
					Map.of("UserId", p.get("UserId"), "SubjectLecturerID", p.get("prFeedbackId"), "IsEligible", "Eligible"));
			Map<String, Object> rated = new LinkedHashMap<>();
			int sum = 0;
			for (int i = 1; i <= 7; i++) {
				int v = Integer.parseInt(p.get("prRow" + i));
				if (v < 1 || v > 5)
					return "[{\"IsInserted\":0}]";
				sum += v;
				rated.put("Row" + i, String.valueOf(v));
			}
			if (f.isEmpty())
				return "[{\"IsInserted\":0}]";
			rated.put("IsGiven", "Given");
			rated.put("Total", String.valueOf(sum));
			rated.put("CustomerRating", String.format(Locale.ENGLISH, "%.1f", sum / 7.0));
			f.get(0).putAll(rated);
			return "[{\"IsInserted\":1}]";
		});
	}
}
