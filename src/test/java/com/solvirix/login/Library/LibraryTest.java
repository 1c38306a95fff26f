/*
 * Tests for the library screens, run with FrameworkRunner. Before each test, logIn stores a
 * session, builds a ten-entry main menu where each entry has four tabs, selects entry 9 and
 * creates the folder that covers are saved to. row builds one list row from its adapter, and rows
 * waits until a list holds exactly n rows. search drives the result flow: Library_Search_Book
 * starts Library_Search for a result, the form is filled and submitted, and its result is handed
 * back to the list.
 */
package com.solvirix.login.Library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfLibraryHistory;
import com.solvirix.login.GSONData.ListOfLibraryIssuedBook;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;
import com.solvirix.mlogin.FrameworkRunner;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(FrameworkRunner.class)
public class LibraryTest extends StubServerTest {

	@Before
	public void logIn() {
		Context app = RuntimeEnvironment.getApplication();
		storeSession("101", "U1");
		// The home list's menu: entry 9 is LIBRARY with its four tabs; the home screen makes the covers' folder.
		ConstantData.MainMenu = new ArrayList<MenuItem>();
		// The loop runs from 0 to 9 inclusive, so index 9, the entry selected below, exists.
		for (int i = 0; i <= 9; i++) {
			ConstantData.MainMenu.add(new MenuItem("M" + i, R.drawable.home_icnlibrary, new ArrayList<MenuItem>()));
			for (String tab : new String[] {"ISSUED", "HISTORY", "SEARCH", "REMINDER"})
				ConstantData.MainMenu.get(i).ChildMenu.add(new MenuItem(tab, R.drawable.home_icnlibrary, null));
		}
		ConstantData.MainMenuSelected = 9;
		// Downloaded covers are written into this folder under the name Library plus the ISBN plus
		// .jpg, as the issued-books test checks.
		ConstantData.direct_icon = new File(app.getFilesDir(), "iconsimages");
		ConstantData.direct_icon.mkdir();
	}

	static View row(Activity a, int list, int i) {
		ListView l = a.findViewById(list);
		// A null convertView makes the adapter build a new row view, whose texts are then read.
		return l.getAdapter().getView(i, null, l);
	}

