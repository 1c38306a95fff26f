package stubserver;

/** Sales retailers and areas (WSDPSales.aspx); filled by a later helper. */
class SalesRetailRoutes {

	static void register(StubServer s) {
	}
}
