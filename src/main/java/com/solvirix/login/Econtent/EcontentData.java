/*
 * Holds one list row's display values, all fixed placeholder text, plus whether the row is a
 * section header.
 */
package com.solvirix.login.Econtent;

public class EcontentData {

public String title = "TITLE OF DOCUMENT ";
	public String date = "2002 fed 10, 10:30";
	public String noticeLike = "10";
	public boolean IsSection = false;

	public EcontentData(boolean IsSection) {
		this.IsSection = IsSection;
	}
}
