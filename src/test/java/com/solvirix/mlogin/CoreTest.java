/*
 * Tests the session store in ConstantData and the login call of UserFunctions against the
 * StubServer. A stored session survives losing the in-memory copy, and clearing it leaves empty
 * values both in memory and in storage. A login answer parses into the user's row, or into one
 * marked invalid.
 */
package com.solvirix.mlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.solvirix.login.GSONData.ListSuccessOfLogin;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.UserPrefrance;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CoreTest extends StubServerTest {

	@Test
	public void sessionSurvivesAndIsGoneAfterClear() {
		Context c = RuntimeEnvironment.getApplication();
		ConstantData.loginuser = new UserPrefrance();
		ConstantData.loginuser.UserID = "101";
		ConstantData.loginuser.LoginType = "U1";
		ConstantData.loginuser.IsLogin = "True";
		ConstantData.setUserData(c);
		// Dropping the in-memory user makes getData rebuild it from what setUserData wrote, so the
		// asserts below test storage and not the static field.
		ConstantData.loginuser = null;
		ConstantData.getData(c);
		assertEquals("101", ConstantData.loginuser.UserID);
		assertEquals("U1", ConstantData.loginuser.LoginType);
		assertEquals("True", ConstantData.loginuser.IsLogin);

		ConstantData.clearUserData(c);
		assertNotNull(ConstantData.loginuser);
		assertEquals("", ConstantData.loginuser.UserID);
		ConstantData.getData(c);
		assertEquals("", ConstantData.loginuser.IsLogin);
	}

	private ListSuccessOfLogin login(String user, String password) {
		String body = new UserFunctions().LoginAll(user, password);
		// The raw answer is wrapped under a listoflogin key so that Gson maps it onto
		// ListSuccessOfLogin as a list; only fields marked with Expose are read.
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
				.fromJson("{\"listoflogin\":" + body + "}", ListSuccessOfLogin.class);
	}

	@Test
	public void loginAllAnswersTheUsersRowOrInvalid() {
		ListSuccessOfLogin ok = login("u1@test.in", "pass123");
		assertEquals("101", ok.getListoflogin().get(0).getUserId());
		assertEquals("U1", ok.getListoflogin().get(0).getUserType());
		assertEquals("False", login("u1@test.in", "wrong").getListoflogin().get(0).getIsValidUser());
	}
}
