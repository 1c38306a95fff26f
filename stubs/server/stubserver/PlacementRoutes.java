package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in web service: placement requests (jwsPlacement.aspx): the student's campus companies, declining an offer, job preferences, resume. */
class PlacementRoutes {

	static final String P = "/ABC/jwsPlacement.aspx";

	static void register(StubServer s) {
		// prCompniesType: E the companies the student is eligible for, A all of the student's campus companies
		s.on(P, "BindEligibleCompany", p -> {
			Map<String, String> m = new HashMap<>(Map.of("UserId", p.get("UserId")));
			if ("E".equals(p.get("prCompniesType")))
				m.put("Eligible", "1");
			return StubServer.json(StubServer.strip(s.select("plCompanies", m), "UserId", "Eligible"));
		});
		s.on(P, "GetRejectionValues", p -> StubServer.json(s.rows("plRejections")));
		// records the student's answer (N declines) to a company, with a known reason and a remark
		s.on(P, "AddAcceptReject", p -> {
			if (p.get("prAccRem").trim().isEmpty()
					|| s.select("plRejections", Map.of("StudentCompanyRejectionTypeId", p.get("prCompRejId"))).isEmpty())
				return "[{\"IsUpdate\":0}]";
			return s.update("plCompanies", Map.of("UserId", p.get("UserId"), "StudentCompanyDetailId", p.get("prStudentCompanyDetailId")),
					Map.of("StudentAceeptanceStatus", p.get("prAccStatus"), "StudentCompanyRejectionTypeId", p.get("prCompRejId"),
							"StudentAcceptanceRemarks", p.get("prAccRem"), "IsCheckEligibleCompany", String.valueOf(!"N".equals(p.get("prAccStatus")))))
					== 0 ? "[{\"IsUpdate\":0}]" : "[{\"IsUpdate\":1}]";
		});
		s.on(P, "GetStudPreferedLocation", p -> StubServer.json(s.rows("plLocations")));
		s.on(P, "GetStudentJobPreference", p -> StubServer.json(StubServer.strip(
				s.select("plPreferences", Map.of("UserId", p.get("UserId"))), "UserId")));
		// saves the student's preferences (a known region and at least one company); the app sends "" for an untouched name
		s.on(P, "InUpPreference", p -> {
			Map<String, Object> pref = new LinkedHashMap<>();
			boolean any = false;
			for (int i = 1; i <= 5; i++) {
				String c = p.get("prCompany" + i).equals("\"\"") ? "" : p.get("prCompany" + i).trim();
				any |= !c.isEmpty();
				pref.put("Company" + i, c);
			}
			if (!any || s.select("plLocations", Map.of("RegionID", p.get("prRegionId"))).isEmpty())
				return "[{\"IsUpdated\":0}]";
			pref.put("ResumeId", p.get("prResumeId"));
			pref.put("JobRegionId", p.get("prRegionId"));
			if (s.update("plPreferences", Map.of("UserId", p.get("UserId")), pref) == 0) {
				pref.put("UserId", p.get("UserId"));
				pref.put("Extention", "");
				s.insert("plPreferences", pref);
			}
			return "[{\"IsUpdated\":1}]";
		});
		// FilePath carries a 6-character prefix the app throws away (ftp:// -> http://)
		s.on(P, "GetResumePath", p -> {
			List<Map<String, Object>> r = s.select("plResumes", Map.of("UserId", p.get("UserId"), "ResumeId", p.get("prResumeId")));
			return r.isEmpty() ? "[]" : StubServer.json(StubServer.strip(r, "UserId"));
		});
	}
}
