/*
 * Robolectric tests of the Interaction System screens, run against the stub server. They cover the
 * new request form and the replied, not replied and closed request lists with their reminder
 * button. They also cover a request's conversation, faculty rating with its give-rating screen,
 * and the contact, control and request title screens. The @Before method logs user 101 in with the
 * module at menu index 6 and three tabs; fromHome opens the module from the home list, and tab
 * starts one tab's screen. Results are read from the screens' lists and dialogs, and writes from
 * the StubServer tables through table.
 */
package com.solvirix.login.InteractionSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TabHost;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;
import com.solvirix.login.UserData.UserPrefrance;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StartTest;
import com.solvirix.mlogin.StubServerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The qualifier gives every screen a 1600dp-high display, leaving lists room to lay out their rows
 * as children, which getChildAt and getChildCount rely on.
 */
@Config(qualifiers = "h1600dp")
public class InteractionSystemTest extends StubServerTest {

	@Before
	public void login() {
		// In the tests below, tab 0 opens the new request form and tab 1 the requests list.
		login("101", 6, "NEW REQUEST", "REQUESTS", "FACULTY RATING");
	}

	/** The user logged in, and InfoActivity's home menu at index menu chosen, with these tabs. */
	public static void login(String user, int menu, String... tabs) {
		storeSession(user, "U1");
		ArrayList<MenuItem> items = new ArrayList<>();
		for (String t : tabs)
			items.add(new MenuItem(t, R.drawable.home_icnhome, null));
		ConstantData.MainMenu = new ArrayList<>();
		// Every index up to menu gets an item, so MainMenu.get(menu) exists, and all items share
		// one tab list.
		for (int i = 0; i <= menu; i++)
			ConstantData.MainMenu.add(new MenuItem("MODULE", R.drawable.home_icnhome, items));
		ConstantData.MainMenuSelected = menu;
	}