	static ListView rows(Activity a, int list, int n) throws InterruptedException {
		ListView l = a.findViewById(list);
		// The wait matches the count exactly, so a list that ends up with more or fewer rows never
		// satisfies it.
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == n);
		return l;
	}

	static final String COVERS = "https://books.google.com/files/library/";

	@Test
	public void issuedBooksShowWithTheirCovers() throws Exception {
		Library_Issued a = Robolectric.buildActivity(Library_Issued.class).setup().get();
		ListView l = rows(a, R.id.listLibraryIssued, 2);
		assertEquals("Database System Concepts\nSilberschatz, Korth\n9780073523323\n01/06/2024\n15/06/2024\n",
				texts(row(a, R.id.listLibraryIssued, 0)));
		File cover = new File(ConstantData.direct_icon, "Library9780073523323.jpg");
		// The cover is downloaded asynchronously, and a file length above zero shows that bytes
		// were written.
		waitFor(() -> cover.length() > 0);
		assertEquals(COVERS + "db-cover", ((ListOfLibraryIssuedBook) l.getAdapter().getItem(0)).getImageURLIS());
		assertEquals("Let Us C", ((ListOfLibraryIssuedBook) l.getAdapter().getItem(1)).getTitle());
		// A book with no cover keeps an empty image URL rather than a built one.
		assertEquals("", ((ListOfLibraryIssuedBook) l.getAdapter().getItem(1)).getImageURLIS());
	}

	@Test
	public void historyShowsReturnedBooksWithTheirCovers() throws Exception {
		Library_History a = Robolectric.buildActivity(Library_History.class).setup().get();
		ListView l = rows(a, R.id.listLibraryHistory, 2);
		assertEquals("Operating System Concepts\nSilberschatz, Galvin\n9781118063330\n02/04/2024\n16/04/2024\n",
				texts(row(a, R.id.listLibraryHistory, 0)));
		// The image URL is set after the rows appear, so the test waits for it rather than reading
		// it at once.
		waitFor(() -> ((ListOfLibraryHistory) l.getAdapter().getItem(0)).getImageURLIS().equals(COVERS + "os-cover"));
	}

	@Test
	public void historyComingBackAfterLogoutKeepsItsRows() throws Exception {
		ActivityController<Library_History> c = Robolectric.buildActivity(Library_History.class).setup();
		rows(c.get(), R.id.listLibraryHistory, 2);
		// Clearing IsLogin and reloading user data stands for a logout. The screen must still hold
		// its two rows after pause and resume.
		ConstantData.loginuser.IsLogin = "";
		ConstantData.setUserData(RuntimeEnvironment.getApplication());
		c.pause().resume();
		assertEquals(2, ((ListView) c.get().findViewById(R.id.listLibraryHistory)).getAdapter().getCount());
	}

	/** Searches as a user does: the search tab opens the form, which answers with the text and the field chosen. */
	static Library_Search_Book search(String text, int field) throws InterruptedException {
		Library_Search_Book list = Robolectric.buildActivity(Library_Search_Book.class).setup().get();
		// The same intent is passed to receiveResult below, so the result is matched to this
		// request.
		Intent form = shadowOf(list).getNextStartedActivityForResult().intent;
		Library_Search f = Robolectric.buildActivity(Library_Search.class, form).setup().get();
		((TextView) f.findViewById(R.id.editTextsearchcontent)).setText(text);
		f.findViewById(field).performClick();
		f.findViewById(R.id.btnlibrarysearch).performClick();
		// A search with text makes the form set a result and finish.
		assertTrue(f.isFinishing());
		shadowOf(list).receiveResult(form, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
		return list;
	}

	@Test
	public void searchFindsBooksByTheFieldChosenWithTheirFreeCopies() throws Exception {
		Library_Search_Book a = search("silberschatz", R.id.radioauthorname);
		rows(a, R.id.listLibrarySearchBook, 2);
		// An available book shows its free-copy count in brackets, while a book with no free copy
		// shows NOT AVAILABLE.
		assertEquals("Database System Concepts\nSilberschatz, Korth\nAVAILABLE (1)\n", texts(row(a, R.id.listLibrarySearchBook, 0)));
		assertEquals("Operating System Concepts\nSilberschatz, Galvin\nNOT AVAILABLE\n", texts(row(a, R.id.listLibrarySearchBook, 1)));
		// With radioall selected, the search also matches a copy's accession number.
		Library_Search_Book all = search("A3002", R.id.radioall);
		rows(all, R.id.listLibrarySearchBook, 1);
		assertTrue(texts(row(all, R.id.listLibrarySearchBook, 0)).startsWith("Computer Networks"));
	}

	@Test
	public void searchThatFindsNothingSaysSo() throws Exception {
		// An author's name searched as a title finds nothing and raises the no-record dialog.
		search("silberschatz", R.id.radiobooktitle);
		waitFor(() -> dialogText().contains("No record found"));
	}

	@Test
	public void searchWithNoTextStaysOnTheForm() throws Exception {
		Library_Search f = Robolectric.buildActivity(Library_Search.class).setup().get();
		f.findViewById(R.id.btnlibrarysearch).performClick();
		assertFalse(f.isFinishing());
		// With no text entered, no result is set, so the code stays at the default
		// RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(f).getResultCode());
	}

	@Test
	public void bookShowsItsCopiesAndWhichAreOut() throws Exception {
		Library_Search_Book a = search("database", R.id.radiobooktitle);
		rows(a, R.id.listLibrarySearchBook, 1);
		row(a, R.id.listLibrarySearchBook, 0).performClick();
		// The row click started Library_Book, and that intent is replayed to build the book
		// screen.
		Library_Book b = Robolectric.buildActivity(Library_Book.class, shadowOf(a).getNextStartedActivity()).setup().get();
		rows(b, R.id.listLibraryBook, 2);
		assertEquals("Database System Concepts", ((TextView) b.findViewById(R.id.textbooktitle)).getText().toString());
		assertEquals("005.74 SIL\nA1001\nIssued\nCentral Library\nBook\nRack 5\n15/06/2024\n", texts(row(b, R.id.listLibraryBook, 0)));
		// A copy with no due date shows a dash in that column.
		assertEquals("005.74 SIL\nA1002\nAvailable\nCentral Library\nReference\nRack 5\n-\n", texts(row(b, R.id.listLibraryBook, 1)));
	}

	@Test
	public void remindersAreTheUsersLibraryOnes() throws Exception {
		Library_Reminder a = Robolectric.buildActivity(Library_Reminder.class).setup().get();
		rows(a, R.id.reminderlist, 2);
		assertTrue(texts(row(a, R.id.reminderlist, 1)).contains("Let Us C is due tomorrow"));
	}

	@Test
	public void screensNothingStartsShowTheirListsWhenStarted() throws Exception {
		Library_History_Back a = Robolectric.buildActivity(Library_History_Back.class).setup().get();
		ListView l = rows(a, R.id.listLibraryHistory, 2);
		waitFor(() -> ((ListOfLibraryHistory) l.getAdapter().getItem(1)).getImageURLIS().equals(COVERS + "db-cover"));
		// Library_Holding must list exactly 50 rows.
		rows(Robolectric.buildActivity(Library_Holding.class).setup().get(), R.id.listLibraryHolding, 50);
	}
}
