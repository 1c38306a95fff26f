/*
 * Robolectric tests of the depot stock, price list and pending primary order screens against the
 * stub server. Each test logs in a user of a given type through loginAs and builds the search
 * screen. It waits for the screen's spinners or list to fill, then submits and reads the list rows
 * through texts.
 */
package com.solvirix.DepoStock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvirix.PendingPrimary.PendingPrimary_Date;
import com.solvirix.PendingPrimary.PendingPrimary_Search_Date;
import com.solvirix.login.PriceList.Price_Search_Date;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StockPriceTest extends StubServerTest {

	static void loginAs(String id, String type) {
		storeSession(id, type);
		// TODAYDATE is today's date in dd-MM-yyyy, the same pattern the date button is given
		// below.
		ConstantData.loginuser.TODAYDATE = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
	}

	@Test
	public void depotStockOfTheOwnCAndFUpToToday() throws Exception {
		loginAs("201", "C");
		DepoStock_Search a = Robolectric.buildActivity(DepoStock_Search.class).setup().get();
		Spinner cndf = a.findViewById(R.id.spinnerdistributor);
		// A type C user waits until the C & F spinner has loaded and been disabled, with the
		// user's own C & F already chosen.
		waitFor(() -> cndf.getCount() > 1 && !cndf.isEnabled());
		assertEquals("Surat Depot", cndf.getSelectedItem());
		a.findViewById(R.id.Submit).performClick();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		String first = texts(list.getAdapter().getView(0, null, list));
		assertTrue(first, first.contains("Mango Drink") && first.contains("380"));
	}

	@Test
	public void depotStockAsksForACAndF() throws Exception {
		// A type A user has no preset C & F, so submitting once only the region list has loaded
		// must ask for one.
		loginAs("202", "A");
		DepoStock_Search a = Robolectric.buildActivity(DepoStock_Search.class).setup().get();
		Spinner region = a.findViewById(R.id.spinnerhelpdesk);
		waitFor(() -> region.getCount() > 1);
		a.findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please Select C & F."));
	}

	@Test
	public void priceListInForceOnTheDate() throws Exception {
		loginAs("203", "S");
		Price_Search_Date a = Robolectric.buildActivity(Price_Search_Date.class).setup().get();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		waitFor(() -> list.getAdapter() != null);
		// Before the date changes, the list holds three prices and the first shows 13. After the
		// date is set to 15-02-2024, the first row must show 12.
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("13"));
		((Button) a.findViewById(R.id.fromdate)).setText("15-02-2024");
		a.findViewById(R.id.Submit).performClick();
		waitFor(() -> texts(list.getAdapter().getView(0, null, list)).contains("12"));
	}

	@Test
	public void pendingPrimaryOrdersOfTheCAndFAndTheLinesOfOne() throws Exception {
		loginAs("201", "C");
		// MenuHome is built first, with BACK set to No, and the menu selection is set before the
		// search screen starts.
		Robolectric.buildActivity(MenuHome.class, new Intent().putExtra("BACK", "No")).setup();
		ConstantData.MainMenuSelected = 1;
		PendingPrimary_Search_Date a = Robolectric.buildActivity(PendingPrimary_Search_Date.class).setup().get();
		Spinner cndf = a.findViewById(R.id.spinnerdistributor);
		waitFor(() -> cndf.getCount() > 1 && !cndf.isEnabled());
		a.findViewById(R.id.Submit).performClick();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		list.getAdapter().getView(1, null, list).performClick();
		// The detail screen is built from the intent that the tapped row started, and its first
		// line must show a quantity of 6.
		PendingPrimary_Date order = Robolectric.buildActivity(PendingPrimary_Date.class, shadowOf(a).getNextStartedActivity()).setup().get();
		ListView lines = order.findViewById(R.id.listLibraryBook);
		waitFor(() -> lines.getAdapter() != null);
		assertTrue(texts(lines.getAdapter().getView(0, null, lines)).contains("QUANTITY : 6"));
	}
}
