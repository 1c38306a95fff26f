/*
 * Checks the secondary order screens for login type A user 202 in module econtent01. It covers the
 * range search, the lines of one order opened through intent extras, and a failed search clearing
 * the list. Rows are read as joined texts through rows(). pick() takes one-based months, so (2024,
 * 3, 1) to (2024, 3, 10) covers 1 to 10 March 2024.
 */
package com.solvirix.SecondaryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.solvirix.login.InteractionSystem.SalesScreens;
import com.solvirix.mlogin.R;

import org.junit.Test;

import stubserver.StubServer;

/** Login type A: every salesman's secondary orders of a range, and the lines of one. */
public class SecondaryViewTest extends SalesScreens {

	@Test
	public void allSecondaryOrdersOfTheRange() throws Exception {
		openModule("A", "202", R.id.econtent01);
		Activity a = start(Secondary_View.class).get();
		pick(a.findViewById(R.id.fromdate), 2024, 3, 1);
		pick(a.findViewById(R.id.todate), 2024, 3, 10);
		a.findViewById(R.id.Submit).performClick();
		String rows = rows((ListView) a.findViewById(R.id.listLibrarySearchBook));
		assertEquals(2, ((ListView) a.findViewById(R.id.listLibrarySearchBook)).getAdapter().getCount());
		// The rows string is the failure message, so a mismatch shows what was listed; both orders
		// are for the same retailer, on 06-03 and 08-03.
		assertTrue(rows, rows.contains("City Kirana\n06-03-2024\nPatel Agencies\nSurat (Adajan)\nQUANTITY : 18"));
		assertTrue(rows, rows.contains("City Kirana\n08-03-2024\nPatel Agencies\nSurat (Adajan)\nQUANTITY : 4"));
	}

	@Test
	public void linesOfASecondaryOrder() throws Exception {
		openModule("A", "202", R.id.econtent01);
		// ID 4 is the order dated 08-03-2024 with quantity 4, and its one line carries that whole
		// quantity.
		Activity a = start(Secondary.class, "ID", "4", "RETAILER", "City Kirana", "DISTRIBUTOR", "Patel Agencies", "SALESMAN", "Patel Agencies",
				"CITYAREA", "Surat (Adajan)", "QUANTITY", "4", "SCHEME", "0", "DATE", "08-03-2024").get();
		assertEquals("Orange Drink\n200 ml\nQUANTITY : 4\n", rows((ListView) a.findViewById(R.id.listLibraryBook)));
	}

	@Test
	public void failedSearchDoesNotKeepTheEarlierRows() throws Exception {
		openModule("A", "202", R.id.econtent01);
		Activity a = start(Secondary_View.class).get();
		pick(a.findViewById(R.id.fromdate), 2024, 3, 1);
		pick(a.findViewById(R.id.todate), 2024, 3, 10);
		a.findViewById(R.id.Submit).performClick();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		rows(list);
		// With the server stopped, the narrower search below cannot load.
		StubServer.stop();
		pick(a.findViewById(R.id.todate), 2024, 3, 5);
		a.findViewById(R.id.Submit).performClick();
		// The list must drop to zero rows instead of keeping the two from the earlier search.
		waitFor(() -> list.getAdapter().getCount() == 0);
	}
}
