/*
 * Callback that reports a tab change as an int.
 */
package com.solvirix.mlogin;

public interface TabChange{
	
	public void onTabChange(int which);
}
