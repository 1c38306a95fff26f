package com.solvirix.mlogin;

/*
 * Stand-in host: plays the Android device for the README's start command, since no device or
 * emulator can be had. It starts the stand-in web service, launches EntryActivity under
 * Robolectric and goes on as a user would: past the version check to Login, types the user id and
 * password given as -Duser and -Dpassword, sends them and opens the home screen, printing what
 * each screen shows.
 */

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppHost extends StubServerTest {

	private static void show(String screen, String shown) {
		System.out.println("== " + screen + "\n" + shown.trim() + "\n");
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void run() throws Exception {
		show("EntryActivity", texts(open(EntryActivity.class, null).getWindow().getDecorView()));
		Login login = open(Login.class, StartTest.nextScreen());
		((EditText) login.findViewById(R.id.editText1)).setText(System.getProperty("user", "u1@test.in"));
		((EditText) login.findViewById(R.id.editText2)).setText(System.getProperty("password", "pass123"));
		show("Login", texts(login.getWindow().getDecorView()));
		login.findViewById(R.id.button1).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> !dialogText().isEmpty()
				|| (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		if (next[0] == null) {
			show("Login says", dialogText());
			return;
		}
		InfoActivity home = open(InfoActivity.class, next[0]);
		String feed = StartTest.feed(home);
		ImageView quote = home.findViewById(R.id.imageviewlabelis);
		waitFor(() -> quote.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) quote.getDrawable()).getBitmap() != null);
		Bitmap b = ((BitmapDrawable) quote.getDrawable()).getBitmap();
		show("InfoActivity", ((TextView) home.findViewById(R.id.maintopicname)).getText() + "\n[quote image "
				+ b.getWidth() + "x" + b.getHeight() + "]\n" + feed);
	}
}
