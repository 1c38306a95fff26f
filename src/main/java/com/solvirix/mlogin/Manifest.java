package com.solvirix.mlogin;

/**
 * Permission name constants, kept as plain strings.
 */
public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.solvirix.mlogin.permission"
				+ ".C2D_MESSAGE";
		/**
		 * This one uses the com.solvirix.login prefix, not com.solvirix.mlogin.
		 */
		public static final String MAPS_RECEIVE="com.solvirix.login.permission.MAPS_RECEIVE";
	}
}
