/*
 * Checks the placement screens for student 101 against StubServer tables, using Robolectric: the
 * company list, the accept-or-decline form, job preferences, reminders and news. Setup logs the
 * student in with menu index 7 and creates the logo folder in ConstantData.direct_icon. Each test
 * acts on the views, waits for the background load, then checks both the screen and the stored
 * row. For declines and preferences it checks the screen again after pause and resume reload it.
 */
package com.solvirix.login.Placements;

import static com.solvirix.login.InteractionSystem.InteractionSystemTest.says;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvirix.login.InteractionSystem.InteractionSystemTest;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A 1600dp-tall screen lets every company row be laid out. The tests count and read rows as
 * ListView children, which covers only laid-out rows.
 */
@Config(qualifiers = "h1600dp")
public class PlacementsTest extends StubServerTest {

	/** Student 101 logged in with the home list's PLACEMENTS (index 7) chosen; company logos are kept where Login keeps them. */
	@Before
	public void login() {
		InteractionSystemTest.login("101", 7, "COMPANIES", "JOB PREF.", "REMINDER");
		ConstantData.direct_icon = new File(RuntimeEnvironment.getApplication().getFilesDir(), "iconsimages");
		// mkdirs creates any missing parent folders and just returns false if the folder already
		// exists.
		ConstantData.direct_icon.mkdirs();
	}

	private static Map<String, Object> row(String table, String key, String value) {
		// get(0) throws when no row matches, so a missing row fails the test at this call.
		return StubServer.instance().select(table, Map.of(key, value)).get(0);
	}

	private static ListView companyList(Activity a) {
		return a.findViewById(R.id.listPlacementsCompanies);
	}

	private static ActivityController<Placements_Companies> companies() throws Exception {
		ActivityController<Placements_Companies> c = Robolectric.buildActivity(Placements_Companies.class).setup();
		// The three children are the companies that user 101 is eligible for.
		waitFor(() -> companyList(c.get()).getChildCount() == 3);
		return c;
	}

	private static CheckBox apply(Activity a, int row) {
		return companyList(a).getChildAt(row).findViewById(R.id.radioButtonapply);
	}

	@Test
	public void listsEligibleThenAllCompanies() throws Exception {
		Placements_Companies a = companies().get();
		assertTrue(texts(companyList(a)).startsWith("Infosys\n3.6 LPA\n60% in 10th and 12th\nNo active backlog\nCPI 6.0 or more\n12/07/2024\nPool campus\nIT Services\nAPPLY\nTCS"));
		assertFalse(texts(companyList(a)).contains("Google"));
		// Row 0 is applied and can still be changed; row 2 is neither checked nor enabled.
		assertTrue(apply(a, 0).isChecked() && apply(a, 0).isEnabled());
		assertFalse(apply(a, 2).isChecked() || apply(a, 2).isEnabled());
		// The toggle lists all companies: Google becomes a fourth row and no row offers APPLY.
		a.findViewById(R.id.chkState).performClick();
		waitFor(() -> companyList(a).getChildCount() == 4);
		assertTrue(texts(companyList(a)).contains("Google\n30 LPA\nCPI 8.5 or more\nNo backlog ever\nCoding round\nTwo interviews\nTeam fit round"));
		assertFalse(texts(companyList(a)).contains("APPLY"));
	}

	private static Placement_AddAcceptReject reject(Intent i) throws Exception {
		Placement_AddAcceptReject r = Robolectric.buildActivity(Placement_AddAcceptReject.class, i).setup().get();
		// The form is ready once its rejection spinner holds three entries.
		waitFor(() -> ((Spinner) r.findViewById(R.id.spinnerrejection)).getCount() == 3);
		return r;
	}

	@Test
	public void declinesAnOfferWithAReason() throws Exception {
		ActivityController<Placements_Companies> c = companies();
		apply(c.get(), 0).performClick();
		// The click on row 0's checked box starts the form with that row's detail id, 9001.
		Intent i = shadowOf(c.get()).getNextStartedActivity();
		assertEquals("9001", i.getStringExtra("STUDENTCOMPANYDETAILID"));
		Placement_AddAcceptReject r = reject(i);
		Spinner reason = r.findViewById(R.id.spinnerrejection);
		reason.setSelection(1);
		// This waits for the selection's layout pass. Spinner position 1 is stored as rejection
		// type 2, as the row check below shows.
		waitFor(() -> !reason.isLayoutRequested());
		((EditText) r.findViewById(R.id.editremark)).setText("Joining TCS");
		r.findViewById(R.id.buttonsubmit).performClick();
		waitFor(() -> says("Record updated successfully."));
		Map<String, Object> co = row("plCompanies", "StudentCompanyDetailId", "9001");
		assertEquals(Arrays.asList("N", "2", "Joining TCS"), Arrays.asList(co.get("StudentAceeptanceStatus"),
				co.get("StudentCompanyRejectionTypeId"), co.get("StudentAcceptanceRemarks")));
		// The old adapter is kept so the wait can tell when pause and resume have reloaded the
		// list. Afterwards row 0 is no longer applied and row 1 is.
		Object shown = companyList(c.get()).getAdapter();
		c.pause().resume();
		waitFor(() -> companyList(c.get()).getAdapter() != shown && companyList(c.get()).getChildCount() == 3);
		assertFalse(apply(c.get(), 0).isChecked());
		assertTrue(apply(c.get(), 1).isChecked());
	}

