/*
 * Robolectric tests of the ledger search screen. Each test opens the module as a user of a given
 * type, then picks a city and a distributor or waits for them to be preset. It compares the
 * flattened rows of the result list.
 */
package com.solvirix.Ledger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvirix.login.InteractionSystem.SalesScreens;
import com.solvirix.mlogin.R;

import org.junit.Test;

import stubserver.StubServer;

/** A distributor's ledger: its bills, then its payments, each with the range's total. */
public class LedgerTest extends SalesScreens {

	/**
	 * Fills both date buttons through pick, submits, and returns the list's rows as the text that
	 * rows gives.
	 */
	private static String ledger(Activity a) throws InterruptedException {
		pick(a.findViewById(R.id.fromdate), 2024, 3, 1);
		pick(a.findViewById(R.id.todate), 2024, 3, 31);
		a.findViewById(R.id.Submit).performClick();
		return rows((ListView) a.findViewById(R.id.listLibrarySearchBook));
	}

	@Test
	public void billsOfTheChosenDistributor() throws Exception {
		openModule("S", "203", R.id.trance01);
		Activity a = start(Ledger_Search.class).get();
		choose((Spinner) a.findViewById(R.id.spinnerhelpdesk), "Surat");
		choose((Spinner) a.findViewById(R.id.spinnerdistributor), "Patel Agencies");
		// Two bills of 127 and 48, followed by a total row of 175.
		assertEquals("07-03-2024\nB-301\n1\n127\n10-03-2024\nB-302\n1\n48\n\n\nTOTAL : \n175\n", ledger(a));
	}

	@Test
	public void paymentsOfTheDistributorLoggedIn() throws Exception {
		openModule("D", "204", R.id.trance01);
		Activity a = start(Ledger_Search.class).get();
		Spinner distributor = a.findViewById(R.id.spinnerdistributor);
		waitFor(() -> distributor.getSelectedItem().toString().equals("Patel Agencies"));
		// A distributor sees itself preselected and cannot change the choice.
		assertFalse(distributor.isEnabled());
		a.findViewById(R.id.radio_paid).performClick();
		// The paid option switches the list to payments: 100 and 50 give the total 150.
		assertEquals("15-03-2024\nCheque\n1\n100\n25-03-2024\nCash\n2\n50\n\n\nTOTAL : \n150\n", ledger(a));
	}

	@Test
	public void distributorLoggedInWithoutCitiesKeepsThePlaceholder() throws Exception {
		// With the cities table emptied, the city spinner must stay on its placeholder and still
		// be disabled for a distributor.
		StubServer.instance().rows("cities").clear();
		openModule("D", "204", R.id.trance01);
		Activity a = start(Ledger_Search.class).get();
		Spinner city = a.findViewById(R.id.spinnerhelpdesk);
		waitFor(() -> !city.isEnabled());
		assertEquals("Select City", city.getSelectedItem().toString());
	}

	@Test
	public void noLedgerOfTheEarlierDistributorAfterTheCityChanges() throws Exception {
		openModule("S", "203", R.id.trance01);
		Activity a = start(Ledger_Search.class).get();
		Spinner city = a.findViewById(R.id.spinnerhelpdesk);
		Spinner distributor = a.findViewById(R.id.spinnerdistributor);
		choose(city, "Surat");
		choose(distributor, "Patel Agencies");
		choose(city, "Ahmedabad");
		// Changing the city reloads the distributor list. Waiting for Shree Traders at position 1
		// makes sure the reload is done before the submit.
		waitFor(() -> distributor.getItemAtPosition(1).toString().equals("Shree Traders"));
		pick(a.findViewById(R.id.fromdate), 2024, 3, 1);
		pick(a.findViewById(R.id.todate), 2024, 3, 31);
		a.findViewById(R.id.Submit).performClick();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		waitFor(() -> list.getAdapter() != null);
		// No rows are expected: the Patel Agencies choice made for Surat must not survive the city
		// change.
		assertEquals(0, list.getAdapter().getCount());
	}
}