	/** Whether a message box showing now has that line. */
	public static boolean says(String message) {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && Arrays.asList(texts(d.getWindow().getDecorView()).split("\n")).contains(message))
				return true;
		return false;
	}

	private static List<Map<String, Object>> table(String name, Map<String, ?> match) {
		return StubServer.instance().select(name, match);
	}

	/** The interaction system opened from the user's home row, as a student does; its tab host. */
	private static TabHost fromHome() throws Exception {
		InfoActivity home = Robolectric.buildActivity(InfoActivity.class, new Intent().putExtra("MENUCANCEL", "No")).setup().get();
		StartTest.feed(home);
		ExpandableListView list = home.findViewById(R.id.expandableListView);
		// Child 5 of group 0 of the home list is tapped, and the screen it starts is built with
		// the intent StartTest.nextScreen returns.
		list.getExpandableListAdapter().getChildView(0, 5, false, null, list).performClick();
		return Robolectric.buildActivity(InteractionSystemTab.class, StartTest.nextScreen()).setup().get().findViewById(android.R.id.tabhost);
	}

	/** Starts the screen of tab n with the intent that tab holds. */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T tab(TabHost host, int n) throws Exception {
		// The tab's content intent names the activity class, which is loaded by name; the
		// unchecked cast means the caller's type must match that tab.
		Intent i = shadowOf(shadowOf(host).getSpecByTag("tab" + n)).getContentAsIntent();
		return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
	}

	/** The new request form of the first tab, with the department at that position chosen (0: none). */
	private static InteractionSystemNewRequest newRequest(TabHost tabs, int department) throws Exception {
		InteractionSystemNewRequest a = tab(tabs, 0);
		Spinner dept = a.findViewById(R.id.spinnerhelpdesk), req = a.findViewById(R.id.spinneraskabout);
		// Once loaded, the department spinner holds four entries with position 0 as Select
		// Department, and a chosen department loads three request types.
		waitFor(() -> dept.getCount() == 4);
		if (department > 0) {
			dept.setSelection(department);
			waitFor(() -> req.getCount() == 3);
		}
		return a;
	}

	@Test
	public void raisesANewRequest() throws Exception {
		TabHost tabs = fromHome();
		InteractionSystemNewRequest a = newRequest(tabs, 2);
		assertEquals("Examination Cell", ((Spinner) a.findViewById(R.id.spinnerhelpdesk)).getSelectedItem());
		((Spinner) a.findViewById(R.id.spinneraskabout)).setSelection(1);
		// The value spinner is only found after a request type is chosen, so the test waits for it
		// to appear before using it.
		waitFor(() -> a.findViewById(R.id.spinnervaluedetail) != null);
		Spinner value = a.findViewById(R.id.spinnervaluedetail);
		assertEquals("Semester 5", value.getItemAtPosition(0));
		assertTrue(texts(a.findViewById(R.id.listContactinfo)).contains("Vijay Nair\n9825000021"));
		value.setSelection(1);
		// Waits until the new selection has been laid out before the form is sent.
		waitFor(() -> !value.isLayoutRequested());
		((EditText) a.findViewById(R.id.editspecifyother)).setText("Re-check of the DBMS paper");
		a.findViewById(R.id.buttonsubmit).performClick();
		waitFor(() -> says("Sucessfully Add Requests"));
		// Request type 21 is stored as pending, with Status "N", department 2, AttValId 2 for the
		// second value chosen, and the typed text.
		Map<String, Object> r = table("isRequests", Map.of("UserId", "101", "RequestTypeId", "21")).get(0);
		assertEquals(Arrays.asList("N", "2", "2", "Re-check of the DBMS paper"),
				Arrays.asList(r.get("Status"), r.get("DeptId"), r.get("AttValId"), r.get("RequestDescription")));
		// The new request then shows in the not replied list of tab 1.
		InteractionSystemRequest mine = tab(tabs, 1);
		waitFor(() -> ((ListView) mine.findViewById(R.id.listInteractionRequest)).getChildCount() == 2);
		mine.findViewById(R.id.buttonnoreplied).performClick();
		waitFor(() -> texts(mine.findViewById(R.id.listInteractionRequest)).contains("Re-check of the DBMS paper"));
	}

	@Test
	public void theRequestFormOpensBlankOnceTheSessionHasEnded() {
		// A blank UserPrefrance passed to setUserData leaves no user logged in; the form still
		// opens, showing Select Department.
		ConstantData.loginuser = new UserPrefrance();
		ConstantData.setUserData(RuntimeEnvironment.getApplication());
		InteractionSystemNewRequest a = Robolectric.buildActivity(InteractionSystemNewRequest.class).setup().get();
		assertEquals("Select Department", ((Spinner) a.findViewById(R.id.spinnerhelpdesk)).getSelectedItem());
	}

	@Test
	public void sendingWithoutDepartmentOrRequestSays() throws Exception {
		InteractionSystemNewRequest a = newRequest(fromHome(), 0);
		// The check runs on the click itself, so no wait is needed before asserting; a department
		// alone still lacks a request.
		a.findViewById(R.id.buttonsubmit).performClick();
		assertTrue(says("Please Select Department"));
		((Spinner) a.findViewById(R.id.spinnerhelpdesk)).setSelection(1);
		waitFor(() -> ((Spinner) a.findViewById(R.id.spinneraskabout)).getCount() == 3);
		a.findViewById(R.id.buttonsubmit).performClick();
		assertTrue(says("Please Select Request"));
	}

	@Test
	public void aRequestOfATypeStillPendingIsNotRaisedAgain() throws Exception {
		// Position 2 under department 1 is request type 12, which user 101 already has pending, so
		// sending leaves one row for it.
		InteractionSystemNewRequest a = newRequest(fromHome(), 1);
		((Spinner) a.findViewById(R.id.spinneraskabout)).setSelection(2);
		waitFor(() -> texts(a.findViewById(R.id.listContactinfo)).contains("Pooja Rao"));
		a.findViewById(R.id.buttonsubmit).performClick();
		waitFor(() -> says("Your request is already in Pending"));
		assertEquals(1, table("isRequests", Map.of("UserId", "101", "RequestTypeId", "12")).size());
	}

	private static InteractionSystemRequest requests() throws Exception {
		InteractionSystemRequest a = Robolectric.buildActivity(InteractionSystemRequest.class).setup().get();
		ListView list = a.findViewById(R.id.listInteractionRequest);
		// The replied list opens first, with two rows.
		waitFor(() -> list.getChildCount() == 2);
		return a;
	}

	@Test
	public void listsRepliedNotRepliedAndClosedRequests() throws Exception {
		InteractionSystemRequest a = requests();
		ListView list = a.findViewById(R.id.listInteractionRequest);
		assertEquals("Fee receipt for semester 5 not received\n28/05/2024 10:15 AM\nRoom change to block A\n30/05/2024 04:40 PM\n", texts(list));
		a.findViewById(R.id.buttonnoreplied).performClick();
		// The adapter switching to the not replied kind marks the reload as done.
		waitFor(() -> list.getAdapter() instanceof InteractionSystemRequestNoRepliedRowAdapter && list.getChildCount() == 2);
		// a hidden reminder button's word takes the button's edges, so it keeps its text but draws nothing
		assertTrue(texts(list).startsWith("Remind\nScholarship not credited\n01/06/2024 09:30 AM\nRemind\nMess food served cold"));
		// the reminder shows only on requests pending more than two days
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ImageInteraction).getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ImageInteraction).getVisibility());
		a.findViewById(R.id.buttonclose).performClick();
		// The closed list holds requests such as these two.
		waitFor(() -> texts(list).contains("Duplicate marksheet of semester 3"));
		assertTrue(texts(list).contains("Fee receipt for semester 4"));
	}

	@Test
	public void showsTheConversationOfARepliedRequest() throws Exception {
		InteractionSystemRequest a = requests();
		((ListView) a.findViewById(R.id.listInteractionRequest)).getChildAt(0).performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		// Tapping a replied row starts its conversation, with the request id as REQUESTMAINID.
		assertEquals("1", detail.getStringExtra("REQUESTMAINID"));
		InteractionSystemRequestInteractionDetail d = Robolectric.buildActivity(InteractionSystemRequestInteractionDetail.class, detail).setup().get();
		ListView list = d.findViewById(R.id.listInteractionRequestInterationDetail);
		// The conversation has three messages, replies included.
		waitFor(() -> list.getChildCount() == 3);
		assertTrue(texts(list).contains("Receipt is generated, please collect it from window 2."));
		assertTrue(texts(list).contains("Sent to your college e-mail."));
	}

	@Test
	public void remindsTheStaffOfAPendingRequest() throws Exception {
		InteractionSystemRequest a = requests();
		ListView list = a.findViewById(R.id.listInteractionRequest);
		a.findViewById(R.id.buttonnoreplied).performClick();
		waitFor(() -> list.getAdapter() instanceof InteractionSystemRequestNoRepliedRowAdapter && list.getChildCount() == 2);
		// Row 0's reminder belongs to request 3, and sending it writes one intimation row for that
		// request.
		list.getChildAt(0).findViewById(R.id.ImageInteraction).performClick();
		waitFor(() -> says("Sucessfully Send"));
		assertEquals(1, table("isIntimations", Map.of("UserId", "101", "RequestMainId", "3")).size());
	}

	@Test
	public void aReminderForARequestRepliedMeanwhileIsNotReportedSent() throws Exception {
		InteractionSystemRequest a = requests();
		ListView list = a.findViewById(R.id.listInteractionRequest);
		a.findViewById(R.id.buttonnoreplied).performClick();
		waitFor(() -> list.getAdapter() instanceof InteractionSystemRequestNoRepliedRowAdapter && list.getChildCount() == 2);
		// The request is marked replied on the server after the list has shown it, so the reminder
		// is still offered but the send is refused.
		StubServer.instance().update("isRequests", Map.of("RequestMainId", "3"), Map.of("Status", "R"));
		list.getChildAt(0).findViewById(R.id.ImageInteraction).performClick();
		waitFor(() -> says("Not Sucessfully Send"));
		assertFalse(says("Sucessfully Send"));
	}

	private static InteractionSystemFacultyRating rating() throws Exception {
		InteractionSystemFacultyRating a = Robolectric.buildActivity(InteractionSystemFacultyRating.class).setup().get();
		waitFor(() -> ((ListView) a.findViewById(R.id.listInteractionfacultyrating)).getChildCount() == 2);
		return a;
	}

	@Test
	public void listsTheFacultyOfTheLastSemesterForRating() throws Exception {
		InteractionSystemFacultyRating a = rating();
		ListView list = a.findViewById(R.id.listInteractionfacultyrating);
		// The semester spinner opens on Semester 6. The given list shows each lecturer's name,
		// post, subject, total and rating.
		assertEquals("Semester 6", ((Spinner) a.findViewById(R.id.spinnersemester)).getSelectedItem());
		String given = texts(list);
		assertTrue(given.contains("Ravi Shah\nProfessor, Computer\nDatabase Management Systems"));
		assertTrue(given.contains("29/35") && given.contains("4.1/5") && given.contains("Nita Kapoor"));
		a.findViewById(R.id.radionotgiven).performClick();
		// The not given filter leaves one lecturer, Arun Iyer.
		waitFor(() -> list.getChildCount() == 1);
		assertTrue(texts(list).contains("Arun Iyer"));
	}

	/**
	 * Kept so the result can be handed back to the list together with the intent that started the
	 * rating screen.
	 */
	private Intent rate;

	/** Taps the lecturer's row, which opens the rating screen from a worker thread. */
	private InteractionSystemGiveRating giveRating(InteractionSystemFacultyRating a, int row) throws Exception {
		((ListView) a.findViewById(R.id.listInteractionfacultyrating)).getChildAt(row).performClick();
		// The intent is peeked until it arrives, then taken along with its request.
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		rate = shadowOf(a).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(InteractionSystemGiveRating.class, rate).setup().get();
	}

	@Test
	public void ratesALecturerWhoThenShowsAsRated() throws Exception {
		InteractionSystemFacultyRating a = rating();
		InteractionSystemGiveRating g = giveRating(a, 1);
		int[] bars = {R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3, R.id.ratingBar4, R.id.ratingBar5, R.id.ratingBar6, R.id.ratingBar7};
		for (int i = 0; i < 7; i++)
			((RatingBar) g.findViewById(bars[i])).setRating(i < 4 ? 4 : 5);
		g.findViewById(R.id.Submit).performClick();
		waitFor(() -> says("Sucessfully Add Feedback"));
		Map<String, Object> f = table("fbFaculty", Map.of("UserId", "101", "SubjectLecturerID", "602")).get(0);
		assertEquals(Arrays.asList("Given", "31", "4", "5"), Arrays.asList(f.get("IsGiven"), f.get("Total"), f.get("Row1"), f.get("Row7")));
		// The rating screen ends with result code 152, and handing that back to the list brings
		// 31/35 into its rows.
		assertEquals(152, shadowOf(g).getResultCode());
		shadowOf(a).receiveResult(rate, 152, null);
		waitFor(() -> texts(a.findViewById(R.id.listInteractionfacultyrating)).contains("31/35"));
	}

	@Test
	public void aRatingWithARowLeftEmptyIsNotAdded() throws Exception {
		InteractionSystemGiveRating g = giveRating(rating(), 1);
		((RatingBar) g.findViewById(R.id.ratingBar1)).setRating(3);
		g.findViewById(R.id.Submit).performClick();
		waitFor(() -> says("Not Sucessfully Add Feedback"));
		assertEquals("Not Given", table("fbFaculty", Map.of("SubjectLecturerID", "602")).get(0).get("IsGiven"));
	}

	@Test
	public void aLecturerNotOpenForRatingHasNoSubmit() throws Exception {
		InteractionSystemFacultyRating a = rating();
		a.findViewById(R.id.radionotgiven).performClick();
		waitFor(() -> ((ListView) a.findViewById(R.id.listInteractionfacultyrating)).getChildCount() == 1);
		// Row 0 of the not given list opens the rating screen without its Submit button.
		assertEquals(View.GONE, giveRating(a, 0).findViewById(R.id.Submit).getVisibility());
	}

	@Test
	public void helpDeskContactsAndControlOfARequestType() throws Exception {
		// Both screens take request type 21 from the same extra.
		Intent i = new Intent().putExtra("REQUESTTYPEID", "21");
		InteractionSystemContactInfo c = Robolectric.buildActivity(InteractionSystemContactInfo.class, i).setup().get();
		// Each contact shows a name, a phone number and a Call button.
		waitFor(() -> texts(c.findViewById(R.id.listContactinfo)).equals("Vijay Nair\n9825000021\nCall\nHina Shaikh\n9825000022\nCall\n"));
		InteractionSystemControlDetail d = Robolectric.buildActivity(InteractionSystemControlDetail.class, i).setup().get();
		Spinner values = d.findViewById(R.id.spinnervaluedetail);
		waitFor(() -> values.getCount() == 2);
		// The control detail lists the type's values and names its attribute and control kind.
		assertEquals("Semester 6", values.getItemAtPosition(1));
		assertTrue(texts(d.getWindow().getDecorView()).contains("ATTRIBUTES : Semester\nCONTROL : DropDownList"));
		InteractionSystemRequestTitle t = Robolectric.buildActivity(InteractionSystemRequestTitle.class).setup().get();
		// The request title list holds 100 rows.
		assertEquals(100, ((ListView) t.findViewById(R.id.listInteractionrequesttitle)).getCount());
	}
}
