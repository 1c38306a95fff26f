/*
 * Starts, one by one, the screens that no other screen launches, as user 101 with a stored
 * session. It checks what each screen shows and where its taps lead. Grid screens are read through
 * their adapters, and the home variants wait through waitFor for server data. One test measures
 * rows with real text layout and compares them with the list height the screen set.
 */
package com.solvirix.mlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvirix.login.BirthDay.BirthDayTab;
import com.solvirix.login.Notices.NoticesTab;
import com.solvirix.login.UserData.ConstantData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The screens nothing in the app starts (MainActivity, MenuActivity, InfoActivity1, InfoActivity2), each when started. */
public class UnstartedScreensTest extends StubServerTest {

	@Before
	public void login() {
		storeSession("101", "U1");
		// ConstantData.MainMenu is static, so it is set to null before each test rather than left
		// over from an earlier one.
		ConstantData.MainMenu = null;
	}

	private static View cell(GridView g, int position) {
		// No view is offered for reuse, so the adapter binds a view for that position alone.
		return g.getAdapter().getView(position, null, g);
	}

	@Test
	public void mainActivityGridOpensTheChosenModulesSubMenu() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView g = a.findViewById(R.id.grid_view_main_menu);
		// Every cell is built once, in order, as the grid does when laid out, before any single
		// cell is read.
		for (int p = 0; p < g.getAdapter().getCount(); p++)
			cell(g, p);
		// Position 4, the fifth cell, is the leave and gate pass tile. Its button replaces the
		// grid with that module's sub-menu under the title.
		assertEquals("\nLEAVE/GATEPASS\n", texts(cell(g, 4)));
		cell(g, 4).findViewById(R.id.img_grid_button).performClick();
		assertEquals("LEAVE/GATEPASS", ((TextView) a.findViewById(R.id.mainTitle)).getText());
		assertEquals("\n\nNEW LEAVE\n\nSEARCH\n\nREMINDER\n\nDAILY PUNCHING\n", texts(a.findViewById(R.id.baseView)));
	}

	@Test
	public void menuActivityTileOpensItsModuleAndCloses() throws Exception {
		Activity a = Robolectric.buildActivity(MenuActivity.class, new Intent().putExtra("BACK", "Yes")).setup().get();
		GridView g = a.findViewById(R.id.grid_view_main_menu);
		for (int p = 0; p < g.getAdapter().getCount(); p++)
			cell(g, p);
		// Cell 11 is the birthday tile. Its button starts BirthDayTab, records 11 as
		// MainMenuSelected and finishes the menu.
		assertEquals("\nBIRTHDAY\n", texts(cell(g, 11)));
		cell(g, 11).findViewById(R.id.img_grid_button).performClick();
		assertEquals(BirthDayTab.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(11, ConstantData.MainMenuSelected);
		assertTrue(a.isFinishing());
	}

	@Test
	public void infoActivity1CountsEachHomeSectionAndOpensNotices() throws Exception {
		Activity a = Robolectric.buildActivity(InfoActivity1.class, new Intent().putExtra("MENUCANCEL", "No")).setup().get();
		TextView notices = a.findViewById(R.id.noticesSectionvalue);
		// The section counts come from a worker thread, and a non-empty notices count marks them
		// as set.
		waitFor(() -> notices.getText().length() > 0);
		assertEquals("10 News Feeds", ((TextView) a.findViewById(R.id.notificationSectionvalue)).getText());
		assertEquals("2 News Feeds", ((TextView) a.findViewById(R.id.timetableSectionvalue)).getText());
		assertEquals("2 News Feeds", notices.getText());
		// Tapping the notices header shows its list; tapping a row there opens NoticesTab with
		// MainMenuSelected at 2.
		a.findViewById(R.id.bigheadernotices).performClick();
		ListView l = a.findViewById(R.id.HomecontentNotices);
		assertEquals(View.VISIBLE, l.getVisibility());
		View row = l.getAdapter().getView(0, null, l);
		assertTrue(texts(row).contains("Mid-term exam schedule"));
		row.performClick();
		assertEquals(NoticesTab.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2, ConstantData.MainMenuSelected);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so rows wrap by width
	public void infoActivity1SizesAHiddenSectionToItsRowsAtThePageWidth() throws Exception {
		Activity a = Robolectric.buildActivity(InfoActivity1.class, new Intent().putExtra("MENUCANCEL", "No")).setup().get();
		TextView notices = a.findViewById(R.id.noticesSectionvalue);
		waitFor(() -> notices.getText().length() > 0);
		a.findViewById(R.id.bigheadernotices).performClick();
		ListView l = a.findViewById(R.id.HomecontentNotices);
		shadowOf(Looper.getMainLooper()).idle();
		// The expected height is the list's top and bottom padding, plus one divider between each
		// pair of rows, plus each row's measured height. With the two notices, that is the
		// padding, one divider and two row heights.
		int rows = l.getPaddingTop() + l.getPaddingBottom() + l.getDividerHeight() * (l.getAdapter().getCount() - 1);
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			View row = l.getAdapter().getView(i, null, l);
			// A row built outside the list has no layout params, so wrap-content ones are given
			// before it is measured.
			row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Each row is measured at most at the list's width with no height limit, so long text
			// wraps and makes the row taller, as on the page.
			row.measure(View.MeasureSpec.makeMeasureSpec(l.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
			rows += row.getMeasuredHeight();
		}
		// A zero width would make the measured heights meaningless, so the list must already be
		// laid out.
		assertTrue(l.getWidth() > 0);
		assertEquals(rows, l.getLayoutParams().height);
	}

	@Test
	public void pdfReaderShowsItsTitleAndGoesBack() throws Exception {
		Activity a = Robolectric.buildActivity(PDFReaderWebView.class,
				new Intent().putExtra("TITLE", "Notice").putExtra("FILEPATH", "/sdcard/n.pdf")).setup().get();
		// The title comes from the TITLE extra, and the back button finishes the screen.
		assertEquals("Notice", ((TextView) a.findViewById(R.id.maintopicname)).getText());
		a.findViewById(R.id.buttonback).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void infoActivity1SaysSoWhenOffline() throws Exception {
		// Clearing the active network makes the screen find no connection; its dialog is posted to
		// the main looper, so it is waited for.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Robolectric.buildActivity(InfoActivity1.class, new Intent().putExtra("MENUCANCEL", "No")).setup();
		waitFor(() -> dialogText().contains("Please check your internet connection"));
	}

	@Test
	public void infoActivity2ListsEachSectionUnderItsHeader() throws Exception {
		Activity a = Robolectric.buildActivity(InfoActivity2.class, new Intent().putExtra("MENUCANCEL", "No")).setup().get();
		ListView l = a.findViewById(R.id.listHomeContent);
		waitFor(() -> l.getAdapter() != null);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			b.append(texts(l.getAdapter().getView(i, null, l)));
		// Runs of newlines collapse to one, so empty text views leave no gaps. The start and end
		// checks cover the timetable rows with their action labels, then the tips and notices
		// sections.
		String shown = b.toString().replaceAll("\n+", "\n");
		assertTrue(shown, shown.startsWith("TimeTable\n09:00 AM\nL\nLike\nDislike\nComment\nTopics\n10:00 AM\nL\nLike\nDislike\nComment\nTopics\nNotification\nTime Table\nNotices\n"));
		assertTrue(shown, shown.endsWith("Tips\nRevise each lecture the same day.\nKeep your resume up to date.\n"
				+ "Notices\nDownload\nMid-term exam schedule\n03/06/2024\nDownload\nLibrary closed on Friday\n04/06/2024\n"));
	}
}
