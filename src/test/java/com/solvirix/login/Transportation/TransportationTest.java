/*
 * Checks the transport screens against StubServer tables, using FrameworkRunner and Robolectric:
 * my route on a map and in a table, search by shift and station, route maps and tables from
 * search, the pickup-point change, the bus list and reminders. Setup stores user 101, selects menu
 * entry 8 and resets MYROUTE and SHOWONMAP. Map screens are read through the SupportMapFragment's
 * GoogleMap: routeDrawn waits for stop markers and a camera, and then tests check marker titles,
 * polylines and camera bounds. The helpers search, showOnMap and row chain one screen into the
 * next by building each activity from the intent the previous screen started.
 */
package com.solvirix.login.Transportation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;
import com.solvirix.mlogin.FrameworkRunner;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(FrameworkRunner.class)
public class TransportationTest extends StubServerTest {

	@Before
	public void logIn() {
		storeSession("101", "U1");
		// The home list's menu: entry 8 is TRANSPORTATION with its four tabs.
		ConstantData.MainMenu = new ArrayList<MenuItem>();
		// Nine entries are built so that index 8 exists, and each gets the same four tabs.
		for (int i = 0; i <= 8; i++) {
			ConstantData.MainMenu.add(new MenuItem("M" + i, R.drawable.home_icntransporatation, new ArrayList<MenuItem>()));
			for (String tab : new String[] {"MY ROUTE", "SEARCH", "BUS LIST", "REMINDER"})
				ConstantData.MainMenu.get(i).ChildMenu.add(new MenuItem(tab, R.drawable.home_icntransporatation, null));
		}
		ConstantData.MainMenuSelected = 8;
		// Both static flags are reset before each test so no value carries over from an earlier
		// test.
		ConstantData.MYROUTE = "00";
		ConstantData.SHOWONMAP = "00";
	}

