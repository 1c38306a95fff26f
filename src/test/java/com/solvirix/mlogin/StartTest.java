/*
 * Drives the app's start path through Robolectric against the StubServer: the entry screen's
 * version check, login, the home feed, menu badges, push routing and log out. Static helpers build
 * a session, open screens, read the next started activity and flatten the feed into text. Each
 * test first edits the server's seeded tables or the stored session, then starts a screen and
 * waits through waitFor for worker threads to post their results. ConstantData's static fields
 * carry the session and the selected menu between the app and the asserts.
 */
package com.solvirix.mlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.SC.SCTab;
import com.solvirix.login.Academic.AcademicTab;
import com.solvirix.login.Econtent.Econtent_Question_Bank_Tab_Custom;
import com.solvirix.login.Examination.ExaminationTab;
import com.solvirix.login.InteractionSystem.InteractionSystemTab;
import com.solvirix.login.LeaveGatePass.LeaveGatePassTab;
import com.solvirix.login.Library.LibraryTab;
import com.solvirix.login.Notices.NoticesTab;
import com.solvirix.login.Placements.PlacementsTab;
import com.solvirix.login.TimeTable.TimeTableTab;
import com.solvirix.login.Transportation.TransportationTab;
import com.solvirix.login.UserData.ConstantData;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The start path: version check, login, home feed, menu badges, push entry, log out. */
public class StartTest extends StubServerTest {

	/** Stores a logged-in session, as Login does. */
	public static void session(String userId, String type) {
		// Public route to the protected storeSession, reachable without extending StubServerTest.
		storeSession(userId, type);
	}

