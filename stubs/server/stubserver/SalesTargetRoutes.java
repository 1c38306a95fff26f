package stubserver;

/** Sales suggestions/complaints (WSSCMessage.aspx) and targets (WSDPSales.aspx); filled by a later helper. */
class SalesTargetRoutes {

	static void register(StubServer s) {
	}
}
