/*
 * Exercises the retailer and area search and entry screens as login type S user 203 against
 * StubServer's data. open() builds a screen and holds off until its city spinner has entries past
 * index 0. search() chooses the city at index 1, submits and returns the filled list. The save
 * tests reuse both helpers to check that a new area or retailer shows up as a third row. Each form
 * checks the city first, then its own fields, before writing to the areas or retailers table.
 */
package com.solvirix.Retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvirix.Area.AreaMaster;
import com.solvirix.Area.Area_Search;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class RetailerAreaTest extends StubServerTest {

	@Before
	public void loginAsSalesman() {
		storeSession("203", "S");
	}

	/**
	 * Generic, so callers get the concrete screen type back; a count above 1 means the cities have
	 * loaded past the unchosen first entry.
	 */
	private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
		T a = Robolectric.buildActivity(screen).setup().get();
		Spinner city = a.findViewById(R.id.spinnerhelpdesk);
		waitFor(() -> city.getCount() > 1);
		return a;
	}

	/** Picks the first city and searches; returns the list once it is filled. */
	private static ListView search(Activity a) throws InterruptedException {
		((Spinner) a.findViewById(R.id.spinnerhelpdesk)).setSelection(1);
		waitFor(() -> true);
		a.findViewById(R.id.Submit).performClick();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void retailerSearchListsTheRetailersOfTheCity() throws Exception {
		ListView list = search(open(Retailer_Search.class));
		// The first city has two retailers.
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("PATEL STORES"));
	}

	@Test
	public void areaSearchListsTheAreasOfTheCity() throws Exception {
		ListView list = search(open(Area_Search.class));
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("MANINAGAR"));
	}

	@Test
	public void searchesAskForACity() throws Exception {
		// Each screen is freshly opened and submitted with no city chosen, and both must show the
		// same dialog.
		for (Class<? extends Activity> screen : new Class[] {Retailer_Search.class, Area_Search.class}) {
			open(screen).findViewById(R.id.Submit).performClick();
			assertTrue(dialogText().contains("Please Select CITY."));
		}
	}

	@Test
	public void addedAreaIsListedByTheSearch() throws Exception {
		AreaMaster a = open(AreaMaster.class);
		a.findViewById(R.id.buttonsave).performClick();
		assertTrue(dialogText().contains("Please Select CITY."));
		((Spinner) a.findViewById(R.id.spinnerhelpdesk)).setSelection(1);
		waitFor(() -> true);
		a.findViewById(R.id.buttonsave).performClick();
		assertTrue(dialogText().contains("Please Enter Area."));
		((EditText) a.findViewById(R.id.editarea)).setText("Satellite");
		a.findViewById(R.id.buttonsave).performClick();
		waitFor(() -> dialogText().contains("Entry Added Sucessfully"));
		// Spinner index 1 is stored as cityid 1.
		assertEquals(1, StubServer.instance().select("areas", Map.of("Area", "Satellite", "cityid", "1")).size());
		// The two areas listed before plus the new one.
		assertEquals(3, search(open(Area_Search.class)).getAdapter().getCount());
	}

	@Test
	public void addedRetailerIsListedByTheSearch() throws Exception {
		RetailerMaster a = open(RetailerMaster.class);
		a.findViewById(R.id.buttonsave).performClick();
		assertTrue(dialogText().contains("Please Select CITY."));
		((Spinner) a.findViewById(R.id.spinnerhelpdesk)).setSelection(1);
		waitFor(() -> true);
		Spinner area = a.findViewById(R.id.spinnerarea);
		// The area list loads only after a city is chosen.
		waitFor(() -> area.getCount() > 1);
		a.findViewById(R.id.buttonsave).performClick();
		assertTrue(dialogText().contains("Please Select Area."));
		// Area spinner index 2 is stored as AreaId 2, as the row checked below shows.
		area.setSelection(2);
		waitFor(() -> true);
		a.findViewById(R.id.buttonsave).performClick();
		assertTrue(dialogText().contains("Please Enter Retailer Name."));
		((EditText) a.findViewById(R.id.editretailer)).setText("New Mart");
		((EditText) a.findViewById(R.id.editcontactno)).setText("9825000009");
		a.findViewById(R.id.buttonsave).performClick();
		waitFor(() -> dialogText().contains("Entry Added Sucessfully"));
		assertEquals("9825000009", StubServer.instance().select("retailers", Map.of("RetailerName", "New Mart", "AreaId", "2")).get(0).get("ContactNo"));
		// The two retailers listed before plus the new one.
		assertEquals(3, search(open(Retailer_Search.class)).getAdapter().getCount());
	}

	@Test
	public void retailerIsNotSavedWhenTheAreasOfTheCityFailedToLoad() throws Exception {
		RetailerMaster a = open(RetailerMaster.class);
		// The server is stopped before the city is chosen, so loading that city's areas fails.
		StubServer.stop();
		((Spinner) a.findViewById(R.id.spinnerhelpdesk)).setSelection(1);
		// Goes on only while no dialog text is shown after the failed load.
		waitFor(() -> dialogText().isEmpty());
		// Restarted so the save could reach the server, yet no area has been chosen, so the form
		// must still refuse.
		StubServer.start();
		((EditText) a.findViewById(R.id.editretailer)).setText("New Mart");
		a.findViewById(R.id.buttonsave).performClick();
		assertTrue(dialogText().contains("Please Select Area."));
	}
}
