package stubserver;

/** Placement requests (jwsPlacement.aspx); filled by a later helper. */
class PlacementRoutes {

	static void register(StubServer s) {
	}
}
