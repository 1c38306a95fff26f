package com.solvirix.login.UserData;

import android.app.Activity;

import java.util.ArrayList;

/**
 * A node of the open-screen tree: backindex -222 is the root, -1 a closed node.
 */
public class BackEndActivity {

	public int backindex;
	public Activity backActivity;
	public ArrayList<BackEndActivity> childActivity;

	public BackEndActivity() {
	}
}
