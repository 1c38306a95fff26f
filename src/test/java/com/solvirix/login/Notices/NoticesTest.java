/*
 * Checks the notices screen of user 101 against data held by StubServer, driving it through
 * Robolectric. Most tests call openJune and then act through reload. reload remembers the list's
 * adapter, runs the action and waits until the screen installs a new adapter, so every assertion
 * reads a finished load. The download test also compares the saved file with the server's copy and
 * checks the intent that opens it.
 */
package com.solvirix.login.Notices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

public class NoticesTest extends StubServerTest {

	private Notices_View view;
	private ListView list;
	private ActivityController<Notices_View> c;

	/** The state the login and the home list's "Notices" entry leave: user 101 stored, menu 2, tab 0. */
	@Before
	public void logIn() {
		storeSession("101", "U1");
		ConstantData.MainMenuSelected = 2;
		ConstantData.CURRENTTAB = 0;
	}

	/** Opens tab 0 (this month's load ends first), then picks June 2024 in the date picker. */
	private void openJune() throws InterruptedException {
		// create() alone lets the list be found and its first adapter remembered before start and
		// resume trigger the first load.
		c = Robolectric.buildActivity(Notices_View.class).create();
		view = c.get();
		list = view.findViewById(R.id.noticelist);
		// The first reload waits out this month's load, so the date pick's wait starts from that
		// adapter. Month 5 is June because months count from 0.
		reload(() -> c.start().postCreate(null).resume().visible());
		reload(() -> pickDate(view.findViewById(R.id.sub3btn), 2024, 5, 15));
	}

	/** Does what the user does and waits until the screen has shown the month again. */
	private void reload(Runnable action) throws InterruptedException {
		ListAdapter before = list.getAdapter();
		action.run();
		// The adapters are compared by identity, so only a new adapter object ends the wait;
		// refilling the same adapter would not.
		waitFor(() -> list.getAdapter() != before);
	}

	private View row(int i) {
		// No recycled view is passed, so the row is built from the adapter's data even if the
		// ListView has not laid it out.
		return list.getAdapter().getView(i, null, list);
	}

	private String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheNoticesOfThePickedMonthAndTheNext() throws Exception {
		openJune();
		// The month label is in the activity layout, not in a row.
		assertEquals("JUN'24", text(view.getWindow().getDecorView(), R.id.subsortname1));
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Mid-term exam schedule", text(row(0), R.id.notice_title));
		assertEquals("03/06/2024,10:00 AM", text(row(0), R.id.fulltime));

		// Next steps one month on from the picked month, not from today.
		reload(() -> view.findViewById(R.id.nextButton).performClick());
		assertEquals("JUL'24", text(view.getWindow().getDecorView(), R.id.subsortname1));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("New semester timetable", text(row(0), R.id.notice_title));
	}

	@Test
	public void aStepAfterComingBackToTheScreenStartsFromTheMonthShown() throws Exception {
		openJune();
		// After a full stop and restart the list reloads, and the next step must still go from
		// June to July.
		reload(() -> c.pause().stop().restart().start().resume());
		reload(() -> view.findViewById(R.id.nextButton).performClick());
		assertEquals("JUL'24", text(view.getWindow().getDecorView(), R.id.subsortname1));
	}

	@Test
	public void aMonthWithoutNoticesSaysSo() throws Exception {
		openJune();
		reload(() -> view.findViewById(R.id.previousButton).performClick());
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(dialogText().contains("No notices found for selected month."));
	}

	@Test
	public void anAttachmentIsDownloadedThenOpenedInAViewer() throws Exception {
		openJune();
		row(0).findViewById(R.id.btnDownload).performClick();
		// A one-element array lets the lambda keep the intent it polls for, because captured
		// locals must be effectively final.
		Intent[] viewer = new Intent[1];
		waitFor(() -> (viewer[0] = shadowOf(view).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
		assertEquals("application/pdf", viewer[0].getType());
		File saved = new File(viewer[0].getData().getPath());
		assertEquals("1.pdf", saved.getName());
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/notices/1.pdf").toPath()), Files.readAllBytes(saved.toPath()));
		// An empty noticeCopies table shows that the download added no row there.
		assertTrue(StubServer.instance().rows("noticeCopies").isEmpty());

		// the saved copy opens at once, without asking the stand-in
		row(0).findViewById(R.id.btnDownload).performClick();
		// There is no wait here: the second click must start the viewer at once, on the same file.
		assertEquals(viewer[0].getData(), shadowOf(view).getNextStartedActivity().getData());
	}

	@Test
	public void aNoticeWithoutAFileSaysSo() throws Exception {
		openJune();
		// Row 2 is the June notice that has no file.
		row(2).findViewById(R.id.btnDownload).performClick();
		waitFor(() -> dialogText().contains("File Not Available"));
	}

	@Test
	public void remindersOfTheNoticesAreListed() throws Exception {
		Notices_Reminder r = Robolectric.buildActivity(Notices_Reminder.class).setup().get();
		ListView rows = r.findViewById(R.id.reminderlist);
		waitFor(() -> rows.getAdapter().getCount() == 2);
		// Both rows are joined so the check holds in either order.
		String shown = texts(rows.getAdapter().getView(0, null, rows)) + texts(rows.getAdapter().getView(1, null, rows));
		assertTrue(shown.contains("New notice: Mid-term exam schedule") && shown.contains("New notice: Sports day volunteers"));
	}
}
