/*
 * Opens the order screens of module inter01 as login type S user 203 and compares each list's
 * joined row texts with an expected string. The search lists a date range across all cities, and
 * the order and bill screens get their order through intent extras. pick() takes one-based months,
 * so (2024, 3, 1) is 1 March 2024. That matches the 05-03-2024 row.
 */
package com.solvirix.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvirix.login.InteractionSystem.SalesScreens;
import com.solvirix.mlogin.R;

import org.junit.Test;

/** Orders of a range and city, the dispatches and bills of one, the lines of a bill. */
public class OrderTest extends SalesScreens {

	@Test
	public void ordersOfTheRangeInAllCities() throws Exception {
		openModule("S", "203", R.id.inter01);
		Activity a = start(Order_Search_Date.class).get();
		// Choosing All lists orders from every city, so Surat and Ahmedabad rows appear together.
		choose((Spinner) a.findViewById(R.id.spinnerhelpdesk), "All");
		pick(a.findViewById(R.id.fromdate), 2024, 3, 1);
		pick(a.findViewById(R.id.todate), 2024, 3, 31);
		a.findViewById(R.id.Submit).performClick();
		assertEquals("05-03-2024\nPatel Agencies\n1\nSurat\n12-03-2024\nShree Traders\n2\nAhmedabad\n20-03-2024\nCity Distributors\n3\nSurat\n",
				rows((ListView) a.findViewById(R.id.listLibrarySearchBook)));
	}

	@Test
	public void pleaseSelectDate() throws Exception {
		openModule("S", "203", R.id.inter01);
		Activity a = start(Order_Search_Date.class).get();
		// Only the from date is set, so Submit must ask for the missing to date.
		pick(a.findViewById(R.id.fromdate), 2024, 3, 1);
		a.findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please Select Date"));
	}

	@Test
	public void billsOfAnOrder() throws Exception {
		openModule("S", "203", R.id.inter01);
		// The extras describe order 1, and the screen lists its two dispatches with bill amounts
		// of 127 and 48.
		Activity a = start(Order_Date.class, "ID", "1", "DISTRIBUTOR", "Patel Agencies", "DATE", "05-03-2024", "DISPATCH", "Surat").get();
		assertEquals("07-03-2024 / CH-101\n07-03-2024 / B-301\n07-03-2024 / DS-201\n127\nGujarat Roadways / LR-5501\n"
				+ "10-03-2024 / CH-102\n10-03-2024 / B-302\n10-03-2024 / DS-202\n48\nShree Transport / LR-5502\n",
				rows((ListView) a.findViewById(R.id.listLibraryBook)));
	}

	@Test
	public void linesOfABill() throws Exception {
		openModule("S", "203", R.id.inter01);
		Activity a = start(Order_Bill_Detail.class, "ID", "1", "CHALLAN", "07-03-2024 / CH-101", "DISPATCH", "07-03-2024 / DS-201",
				"CITY", "Surat", "BILL", "07-03-2024 / B-301", "AMOUNT", "127", "DISTRIBUTOR", "Patel Agencies", "TRANSPORT", "Gujarat Roadways / LR-5501").get();
		// Each line's amount is the product of its two quantity figures, 6 × 12 = 72 and 5 × 11 =
		// 55, and together they make the 127 passed as AMOUNT.
		assertEquals("Mango Drink\n200 ml\nQUANTITY  :  6   X   12\n72\nOrange Drink\n200 ml\nQUANTITY  :  5   X   11\n55\n",
				rows((ListView) a.findViewById(R.id.listLibraryBook)));
	}
}
