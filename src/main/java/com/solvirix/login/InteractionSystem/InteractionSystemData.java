/*
 * Plain data holder with three preset text fields and a section flag.
 */
package com.solvirix.login.InteractionSystem;

public class InteractionSystemData {
	public String title = "TITLE OF DOCUMENT ";
	public String date = "2002 fed 10, 10:30";
	public String noticeLike = "10";
	public boolean IsSection = false;
}
