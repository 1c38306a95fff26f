package stubserver;

/** E-content requests (jwsEContentDocs.aspx); filled by a later helper. */
class EcontentRoutes {

	static void register(StubServer s) {
	}
}
