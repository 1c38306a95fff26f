package stubserver;

/** Library requests (jwsLibrary.aspx, book covers); filled by a later helper. */
class LibraryRoutes {

	static void register(StubServer s) {
	}
}
