/*
 * Tests for the leave and gate-pass screens, run against the stub server. login stores a session
 * and selects a main menu entry. form also builds the new-leave screen and waits for its reasons
 * to load. pick sets values in the picker dialog that a tap opened, confirms it and idles the main
 * looper so the dialog's callback runs. submitAndConfirm taps Submit, answers YES in the
 * confirmation dialog and waits for the success text. Results are read back from the stub server's
 * leaveHistory and punchingHistory tables and from list adapter rows.
 */
package com.solvirix.login.LeaveGatePass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class LeaveGatePassTest extends StubServerTest {

	/**
	 * Picked dates fall in the next calendar year, so they are never before today, a case the form
	 * would move up as datesBeforeTodayOrBeforeTheFromDateAreMovedUp shows.
	 */
	static final int NEXT = Calendar.getInstance().get(Calendar.YEAR) + 1;

	static void login(String id, String type) {
		storeSession(id, type);
		ConstantData.MainMenuSelected = 4;
	}

	/** The texts of every row the list's adapter gives. */
	static String rows(ListView l) {
		StringBuilder b = new StringBuilder();
		// A null adapter gives an empty string. Unlike the sales helper, this does not wait for
		// rows, so callers wait first.
		for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++)
			b.append(texts(l.getAdapter().getView(i, null, l)));
		return b.toString();
	}

	private LeaveGatePass_New_Leave form(String id, String type) throws Exception {
		login(id, type);
		LeaveGatePass_New_Leave a = Robolectric.buildActivity(LeaveGatePass_New_Leave.class).setup().get();
		// More than one entry means the reasons have loaded beyond the placeholder.
		waitFor(() -> ((Spinner) a.findViewById(R.id.spinnerReason)).getCount() > 1);
		return a;
	}

	private static void pick(Dialog d, int a, int b) {
		// For a time dialog a and b are hour and minute. For a date dialog they are a 0-based
		// month and a day in year NEXT, so pick(d, 0, 10) sets 10-01-NEXT.
		if (d instanceof TimePickerDialog)
			((TimePickerDialog) d).updateTime(a, b);
		else
			((DatePickerDialog) d).updateDate(NEXT, a, b);
		((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the callbacks the positive button posted, so the field shows the value
		// before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void submitAndConfirm(LeaveGatePass_New_Leave a) throws Exception {
		a.findViewById(R.id.Submit).performClick();
		waitFor(() -> dialogText().contains("YES"));
		ShadowDialog.getLatestDialog().findViewById(R.id.yesbutton).performClick();
		waitFor(() -> dialogText().contains("Successfully Added"));
	}

	@Test
	public void newLeaveFormShowsTheUsersApproversAndReasons() throws Exception {
		LeaveGatePass_New_Leave a = form("101", "U1");
		assertTrue(texts(a.getWindow().getDecorView()).contains("Dr. Kavita Rao\nHead, Computer Engineering"));
		Spinner reasons = a.findViewById(R.id.spinnerReason);
		assertEquals("Family Function", reasons.getItemAtPosition(1));
		assertEquals(3, reasons.getCount());
		assertEquals("GATEPASS", ((TextView) a.findViewById(R.id.gate_passtext)).getText());
	}

	@Test
	public void aUserWithNoApproversStillGetsTheForm() throws Exception {
		LeaveGatePass_New_Leave a = form("104", "U1");
		assertEquals("Family Function", ((Spinner) a.findViewById(R.id.spinnerReason)).getItemAtPosition(1));
	}

	@Test
	public void applyingForLeaveStoresItWithTheChosenDatesReasonAndRemark() throws Exception {
		LeaveGatePass_New_Leave a = form("101", "U1");
		((Spinner) a.findViewById(R.id.spinnerReason)).setSelection(1);
		((TextView) a.findViewById(R.id.editremark)).setText("Sister's wedding");
		a.findViewById(R.id.fromdate).performClick();
		pick(ShadowDialog.getLatestDialog(), 0, 10);
		a.findViewById(R.id.todate).performClick();
		pick(ShadowDialog.getLatestDialog(), 0, 12);
		submitAndConfirm(a);
		List<Map<String, Object>> r = StubServer.instance().select("leaveHistory",
				Map.of("UserId", "101", "FromDate", "10-01-" + NEXT, "ToDate", "12-01-" + NEXT));
		assertEquals(1, r.size());
		assertEquals("Family Function", r.get(0).get("LeaveTypeDetail"));
		assertEquals("Sister's wedding", r.get(0).get("Reason"));
		// The range from the 10th to the 12th counts both ends, giving 3 days.
		assertEquals("3", r.get(0).get("NoOfDays"));
	}

	@Test
	public void aGatePassGoesOutForTodayWithThePickedTimes() throws Exception {
		LeaveGatePass_New_Leave a = form("103", "U3");
		((ToggleButton) a.findViewById(R.id.chkState)).setChecked(true);
		a.findViewById(R.id.fromtime).performClick();
		pick(ShadowDialog.getLatestDialog(), 14, 0);
		a.findViewById(R.id.totime).performClick();
		pick(ShadowDialog.getLatestDialog(), 15, 30);
		submitAndConfirm(a);
		// A gate pass is stored against today's date, formatted dd-MM-yyyy as the table holds it.
		String today = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
		List<Map<String, Object>> r = StubServer.instance().select("punchingHistory",
				Map.of("UserId", "103", "PerformanceDate", today, "InTime", "14:00", "OutTime", "15:30"));
		assertEquals("Medical", r.get(0).get("OutGoingPurpose"));
	}

	@Test
	public void aGatePassWithoutBothTimesIsRefused() throws Exception {
		LeaveGatePass_New_Leave a = form("101", "U1");
		((ToggleButton) a.findViewById(R.id.chkState)).setChecked(true);
		a.findViewById(R.id.fromtime).performClick();
		pick(ShadowDialog.getLatestDialog(), 9, 0);
		a.findViewById(R.id.Submit).performClick();
		waitFor(() -> dialogText().contains("Please Select FromTime And ToTime"));
		// The count stays at the rows the stub already held for user 101, so the refused pass
		// added nothing.
		assertEquals(2, StubServer.instance().select("punchingHistory", Map.of("UserId", "101")).size());
	}

	@Test
	public void datesBeforeTodayOrBeforeTheFromDateAreMovedUp() throws Exception {
		LeaveGatePass_New_Leave a = form("101", "U1");
		String today = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
		// A from-date of 2001, which is earlier than today, is replaced by today's date.
		pickDate(a.findViewById(R.id.fromdate), 2001, 0, 1);
		assertEquals(today, ((TextView) a.findViewById(R.id.fromdate)).getText());
		a.findViewById(R.id.fromdate).performClick();
		pick(ShadowDialog.getLatestDialog(), 5, 20);
		// Moving the from-date past the to-date pulls the to-date up to match it.
		assertEquals("20-06-" + NEXT, ((TextView) a.findViewById(R.id.todate)).getText());
		a.findViewById(R.id.todate).performClick();
		pick(ShadowDialog.getLatestDialog(), 5, 2);
		// A to-date picked before the from-date is refused and stays at the from-date.
		assertEquals("20-06-" + NEXT, ((TextView) a.findViewById(R.id.todate)).getText());
	}

	@Test
	public void leaveHistoryListsTheUsersLeavesAndOtherShowsItsReason() throws Exception {
		login("101", "U1");
		LeaveGatePass_Search a = Robolectric.buildActivity(LeaveGatePass_Search.class).setup().get();
		ListView l = a.findViewById(R.id.listLeave_history);
		// The list fills asynchronously, so the test waits for both leaves before reading them.
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == 2);
		String shown = rows(l);
		assertTrue(shown, shown.startsWith("Medical\nApproved\n06-05-2024 To 08-05-2024\nViral fever\n"));
		assertTrue(shown, shown.contains("Passport appointment\nRejected\n20-05-2024 To 20-05-2024\nPassport appointment\n"));
		assertEquals(2, l.getAdapter().getCount());
	}

	@Test
	public void toggleShowsGatePassesOrPunchingsWithMissingTimesAsDash() throws Exception {
		login("102", "U2");
		LeaveGatePass_Search a = Robolectric.buildActivity(LeaveGatePass_Search.class).setup().get();
		ListView l = a.findViewById(R.id.listLeave_history);
		// The leave history adapter appears first, and the toggle then swaps the list to the
		// punching adapter.
		waitFor(() -> l.getAdapter() instanceof LeaveRowAdapterLeaveHistory);
		assertEquals("PUNCHING", ((TextView) a.findViewById(R.id.punchingtext)).getText());
		((ToggleButton) a.findViewById(R.id.chkState)).setChecked(true);
		waitFor(() -> l.getAdapter() instanceof LeaveRowAdapterPunchingHistory);
		String shown = rows(l);
		assertTrue(shown, shown.contains("Official Duty\nApproved\n14-05-2024 (Tuesday)\n09:42 To 17:35 (09:30 To 17:30)\n"));
		// A punching with no in-time shows a dash in place of that time.
		assertTrue(shown, shown.contains("- To 17:31 (09:30 To 17:30)"));
		assertEquals(2, l.getAdapter().getCount());
	}

	@Test
	public void remindersListTheUsersLeaveNotifications() throws Exception {
		login("101", "U1");
		LeaveGatepass_Reminder a = Robolectric.buildActivity(LeaveGatepass_Reminder.class).setup().get();
		ListView l = a.findViewById(R.id.reminderlist);
		// The reminder list fills asynchronously, so the test waits for both rows before reading
		// them.
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == 2);
		String shown = rows(l);
		assertTrue(shown, shown.contains("Your leave from 06-05-2024 is approved"));
		assertTrue(shown, shown.contains("Your leave for 20-05-2024 is rejected"));
		assertEquals(2, l.getAdapter().getCount());
	}
}
