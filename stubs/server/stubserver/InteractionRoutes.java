package stubserver;

/** Interaction system and faculty rating requests (jwsUcStudent*.aspx); filled by a later helper. */
class InteractionRoutes {

	static void register(StubServer s) {
	}
}
