/*
 * Callback that reports a tab change as an int.
 */
package com.solvirix.mlogin;

public interface TabChangeEcontent{
	
	public void onTabChange(int which);
}