	static GoogleMap map(Activity a) {
		// Finds the map fragment by its layout id; the cast fails unless the activity is a
		// FragmentActivity.
		return ((SupportMapFragment) ((FragmentActivity) a).getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits until the route's stops are markers on the map (they come with the last leg). */
	static GoogleMap routeDrawn(Activity a, int stops) throws InterruptedException {
		GoogleMap m = map(a);
		// The count is a minimum rather than exact, so a later live-bus marker cannot stall the
		// wait. The camera check makes the wait also require a camera position.
		waitFor(() -> m.getMarkers().size() >= stops && m.getCamera() != null);
		return m;
	}

	@Test
	public void myRouteShowsMyStopAndDrawsTheRouteThroughItsStops() throws Exception {
		Transportation_MyRoute a = Robolectric.buildActivity(Transportation_MyRoute.class).setup().get();
		// Four stops give three legs, so three polylines. Those may arrive after the markers and
		// need their own wait.
		GoogleMap m = routeDrawn(a, 4);
		assertEquals("Race Course,Morning", text(a, R.id.textroutenames));
		assertEquals("Bus:Bus 1", text(a, R.id.textareas));
		assertEquals("Ramesh Patel", text(a, R.id.drivername));
		assertEquals("07:50 AM", text(a, R.id.textbustime));
		List<String> titles = new ArrayList<String>();
		for (Marker k : m.getMarkers())
			titles.add(k.getTitle());
		assertEquals(List.of("Kalavad Road", "Race Course", "Raiya Circle", "College"), titles);
		waitFor(() -> m.getPolylines().size() == 3);
	}

	static Marker bus(GoogleMap m) {
		// The live bus is the marker titled Marker Demo; this returns null until it is placed.
		for (Marker k : m.getMarkers())
			if ("Marker Demo".equals(k.getTitle()))
				return k;
		return null;
	}

	@Test
	public void liveBusMarkerFollowsTheBusUntilStopped() throws Exception {
		Transportation_MyRoute a = Robolectric.buildActivity(Transportation_MyRoute.class).setup().get();
		GoogleMap m = routeDrawn(a, 4);
		Button start = a.findViewById(R.id.refreshmyroute);
		// The first click starts following: the marker appears at V1's stored latitude 22.285. It
		// then moves to 22.29 once that row changes, so the position is fetched again.
		start.performClick();
		waitFor(() -> bus(m) != null && bus(m).getPosition().latitude == 22.285);
		StubServer.instance().update("busPositions", Map.of("VehicleID", "V1"), Map.of("Latitude", "22.29", "Longitude", "70.79"));
		waitFor(() -> bus(m) != null && bus(m).getPosition().latitude == 22.29);
		// The second click stops following and relabels the button. The bus marker stays, making
		// five markers with the four stops.
		start.performClick();
		assertEquals("Start", start.getText().toString());
		assertEquals(5, m.getMarkers().size());
	}

	@Test
	public void liveBusKeepsFollowingAfterAFixWithoutCoordinates() throws Exception {
		Transportation_MyRoute a = Robolectric.buildActivity(Transportation_MyRoute.class).setup().get();
		GoogleMap m = routeDrawn(a, 4);
		// Following starts while V1's position is empty.
		StubServer.instance().update("busPositions", Map.of("VehicleID", "V1"), Map.of("Latitude", "", "Longitude", ""));
		a.findViewById(R.id.refreshmyroute).performClick();
		// A one-second wall-clock wait lets the following run on the empty position. A valid fix
		// set afterwards must still move the marker.
		long later = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > later);
		StubServer.instance().update("busPositions", Map.of("VehicleID", "V1"), Map.of("Latitude", "22.29", "Longitude", "70.79"));
		waitFor(() -> bus(m) != null && bus(m).getPosition().latitude == 22.29);
		a.findViewById(R.id.refreshmyroute).performClick();
	}

	@Test
	public void aStopWithoutCoordinatesIsLeftOffTheMap() throws Exception {
		// Station 12 of R1 loses its coordinates, which leaves three markers. The markers and the
		// camera's south-west corner all stay above latitude 22, so the blank stop pulls neither a
		// marker nor the bounds toward 0.
		StubServer.instance().update("stops", Map.of("RouteNumber", "R1", "StationID", "12"), Map.of("Latitude", "", "Longitude", ""));
		Transportation_MyRoute a = Robolectric.buildActivity(Transportation_MyRoute.class).setup().get();
		GoogleMap m = routeDrawn(a, 3);
		for (Marker k : m.getMarkers())
			assertTrue(k.getTitle(), k.getPosition().latitude > 22);
		assertTrue(m.getCamera().bounds.southwest.latitude > 22);
	}

	@Test
	public void myRouteTableListsTheStopsWithMineMarked() throws Exception {
		Transportation_MyRoute a = Robolectric.buildActivity(Transportation_MyRoute.class).setup().get();
		routeDrawn(a, 4);
		a.findViewById(R.id.liveroutetabular).performClick();
		// Robolectric only records the started intent, so the table screen is built from that
		// intent.
		Transportation_MyRouteTabularFormate t = Robolectric.buildActivity(Transportation_MyRouteTabularFormate.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		ListView list = t.findViewById(R.id.listTransportationshowonmaptabularformate);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertEquals("Route No. : R1", text(t, R.id.textViewrouteno));
		assertEquals("Bus : GJ03 AB 1111 (Bus 1)", text(t, R.id.textViewbus));
		// Row 1 is the user's stop, Race Course, which is set apart with the tabbular_bg colour.
		View mine = row(t, R.id.listTransportationshowonmaptabularformate, 1);
		assertEquals("2\nRace Course\n2\n", texts(mine));
		assertEquals(t.getResources().getColor(R.color.tabbular_bg),
				((ColorDrawable) mine.findViewById(R.id.linearlayout_tabbular).getBackground()).getColor());
	}

	/** The search tab with the shift chosen and the text typed and searched; waits for the rows. */
	static Transportation_Search_Main search(int shift, String station, int rows) throws InterruptedException {
		Transportation_Search_Main a = Robolectric.buildActivity(Transportation_Search_Main.class).setup().get();
		Spinner shifts = a.findViewById(R.id.spinnershift);
		// The shift choice first waits for both shifts. Idling the main looper then runs the
		// posted selection callback before the search text is typed.
		waitFor(() -> shifts.getAdapter().getCount() == 2);
		shifts.setSelection(shift);
		shadowOf(Looper.getMainLooper()).idle();
		((TextView) a.findViewById(R.id.editSearchText)).setText(station);
		a.findViewById(R.id.btntransportationsearch).performClick();
		ListView list = a.findViewById(R.id.listTransportationSearch);
		waitFor(() -> list.getAdapter().getCount() == rows);
		return a;
	}

	static View row(Activity a, int list, int i) {
		ListView l = a.findViewById(list);
		return l.getAdapter().getView(i, null, l);
	}

	@Test
	public void searchFindsThePickupPointsOnTheChosenShift() throws Exception {
		// The search for race gives two pickup points on shift 0 and one on shift 1. Each row
		// shows the station and route, then a figure pair.
		Transportation_Search_Main a = search(0, "race", 2);
		assertEquals("Race Course,R1\n3/40\nMap\nTable\n", texts(row(a, R.id.listTransportationSearch, 0)));
		assertEquals("Race Course Ring Road,R2\n3/3\nMap\nTable\n", texts(row(a, R.id.listTransportationSearch, 1)));
		assertEquals("Race Course,R3\n0/30\nMap\nTable\n", texts(row(search(1, "race", 1), R.id.listTransportationSearch, 0)));
	}

	@Test
	public void searchWithNoTextAsksForIt() throws Exception {
		Transportation_Search_Main a = Robolectric.buildActivity(Transportation_Search_Main.class).setup().get();
		// Searching with an empty box shows a dialog instead of results.
		a.findViewById(R.id.btntransportationsearch).performClick();
		assertTrue(dialogText().contains("Please Fill data"));
	}

	/** Opens a searched route on the map, from the map icon of its row. */
	static Transportation_ShowOnMap showOnMap(Transportation_Search_Main a, int i, int stops) throws InterruptedException {
		// Clicks row i's map icon, builds the map screen from the intent it starts, and waits for
		// its stop markers.
		row(a, R.id.listTransportationSearch, i).findViewById(R.id.imageViewShowonMap).performClick();
		Transportation_ShowOnMap m = Robolectric.buildActivity(Transportation_ShowOnMap.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		routeDrawn(m, stops);
		return m;
	}

	@Test
	public void searchedRouteShowsOnTheMapWithItsDriver() throws Exception {
		// The search for ring finds route R2 with three stops.
		Transportation_ShowOnMap m = showOnMap(search(0, "ring", 1), 0, 3);
		assertEquals("Race Course Ring Road,Morning", text(m, R.id.textroutename));
		assertEquals("Suresh Joshi", text(m, R.id.drivername));
		assertEquals("07:35 AM", text(m, R.id.textbustime));
		assertEquals("CHANGE PICKUP POINT", text(m, R.id.TextView01));
		waitFor(() -> map(m).getPolylines().size() == 2);
		List<LatLng> leg = map(m).getPolylines().get(1).getPoints();
		// The second leg runs from 22.301,70.801 to 22.32,70.76, and LatLng.toString gives the
		// lat/lng: (...) form.
		assertEquals("lat/lng: (22.301,70.801) lat/lng: (22.32,70.76)", leg.get(0) + " " + leg.get(leg.size() - 1));
		m.findViewById(R.id.liveroutetabular).performClick();
		// The map screen's table icon opens the personal table for R2, whose third row is College.
		Activity t = Robolectric.buildActivity(Transportation_ShowOnMapPersonalTabularFormate.class,
				shadowOf(m).getNextStartedActivity()).setup().get();
		waitFor(() -> text(t, R.id.textViewrouteno).equals("Route No. : R2"));
		assertEquals("3\nCollege\n0\n", texts(row(t, R.id.listTransportationshowonmaptabularformate, 2)));
	}

	@Test
	public void searchedRouteTableListsItsStops() throws Exception {
		Transportation_Search_Main a = search(0, "ring", 1);
		row(a, R.id.listTransportationSearch, 0).findViewById(R.id.imageViewShowonMapTabularFormate).performClick();
		Transportation_ShowOnMapTabularFormate t = Robolectric.buildActivity(Transportation_ShowOnMapTabularFormate.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		ListView list = t.findViewById(R.id.listTransportationshowonmaptabularformate);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// The table screen shows the route with its seat count and the driver, and R2's first stop
		// is Mavdi.
		assertEquals("Route No. : R2 (3 seat)", text(t, R.id.textViewrouteno));
		assertEquals("Driver : Suresh Joshi", text(t, R.id.textViewdriver));
		assertEquals("1\nMavdi\n2\n", texts(row(t, R.id.listTransportationshowonmaptabularformate, 0)));
	}

	@Test
	public void changeOfPickupPointIsStoredAndThenPending() throws Exception {
		Transportation_Search_Main a = search(0, "ring", 1);
		Transportation_ShowOnMap m = showOnMap(a, 0, 3);
		// Confirming stores one pickupChanges row for user 101, R2, station 22 and shift 1, and
		// the label turns to pending.
		m.findViewById(R.id.linearApproval).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(dialogText().contains("Are you sure you want to change pick point?"));
		confirm.findViewById(R.id.yesbutton).performClick();
		waitFor(() -> dialogText().contains("Your pick up point request send successfully."));
		assertEquals("PENDING FOR APPROVAL", text(m, R.id.TextView01));
		assertEquals(1, StubServer.instance().select("pickupChanges",
				Map.of("UserId", "101", "RouteNumber", "R2", "StationID", "22", "ShiftID", "1")).size());
		// With a request pending, another route also shows the pending label, and its click opens
		// no dialog.
		Transportation_ShowOnMap again = showOnMap(search(0, "race", 2), 0, 4);
		assertEquals("PENDING FOR APPROVAL", text(again, R.id.TextView01));
		again.findViewById(R.id.linearApproval).performClick();
		assertTrue(dialogText().isEmpty());
	}

	@Test
	public void busListShowsTheBusesOfTheChosenShift() throws Exception {
		Transportation_Bus_List a = Robolectric.buildActivity(Transportation_Bus_List.class).setup().get();
		Spinner shifts = a.findViewById(R.id.spinnershift);
		ListView list = a.findViewById(R.id.listTransportationBusList);
		// Waits for both the shifts and the first bus list: two buses on shift 0, then one on
		// shift 1 after selection.
		waitFor(() -> shifts.getAdapter().getCount() == 2 && list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("Bus 2\nSuresh Joshi\n9800000002\nCall\n", texts(row(a, R.id.listTransportationBusList, 1)));
		shifts.setSelection(1);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Bus 3\nMahesh Shah\n9800000003\nCall\n", texts(row(a, R.id.listTransportationBusList, 0)));
	}

	@Test
	public void busListOpensWithNoStoredLogin() throws Exception {
		ConstantData.loginuser.IsLogin = "";
		// With IsLogin empty, the shift spinner still starts with its SELECT SHIFT prompt.
		ConstantData.setUserData(RuntimeEnvironment.getApplication());
		Transportation_Bus_List a = Robolectric.buildActivity(Transportation_Bus_List.class).setup().get();
		assertEquals("SELECT SHIFT", ((Spinner) a.findViewById(R.id.spinnershift)).getAdapter().getItem(0));
	}

	@Test
	public void remindersAreTheUsersTransportOnes() throws Exception {
		Transportation_Reminder a = Robolectric.buildActivity(Transportation_Reminder.class).setup().get();
		ListView list = a.findViewById(R.id.reminderlist);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertTrue(texts(row(a, R.id.reminderlist, 1)).contains("Route R1 takes the ring road today"));
	}

	@Test
	public void screensNothingStartsShowTheRoutesWhenStarted() throws Exception {
		// One intent carries route R2's details for each screen built with it below.
		Intent route = new Intent().putExtra("ROUTENUMBER", "R2").putExtra("SHIFTID", "1").putExtra("STATIONNAME", "Mavdi")
				.putExtra("SHIFTNAME", "Morning").putExtra("BUSTITLE", "Bus 2").putExtra("BUSSEAT", "3");
		for (Class<? extends Activity> c : List.of(Transportation_MyRoutePendingFor.class, Transportation_MyRoutePendingFor1.class)) {
			Activity a = Robolectric.buildActivity(c, route).setup().get();
			Spinner stops = a.findViewById(R.id.spinnerchange_pick_point);
			// Each pending screen lists three pick points, with Race Course Ring Road at position
			// 1, and shows the shift name.
			waitFor(() -> stops.getAdapter().getCount() == 3 && text(a, R.id.shiftvalue).equals("Morning"));
			assertEquals("Race Course Ring Road", stops.getAdapter().getItem(1));
		}
		routeDrawn(Robolectric.buildActivity(Transportation_ShowOnMap1.class, route).setup().get(), 3);
		Activity t = Robolectric.buildActivity(Transportation_ShowOnMapTabularFormate1.class, route).setup().get();
		waitFor(() -> text(t, R.id.textViewdriver).contains("Suresh Joshi"));
		// Built without an intent, this screen still shows route R2.
		Activity mine = Robolectric.buildActivity(Transportation_ShowOnMapPersonalTabularFormate1.class).setup().get();
		waitFor(() -> text(mine, R.id.textViewrouteno).equals("Route No. : R2"));
		Activity a = Robolectric.buildActivity(Transportation_Search_Main_For_MyRoute.class).setup().get();
		Spinner shifts = a.findViewById(R.id.spinnershift);
		waitFor(() -> shifts.getAdapter().getCount() == 2);
		((TextView) a.findViewById(R.id.editSearchText)).setText("college");
		a.findViewById(R.id.btntransportationsearch).performClick();
		ListView found = a.findViewById(R.id.listTransportationSearch);
		// The my-route search finds two rows for college.
		waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2);
		// These two screens are only set up, so the test needs only that setup does not throw.
		Robolectric.buildActivity(Transportation_Change.class).setup();
		Robolectric.buildActivity(Transportation_Search.class).setup();
	}
}
