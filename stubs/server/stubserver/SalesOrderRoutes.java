package stubserver;

/** Sales primary/secondary orders, orders/bills and ledger (WSDPSales.aspx); filled by a later helper. */
class SalesOrderRoutes {

	static void register(StubServer s) {
	}
}
