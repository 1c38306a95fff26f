package com.solvirix.login.InteractionSystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.UserPrefrance;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.StubServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the sales screens' tests share: opening a module from the menu, picking dates, reading lists. */
public abstract class SalesScreens extends StubServerTest {

	/** Logs the user in and taps a MenuHome tile, which builds the menu (tab labels) and module state. */
	protected static void openModule(String type, String user, int tile) {
		ConstantData.loginuser = new UserPrefrance();
		ConstantData.loginuser.UserID = user;
		ConstantData.loginuser.LoginType = type;
		ConstantData.MainMenuSelected = 0;
		Robolectric.buildActivity(MenuHome.class, new Intent().putExtra("BACK", "Yes")).setup().get().findViewById(tile).performClick();
	}

	/** The screen started with the given extras (name, value, ...), as its tab or a list row starts it. */
	protected static <T extends Activity> ActivityController<T> start(Class<T> screen, String... extras) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int k = 0; k < extras.length; k += 2)
			i.putExtra(extras[k], extras[k + 1]);
		return Robolectric.buildActivity(screen, i).setup();
	}

	/** Starts the screen that a has just asked for (a row or product tap). */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> ActivityController<T> next(Activity a) throws Exception {
		Intent i = shadowOf(a).getNextStartedActivity();
		return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
	}

	/** Taps the date button and sets the date in the picker it opens. */
	protected static void pick(View button, int year, int month, int day) {
		pickDate(button, year, month - 1, day);
	}

	/** Waits for the spinner to load more than its placeholder, then chooses the entry with that text. */
	protected static void choose(Spinner s, String text) throws InterruptedException {
		waitFor(() -> s.getCount() > 1);
		for (int i = 0; i < s.getCount(); i++)
			if (s.getItemAtPosition(i).toString().equals(text))
				s.setSelection(i);
		waitFor(() -> s.getSelectedItem().toString().equals(text));
	}

	/** Waits for rows in the list, then gives the texts of all of them. */
	protected static String rows(ListView l) throws InterruptedException {
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			b.append(texts(l.getAdapter().getView(i, null, l)));
		return b.toString();
	}
}
