/*
 * Tests for the sales order screens, run against the stub server. Each test first calls
 * openModule, which sets the login type and user and taps a MenuHome tile, then starts a list,
 * detail or entry screen with intent extras. The helpers search, quantities and addProduct drive
 * the screens as a user would: a product tap on an entry screen starts Product_Unit, its
 * quantities are saved, and the entry screen is paused and resumed before its line list is read.
 * Results are checked through the text of list adapter rows, the latest dialog, the
 * ConstantData.loginuser fields that Product_Unit fills, and the rows the stub server stores.
 */
package com.solvirix.login.InteractionSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Primary and secondary orders: the lists, their lines, Product_Unit and the two entry screens. */
public class SalesOrderTest extends SalesScreens {

	/** Searches a range and city on a Primary/Secondary_Search_Date screen; gives its rows. */
	private static String search(Activity a, String city) throws InterruptedException {
		// choose waits until the city spinner holds more than its placeholder before selecting, so
		// the city list must load before anything else is set.
		choose((Spinner) a.findViewById(R.id.spinnerhelpdesk), city);
		// pick takes a 1-based month and passes month minus one to pickDate, so 3 here means the
		// third month.
		pick(a.findViewById(R.id.fromdate), 2024, 3, 1);
		pick(a.findViewById(R.id.todate), 2024, 3, 31);
		a.findViewById(R.id.Submit).performClick();
		// rows waits until the adapter has at least one row, so the text is read only after
		// Submit's load has filled the list.
		return rows((ListView) a.findViewById(R.id.listLibrarySearchBook));
	}

	@Test
	public void primaryOrdersOfTheRangeAndCity() throws Exception {
		// Login type S with the notice01 tile is used by every primary-order test here, while the
		// secondary-order tests tap time01.
		openModule("S", "203", R.id.notice01);
		Activity a = start(Primary_Search_Date.class).get();
		String rows = search(a, "Surat");
		// The exact count shows that the search keeps only orders inside both the date range and
		// the chosen city.
		assertEquals(2, ((ListView) a.findViewById(R.id.listLibrarySearchBook)).getAdapter().getCount());
		assertTrue(rows, rows.contains("05-03-2024\nPATEL AGENCIES\n1\nSURAT\n15"));
		assertTrue(rows, rows.contains("20-03-2024\nCITY DISTRIBUTORS\n3\nSURAT\n8"));
	}

	@Test
	public void aDistributorSeesItsOwnOrdersInItsCity() throws Exception {
		openModule("D", "204", R.id.notice01);
		Activity a = start(Primary_Search_Date.class).get();
		Spinner city = a.findViewById(R.id.spinnerhelpdesk);
		// A type D login gets its own city preselected, so the test waits for that selection
		// before checking that the spinner is locked.
		waitFor(() -> city.getSelectedItem().toString().equals("Surat"));
		assertFalse(city.isEnabled());
		pick(a.findViewById(R.id.fromdate), 2024, 3, 1);
		// The range runs one month further than in the other primary test, so the distributor's
		// later order is included as well. The whole string is compared, so both the row order and
		// the absence of other rows matter.
		pick(a.findViewById(R.id.todate), 2024, 4, 30);
		a.findViewById(R.id.Submit).performClick();
		assertEquals("05-03-2024\nPATEL AGENCIES\n1\nSURAT\n15\n02-04-2024\nPATEL AGENCIES\n4\nSURAT\n6\n",
				rows((ListView) a.findViewById(R.id.listLibrarySearchBook)));
	}

	@Test
	public void primaryOrderLines() throws Exception {
		openModule("S", "203", R.id.notice01);
		// The extras are name and value pairs, given in the form a list row passes them to the
		// detail screen.
		Activity a = start(Primary_Date.class, "ID", "1", "DISTRIBUTOR", "PATEL AGENCIES", "SALESMAN", "1", "QUANTITY", "15",
				"DATE", "05-03-2024", "DISPATCH", "SURAT").get();
		String rows = rows((ListView) a.findViewById(R.id.listLibraryBook));
		// The two lines' quantities, 10 and 5, add up to the QUANTITY extra of 15.
		assertEquals("Mango Drink\n200 ml\n10\nOrange Drink\n200 ml\n5\n", rows);
	}

	@Test
	public void pleaseSelectDate() {
		openModule("S", "203", R.id.notice01);
		// Submitting without picking either date raises a dialog instead of a search.
		start(Primary_Search_Date.class).get().findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please Select Date."));
	}

