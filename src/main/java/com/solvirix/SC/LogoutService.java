package com.solvirix.SC;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.Login;

/**
 * Auto-logout. MenuHome and Secondary_Search_Date start the timer when they pause and cancel it
 * when they come back; when it runs out the session is cleared and Login comes up.
 */
public class LogoutService extends Service {

	private static final long TIMEOUT = 15 * 60 * 1000;
	// Set when EntryActivity starts the service; without it the timer has nothing to log out with.
	static Context appContext;

	// Made on first use (MenuHome.onCreate, main thread), so it exists even if the service never started.
	public static CountDownTimer timer = new CountDownTimer(TIMEOUT, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
		}

		@Override
		public void onFinish() {
			if (appContext == null)
				return;
			ConstantData.clearUserData(appContext);
			Intent intent = new Intent(appContext, Login.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			appContext.startActivity(intent);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
