/*
 * Opens the topics screen for timetable entry 2 as user 101 of type U1. It checks the subject
 * heading and the two syllabus rows, then that turning the toggle on swaps the list to the single
 * topic taught, shown with its date.
 */
package com.solvirix.mlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.UserPrefrance;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeContentTopicsTest extends StubServerTest {

	/** A home-feed lecture's icon opens its syllabus; the toggle shows the topics taught, with dates. */
	@Test
	public void theHomeFeedsLectureShowsItsSyllabusAndTopicsTaught() throws Exception {
		ConstantData.loginuser = new UserPrefrance();
		ConstantData.loginuser.UserID = "101";
		ConstantData.loginuser.LoginType = "U1";
		HomeContentTimeTableDisplayTopicImparted topics = Robolectric.buildActivity(HomeContentTimeTableDisplayTopicImparted.class,
				new Intent().putExtra("TTSID", "2")).setup().get();
		ListView rows = topics.findViewById(R.id.requestdatalist);
		// Waiting for two rows gives the worker thread time to answer before the heading is
		// checked.
		waitFor(() -> rows.getAdapter().getCount() == 2);
		assertEquals("OS (Semester 4)", ((TextView) topics.findViewById(R.id.textTitledisplaytopicextra)).getText().toString());

		((ToggleButton) topics.findViewById(R.id.chkState)).setChecked(true);
		// The count dropping from two to one marks the topics-taught answer replacing the syllabus
		// rows.
		waitFor(() -> rows.getAdapter().getCount() == 1);
		assertTrue(texts(rows.getAdapter().getView(0, null, rows)).contains("Process scheduling\n05/06/2024"));
	}
}
