/*
 * Robolectric tests of the Examination screens, run against the stub server that StubServerTest
 * provides. Every test first calls enter, either directly or through fromUpcoming or endSem1, and
 * only then builds a screen. enter stores a session and fills the static ConstantData menu with
 * the Examination item and its tab. The tests drive screens through list rows, buttons and
 * dialogs, and list lays a ListView out so its rows exist as children. Writes are checked by
 * reading rows back from the StubServer singleton tables, and downloads through the viewer intent
 * that viewed catches.
 */
package com.solvirix.login.Examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfExamTypeResult;
import com.solvirix.login.GSONData.ListOfUpcomingExam;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * storeSession, waitFor, texts and dialogText come from StubServerTest.
 */
public class ExaminationTest extends StubServerTest {


	/** Logs the user in and selects the Examination menu (item 5, four tabs) with tab as the current one, as the home list and the tab host do. */
	private static void enter(String userId, int tab) {
		// User 101 has exams, results and hall tickets in the stub data, while 102 has no hall
		// ticket (see noHallTicketIsSaid).
		storeSession(userId, "U1");
		// Indices 0 to 5 are filled so that get(5) exists; each item gets its own child list, so
		// only item 5 carries tabs.
		ConstantData.MainMenu = new ArrayList<>();
		for (int i = 0; i <= 5; i++)
			ConstantData.MainMenu.add(new MenuItem("M" + i, R.drawable.home_icnexamination, new ArrayList<>()));
		// The tab numbers the tests pass follow this order: 0 upcoming, 1 results, 2 hall tickets,
		// 3 reminder.
		for (String n : new String[] {"UPCOMING EXAM", "EXAM RESULTS", "HALL TICKETS", "REMINDER"})
			ConstantData.MainMenu.get(5).ChildMenu.add(new MenuItem(n, R.drawable.home_icnexamination, null));
		ConstantData.MainMenuSelected = ConstantData.CurrentMainMenuSelected = 5;
		ConstantData.CURRENTTAB = tab;
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// A null intent becomes an empty one; setup() takes the activity through create, start and
		// resume before it is returned.
		return Robolectric.buildActivity(screen, intent == null ? new Intent() : intent).setup().get();
	}

