package stubserver;

/** Notices requests (jwsDashboard.aspx Notices, notice attachments); filled by a later helper. */
class NoticesRoutes {

	static void register(StubServer s) {
	}
}