	@Test
	public void declineWithoutRemarkSaysTryAgain() throws Exception {
		Placement_AddAcceptReject r = reject(new Intent().putExtra("STUDENTCOMPANYDETAILID", "9002"));
		r.findViewById(R.id.buttonsubmit).performClick();
		waitFor(() -> says("please try again."));
		// The status stays empty because the refused decline stored nothing.
		assertEquals("", row("plCompanies", "StudentCompanyDetailId", "9002").get("StudentAceeptanceStatus"));
	}

	@Test
	public void showsAndSavesJobPreferencesWithTheResume() throws Exception {
		ActivityController<Placements_Profile> c = Robolectric.buildActivity(Placements_Profile.class).setup();
		Placements_Profile a = c.get();
		Spinner region = a.findViewById(R.id.spinnerpreferedlocation);
		EditText fourth = a.findViewById(R.id.textcompanyname4);
		TextView towns = a.findViewById(R.id.textlocationtext);
		// Once the towns of the first region show, the three saved company names are checked too.
		waitFor(() -> towns.getText().toString().equals("Mumbai, Pune, Nagpur"));
		assertEquals("Infosys TCS Wipro", ((TextView) a.findViewById(R.id.textcompanyname1)).getText() + " "
				+ ((TextView) a.findViewById(R.id.textcompanyname2)).getText() + " " + ((TextView) a.findViewById(R.id.textcompanyname3)).getText());
		// a resume picked with the file chooser comes back to the screen
		File cv = new File(a.getFilesDir(), "cv.pdf");
		Files.write(cv.toPath(), "%PDF-1.4".getBytes());
		// Request code 6384 is handed in as a file-chooser result, and the screen must stay open.
		a.onActivityResult(6384, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
		assertFalse(a.isFinishing());
		// Region index 2 lists Karnataka towns. After submit, the stored row holds region id 3 and
		// resume id 7.
		region.setSelection(2);
		waitFor(() -> towns.getText().toString().equals("Bengaluru, Mysuru"));
		fourth.setText("Amazon");
		a.findViewById(R.id.btnplacementsubmit).performClick();
		waitFor(() -> says("Sucessfully Submit"));
		Map<String, Object> pref = row("plPreferences", "UserId", "101");
		assertEquals(Arrays.asList("Infosys", "Amazon", "3", "7"),
				Arrays.asList(pref.get("Company1"), pref.get("Company4"), pref.get("JobRegionId"), pref.get("ResumeId")));
		c.pause().resume();
		// Pause and resume reload the saved preferences into the form.
		waitFor(() -> fourth.getText().toString().equals("Amazon") && "KARNATAKA".equals(region.getSelectedItem()));
	}

	@Test
	public void profileOpensForALoggedOutUser() {
		ConstantData.loginuser.IsLogin = "";
		// An empty IsLogin, applied through setUserData, makes the logged-out state, and the
		// screen must not finish.
		ConstantData.setUserData(RuntimeEnvironment.getApplication());
		assertFalse(Robolectric.buildActivity(Placements_Profile.class).setup().get().isFinishing());
	}

	@Test
	public void preferencesLeftUnchosenAreNotSaved() throws Exception {
		// User 102 has no saved preferences. Submitting without choosing any is refused and adds
		// no row.
		InteractionSystemTest.login("102", 7, "COMPANIES", "JOB PREF.", "REMINDER");
		Placements_Profile a = Robolectric.buildActivity(Placements_Profile.class).setup().get();
		waitFor(() -> ((Spinner) a.findViewById(R.id.spinnerpreferedlocation)).getCount() == 3);
		a.findViewById(R.id.btnplacementsubmit).performClick();
		waitFor(() -> says("Not Sucessfully Submit"));
		assertTrue(StubServer.instance().select("plPreferences", Map.of("UserId", "102")).isEmpty());
	}

	@Test
	public void showsThePlacementReminders() throws Exception {
		Placements_Reminder a = Robolectric.buildActivity(Placements_Reminder.class).setup().get();
		ListView list = a.findViewById(R.id.reminderlist);
		waitFor(() -> list.getChildCount() == 2);
		assertTrue(texts(list).contains("Infosys pre-placement talk in seminar hall"));
		assertTrue(texts(list).contains("Upload your resume before 10/06/2024"));
	}

	@Test
	public void newsScreenListsItsRows() {
		Placements_News a = Robolectric.buildActivity(Placements_News.class).setup().get();
		// The news list is counted right after setup with no wait, and it holds 100 items at once.
		assertEquals(100, ((ListView) a.findViewById(R.id.listPlacementsNews)).getCount());
	}
}
