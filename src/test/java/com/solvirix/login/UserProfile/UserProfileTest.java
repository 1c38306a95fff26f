/*
 * Checks that the profile screen lists each field title next to the value the StubServer holds for
 * user 102, with one row per field.
 */
package com.solvirix.login.UserProfile;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StubServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserProfileTest extends StubServerTest {

	@Test
	public void profileShowsEachTitleWithTheUsersValue() throws Exception {
		storeSession("102", "U2");
		ListView l = Robolectric.buildActivity(UserProfileActivity.class).setup().get().findViewById(R.id.userdatalist);
		// The list is filled from a worker thread, so rows are read only once the adapter holds at
		// least one.
		waitFor(() -> l.getAdapter().getCount() > 0);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			b.append(texts(l.getAdapter().getView(i, null, l)));
		assertEquals("Name : Ravi Shah\nEmployee Code : EMP102\nDepartment : Information Technology\n"
				+ "Designation : Assistant Professor\nEmail : u2@test.in\n", b.toString());
	}
}
