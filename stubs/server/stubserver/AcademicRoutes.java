package stubserver;

/** Academic, profile, birthday and file requests (jwsProjects.aspx, jwsUserPorfile.aspx); filled by a later helper. */
class AcademicRoutes {

	static void register(StubServer s) {
	}
}
