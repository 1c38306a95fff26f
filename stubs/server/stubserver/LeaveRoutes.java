package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Stand-in web service: leave and gate pass requests (jwsUcLeaveGatePass.aspx): approvers, reasons, applying, history. */
class LeaveRoutes {

	static final String URL = "/ABC/jwsUcLeaveGatePass.aspx";
	static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

	static void register(StubServer s) {
		// leaveUsers: per user, the two approvers and the shift a gate pass or punching falls in
		s.on(URL, "LoadApprovalReq", p -> StubServer.json(StubServer.strip(
				s.select("leaveUsers", Map.of("UserId", p.get("UserId"))), "UserId", "ShiftStartTime", "ShiftEndTime")));
		s.on(URL, "BindOutPurpose", p -> StubServer.json(StubServer.strip(
				s.select("outgoingReasons", Map.of("UT", p.get("UT"))), "UT")));
		s.on(URL, "ViewHistory", p -> StubServer.json(StubServer.strip(s.select(
				"L".equals(p.get("prReqType")) ? "leaveHistory" : "punchingHistory",
				Map.of("UserId", p.get("UserId"))), "UserId")));
		s.on(URL, "AddLeaveGatePass", p -> {
			String uid = p.get("UserId"), table = "punchingHistory";
			LocalDate from = LocalDate.parse(p.get("prOutGoingPeriodFromDate"), DMY);
			Map<String, Object> r = new LinkedHashMap<>(Map.of("UserId", uid, "ApprovalStatus", "Pending",
					"ApproveBy", "", "ApproveBy1", ""));
			if ("L".equals(p.get("prOutGoingPurposeType"))) {
				LocalDate to = LocalDate.parse(p.get("prOutGoingPeriodToDate"), DMY);
				table = "leaveHistory";
				r.put("ApplicationNo", s.nextId(table, "ApplicationNo"));
				r.put("ApplicationDate", LocalDate.now().format(DMY));
				r.put("LeaveTypeDetail", p.get("prOutGoingPurpose"));
				r.put("FromDate", from.format(DMY));
				r.put("ToDate", to.format(DMY));
				r.put("NoOfDays", String.valueOf(ChronoUnit.DAYS.between(from, to) + 1));
				r.put("Reason", p.get("prRequestRemark"));
				r.put("empcode", uid);
			} else {
				Map<String, Object> u = s.select("leaveUsers", Map.of("UserId", uid)).get(0);
				r.put("PerformanceDate", from.format(DMY));
				r.put("DayName", from.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
				r.put("ShiftStartTime", u.get("ShiftStartTime"));
				r.put("ShiftEndTime", u.get("ShiftEndTime"));
				r.put("InTime", p.get("prOutGoingPeriodFromTime"));
				r.put("OutTime", p.get("prOutGoingPeriodToTime"));
				r.put("HoursWork", "");
				r.put("OutGoingPurpose", p.get("prOutGoingPurpose"));
			}
			s.insert(table, r);
			return "[{\"IsInserted\":1}]";
		});
	}
}
