package stubserver;

/** Leave and gate pass requests (jwsUcLeaveGatePass.aspx); filled by a later helper. */
class LeaveRoutes {

	static void register(StubServer s) {
	}
}
