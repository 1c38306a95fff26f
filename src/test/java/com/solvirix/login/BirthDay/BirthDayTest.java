/*
 * Follows the birthday screens from the main menu, with ConstantData.MainMenu cleared before
 * MenuActivity is built. Grid item 11 starts BirthDayTab, whose tabs read TODAYS BIRTHDAY and MY
 * WISHES. It then checks each tab screen's buttons. Home on the today screen starts InfoActivity
 * with MENUCANCEL set to No, and menu on the wishes screen starts MenuHome with BACK set to Yes.
 */
package com.solvirix.login.BirthDay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BirthDayTest extends StubServerTest {

	@Test
	public void birthdayTabsOpenedFromTheMenuLeadHomeAndToTheMenu() throws Exception {
		ConstantData.MainMenu = null;
		Activity menu = Robolectric.buildActivity(MenuActivity.class, new Intent().putExtra("BACK", "Yes")).setup().get();
		GridView g = menu.findViewById(R.id.grid_view_main_menu);
		// Position 11's view is built through the adapter and its button clicked, without laying
		// out the grid.
		g.getAdapter().getView(11, null, g).findViewById(R.id.img_grid_button).performClick();
		// BirthDayTab is built from the intent the menu started.
		Activity tab = Robolectric.buildActivity(BirthDayTab.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		assertEquals("TODAYS BIRTHDAY\nMY WISHES\n", texts(tab.findViewById(android.R.id.tabs)));

		Activity today = Robolectric.buildActivity(TodaysBirthDayActivity.class).setup().get();
		// The today screen's title reads BLANK ACTIVITY.
		assertEquals("BLANK ACTIVITY", ((TextView) today.findViewById(R.id.maintopicname)).getText());
		today.findViewById(R.id.buttonhome).performClick();
		Intent home = shadowOf(today).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("No", home.getStringExtra("MENUCANCEL"));

		Activity wishes = Robolectric.buildActivity(MyWishesActivity.class).setup().get();
		wishes.findViewById(R.id.buttonmenu).performClick();
		Intent m = shadowOf(wishes).getNextStartedActivity();
		assertEquals(MenuHome.class.getName(), m.getComponent().getClassName());
		assertEquals("Yes", m.getStringExtra("BACK"));
	}
}