	/** The list laid out tall enough to hold every row, once it has that many. */
	private static ListView list(Activity a, int id, int rows) throws InterruptedException {
		ListView l = a.findViewById(id);
		// The count must match exactly, so a list that loads more or fewer rows than expected
		// keeps the wait going.
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == rows);
		// A ListView only makes child views for rows it has laid out, so it is measured and laid
		// out at 1080 by 20000 pixels; without this, getChildAt returns null for the rows the
		// tests tap.
		l.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
		l.layout(0, 0, 1080, 20000);
		return l;
	}

	private static Map<String, Object> row(String table, String key, String value) {
		// Returns the first row whose key column equals value; get(0) throws when no row matches.
		return StubServer.instance().select(table, Map.of(key, value)).get(0);
	}

	/** Clicks a row button of the upcoming exams and opens the screen it starts, as the app does. */
	private static <T extends Activity> T fromUpcoming(int button, Class<T> screen) throws InterruptedException {
		enter("101", 0);
		Examination_Upcoming_Exam a = open(Examination_Upcoming_Exam.class, null);
		// Row 0 is the DBMS exam, and the started screen gets its schedule id 501 as
		// EXAMSCHEDULESUBID.
		list(a, R.id.listUpcomingExam, 3).getChildAt(0).findViewById(button).performClick();
		// getNextStartedActivity removes the intent it returns, so each started screen is taken
		// only once.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("501", next.getStringExtra("EXAMSCHEDULESUBID"));
		return open(screen, next);
	}

	/** Whether a dialog shown so far says message (the reload after a write shows its own progress dialog over it). */
	private static boolean said(String message) {
		// Shown dialogs include those already dismissed, so a message still counts after the
		// reload's progress dialog has covered it.
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains(message));
	}

	/** Waits for the viewer the app starts on the downloaded file, and returns that file. */
	private static File viewed(Activity a) throws InterruptedException {
		// peek leaves the intent queued so that the next line can take it.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		// The viewed file is the path of the intent's data URI.
		return new File(view.getData().getPath());
	}

	@Test
	public void upcomingExamsShowTheUsersExamsAndWhetherEachIsRegistered() throws Exception {
		enter("101", 0);
		ListView l = list(open(Examination_Upcoming_Exam.class, null), R.id.listUpcomingExam, 3);
		String shown = texts(l);
		// A row reads subject (code), then building and block, then date and time range.
		assertTrue(shown, shown.contains("DBMS (2130703)\nMain Building,BLOCK NO. A-12\n15/07/2024, 10:00 AM To 01:00 PM"));
		assertTrue(shown, shown.contains("OS (2140702)\nMain Building,BLOCK NO. -"));
		CheckBox dbms = l.getChildAt(0).findViewById(R.id.buttonregistration), os = l.getChildAt(1).findViewById(R.id.buttonregistration),
				cn = l.getChildAt(2).findViewById(R.id.buttonregistration);
		// A ticked box marks an exam the user is registered for. DBMS is registered and may be
		// unticked, OS is not registered, and CN's box is disabled.
		assertTrue(dbms.isChecked() && dbms.isEnabled());
		assertFalse(os.isChecked());
		assertFalse(cn.isEnabled());
	}

	@Test
	public void tickingAnExamRegistersItAndUntickingUnregisters() throws Exception {
		enter("101", 0);
		Examination_Upcoming_Exam a = open(Examination_Upcoming_Exam.class, null);
		ListView l = list(a, R.id.listUpcomingExam, 3);
		// Ticking the OS row sends the registration, which turns request 9002's Status to "true"
		// and shows the success message.
		l.getChildAt(1).findViewById(R.id.buttonregistration).performClick();
		waitFor(() -> said("Registration Request Successfully.") && "true".equals(row("examUpcoming", "StudentExamRequestId", "9002").get("Status")));
		// The list reloads after the write, so the adapter's item 1 shows the new status only once
		// the reload has arrived.
		waitFor(() -> ((ListOfUpcomingExam) l.getAdapter().getItem(1)).getStatus().equals("true"));
		// list is called again so the reloaded rows are laid out before the tap; unticking DBMS
		// sets request 9001 back to "false".
		list(a, R.id.listUpcomingExam, 3).getChildAt(0).findViewById(R.id.buttonregistration).performClick();
		waitFor(() -> "false".equals(row("examUpcoming", "StudentExamRequestId", "9001").get("Status")));
	}

	@Test
	public void notesAreStoredForTheExam() throws Exception {
		enter("101", 0);
		// Row 1 is OS, so the note is stored with schedule id 502.
		list(open(Examination_Upcoming_Exam.class, null), R.id.listUpcomingExam, 3).getChildAt(1).findViewById(R.id.btnnotes).performClick();
		View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) d.findViewById(R.id.commentnew)).setText("Bring a calculator");
		d.findViewById(R.id.postcomment).performClick();
		waitFor(() -> !StubServer.instance().rows("examNotes").isEmpty());
		// The stored row holds exactly these three columns.
		assertEquals(Map.of("UserId", "101", "ExamScheduleSubId", "502", "Notes", "Bring a calculator"),
				StubServer.instance().rows("examNotes").get(0));
	}

	@Test
	public void emptyNotesAreRefused() throws Exception {
		enter("101", 0);
		list(open(Examination_Upcoming_Exam.class, null), R.id.listUpcomingExam, 3).getChildAt(0).findViewById(R.id.btnnotes).performClick();
		// No text is entered, and the refusal is checked right after the click, with no wait; no
		// row may be written.
		ShadowDialog.getLatestDialog().findViewById(R.id.postcomment).performClick();
		assertTrue(dialogText().contains("Please add some text to add Notes."));
		assertTrue(StubServer.instance().rows("examNotes").isEmpty());
	}

	@Test
	public void tipsOfThePaper() throws Exception {
		Examination_Upcoming_Tips a = fromUpcoming(R.id.btntips, Examination_Upcoming_Tips.class);
		assertEquals("1\nRevise normalisation up to BCNF\n2\nPractise SQL joins and subqueries\n", texts(list(a, R.id.listUpcomingTips, 2)));
	}

	@Test
	public void syllabusOfThePaperUnderItsName() throws Exception {
		Examination_Upcoming_Syllabus a = fromUpcoming(R.id.btnsyllabus, Examination_Upcoming_Syllabus.class);
		// Each syllabus row shows the unit number and title, then its topics and its kind, such as
		// Theory.
		assertTrue(texts(list(a, R.id.listUpcomingSyllabus, 3)).startsWith("1 Introduction\nData models and schemas\nTheory\n2 Relational design"));
		assertEquals("DBMS (2130703) - GTU syllabus 2023", ((TextView) a.findViewById(R.id.textTitleSyllabus)).getText().toString());
	}

	@Test
	public void paperSetsAreListedAndOneIsDownloadedAndOpened() throws Exception {
		Examination_Upcoming_Exam_Paper_Set a = fromUpcoming(R.id.btndownpaperset, Examination_Upcoming_Exam_Paper_Set.class);
		ListView l = list(a, R.id.listUpcomingPaperSet, 2);
		assertEquals("DBMS Winter 2023\nDownload\nDBMS Summer 2023\nDownload\n", texts(l));
		// Row 1 is the Summer 2023 set, id 7102; the download is saved as that id with a .pdf
		// suffix and then opened.
		l.getChildAt(1).findViewById(R.id.butdownload).performClick();
		File f = viewed(a);
		assertEquals("7102.pdf", f.getName());
		// The stub's file body carries the set id, which shows that the chosen set was fetched.
		assertTrue(new String(Files.readAllBytes(f.toPath())).contains("paperset-7102"));
	}

	@Test
	public void resultsShowTheFirstSemestersExamTypes() throws Exception {
		enter("101", 1);
		Examination_Results a = open(Examination_Results.class, null);
		// Semester 1 has two exam types, each shown with its CPI, SPI and backlog counts.
		assertEquals("MID SEM\nCPI : 7.46, SPI : 7.46\nC. BACKLOG : 0, T. BACKLOG : 0\nEND SEM\nCPI : 7.80, SPI : 7.80\nC. BACKLOG : 1, T. BACKLOG : 1\n",
				texts(list(a, R.id.listexaminationresults, 2)));
		assertEquals("SEM 1 SEM 2 SEM 3", semesters(a));
	}

	private static String semesters(Activity a) {
		// Labels are joined by spaces, so an empty label leaves a trailing space; when only SEM 4
		// is shown the result is "SEM 4  ".
		return ((TextView) a.findViewById(R.id.sem1)).getText() + " " + ((TextView) a.findViewById(R.id.sem2)).getText() + " "
				+ ((TextView) a.findViewById(R.id.sem3)).getText();
	}

	@Test
	public void semesterPagingStopsAtBothEnds() throws Exception {
		enter("101", 1);
		Examination_Results a = open(Examination_Results.class, null);
		// Next is pressed only after semester 1's two rows have loaded.
		list(a, R.id.listexaminationresults, 2);
		// Next moves the window by one semester, so SEM 1-3 becomes SEM 2-4.
		a.findViewById(R.id.nextButton).performClick();
		assertEquals("SEM 2 SEM 3 SEM 4", semesters(a));
		// Semester 2 has one exam type, and waiting for it keeps the next tap from racing the
		// load.
		list(a, R.id.listexaminationresults, 1);
		// sem3btn picks the third label, SEM 4, and next then leaves SEM 4 alone at the end.
		a.findViewById(R.id.sem3btn).performClick();
		a.findViewById(R.id.nextButton).performClick();
		assertEquals("SEM 4  ", semesters(a));
		assertEquals("END SEM", texts(list(a, R.id.listexaminationresults, 2)).split("\n")[3]);
		// Previous from SEM 4 alone shows SEM 3 and SEM 4. Three more presses reach SEM 1-3, the
		// last press changes nothing, and semid ends as "1".
		a.findViewById(R.id.previousButton).performClick();
		assertEquals("SEM 3 SEM 4 ", semesters(a));
		a.findViewById(R.id.previousButton).performClick();
		a.findViewById(R.id.previousButton).performClick();
		a.findViewById(R.id.previousButton).performClick();
		assertEquals("SEM 1 SEM 2 SEM 3", semesters(a));
		assertEquals("1", a.semid);
	}

	/** Opens the subject-wise result of END SEM of SEM 1 by tapping its row, as the results tab does. */
	private static Examination_Remindal endSem1() throws InterruptedException {
		enter("101", 1);
		Examination_Results r = open(Examination_Results.class, null);
		// Row 1 is END SEM; tapping it starts the subject-wise screen, which is waited for rather
		// than read at once.
		list(r, R.id.listexaminationresults, 2).getChildAt(1).performClick();
		waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
		return open(Examination_Remindal.class, shadowOf(r).getNextStartedActivity());
	}

	@Test
	public void subjectWiseResultOfAnExamType() throws Exception {
		Examination_Remindal a = endSem1();
		assertEquals("END SEM", ((TextView) a.findViewById(R.id.maintopicname)).getText().toString());
		assertEquals("SEM : 1", ((TextView) a.findViewById(R.id.textsem)).getText().toString());
		// The header joins CPI, SPI and the two backlog counts.
		assertEquals("CPI : 7.80, SPI : 7.80, CBL : 1, TBL : 1", ((TextView) a.findViewById(R.id.textcpispi)).getText().toString());
		ListView l = list(a, R.id.listRemindalExam, 3);
		String shown = texts(l);
		// A row gives subject, PASS or FAIL, then either marks as obtained/maximum or a grade,
		// then attendance.
		assertTrue(shown, shown.startsWith("MATHS-1\nPASS\n72.00/100.00\nPRESENT\n"));
		assertTrue(shown, shown.contains("PHYSICS\nFAIL\nFF\nABSENT\n"));
		assertTrue(shown, shown.contains("WORKSHOP\nPASS\nAA\nPRESENT\n"));
		CheckBox maths = l.getChildAt(0).findViewById(R.id.checkBoxreasses), physics = l.getChildAt(1).findViewById(R.id.checkBoxreasses);
		// Maths can be ticked for reassessment, Physics' box is disabled, and Workshop's box is
		// hidden.
		assertTrue(maths.isEnabled() && !maths.isChecked());
		assertFalse(physics.isEnabled());
		assertEquals(View.GONE, l.getChildAt(2).findViewById(R.id.checkBoxreasses).getVisibility());
	}

	@Test
	public void aRowReusedFromAGradedSubjectShowsNoGradeLabelByMarks() throws Exception {
		Examination_Remindal a = endSem1();
		ListView l = list(a, R.id.listRemindalExam, 3);
		// The Physics row view, which shows a grade, is passed back as the convert view for Maths,
		// as ListView recycling does. Maths must then show its marks and no GRADE label.
		View physics = l.getAdapter().getView(1, null, l);
		String maths = texts(l.getAdapter().getView(0, physics, l));
		assertTrue(maths, maths.contains("72.00/100.00") && !maths.contains("GRADE"));
	}

	@Test
	public void tickingASubjectAsksForReassessment() throws Exception {
		Examination_Remindal a = endSem1();
		// Ticking Maths sets IsReassesment of its result 6001 to "true", and item 0 of the
		// reloaded list then shows it.
		list(a, R.id.listRemindalExam, 3).getChildAt(0).findViewById(R.id.checkBoxreasses).performClick();
		waitFor(() -> said("Reassesment Request Successfully."));
		assertEquals("true", row("examResults", "ExamSubId", "6001").get("IsReassesment"));
		waitFor(() -> ((ListOfExamTypeResult) ((ListView) a.findViewById(R.id.listRemindalExam)).getAdapter().getItem(0)).getIsReassesment().equals("true"));
	}

	@Test
	public void hallTicketsAreListedAndAPaidOneIsDownloadedAndOpened() throws Exception {
		enter("101", 2);
		Examination_Hall_Ticket a = open(Examination_Hall_Ticket.class, null);
		ListView l = list(a, R.id.listhallticket, 2);
		// a hidden download button's word takes the button's edges, so it keeps its text but draws nothing
		assertEquals("END SEM - Summer 2024 (SEM 4)\nDownload\nREMEDIAL - Summer 2024 (SEM 1)\nDownload\n", texts(l));
		// The second ticket's download button is hidden, so only the first ticket can be fetched.
		assertEquals(View.GONE, l.getChildAt(1).findViewById(R.id.imageDownload).getVisibility());
		l.getChildAt(0).findViewById(R.id.imageDownload).performClick();
		File f = viewed(a);
		// The ticket is saved under its id, 301.
		assertEquals("301.pdf", f.getName());
		assertTrue(new String(Files.readAllBytes(f.toPath())).contains("hallticket-301"));
	}

	@Test
	public void aHallTicketDownloadedBeforeOpensWithoutAskingAgain() throws Exception {
		enter("101", 2);
		// A file already sitting at the hall ticket path under external storage is opened as it
		// is. The viewer gets that path and the content stays "kept", so no download replaces it.
		File kept = new File(Environment.getExternalStorageDirectory(), "iCollage/Examination/HallTicket/301.pdf");
		kept.getParentFile().mkdirs();
		Files.write(kept.toPath(), "kept".getBytes());
		Examination_Hall_Ticket a = open(Examination_Hall_Ticket.class, null);
		list(a, R.id.listhallticket, 2).getChildAt(0).findViewById(R.id.imageDownload).performClick();
		assertEquals(kept.getCanonicalPath(), viewed(a).getCanonicalPath());
		assertEquals("kept", new String(Files.readAllBytes(kept.toPath())));
	}

	@Test
	public void noHallTicketIsSaid() throws Exception {
		// User 102 has no tickets, and the screen says so in a dialog.
		enter("102", 2);
		open(Examination_Hall_Ticket.class, null);
		waitFor(() -> dialogText().contains("No hall ticket found."));
	}

	@Test
	public void remindersOfTheExaminationModule() throws Exception {
		enter("101", 3);
		// Each reminder shows its date, time and text.
		assertEquals("10/07/2024\n09:00 AM\nDBMS exam on 15/07/2024 in Main Building, block A-12\n08/07/2024\n11:30 AM\nHall ticket for END SEM - Summer 2024 is ready\n",
				texts(list(open(Examination_Reminder.class, null), R.id.reminderlist, 2)));
	}

	@Test
	public void registrationScreenRegistersTheExamItIsGiven() throws Exception {
		enter("101", 0);
		// The registration screen takes the exam type, admission number, request id and subject as
		// extras.
		Intent in = new Intent().putExtra("EXAMTYPEID", "3").putExtra("ADMISSIONNO", "ADM101")
				.putExtra("STUDENTEXAMREQUESTID", "9002").putExtra("SUBJECTID", "12");
		// Once its one row has loaded, request 9002 is registered on the server.
		list(open(Examination_Upcoming_Registration.class, in), R.id.listRegistration, 1);
		assertEquals("true", row("examUpcoming", "StudentExamRequestId", "9002").get("Status"));
	}
}