	@Test
	public void unitsAndQuantitiesOfAProduct() throws Exception {
		openModule("S", "203", R.id.time01);
		ActivityController<Product_Unit> c = start(Product_Unit.class, "ID", "1", "PRODUCT", "Mango Drink", "CPAGE", "Secondary");
		// The product has two unit rows. The first is left empty and the second gets 5, so only
		// the second row can be saved.
		quantities(c.get(), "", "5");
		assertTrue(c.get().isFinishing());
		// The saved unit is the second row's: its id is 2, its name is 1 Ltr and its quantity is
		// 5. PRCONSTANT repeats the ID extra, and PRIMQTYCONSTANT stays empty.
		assertEquals("2", ConstantData.loginuser.UNITCONSTANT);
		assertEquals("1 Ltr", ConstantData.loginuser.UNITNAMECONSTANT);
		assertEquals("5", ConstantData.loginuser.QTYCONSTANT);
		assertEquals("1", ConstantData.loginuser.PRCONSTANT);
		assertEquals("", ConstantData.loginuser.PRIMQTYCONSTANT);
	}

	@Test
	public void savingWhenTheUnitsCouldNotLoadOfflineKeepsTheScreen() {
		openModule("S", "203", R.id.time01);
		// Clearing the active network info makes the connectivity check report no connection while
		// the units load.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Product_Unit p = start(Product_Unit.class, "ID", "1", "PRODUCT", "Mango Drink", "CPAGE", "Secondary").get();
		assertTrue(dialogText().contains("Please check your internet connection"));
		p.findViewById(R.id.buttonsubmit).performClick();
		// With no unit rows loaded, Submit neither saves nor closes the screen.
		assertFalse(p.isFinishing());
	}

	/** Types the quantities into the unit rows of Product_Unit, as a user taps each field, and saves. */
	private static void quantities(Product_Unit p, String... qty) throws InterruptedException {
		ListView l = p.findViewById(R.id.listunitqty);
		// The caller must pass exactly one quantity per unit row, or this wait never ends.
		waitFor(() -> l.getChildCount() == qty.length);
		for (int i = 0; i < qty.length; i++) {
			EditText e = l.getChildAt(i).findViewById(R.id.editrpqty);
			// Focus moves to each field before its text is set, which mirrors a tap rather than
			// only writing text into the field.
			e.requestFocus();
			e.setText(qty[i]);
		}
		// Submit finishes Product_Unit once it holds a filled row, as the
		// unitsAndQuantitiesOfAProduct test checks with isFinishing.
		p.findViewById(R.id.buttonsubmit).performClick();
	}

	/** Taps a product on the entry screen, enters its quantities and comes back. */
	private static void addProduct(ActivityController<? extends InteractionSystemNewRequest1> c, int product, String... qty) throws Exception {
		ListView products = c.get().findViewById(R.id.listproduct);
		// The result is discarded; the call only waits until the product list has loaded.
		rows(products);
		// getView with a null convertView builds a fresh row for the given position, and clicking
		// it starts Product_Unit through an intent.
		products.getAdapter().getView(product, null, products).performClick();
		quantities((Product_Unit) next(c.get()).get(), qty);
		// Pausing and resuming the entry screen is what brings the saved quantities into its line
		// list before the caller reads it.
		c.pause().resume();
	}

	@Test
	public void aQuantityLeftEmptyAddsNoLine() throws Exception {
		openModule("S", "203", R.id.time01);
		ActivityController<InteractionSystemNewRequest1> c = start(InteractionSystemNewRequest1.class);
		// Both unit quantities are left empty, so no order line may appear.
		addProduct(c, 0, "", "");
		assertEquals(0, ((ListView) c.get().findViewById(R.id.listContactinfo)).getAdapter().getCount());
		pick(c.get().findViewById(R.id.fromdate), 2024, 3, 15);
		// A date is picked so that validation gets past the date and stops at the missing city.
		c.get().findViewById(R.id.buttonsubmit).performClick();
		assertTrue(dialogText().contains("Please Select CITY."));
	}

	@Test
	public void enterAPrimaryOrder() throws Exception {
		openModule("S", "203", R.id.notice01);
		ActivityController<InteractionSystemNewRequest2> c = start(InteractionSystemNewRequest2.class);
		InteractionSystemNewRequest2 a = c.get();
		pick(a.findViewById(R.id.fromdate), 2024, 3, 15);
		choose((Spinner) a.findViewById(R.id.spinnerhelpdesk), "Surat");
		choose((Spinner) a.findViewById(R.id.spinnerdistributor), "Patel Agencies");
		choose((Spinner) a.findViewById(R.id.spinnercf), "Surat Depot");
		// Product 0 gets 7 for its first unit and 2 for its second, which should give two lines.
		addProduct(c, 0, "7", "2");
		String line = rows((ListView) a.findViewById(R.id.listContactinfo));
		assertTrue(line, line.contains("200 ml\n7\n1 Ltr\n2"));
		a.findViewById(R.id.buttonsubmit).performClick();
		waitFor(() -> dialogText().startsWith("Message"));
		assertTrue(dialogText(), dialogText().contains("Entry Added Sucessfully"));
		StubServer s = StubServer.instance();
		// The stored header carries the picked date, the chosen spinner ids, and SalesmanId 203,
		// which matches the UserID set by openModule.
		assertEquals(1, s.select("primaryOrders", Map.of("Id", "5", "Date", "2024-03-15", "DistributorId", "2", "CityId", "2", "CNDFId", "2", "SalesmanId", "203")).size());
		List<Map<String, Object>> lines = s.select("primaryLines", Map.of("DPSalesMainId", "5"));
		assertEquals(2, lines.size());
		// Each line keeps its own unit and price, so one order produces one stored line per filled
		// unit.
		assertEquals(1, s.select("primaryLines", Map.of("DPSalesMainId", "5", "UnitId", "1", "Qty", "7", "PriceDS", "12")).size());
		assertEquals(1, s.select("primaryLines", Map.of("DPSalesMainId", "5", "UnitId", "2", "Qty", "2", "PriceDS", "55")).size());
	}

