/*
 * Sends suggestions and complaints through SC_Entry and reads them back through SC_Search, as
 * login type S user 203 in module Primary01. entry() opens the form and holds off until both the
 * recipient and type spinners have loaded past their first entry. The tests then pick entries by
 * label with choose(). A sent message is checked in StubServer's scMessages table, where the
 * labels appear as codes: Complaint as MsgType 2 and Surat Depot as MsgTo 201.
 */
package com.solvirix.SC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvirix.login.InteractionSystem.SalesScreens;
import com.solvirix.mlogin.R;

import java.util.Map;

import org.junit.Test;

import stubserver.StubServer;

/** Suggestions and complaints: sending one, the mistakes that stop it, and the list with replies. */
public class SCTest extends SalesScreens {

	private static Activity entry() throws InterruptedException {
		openModule("S", "203", R.id.Primary01);
		Activity a = start(SC_Entry.class).get();
		waitFor(() -> ((Spinner) a.findViewById(R.id.spinnerto)).getCount() > 1 && ((Spinner) a.findViewById(R.id.spinnertype)).getCount() > 1);
		return a;
	}

	@Test
	public void sendAComplaint() throws Exception {
		Activity a = entry();
		// Three entries: the first one plus the two recipients used in these tests.
		assertEquals(3, ((Spinner) a.findViewById(R.id.spinnerto)).getCount());
		choose((Spinner) a.findViewById(R.id.spinnertype), "Complaint");
		choose((Spinner) a.findViewById(R.id.spinnerto), "Surat Depot");
		((EditText) a.findViewById(R.id.editsc)).setText("Cartons arrive damaged");
		a.findViewById(R.id.buttonsave).performClick();
		waitFor(() -> dialogText().contains("Entry Added Sucessfully"));
		// The message box is cleared after a successful send.
		assertEquals("", ((EditText) a.findViewById(R.id.editsc)).getText().toString());
		assertEquals(1, StubServer.instance().select("scMessages", Map.of("MsgType", "2", "MsgTo", "201", "Msg", "Cartons arrive damaged",
				"CrUser", "203", "CrUserType", "S")).size());
	}

	@Test
	public void nothingChosen() throws Exception {
		entry().findViewById(R.id.buttonsave).performClick();
		// With nothing chosen, the type is checked first.
		assertTrue(dialogText().contains("Please Select Type"));
	}

	@Test
	public void messageLeftEmpty() throws Exception {
		Activity a = entry();
		choose((Spinner) a.findViewById(R.id.spinnertype), "Suggestion");
		choose((Spinner) a.findViewById(R.id.spinnerto), "Sales Admin");
		((EditText) a.findViewById(R.id.editsc)).setText("  ");
		a.findViewById(R.id.buttonsave).performClick();
		assertTrue(dialogText().contains("Please Enter Suggetion - Complain"));
	}

	@Test
	public void myMessagesWithRepliesAndThePushMessage() throws Exception {
		openModule("S", "203", R.id.Primary01);
		// The PUSHMSG extra is shown in a dialog as the screen opens.
		Activity a = start(SC_Search.class, "PUSHMSG", "Your complaint has a reply").get();
		assertTrue(dialogText().contains("Your complaint has a reply"));
		// The second message has no reply, so its reply date and reply text appear as empty lines.
		assertEquals("Complaint To Sales Admin\nReply From Sales Admin\n04-03-2024 10:15\n05-03-2024 09:00\nMango Drink 1 Ltr arrives late\nDispatch moved to Monday\n"
				+ "Suggestion To Surat Depot\nReply From Surat Depot\n11-03-2024 16:40\n\nOpen a second counter at the depot\n\n",
				rows((ListView) a.findViewById(R.id.listLibrarySearchBook)));
	}
}
