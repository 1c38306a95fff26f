package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in web service: academic and profile requests (jwsProjects.aspx, jwsUserPorfile.aspx): experience, projects, degrees, the user's profile. */
class AcademicRoutes {

	static final String URL = "/ABC/jwsProjects.aspx";
	static final Map<String, String> EXPERIENCE = Map.of("T", "Teaching", "R", "Research", "I", "Industry");
	static final Map<String, String> INSTITUTE = Map.of("A", "Academic", "R", "Research", "I", "Industry");

	static void register(StubServer s) {
		s.on(URL, "StudExperience", p -> mine(s, "experiences", p));
		s.on(URL, "StudProjects", p -> mine(s, "projects", p));
		s.on(URL, "BindUGDegree", p -> StubServer.json(s.rows("degrees")));
		s.on(URL, "AddExperience", p -> {
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("UserId", p.get("UserId"));
			r.put("ExperienceDetailId", s.nextId("experiences", "ExperienceDetailId"));
			r.put("ExperianceFieldArea", "");
			r.put("InstituteName", p.get("prOrganization"));
			r.put("Designation", p.get("prDesignation"));
			r.put("Responsibility", p.get("prResponsibility"));
			r.put("FromDate", p.get("prDtFrom"));
			r.put("ToDate", p.get("prDtTo"));
			r.put("ExperienceType", EXPERIENCE.get(p.get("prExpType")));
			s.insert("experiences", r);
			return "[{\"IsInserted\":1}]";
		});
		s.on(URL, "AddProject", p -> {
			List<Map<String, Object>> degree = s.select("degrees", Map.of("QualificationID", p.get("prBaseExamId")));
			String type = INSTITUTE.get(p.get("prInstituteType"));
			if (degree.isEmpty() || type == null)
				return "[{\"IsInserted\":0}]";
			String sem = p.get("prSemesterId");
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("UserId", p.get("UserId"));
			r.put("ProjectCompletedID", s.nextId("projects", "ProjectCompletedID"));
			r.put("Degree", p.get("prBaseExamId"));
			r.put("DegreeName", degree.get(0).get("QulificationDetail"));
			r.put("SemesterName", "0".equals(sem) ? "" : "Semester " + sem);
			r.put("Specialization", p.get("prSpecialization"));
			r.put("ProjectTitle", p.get("prProjectTitle"));
			r.put("Institute", p.get("prInstituteName"));
			r.put("InstituteType", p.get("prInstituteType"));
			r.put("Department", p.get("prDepartment"));
			r.put("InsttypeName", type);
			s.insert("projects", r);
			return "[{\"IsInserted\":1}]";
		});
		// The profile row lists its own keys under "Titles", in the order the screen shows them.
		s.on("/ABC/jwsUserPorfile.aspx", "GetUserData", p -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> r : StubServer.strip(s.select("profiles", Map.of("UserId", p.get("UserId"))), "UserId")) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("Titles", new ArrayList<>(r.keySet()));
				m.putAll(r);
				out.add(m);
			}
			return StubServer.json(out);
		});
	}

	static String mine(StubServer s, String table, Map<String, String> p) {
		return StubServer.json(StubServer.strip(s.select(table, Map.of("UserId", p.get("UserId"))), "UserId"));
	}
}
