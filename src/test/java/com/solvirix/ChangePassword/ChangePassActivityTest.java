/*
 * Robolectric tests of the change-password screen against the stub server. change opens the screen
 * for a stored session, types both fields and taps send. Each test then checks the dialog, the
 * next screen, the server's users table or the saved session.
 */
package com.solvirix.ChangePassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.Login;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.StartTest;
import com.solvirix.mlogin.StubServerTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class ChangePassActivityTest extends StubServerTest {

	/** Opens the screen as the menu's CHANGE PASSWORD tile does, types both fields and sends them. */
	private static ChangePassActivity change(String userId, String password, String retyped) {
		// The session and the menu selection are set before setup, so they are in place when the
		// screen is created.
		StartTest.session(userId, "U1");
		ConstantData.MainMenuSelected = 9;
		ChangePassActivity a = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
		((EditText) a.findViewById(R.id.editText1)).setText(password);
		((EditText) a.findViewById(R.id.editText2)).setText(retyped);
		a.findViewById(R.id.button1).performClick();
		return a;
	}

	@Test
	public void newPasswordReplacesTheOldOneAtLogin() throws Exception {
		change("101", "newpass1", "newpass1");
		assertTrue(dialogText().contains("Do you want to Change Password?"));
		ShadowDialog.getLatestDialog().findViewById(R.id.yesbutton).performClick();
		// After the confirm button, the screen must lead to Login, and the stub server's users row
		// must hold the new password.
		assertEquals(Login.class.getName(), StartTest.nextScreen().getComponent().getClassName());
		assertEquals("newpass1", StubServer.instance().select("users", Map.of("UserId", "101")).get(0).get("Password"));
		// Reloading the saved session must show IsLogin back at its default "". This is what
		// clearUserData leaves, because getData fills the removed keys with the field defaults.
		ConstantData.getData(RuntimeEnvironment.getApplication());
		assertEquals("", ConstantData.loginuser.IsLogin);

		// The old password must now fail, and the new one must lead on to InfoActivity.
		StartTest.login("u1@test.in", "pass123");
		waitFor(() -> dialogText().contains("Please enter correct username & password"));
		StartTest.login("u1@test.in", "newpass1");
		assertEquals(InfoActivity.class.getName(), StartTest.nextScreen().getComponent().getClassName());
	}

	@Test
	public void unchangedPasswordKeepsTheUserAndAsksToTryLater() throws Exception {
		ChangePassActivity a = change("999", "newpass1", "newpass1");
		ShadowDialog.getLatestDialog().findViewById(R.id.yesbutton).performClick();
		waitFor(() -> dialogText().contains("Please try after sometime.."));
		// For user 999 the screen must stay open, and the saved session must still hold that user.
		assertTrue(!a.isFinishing());
		ConstantData.getData(RuntimeEnvironment.getApplication());
		assertEquals("999", ConstantData.loginuser.UserID);
	}

	@Test
	public void emptyNewPasswordAsksForIt() {
		// An empty new password is reported before the retype, so when both fields are empty only
		// the first message is expected.
		change("101", "", "");
		assertTrue(dialogText().contains("Please Enter New Paasword"));
	}

	@Test
	public void emptyRetypeAsksForIt() {
		change("101", "newpass1", "");
		assertTrue(dialogText().contains("Please Retype Paasword"));
	}

	@Test
	public void differentRetypeAsksForTheSamePassword() {
		change("101", "newpass1", "newpass2");
		assertTrue(dialogText().contains("Both Password Must be Same "));
	}
}
