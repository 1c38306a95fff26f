// Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesUtil: the services are always there.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
