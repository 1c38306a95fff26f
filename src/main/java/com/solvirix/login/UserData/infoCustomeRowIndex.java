package com.solvirix.login.UserData;

/**
 * A row of the home list: RowIndex -1 is the header of section SectionIndex.
 */
public class infoCustomeRowIndex {

	public int RowIndex;
	public int SectionIndex;
	public int objectOf;

	public infoCustomeRowIndex() {
	}
}
