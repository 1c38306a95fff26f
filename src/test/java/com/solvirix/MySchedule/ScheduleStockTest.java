/*
 * Drives the schedule, opening-stock and secondary SKU report screens as login type S user 203.
 * Each test first checks a screen's validation dialogs, then checks either the rows it lists or
 * the rows it leaves in StubServer's tables. The @Before step stores the session, builds MenuHome
 * with BACK set to No and sets the shared static ConstantData.MainMenuSelected. Every test then
 * holds its asserts behind waitFor conditions on a list adapter or on server rows. pickDate takes
 * zero-based months, so pickDate(2026, 4, 6) becomes the stored date 2026-05-06.
 */
package com.solvirix.MySchedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvirix.DistStock.DistStock_View;
import com.solvirix.ReportSecondarySKU.ReportSecondarySKU_Date;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class ScheduleStockTest extends StubServerTest {

	@Before
	public void loginAsSalesman() throws Exception {
		storeSession("203", "S");
		Robolectric.buildActivity(MenuHome.class, new Intent().putExtra("BACK", "No")).setup();
		// Assigned after MenuHome has been built, so any value set during that build is replaced
		// by 7 before the tested screens read it.
		ConstantData.MainMenuSelected = 7;
	}

	@Test
	public void monthOfVisitsAndTheAreasOfOne() throws Exception {
		Schedule_Search_Date a = Robolectric.buildActivity(Schedule_Search_Date.class).setup().get();
		// Submit with no date chosen must stop at the date dialog before any list is loaded.
		a.findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please Select Date."));
		// Month index 2 is March here, since pickDate's months are zero-based.
		pickDate(a.findViewById(R.id.fromdate), 2026, 2, 20);
		a.findViewById(R.id.Submit).performClick();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		waitFor(() -> list.getAdapter() != null);
		// The chosen month holds two visits for this user.
		assertEquals(2, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).performClick();
		// The captured intent carries the clicked row's data into Schedule_Sub, so the sub screen
		// lists that visit's areas.
		Intent visit = shadowOf(a).getNextStartedActivity();
		Schedule_Sub sub = Robolectric.buildActivity(Schedule_Sub.class, visit).setup().get();
		ListView areas = sub.findViewById(R.id.listLibraryBook);
		waitFor(() -> areas.getAdapter() != null);
		assertEquals(2, areas.getAdapter().getCount());
		assertTrue(texts(areas.getAdapter().getView(0, null, areas)).contains("Navrangpura"));
	}

	@Test
	public void enteredVisitIsStored() throws Exception {
		Schedule_View a = Robolectric.buildActivity(Schedule_View.class).setup().get();
		a.findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please Select Date."));
		pickDate(a.findViewById(R.id.fromdate), 2026, 4, 6);
		// Validation runs in a fixed order of date, then city, then distributor, and each Submit
		// below checks the next dialog in turn.
		Spinner city = a.findViewById(R.id.spinnerhelpdesk), dist = a.findViewById(R.id.spinnerdistributor);
		// A count above 1 means the city list has loaded past index 0, which the next Submit shows
		// counts as no city chosen.
		waitFor(() -> city.getCount() > 1);
		a.findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please Select CITY."));
		city.setSelection(1);
		// The distributor list only fills once a city has been chosen.
		waitFor(() -> dist.getCount() > 1);
		a.findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please Select Distributor."));
		dist.setSelection(1);
		a.findViewById(R.id.Submit).performClick();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// Only the row at index 1 is clicked, which maps to AreaId 2 in the saved areas.
		shadowOf(list).performItemClick(1);
		a.findViewById(R.id.buttonsave).performClick();
		// Month 4 picked above is stored as May, hence 2026-05-06; the total of 5 scheduleAreas
		// rows includes rows that were already in the table.
		waitFor(() -> !StubServer.instance().select("schedules", Map.of("Date", "2026-05-06", "UserId", "203")).isEmpty()
				&& StubServer.instance().rows("scheduleAreas").size() == 5);
		String id = (String) StubServer.instance().select("schedules", Map.of("Date", "2026-05-06", "UserId", "203")).get(0).get("ScheduleId");
		assertEquals("1", StubServer.instance().select("scheduleAreas", Map.of("ScheduleId", id, "AreaId", "2")).get(0).get("IsActive"));
		// The area left unclicked is still stored for the schedule, with IsActive 0 rather than
		// being left out.
		assertEquals("0", StubServer.instance().select("scheduleAreas", Map.of("ScheduleId", id, "AreaId", "1")).get(0).get("IsActive"));
	}

	@Test
	public void openingStockIsStoredAndShownNextTime() throws Exception {
		DistStock_View a = Robolectric.buildActivity(DistStock_View.class).setup().get();
		a.findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please Select Date."));
		pickDate(a.findViewById(R.id.fromdate), 2026, 2, 1);
		a.findViewById(R.id.Submit).performClick();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// Lays out the list's child views, so getChildAt(1) returns an attached row instead of
		// null.
		shadowOf(list).populateItems();
		EditText qty = list.getChildAt(1).findViewById(R.id.editrpqty);
		qty.requestFocus();
		qty.setText("15");
		a.findViewById(R.id.buttonsave).performClick();
		// Three openingStock rows in all, counting the earlier row checked below.
		waitFor(() -> StubServer.instance().rows("openingStock").size() == 3);
		// The date picked as (2026, 2, 1) is stored as 2026-03-01; the row at index 1 maps to
		// ProductId 1 with UnitId 2.
		assertEquals("15", StubServer.instance().select("openingStock", Map.of("Date", "2026-03-01", "ProductId", "1", "UnitId", "2")).get(0).get("StockQty"));
		// The earlier stock row keeps its quantity of 40, so the save touches only the edited
		// line.
		assertEquals("40", StubServer.instance().select("openingStock", Map.of("DateWiseStockID", "1")).get(0).get("StockQty"));
	}

	@Test
	public void skuReportAddsUpTheSecondaryOrdersOfTheDates() throws Exception {
		ReportSecondarySKU_Date a = Robolectric.buildActivity(ReportSecondarySKU_Date.class).setup().get();
		Spinner city = a.findViewById(R.id.spinnerhelpdesk);
		waitFor(() -> city.getCount() > 1);
		a.findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please Select Date."));
		pickDate(a.findViewById(R.id.fromdate), 2024, 2, 1);
		a.findViewById(R.id.Submit).performClick();
		// With only the from date set, Submit still stops on the to date's dialog.
		assertTrue(dialogText().contains("Please Select Date"));
		// Month 2 day 31 is 31 March 2024, so the range covers the whole month.
		pickDate(a.findViewById(R.id.todate), 2024, 2, 31);
		// a visit in Surat and one in Ahmedabad
		StubServer.instance().insert("schedules", Map.of("ScheduleId", "9", "Date", "2024-03-19", "DistributorId", "1", "CityId", "2", "UserId", "203"));
		// Both visits are inserted before Submit, so the report counts them as VISIT : 2.
		StubServer.instance().insert("schedules", Map.of("ScheduleId", "10", "Date", "2024-03-20", "DistributorId", "1", "CityId", "1", "UserId", "203"));
		a.findViewById(R.id.Submit).performClick();
		ListView list = a.findViewById(R.id.listLibrarySearchBook);
		waitFor(() -> list.getAdapter() != null);
		// Four SKU rows; the first shows 22 and the last shows 31.
		assertEquals(4, list.getAdapter().getCount());
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("22"));
		assertTrue(texts(list.getAdapter().getView(3, null, list)).contains("31"));
		assertEquals("PC : 3", ((TextView) a.findViewById(R.id.txtorder)).getText().toString());
		assertEquals("VISIT : 2", ((TextView) a.findViewById(R.id.txtvisit)).getText().toString());
		// Ahmedabad's report counts only its own visit
		city.setSelection(1);
		// Lets the new city selection settle before Submit reads it.
		waitFor(() -> !city.isLayoutRequested());
		a.findViewById(R.id.Submit).performClick();
		// PC falls from 3 for both cities to 2 for one city, while TC stays 3.
		waitFor(() -> ((TextView) a.findViewById(R.id.txtorder)).getText().toString().equals("PC : 2"));
		assertEquals("VISIT : 1", ((TextView) a.findViewById(R.id.txtvisit)).getText().toString());
		assertEquals("TC : 3", ((TextView) a.findViewById(R.id.txttotal)).getText().toString());
	}
}
