package stubserver;

/** Transportation requests (jwsTransportation.aspx, map routes); filled by a later helper. */
class TransportRoutes {

	static void register(StubServer s) {
	}
}
