/*
 * Holds one public title string with a fixed default.
 */
package com.solvirix.mlogin;

public class TempData
{
	public String title="TITLE OF DOCUMENT ";
	
	public TempData()
	{
	}
	
}
