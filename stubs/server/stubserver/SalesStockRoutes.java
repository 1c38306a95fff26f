package stubserver;

/** Sales pending primary, depot stock, price list, schedule, opening stock, SKU report (WSDPSales.aspx); filled by a later helper. */
class SalesStockRoutes {

	static void register(StubServer s) {
	}
}
