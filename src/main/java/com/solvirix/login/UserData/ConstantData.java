package com.solvirix.login.UserData;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The app's shared state: the session (loginuser), the menus, the open tab host and the tree of
 * open screens, with the helpers around them.
 */
public class ConstantData {

	/** Request code of the menu opened from a screen. */
	public static final int CLOSEACTIVITY = 1111;
	/** Result code of a tab tapped on a detail screen (also its request code). */
	public static final int SWITCHTAB = 2222;

	public static UserPrefrance loginuser = null;

	public static ArrayList<MenuItem> MainMenu = null;
	public static ArrayList<MenuItem> EcontentMainMenu = null;
	public static int MainMenuSelected = 0;
	public static int CurrentMainMenuSelected = 0;
	public static int CURRENTTAB = 0;
	public static int SUBTAB = 0;
	public static Activity CurrentTabActivity = null;
	public static String WHICHSCREENOPEN = "";
	public static BackEndActivity CONSTANT_ACTIVITY = null;
	public static File direct_icon = null;

	public static String HomeContainConstant = "";
	public static String TOKENIS = "";
	public static String ECONTENTFILTERTYPE = "S";
	public static String MYROUTE = "00";
	public static String SHOWONMAP = "00";

	private static final String PREFS = "UserPrefrance";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Loads the saved session into loginuser; fields never saved keep their defaults. */
	public static void getData(Context context) {
		SharedPreferences sp = prefs(context);
		UserPrefrance user = new UserPrefrance();
		try {
			// every public String field of UserPrefrance is kept under its own name
			for (Field f : UserPrefrance.class.getFields()) {
				f.set(user, sp.getString(f.getName(), (String) f.get(user)));
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		loginuser = user;
	}

	/** Saves every field of loginuser. */
	public static void setUserData(Context context) {
		UserPrefrance user = loginuser;
		if (user == null)
			return;
		SharedPreferences.Editor edit = prefs(context).edit();
		try {
			for (Field f : UserPrefrance.class.getFields()) {
				String value = (String) f.get(user);
				if (value == null)
					edit.remove(f.getName());
				else
					edit.putString(f.getName(), value);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		edit.commit();
	}

	/** Logout: forgets the saved session (not the device token) and resets loginuser. */
	public static void clearUserData(Context context) {
		SharedPreferences.Editor edit = prefs(context).edit();
		for (Field f : UserPrefrance.class.getFields()) {
			edit.remove(f.getName());
		}
		edit.commit();
		loginuser = new UserPrefrance();
	}

	public static void SetLastLoginDate(Context context) {
		setUserData(context);
	}

	/** Reads the stored push token into TOKENIS ("" when there is none). */
	public static void getTokenId(Context context) {
		TOKENIS = prefs(context).getString("TOKENIS", "");
	}

	public static void setTokenId(Context context) {
		prefs(context).edit().putString("TOKENIS", TOKENIS).commit();
	}

	/** Drops the stored push payload so the same notification is not replayed. */
	public static void clearNotificationData(Context context) {
		prefs(context).edit().remove("APPMODULEID").remove("PUSHMSG").commit();
	}

	/** MIME type for a file extension given with or without its leading dot. */
	public static String getApplicationType(String extension) {
		String ext = extension == null ? "" : extension.toLowerCase();
		if (ext.startsWith("."))
			ext = ext.substring(1);
		switch (ext) {
		case "pdf": return "application/pdf";
		case "doc": return "application/msword";
		case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
		case "xls": return "application/vnd.ms-excel";
		case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
		case "ppt": return "application/vnd.ms-powerpoint";
		case "pptx": return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
		case "txt": return "text/plain";
		case "rtf": return "application/rtf";
		case "csv": return "text/csv";
		case "jpg": case "jpeg": return "image/jpeg";
		case "png": return "image/png";
		case "gif": return "image/gif";
		case "bmp": return "image/bmp";
		case "mp3": return "audio/mpeg";
		case "wav": return "audio/x-wav";
		case "mp4": return "video/mp4";
		case "3gp": return "video/3gpp";
		case "avi": return "video/x-msvideo";
		case "html": case "htm": return "text/html";
		case "zip": return "application/zip";
		case "apk": return "application/vnd.android.package-archive";
		}
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		return type == null ? "*/*" : type;
	}

	/**
	 * Registers an open screen under the first open node numbered parentIndex (or under the
	 * root), so that MenuHome.closebackactivity can finish it on the next module switch.
	 */
	public static void addIntoBackend(Activity activity, int backIndex, int parentIndex) {
		if (CONSTANT_ACTIVITY == null) {
			CONSTANT_ACTIVITY = new BackEndActivity();
			CONSTANT_ACTIVITY.backindex = -222;
		}
		BackEndActivity node = new BackEndActivity();
		node.backActivity = activity;
		node.backindex = backIndex;
		node.childActivity = new ArrayList<BackEndActivity>();

		BackEndActivity parent = findBackend(CONSTANT_ACTIVITY, parentIndex);
		if (parent == null)
			parent = CONSTANT_ACTIVITY;
		if (parent.childActivity == null)
			parent.childActivity = new ArrayList<BackEndActivity>();
		parent.childActivity.add(node);
	}

	private static BackEndActivity findBackend(BackEndActivity item, int index) {
		if (item.backindex == -1)
			return null;
		if (item.backindex == index)
			return item;
		if (item.childActivity != null) {
			for (int i = 0; i < item.childActivity.size(); i++) {
				BackEndActivity found = findBackend(item.childActivity.get(i), index);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
