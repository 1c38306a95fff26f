/*
 * Checks the timetable screens of user 101 against StubServer's timetable table, using
 * Robolectric: the day view with its votes and comments, the syllabus and topics screens, and the
 * reminders. Setup builds a two-entry main menu whose TIME TABLE entry has VIEW and REMINDER tabs,
 * and selects it. Most tests open 5 June 2024 and act through reload, which waits for the screen
 * to install a new list adapter. The stored rows are then read with lecture, and the refreshed
 * rows with row.
 */
package com.solvirix.login.TimeTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class TimeTableTest extends StubServerTest {

	private TimeTable_View view;
	private ListView list;

	/** The state the login and the home list's "Time Table" entry leave: user 101 stored, menu 1 with its two tabs, tab 0. */
	@Before
	public void logIn() {
		storeSession("101", "U1");
		// The tabs become the TIME TABLE item's children. That item sits at index 1 to match
		// MainMenuSelected.
		ArrayList<MenuItem> tabs = new ArrayList<>(Arrays.asList(new MenuItem("VIEW", R.drawable.home_icntimetable, null),
				new MenuItem("REMINDER", R.drawable.home_icntimetable, null)));
		ConstantData.MainMenu = new ArrayList<>(Arrays.asList(new MenuItem("HOME", R.drawable.home_icnhome, null),
				new MenuItem("TIME TABLE", R.drawable.home_icntimetable, tabs)));
		ConstantData.MainMenuSelected = 1;
		ConstantData.CURRENTTAB = 0;
	}

	/** Opens tab 0 (today's load ends first), then picks 5 June 2024 in the date picker. */
	private void openFifthOfJune() throws InterruptedException {
		// create() alone lets the list be found before start and resume trigger today's load.
		ActivityController<TimeTable_View> c = Robolectric.buildActivity(TimeTable_View.class).create();
		view = c.get();
		list = view.findViewById(R.id.timetablelist);
		reload(() -> c.start().postCreate(null).resume().visible());
		// The first reload waits out today's load, so this wait starts from its adapter. Month 5
		// with day 5 is 5 June, because months count from 0.
		reload(() -> pickDate(view.findViewById(R.id.calenders), 2024, 5, 5));
	}

	/** Does what the user does and waits until the screen has shown the day again. */
	private void reload(Runnable action) throws InterruptedException {
		ListAdapter before = list.getAdapter();
		action.run();
		// The adapters are compared by identity, so only a new adapter object ends the wait.
		waitFor(() -> list.getAdapter() != before);
	}

	private View row(int i) {
		return list.getAdapter().getView(i, null, list);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private Map<String, Object> lecture(String user, String ttsId) {
		// Returns one user's row for one lecture; get(0) throws if there is none.
		return StubServer.instance().select("timetable", Map.of("UserId", user, "TTSId", ttsId)).get(0);
	}

	@Test
	public void showsTheLecturesOfThePickedDayAndTheNext() throws Exception {
		openFifthOfJune();
		// 5 June 2024 is a Wednesday with three lectures, and the third has no ATM text.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("WEDNESDAY", text(view.getWindow().getDecorView(), R.id.dayname1));
		assertEquals("05 JUN'24", text(view.getWindow().getDecorView(), R.id.daymonth1));
		assertEquals("09:00 AM TO 10:00 AM", text(row(0), R.id.textTime));
		assertEquals("Room 101", text(row(0), R.id.textlocation));
		assertEquals("RS", text(row(0), R.id.textATM));
		assertEquals("", text(row(2), R.id.textATM));

		// Next goes to 6 June, which has two lectures with OS second.
		reload(() -> view.findViewById(R.id.nextButton).performClick());
		assertEquals("06 JUN'24", text(view.getWindow().getDecorView(), R.id.daymonth1));
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("OS", text(row(1), R.id.textSubject));
	}

	@Test
	public void aDayWithoutLecturesSaysSo() throws Exception {
		openFifthOfJune();
		// Previous goes to 4 June, which has no lectures.
		reload(() -> view.findViewById(R.id.previousButton).performClick());
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(dialogText().contains("No time table found for selected date."));
	}

	@Test
	public void aLikeIsStoredAndCounted() throws Exception {
		openFifthOfJune();
		// Liking row 1, lecture 2, sets this user's SelfStatus to 1 and the count to 2. User 102's
		// row shares that count and the refreshed row shows it.
		reload(() -> row(1).findViewById(R.id.likeimage).performClick());
		assertEquals("1", lecture("101", "2").get("SelfStatus"));
		assertEquals("2", lecture("102", "2").get("LikeCount"));
		assertEquals("2", text(row(1), R.id.textNoOfLike));
	}

	@Test
	public void votesOnlyOnceAndNeitherVotesNorCommentsWhenAbsent() throws Exception {
		openFifthOfJune();
		// These clicks on row 0 and row 2 store nothing, so the counts below stay 0. The comment
		// click opens no new dialog, which assertSame checks by object identity.
		row(0).findViewById(R.id.dislikeimage).performClick();
		row(2).findViewById(R.id.likeimage).performClick();
		Dialog last = ShadowDialog.getLatestDialog();
		row(2).findViewById(R.id.commentimage).performClick();
		assertSame(last, ShadowDialog.getLatestDialog());
		// A dislike on row 1 is stored: SelfStatus becomes 0 and DisLikeCount becomes 1.
		reload(() -> row(1).findViewById(R.id.dislikeimage).performClick());
		assertEquals("0", lecture("101", "1").get("DisLikeCount"));
		assertEquals("0", lecture("101", "3").get("LikeCount"));
		assertEquals("0", lecture("101", "2").get("SelfStatus"));
		assertEquals("1", lecture("101", "2").get("DisLikeCount"));
	}

	@Test
	public void aCommentIsPostedAndThenShown() throws Exception {
		openFifthOfJune();
		row(1).findViewById(R.id.commentimage).performClick();
		Dialog box = ShadowDialog.getLatestDialog();
		((EditText) box.findViewById(R.id.commentnew)).setText("Slower on paging, please");
		// Posting reloads the list. The text is stored and then shown in the next comment dialog.
		reload(() -> box.findViewById(R.id.postcomment).performClick());
		assertEquals("Slower on paging, please", lecture("101", "2").get("UserComment"));

		row(1).findViewById(R.id.commentimage).performClick();
		assertEquals("Slower on paging, please", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.commentis));
	}

	@Test
	public void anEmptyCommentIsRefused() throws Exception {
		openFifthOfJune();
		row(1).findViewById(R.id.commentimage).performClick();
		// Posting an empty box shows a message and keeps the stored No Comment.
		ShadowDialog.getLatestDialog().findViewById(R.id.postcomment).performClick();
		assertTrue(dialogText().contains("Please add some text to add comment."));
		assertEquals("No Comment", lecture("101", "2").get("UserComment"));
	}

	@Test
	public void theLecturesIconShowsItsSyllabus() throws Exception {
		openFifthOfJune();
		row(0).findViewById(R.id.imageATM).performClick();
		Intent[] started = new Intent[1];
		// Robolectric records the started intent without launching it, so the test builds
		// DisplayTopicImparted from that intent.
		waitFor(() -> (started[0] = shadowOf(view).getNextStartedActivity()) != null);
		DisplayTopicImparted topics = Robolectric.buildActivity(DisplayTopicImparted.class, started[0]).setup().get();
		ListView rows = topics.findViewById(R.id.requestdatalist);
		waitFor(() -> rows.getAdapter().getCount() == 3);
		assertEquals("DBMS (Semester 4)", text(topics.getWindow().getDecorView(), R.id.textTitledisplaytopicextra));
		// Row 2 shows the module line above its topic.
		assertTrue(texts(rows.getAdapter().getView(2, null, rows)).contains("Module 2: Normalization\nNormal forms"));
	}

	@Test
	public void theTopicsTaughtShowWithTheirDates() throws Exception {
		DisplayTopicImparted topics = Robolectric.buildActivity(DisplayTopicImparted.class,
				new Intent().putExtra("TTSID", "1")).setup().get();
		ListView rows = topics.findViewById(R.id.requestdatalist);
		waitFor(() -> rows.getAdapter().getCount() == 3);
		((ToggleButton) topics.findViewById(R.id.chkState)).setChecked(true);
		waitFor(() -> rows.getAdapter().getCount() == 2);
		assertTrue(texts(rows.getAdapter().getView(1, null, rows)).contains("Relational algebra\n05/06/2024"));
	}

	@Test
	public void theTimeTableOpensForALoggedOutUser() {
		ConstantData.loginuser.IsLogin = "";
		// An empty IsLogin applied through setUserData gives a logged-out user, and the screen
		// must not finish.
		ConstantData.setUserData(RuntimeEnvironment.getApplication());
		assertFalse(Robolectric.buildActivity(TimeTable_View.class).setup().get().isFinishing());
	}

	@Test
	public void remindersOfTheTimeTableAreListed() throws Exception {
		TimeTable_Reminder r = Robolectric.buildActivity(TimeTable_Reminder.class).setup().get();
		ListView rows = r.findViewById(R.id.reminderlist);
		waitFor(() -> rows.getAdapter().getCount() == 2);
		// Both rows are joined so the check holds in either order.
		String shown = texts(rows.getAdapter().getView(0, null, rows)) + texts(rows.getAdapter().getView(1, null, rows));
		assertTrue(shown.contains("DBMS lecture moved to Room 101") && shown.contains("OS lab starts at 10:00 AM"));
	}
}
