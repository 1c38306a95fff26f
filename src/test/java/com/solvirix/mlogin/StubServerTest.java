package com.solvirix.mlogin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.UserPrefrance;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Base of the tests that talk to the stand-in web service: it runs, with its seed tables fresh, during each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {

	@Before
	public void startStubServer() throws Exception {
		// a spinner tells its listener once, after layout, as on a device (Robolectric would tell it twice)
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		StubServer.start();
		StubServer.reset();
	}

	@AfterClass
	public static void stopStubServer() {
		StubServer.stop();
	}

	/** Stores a logged-in session of that user, as Login does. */
	protected static void storeSession(String userId, String type) {
		ConstantData.loginuser = new UserPrefrance();
		ConstantData.loginuser.UserID = userId;
		ConstantData.loginuser.LoginType = type;
		ConstantData.loginuser.IsLogin = "True";
		ConstantData.setUserData(RuntimeEnvironment.getApplication());
	}

	/** Runs the main looper until cond holds, giving the screens' worker threads time to get their answers. */
	protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out waiting");
			Thread.sleep(20);
		}
	}

	/** Taps a date button and sets the date (months from 0) in the picker it opens, as a user does. */
	protected static void pickDate(View button, int year, int month, int day) {
		button.performClick();
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(year, month, day);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every text shown in a view tree, joined by newlines. */
	protected static String texts(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			b.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), b);
	}

	/** The texts of the dialog shown last, or "" when none is showing. */
	protected static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
	}
}