	/** The next screen the app starts, waiting for its worker threads. */
	public static Intent nextScreen() throws InterruptedException {
		// A one-slot array lets the lambda keep the intent it polled. getNextStartedActivity hands
		// each intent out once, so the lambda stores it rather than being called again.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Opens Login, types the user id and password and sends them. */
	public static Login login(String user, String password) {
		// setup runs the activity through create, start, resume and visible, so the fields exist
		// before text is typed into them.
		Login l = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) l.findViewById(R.id.editText1)).setText(user);
		((EditText) l.findViewById(R.id.editText2)).setText(password);
		// The click only starts the login; callers that expect a server answer must wait
		// afterwards with waitFor or nextScreen.
		l.findViewById(R.id.button1).performClick();
		return l;
	}

	/** Opens the home screen and waits for its feed; every group and row of it, expanded. */
	public static String feed(InfoActivity home) throws InterruptedException {
		ExpandableListView list = home.findViewById(R.id.expandableListView);
		// The adapter is set only once the feed has arrived, so nothing is read before that.
		waitFor(() -> list.getExpandableListAdapter() != null);
		ExpandableListAdapter a = list.getExpandableListAdapter();
		StringBuilder b = new StringBuilder();
		for (int g = 0; g < a.getGroupCount(); g++) {
			// Each group becomes one line: newlines from texts turn into spaces and the ends are
			// trimmed, and child lines are indented by two spaces. For example, a group showing
			// NOTIFICATIONS above 10 News Feeds becomes "NOTIFICATIONS 10 News Feeds".
			b.append(texts(a.getGroupView(g, false, null, list)).replace('\n', ' ').trim()).append('\n');
			list.expandGroup(g);
			for (int c = 0; c < a.getChildrenCount(g); c++)
				b.append("  ").append(texts(a.getChildView(g, c, false, null, list)).replace('\n', ' ').trim()).append('\n');
		}
		return b.toString();
	}

	static InfoActivity home() {
		// Passes MENUCANCEL as No, the same extra the entry screen is seen to send home in the
		// first test.
		return Robolectric.buildActivity(InfoActivity.class, new Intent().putExtra("MENUCANCEL", "No")).setup().get();
	}

	static MenuHome menu() {
		return Robolectric.buildActivity(MenuHome.class, new Intent().putExtra("BACK", "Yes")).setup().get();
	}

	static List<Map<String, Object>> table(String name, Map<String, ?> match) {
		// Rows of the named server table selected by the column values in match. Tests poll this
		// to see what the app wrote.
		return StubServer.instance().select(name, match);
	}

	static Map<String, Object> version() {
		// Returns the first appVersion row itself, so values put into it are what the next version
		// check reads. StubServer.reset restores the seed before each test.
		return StubServer.instance().rows("appVersion").get(0);
	}

	@Test
	public void versionCheckGoesOnToLoginOrWithASessionStraightHome() throws Exception {
		// With no stored session, the version check passes on to Login.
		Robolectric.buildActivity(EntryActivity.class).setup();
		assertEquals(Login.class.getName(), nextScreen().getComponent().getClassName());

		// Storing a session makes the same start skip Login.
		session("101", "U1");
		Robolectric.buildActivity(EntryActivity.class).setup();
		Intent home = nextScreen();
		assertEquals(InfoActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("No", home.getStringExtra("MENUCANCEL"));
	}

	@Test
	public void newerVersionOffersTheUpdateAndNoGoesOn() throws Exception {
		// A CurrentVersion above the installed build makes the check offer an update; choosing no
		// keeps the path going to Login.
		version().put("CurrentVersion", "3.2");
		Robolectric.buildActivity(EntryActivity.class).setup();
		waitFor(() -> dialogText().contains("Update Available"));
		ShadowDialog.getLatestDialog().findViewById(R.id.nobutton).performClick();
		assertEquals(Login.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void versionBelowTheMinimumDownloadsTheUpdateAndOpensIt() throws Exception {
		// The previous test shows that 3.2 is newer than the installed build, so a MinVersion of
		// 3.2 puts that build below the minimum. The app then downloads 3.3 and opens it as a
		// package, with no choice offered.
		version().put("CurrentVersion", "3.3");
		version().put("MinVersion", "3.2");
		Robolectric.buildActivity(EntryActivity.class).setup();
		Intent open = nextScreen();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("application/vnd.android.package-archive", open.getType());
		// the stand-in serves the update over TLS only
		assertEquals("mLogin 3.3", Files.readString(new File(open.getData().getPath()).toPath()));
	}

	@Test
	public void forceCloseEndsTheAppAndForgetsTheSession() throws Exception {
		// An IsForceClose of 1 overrides the session stored next: the entry screen finishes
		// instead of going home.
		version().put("IsForceClose", "1");
		session("101", "U1");
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
		// The close arrives from a worker thread, so isFinishing is polled.
		waitFor(entry::isFinishing);
		// Reloading from storage, not from the static field, shows that the clear reached storage.
		ConstantData.getData(entry);
		assertEquals("", ConstantData.loginuser.UserID);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void emptyUserIdAsksForTheEmailAddress() {
		// Empty fields are caught before any request is sent, so the dialog is checked at once
		// without waitFor.
		login("", "pass123");
		assertTrue(dialogText().contains("Please enter email address"));
	}

	@Test
	public void emptyPasswordAsksForIt() {
		login("u1@test.in", "");
		assertTrue(dialogText().contains("Please enter password"));
	}

	@Test
	public void wrongPasswordAsksForTheCorrectOne() throws Exception {
		login("u1@test.in", "wrong");
		// A wrong password is known only after the server answers, so this dialog is waited for.
		waitFor(() -> dialogText().contains("Please enter correct username & password"));
	}

	@Test
	public void aLoginTheServiceDidNotAnswerCanBeSentAgain() throws Exception {
		// With the server stopped the request fails and the app offers a retry; after the restart,
		// the same button logs in.
		StubServer.stop();
		Login l = login("u1@test.in", "pass123");
		waitFor(() -> dialogText().contains("Please try again"));
		StubServer.start();
		l.findViewById(R.id.button1).performClick();
		assertEquals(InfoActivity.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void rightPasswordStoresTheSessionSendsTheTokenAndOpensHome() throws Exception {
		// the token the push registration would have stored
		ConstantData.TOKENIS = "gcm-101";
		// setTokenId stores TOKENIS, and a successful login then sends it to the tokens table with
		// the user's id and type.
		ConstantData.setTokenId(RuntimeEnvironment.getApplication());
		login("u1@test.in", "pass123");
		Intent home = nextScreen();
		assertEquals(InfoActivity.class.getName(), home.getComponent().getClassName());
		ConstantData.getData(RuntimeEnvironment.getApplication());
		assertEquals("101", ConstantData.loginuser.UserID);
		assertEquals("U1", ConstantData.loginuser.LoginType);
		assertEquals("u1@test.in", ConstantData.loginuser.UserName);
		// The token may be sent after home opens, so the table is polled rather than read once.
		waitFor(() -> !table("tokens", Map.of("UserId", "101", "UserType", "U1", "DeviceToken", "gcm-101")).isEmpty());
	}

	@Test
	public void homeShowsTheUsersFeedAndEachNotificationOpensItsModule() throws Exception {
		session("101", "U1");
		InfoActivity home = home();
		String feed = feed(home);
		// Feed lines are as flattened by feed: group lines start flush and child lines start with
		// two spaces.
		assertTrue(feed, feed.contains("NOTIFICATIONS 10 News Feeds"));
		assertTrue(feed, feed.contains("  Notices (1)\n"));
		assertTrue(feed, feed.contains("Normalization notes DBMS (Notes) 02/06/2024"));
		assertTrue(feed, feed.contains("Keep your resume up to date."));
		assertTrue(feed, feed.contains("10:00 AM to 11:00 AM OS"));
		assertTrue(feed, !feed.contains("CN"));
		assertTrue(feed, feed.contains("Library closed on Friday 04/06/2024"));
		ImageView quote = home.findViewById(R.id.imageviewlabelis);
		// The quote image loads on its own, so the test waits until it holds a bitmap-backed
		// drawable whose bitmap is set.
		waitFor(() -> quote.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) quote.getDrawable()).getBitmap() != null);

		ExpandableListView list = home.findViewById(R.id.expandableListView);
		// Child m of group 0 opens modules[m] and sets MainMenuSelected to m + 1. For example, the
		// third child opens Econtent_Question_Bank_Tab_Custom with MainMenuSelected at 3.
		Class<?>[] modules = {TimeTableTab.class, NoticesTab.class, Econtent_Question_Bank_Tab_Custom.class, LeaveGatePassTab.class,
				ExaminationTab.class, InteractionSystemTab.class, PlacementsTab.class, TransportationTab.class, LibraryTab.class, AcademicTab.class};
		for (int m = 0; m < modules.length; m++) {
			list.getExpandableListAdapter().getChildView(0, m, false, null, list).performClick();
			assertEquals(modules[m].getName(), nextScreen().getComponent().getClassName());
			assertEquals(m + 1, ConstantData.MainMenuSelected);
		}
	}

	@Test
	public void likingALectureAddsTheLikeToItsCount() throws Exception {
		session("101", "U1");
		InfoActivity home = home();
		feed(home);
		ExpandableListView list = home.findViewById(R.id.expandableListView);
		ExpandableListAdapter a = list.getExpandableListAdapter();
		// the OS lecture, liked once by others
		a.getChildView(3, 1, false, null, list).findViewById(R.id.likeimage).performClick();
		// A fresh child view is built on each poll, because the count shows in the view the
		// adapter returns; it must go from 1 to 2.
		waitFor(() -> "2".equals(((TextView) a.getChildView(3, 1, false, null, list).findViewById(R.id.textNoOfLike)).getText().toString()));
	}

	@Test
	public void aNoticeOpensWhenItsFolderHoldsAFileWithoutExtension() throws Exception {
		session("101", "U1");
		InfoActivity home = home();
		feed(home);
		// An extension-less file is placed in the notices folder on external storage before the
		// notice in group 4, child 0 is tapped; opening must still yield a VIEW intent.
		File folder = new File(Environment.getExternalStorageDirectory(), "iCollage/Notices");
		folder.mkdirs();
		new File(folder, "readme").createNewFile();
		ExpandableListView list = home.findViewById(R.id.expandableListView);
		list.getExpandableListAdapter().getChildView(4, 0, false, null, list).performClick();
		assertEquals(Intent.ACTION_VIEW, nextScreen().getAction());
	}

	@Test
	public void menuShowsTheUsersBadgeCounts() throws Exception {
		session("101", "U1");
		MenuHome menu = menu();
		TextView placements = menu.findViewById(R.id.placementsnotificationindex);
		// All badges are filled from one answer, so the placements badge turning visible is the
		// signal to read all three.
		waitFor(() -> placements.getVisibility() == View.VISIBLE);
		assertEquals("2", placements.getText().toString());
		assertEquals("2", ((TextView) menu.findViewById(R.id.timetablenotificationindex)).getText().toString());
		assertEquals("1", ((TextView) menu.findViewById(R.id.leavegatepassnotificationindex)).getText().toString());
	}

	@Test
	public void openingAModuleClearsItsCountForTheNextLoad() throws Exception {
		session("101", "U1");
		// MainMenuSelected is static, so it is set to 0 before the timetable tile is tapped.
		ConstantData.MainMenuSelected = 0;
		menu().findViewById(R.id.time01).performClick();
		// Tapping the timetable tile writes "0" to user 101's count for module 1 on the server. A
		// second menu then hides that badge while placements still shows.
		waitFor(() -> "0".equals(table("homeNotifications", Map.of("UserId", "101", "AppModuleId", "1")).get(0).get("Counts")));
		MenuHome again = menu();
		waitFor(() -> again.findViewById(R.id.placementsnotificationindex).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, again.findViewById(R.id.timetablenotificationindex).getVisibility());
	}

	@Test
	public void logOutForgetsTheSessionAndOpensLogin() throws Exception {
		session("101", "U1");
		// Log out clears storage, so getData below reloads an empty IsLogin.
		menu().findViewById(R.id.buttonlogout).performClick();
		Intent login = nextScreen();
		assertEquals(Login.class.getName(), login.getComponent().getClassName());
		// Login replaces the task, so Back cannot return to the home screen under the menu
		assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		ConstantData.getData(RuntimeEnvironment.getApplication());
		assertEquals("", ConstantData.loginuser.IsLogin);
	}

	/**
	 * Starts the push entry screen with a module id and a message, and returns the screen it
	 * starts next.
	 */
	private static Intent push(String module) throws InterruptedException {
		Robolectric.buildActivity(NotificationRedirectActivity.class,
				new Intent().putExtra("APPMODULEID", module).putExtra("PUSHMSG", "New message")).setup();
		return nextScreen();
	}

	@Test
	public void pushOpensTheTabScreenOfItsModule() throws Exception {
		session("101", "U1");
		// Each row holds the pushed module id, the expected screen and the expected SELECTEDTAB,
		// with null for none; id 0 goes home. For user type U1, "4" opens LeaveGatePassTab on tab
		// "2", while for U2 below the same push picks tab "1".
		Object[][] routes = {{"1", SCTab.class, "1"}, {"2", NoticesTab.class, "1"},
				{"3", Econtent_Question_Bank_Tab_Custom.class, null}, {"4", LeaveGatePassTab.class, "2"},
				{"5", ExaminationTab.class, "3"}, {"6", InteractionSystemTab.class, null}, {"7", PlacementsTab.class, "2"},
				{"8", TransportationTab.class, "3"}, {"9", LibraryTab.class, "3"}, {"10", AcademicTab.class, null},
				{"0", InfoActivity.class, null}};
		for (Object[] r : routes) {
			Intent i = push((String) r[0]);
			assertEquals(((Class<?>) r[1]).getName(), i.getComponent().getClassName());
			assertEquals(r[2], i.getStringExtra("SELECTEDTAB"));
			assertEquals(Integer.parseInt((String) r[0]), ConstantData.MainMenuSelected);
		}
		assertEquals("New message", push("1").getStringExtra("PUSHMSG"));
		session("102", "U2");
		assertEquals("1", push("4").getStringExtra("SELECTEDTAB"));
	}

	@Test
	public void pushWithoutASessionOpensLogin() throws Exception {
		// With no session stored, this push opens Login instead of its module.
		assertEquals(Login.class.getName(), push("2").getComponent().getClassName());
	}
}
