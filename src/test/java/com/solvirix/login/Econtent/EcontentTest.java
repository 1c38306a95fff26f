/*
 * Exercises the e-content screens for user 101 as U1 with menu entry 3 selected: the tabbed
 * question bank, its search, and the like, comment, pin and download actions on documents. It also
 * covers the older Econtent_Question_Bank screen. row() builds a row view through the adapter,
 * doc() returns the adapter's item so tests can read the fields the screen updated, and flags()
 * reads the user's econtentUserDocs row for a document. Subjects show three short names at a time,
 * and nextButton moves them by one, from DBMS OS CN to OS CN SE.
 */
package com.solvirix.login.Econtent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabWidget;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfEcontentDocumentList;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import stubserver.StubServer;

public class EcontentTest extends StubServerTest {

	@Before
	public void login() {
		storeSession("101", "U1");
		ConstantData.MainMenuSelected = 3;
	}

	/** The screen as the home list or push entry opens it, once the first subject's first type is listed. */
	private Econtent_Question_Bank_Tab_Custom open() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = Robolectric.buildActivity(Econtent_Question_Bank_Tab_Custom.class).setup().get();
		// A count above 0 means the first document type's rows are loaded before any test reads
		// them.
		waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getCount() > 0);
		return a;
	}

	private static ListView list(Activity a) {
		return a.findViewById(R.id.listEcontentQuestionBank);
	}

	private static View row(Activity a, int i) {
		return list(a).getAdapter().getView(i, null, list(a));
	}

	private static ListOfEcontentDocumentList doc(Activity a, int i) {
		return (ListOfEcontentDocumentList) list(a).getAdapter().getItem(i);
	}

	private static String rows(Activity a) {
		StringBuilder b = new StringBuilder();
		// The adapter is checked on every pass, so a list not yet loaded yields an empty string
		// instead of throwing.
		for (int i = 0; list(a).getAdapter() != null && i < list(a).getAdapter().getCount(); i++)
			b.append(texts(row(a, i)));
		return b.toString();
	}

	private static String shown(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Map<String, Object> flags(String doc) {
		// Returns the first matching row; only UserId and DocumentId are matched.
		return StubServer.instance().select("econtentUserDocs", Map.of("UserId", "101", "DocumentId", doc)).get(0);
	}

	@Test
	public void subjectsPageAndShowTheirFullTitle() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		assertEquals("DBMS OS CN", shown(a, R.id.subsortname1) + " " + shown(a, R.id.subsortname2) + " " + shown(a, R.id.subsortname3));
		// Tapping a short name shows that subject's full title in a dialog.
		a.findViewById(R.id.sub1btn).performClick();
		assertTrue(dialogText().contains("Database Management Systems"));
		a.findViewById(R.id.nextButton).performClick();
		// After paging, the list shows the next subject's documents.
		waitFor(() -> rows(a).contains("Deadlock notes"));
		assertEquals("OS CN SE", shown(a, R.id.subsortname1) + " " + shown(a, R.id.subsortname2) + " " + shown(a, R.id.subsortname3));
	}

	@Test
	public void documentTypesAreTabsThatListTheirDocuments() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		TabWidget tabs = a.findViewById(android.R.id.tabs);
		assertEquals("Notes\nQuestion Bank\n", texts(tabs));
		tabs.getChildTabViewAt(1).performClick();
		waitFor(() -> rows(a).contains("SQL question bank"));
		assertEquals("Question Bank", shown(a, R.id.maintopicname));
		// The second subject has a different set of types, so the tabs are rebuilt.
		a.findViewById(R.id.sub2btn).performClick();
		waitFor(() -> rows(a).contains("Deadlock notes"));
		assertEquals("Notes\nPresentation\n", texts(tabs));
		tabs.getChildTabViewAt(1).performClick();
		waitFor(() -> rows(a).contains("Process scheduling slides"));
	}

	@Test
	public void documentsAreListedUnderTheirGroups() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		assertEquals("Notes", shown(a, R.id.maintopicname));
		// The first document of each group carries the group heading in its own row, so two groups
		// with three documents still make three rows.
		assertEquals("Unit 1 - Relational Model\nNormalization notes\n02/06/2024\n3\nLike\nComment\nDownload\nPin\n", texts(row(a, 0)));
		assertEquals("ER diagram notes\n28/05/2024\n5\nLike\nComment\nDownload\nPin\n", texts(row(a, 1)));
		assertEquals("Unit 2 - SQL\nSQL joins\n30/05/2024\n0\nLike\nComment\nDownload\nPin\n", texts(row(a, 2)));
		assertEquals(3, list(a).getAdapter().getCount());
	}

	/** Opens the search from the screen, fills it as given and hands its answer back. */
	private void search(Econtent_Question_Bank_Tab_Custom a, String text) throws Exception {
		a.findViewById(R.id.buttonsearch).performClick();
		// Taken as started for result, so the same request can be answered through receiveResult
		// below.
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		Econtent_Search_Tab_Custom s = Robolectric.buildActivity(Econtent_Search_Tab_Custom.class, asked).setup().get();
		Spinner streams = s.findViewById(R.id.spinnerstream);
		// Two entries: the first one plus the single stream that gets chosen.
		waitFor(() -> streams.getCount() == 2);
		streams.setSelection(1);
		s.findViewById(R.id.chkState).performClick();
		s.findViewById(R.id.radioSem3).performClick();
		((EditText) s.findViewById(R.id.editSearchText)).setText(text);
		// Runs pending main looper tasks so the spinner selection and checkbox state are in place
		// before searching.
		shadowOf(Looper.getMainLooper()).idle();
		s.findViewById(R.id.btnecontentsearch).performClick();
		// Delivers the search screen's result code and intent back to the screen that asked.
		shadowOf(a).receiveResult(asked, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
	}

	@Test
	public void searchByFacultyInAStreamAndSemester() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		search(a, "mehta");
		waitFor(() -> rows(a).contains("HTML basics slides"));
		// The found subject replaces the subject strip, and its Presentation type becomes the
		// shown tab.
		assertEquals("ANM", shown(a, R.id.subsortname1));
		assertEquals("Presentation", shown(a, R.id.maintopicname));
	}

	@Test
	public void emptySearchFindsNothing() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		search(a, "");
		waitFor(() -> dialogText().contains("No such a data found for requested criteria."));
		// A search that finds nothing leaves the subject strip as it was.
		assertEquals("DBMS", shown(a, R.id.subsortname1));
	}

	@Test
	public void subjectsStillPageAfterASearchThatFindsNothing() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		search(a, "");
		waitFor(() -> dialogText().contains("No such a data found for requested criteria."));
		a.findViewById(R.id.nextButton).performClick();
		waitFor(() -> rows(a).contains("Deadlock notes"));
	}

	@Test
	public void commentIsShownOrPosted() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		row(a, 0).findViewById(R.id.btnComment).performClick();
		// The first document already has a comment, so the button shows it; the second has none,
		// so the button opens a dialog for a new one.
		assertTrue(dialogText().contains("Clear examples, thanks"));
		row(a, 1).findViewById(R.id.btnComment).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.commentnew)).setText("Add weak entities");
		d.findViewById(R.id.postcomment).performClick();
		waitFor(() -> "Add weak entities".equals(doc(a, 1).getUserComment()));
		// The second row's document has id 3, and posting sets its IsComment flag to 1.
		assertEquals("1", flags("3").get("IsComment"));
	}

	@Test
	public void emptyCommentIsRefused() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		row(a, 1).findViewById(R.id.btnComment).performClick();
		// Posting with the comment box left empty must be refused.
		ShadowDialog.getLatestDialog().findViewById(R.id.postcomment).performClick();
		assertTrue(dialogText().contains("Please add some text to add comment."));
	}

	@Test
	public void likeTurnsADislikeIntoALike() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		row(a, 1).findViewById(R.id.btnlike).performClick();
		waitFor(() -> "L".equals(doc(a, 1).getIsLikeDisLike()));
		// Row 1 showed 5 likes while disliked; liking raises that to 6 and drops the dislike count
		// to 0.
		assertEquals("6 0", doc(a, 1).getLikeCount() + " " + doc(a, 1).getDisLikeCount());
	}

	@Test
	public void pinTogglesRead() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		row(a, 0).findViewById(R.id.btnpin).performClick();
		// The first document starts read and the second unread, so each pin flips the state;
		// documents 1 and 3 are stored with the new values.
		waitFor(() -> "false".equals(doc(a, 0).getIsReadOrUnRead()));
		row(a, 1).findViewById(R.id.btnpin).performClick();
		waitFor(() -> "true".equals(doc(a, 1).getIsReadOrUnRead()));
		assertEquals("false true", flags("1").get("IsReadOrUnRead") + " " + flags("3").get("IsReadOrUnRead"));
	}

	@Test
	public void downloadSavesAndOpensTheDocument() throws Exception {
		Econtent_Question_Bank_Tab_Custom a = open();
		row(a, 0).findViewById(R.id.btndownload).performClick();
		// Holds off until the download has started an activity, which is then taken below.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		File saved = new File(view.getData().getPath());
		// The saved file is named after document id 1 with a .pdf ending.
		assertEquals("1.pdf", saved.getName());
		assertEquals(Files.readString(new File("stubs/server/files/econtent/normalization.pdf").toPath()), Files.readString(saved.toPath()));
		// No econtentDownloads row is recorded for this download.
		assertTrue(StubServer.instance().rows("econtentDownloads").isEmpty());
	}

	@Test
	public void olderQuestionBankOfflineSaysSoAndDropsTheBusyDialogAndWakeLock() {
		// With no active network the screen sees no connection.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		ConstantData.CURRENTTAB = 0;
		Econtent_Question_Bank q = Robolectric.buildActivity(Econtent_Question_Bank.class).setup().get();
		assertTrue(dialogText().contains("Please check your internet connection"));
		// Exactly one dialog is still showing, the connection message, so the busy dialog is gone.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// with no titles loaded, paging does nothing
		q.findViewById(R.id.nextButton).performClick();
		assertEquals("", shown(q, R.id.subsortname1));
	}

	@Test
	public void olderQuestionBankListsSubjectsOrFaculty() throws Exception {
		// Four copies, so the selected index 3 exists, each with a SEARCH tab.
		ConstantData.MainMenu = new ArrayList<>(Collections.nCopies(4, new MenuItem("ECONTENT", R.drawable.home_icnecontent,
				new ArrayList<>(List.of(new MenuItem("SEARCH", R.drawable.home_icnecontent, null))))));
		Econtent_Question_Bank q = Robolectric.buildActivity(Econtent_Question_Bank.class).setup().get();
		waitFor(() -> shown(q, R.id.subsortname1).equals("DBMS"));
		q.findViewById(R.id.buttonsearch).performClick();
		Intent asked = shadowOf(q).getNextStartedActivityForResult().intent;
		Econtent_Search s = Robolectric.buildActivity(Econtent_Search.class, asked).setup().get();
		// Only chkState is set before searching, with no search text.
		s.findViewById(R.id.chkState).performClick();
		s.findViewById(R.id.btnecontentsearch).performClick();
		shadowOf(q).receiveResult(asked, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
		// The result puts faculty short names, RKP and SNS, where the subject names were.
		waitFor(() -> shown(q, R.id.subsortname1).equals("RKP"));
		assertEquals("SNS", shown(q, R.id.subsortname2));
	}
}
