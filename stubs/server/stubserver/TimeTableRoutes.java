package stubserver;

/** Time table requests (jwsUcTimeTable.aspx); filled by a later helper. */
class TimeTableRoutes {

	static void register(StubServer s) {
	}
}