	@Test
	public void secondaryOrdersOfTheRangeAndCity() throws Exception {
		openModule("S", "203", R.id.time01);
		Activity a = start(Secondary_Search_Date.class).get();
		String rows = search(a, "Ahmedabad");
		assertEquals(2, ((ListView) a.findViewById(R.id.listLibrarySearchBook)).getAdapter().getCount());
		// The row text runs retailer, date, distributor, area, quantity and budget, in that order.
		assertTrue(rows, rows.contains("PATEL STORES\n18-03-2024\nSHREE TRADERS\nNAVRANGPURA , AHMEDABAD\n3\n1000"));
		assertTrue(rows, rows.contains("JAY AMBE MART\n22-03-2024"));
	}

	@Test
	public void aSecondarySearchShownAgainKeepsItsDatesForTheNextPick() throws Exception {
		openModule("S", "203", R.id.time01);
		// A first screen runs a search. A new instance is then started, and picking its to-date
		// must show the picked value.
		search(start(Secondary_Search_Date.class).get(), "Ahmedabad");
		Activity a = start(Secondary_Search_Date.class).get();
		pick(a.findViewById(R.id.todate), 2024, 3, 20);
		assertEquals("20-03-2024", ((TextView) a.findViewById(R.id.todate)).getText().toString());
	}

	@Test
	public void secondaryOrderLines() throws Exception {
		openModule("S", "203", R.id.time01);
		Activity a = start(Secondary_Date.class, "ID", "1", "RETAILER", "CITY KIRANA", "DISTRIBUTOR", "PATEL AGENCIES",
				"CITYAREA", "ADAJAN , SURAT", "QUANTITY", "18", "DATE", "06-03-2024", "BUDGET", "500").get();
		assertEquals("Mango Drink\n200 ml\n12\nOrange Drink\n200 ml\n6\n", rows((ListView) a.findViewById(R.id.listLibraryBook)));
	}

	@Test
	public void enterASecondaryOrderThatTheViewThenLists() throws Exception {
		openModule("S", "203", R.id.time01);
		ActivityController<InteractionSystemNewRequest1> c = start(InteractionSystemNewRequest1.class);
		InteractionSystemNewRequest1 a = c.get();
		pick(a.findViewById(R.id.fromdate), 2024, 3, 28);
		choose((Spinner) a.findViewById(R.id.spinnerhelpdesk), "Surat");
		choose((Spinner) a.findViewById(R.id.spinnerdistributor), "City Distributors");
		choose((Spinner) a.findViewById(R.id.spinnerarea), "Adajan");
		choose((Spinner) a.findViewById(R.id.spinnerretailer), "City Kirana");
		((EditText) a.findViewById(R.id.editbudget)).setText("300");
		// Product 1 has a single unit row, so a single quantity is passed.
		addProduct(c, 1, "9");
		a.findViewById(R.id.buttonsubmit).performClick();
		waitFor(() -> dialogText().startsWith("Message"));
		assertTrue(dialogText(), dialogText().contains("Entry Added Sucessfully"));
		// A successful save empties the line list, so the next order starts with no lines.
		assertEquals(0, ((ListView) a.findViewById(R.id.listContactinfo)).getAdapter().getCount());
		// a second Submit with the same details is an order of its own
		ShadowDialog.getLatestDialog().dismiss();
		((EditText) a.findViewById(R.id.editbudget)).setText("300");
		// Only the second unit is filled this time, giving a one-unit line.
		addProduct(c, 0, "", "1");
		a.findViewById(R.id.buttonsubmit).performClick();
		waitFor(() -> dialogText().contains("Entry Added Sucessfully"));
		// The view screen must list both orders saved above as separate rows, one with quantity 9
		// and one with quantity 1.
		String rows = search(start(Secondary_Search_Date.class).get(), "Surat");
		assertTrue(rows, rows.contains("CITY KIRANA\n28-03-2024\nCITY DISTRIBUTORS\nADAJAN , SURAT\n9\n300"));
		assertTrue(rows, rows.contains("CITY KIRANA\n28-03-2024\nCITY DISTRIBUTORS\nADAJAN , SURAT\n1\n300"));
		assertFalse(rows, rows.contains("PATEL AGENCIES\nADAJAN , SURAT\n4"));
	}
}
