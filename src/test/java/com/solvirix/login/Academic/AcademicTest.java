/*
 * Drives the academic experience and project screens for user 101 logged in as U1. It checks what
 * they list, what the add forms refuse, and what they store in StubServer's experiences and
 * projects tables. login() fills ConstantData.MainMenu so the selected index 10 exists. add()
 * opens a form from the exact intent the list's add button started, and list() returns a list
 * screen's joined row texts. Dates use NEXT, and pickDate takes zero-based months.
 */
package com.solvirix.login.Academic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.MenuItem;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class AcademicTest extends StubServerTest {

	/**
	 * The year after the current one on the running machine, computed once when the class loads.
	 */
	static final int NEXT = Calendar.getInstance().get(Calendar.YEAR) + 1;

	/** Logged in as u1 with the college menu's ACADEMIC entry (10) chosen, as the home list leaves it. */
	@Before
	public void login() {
		storeSession("101", "U1");
		ArrayList<MenuItem> tabs = new ArrayList<>();
		tabs.add(new MenuItem("EXPERIENCE", R.drawable.home_icnacademic, null));
		tabs.add(new MenuItem("PROJECT", R.drawable.home_icnacademic, null));
		ConstantData.MainMenu = new ArrayList<>();
		// Runs from 0 to 10 inclusive, adding eleven entries so index 10 is valid.
		for (int i = 0; i <= 10; i++)
			ConstantData.MainMenu.add(new MenuItem("ACADEMIC", R.drawable.home_icnacademic, tabs));
		ConstantData.MainMenuSelected = 10;
	}

	/**
	 * Builds each row through the adapter rather than reading laid-out children, so every row is
	 * included whether or not it is on screen.
	 */
	static String rows(ListView l) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			b.append(texts(l.getAdapter().getView(i, null, l)));
		return b.toString();
	}

	private static String list(Class<? extends Activity> screen, int id) throws Exception {
		ListView l = Robolectric.buildActivity(screen).setup().get().findViewById(id);
		waitFor(() -> l.getAdapter() != null);
		return rows(l);
	}

	/** Opens the add form the way the list's "+" does. */
	private static <T extends Activity> T add(Class<? extends Activity> list, Class<T> form) throws Exception {
		Activity a = Robolectric.buildActivity(list).setup().get();
		a.findViewById(R.id.buttonadd).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		// Fails early if the add button targets a different form than the caller expects.
		assertEquals(form.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(form, i).setup().get();
	}

	@Test
	public void experienceListShowsTheUsersExperience() throws Exception {
		String shown = list(Academic_Experience.class, R.id.listAcademicExperience);
		assertEquals("Gujarat Technological University\nTeaching Assistant\nTeaching\nDBMS lab sessions\n01/07/2022 To 30/04/2023\n"
				+ "Infobyte Solutions\nIntern\nIndustry\nBuilt REST services\n15/05/2023 To 15/07/2023\n", shown);
	}

	@Test
	public void addedExperienceIsListedNextTime() throws Exception {
		Academic_Experience_Add a = add(Academic_Experience.class, Academic_Experience_Add.class);
		((Spinner) a.findViewById(R.id.spinnerexperiencetype)).setSelection(1);
		((TextView) a.findViewById(R.id.editTextinstitutename)).setText("ISRO");
		((TextView) a.findViewById(R.id.EditTextdesignation)).setText("Trainee");
		((TextView) a.findViewById(R.id.EditTextresponcibility)).setText("Telemetry analysis");
		// Month 0 day 5 and month 2 day 31 are listed below as 05/01 and 31/03 of NEXT.
		pickDate(a.findViewById(R.id.fromdate), NEXT, 0, 5);
		pickDate(a.findViewById(R.id.todate), NEXT, 2, 31);
		a.findViewById(R.id.Submit).performClick();
		waitFor(() -> dialogText().contains("Your experiance saved successfully."));
		// Type index 1 is listed as Research, and the new entry comes last in the list.
		assertTrue(list(Academic_Experience.class, R.id.listAcademicExperience)
				.endsWith("ISRO\nTrainee\nResearch\nTelemetry analysis\n05/01/" + NEXT + " To 31/03/" + NEXT + "\n"));
	}

	@Test
	public void experienceWithoutDatesIsRefused() throws Exception {
		Academic_Experience_Add a = add(Academic_Experience.class, Academic_Experience_Add.class);
		((TextView) a.findViewById(R.id.editTextinstitutename)).setText("ISRO");
		a.findViewById(R.id.Submit).performClick();
		assertTrue(dialogText().contains("Please full fill all information to add experiance."));
		// The refused form adds nothing, so the user still has only the two existing experiences.
		assertEquals(2, StubServer.instance().select("experiences", Map.of("UserId", "101")).size());
	}

	@Test
	public void experienceToDateIsNeverBeforeItsFromDate() throws Exception {
		Academic_Experience_Add a = add(Academic_Experience.class, Academic_Experience_Add.class);
		pickDate(a.findViewById(R.id.fromdate), NEXT, 5, 20);
		// Choosing a from date moves the to date to the same day.
		assertEquals("20-06-" + NEXT, ((TextView) a.findViewById(R.id.todate)).getText());
		pickDate(a.findViewById(R.id.todate), NEXT, 5, 2);
		// A to date before the from date is ignored, leaving 20-06 in place.
		assertEquals("20-06-" + NEXT, ((TextView) a.findViewById(R.id.todate)).getText());
		pickDate(a.findViewById(R.id.todate), NEXT, 6, 2);
		// A later to date is accepted.
		assertEquals("02-07-" + NEXT, ((TextView) a.findViewById(R.id.todate)).getText());
	}

	@Test
	public void projectListShowsTheUsersProjects() throws Exception {
		String shown = list(Academic_Project.class, R.id.listAcademicProject);
		assertEquals("Library Management System\nAcademic\nComputer\nB.E. Computer Engineering\n"
				+ "Campus Wi-Fi Planner\nIndustry\nNetworking\nB.E. Computer Engineering\n", shown);
	}

	@Test
	public void addedProjectGoesOutWithTheInstituteTypeCodeAndIsListedNextTime() throws Exception {
		Academic_Project_Add a = add(Academic_Project.class, Academic_Project_Add.class);
		Spinner degree = a.findViewById(R.id.spinnerundergraduate);
		// Three degree entries; index 2 is listed below as B.Sc. Information Technology.
		waitFor(() -> degree.getCount() == 3);
		degree.setSelection(2);
		((Spinner) a.findViewById(R.id.spinnersemesteryear)).setSelection(5);
		((Spinner) a.findViewById(R.id.spinnerinstitutetype)).setSelection(2);
		((TextView) a.findViewById(R.id.EditTextSpecialization)).setText("Machine Learning");
		((TextView) a.findViewById(R.id.EditTextProjectTitle)).setText("Crop Disease Detector");
		((TextView) a.findViewById(R.id.EditTextinstitutename)).setText("Anand Agricultural University");
		((TextView) a.findViewById(R.id.EditTextDepartment)).setText("IT");
		// Runs the main looper's pending tasks, so the spinner selection callbacks have run before
		// Submit reads the form.
		shadowOf(Looper.getMainLooper()).idle();
		a.findViewById(R.id.Submit).performClick();
		waitFor(() -> dialogText().contains("Your project saved successfully."));
		List<Map<String, Object>> r = StubServer.instance().select("projects",
				Map.of("UserId", "101", "ProjectTitle", "Crop Disease Detector"));
		// Institute type index 2 is sent as the code R and listed as Research; semester index 5 is
		// stored as Semester 5.
		assertEquals("R", r.get(0).get("InstituteType"));
		assertEquals("Semester 5", r.get(0).get("SemesterName"));
		assertTrue(list(Academic_Project.class, R.id.listAcademicProject)
				.endsWith("Crop Disease Detector\nResearch\nIT\nB.Sc. Information Technology\n"));
	}
}
