/*
 * Holds the session as public String fields that ConstantData saves and loads by reflection, each
 * under its own field name. Renaming a field therefore drops its saved value. Every public field
 * must stay a String, because both methods cast each field value to String.
 */
package com.solvirix.login.UserData;

/**
 * The logged-in session, kept by ConstantData.getData/setUserData. "12345" and "00" mean
 * "nothing cached/saved" to the screens that read those fields.
 */
public class UserPrefrance {

	/**
	 * These initial values are also the fallbacks getData passes to getString, so a key that was
	 * never saved reads back as the default shown here.
	 */
	public String UserID = "";
	public String LoginType = "";
	public String IsLogin = "";
	public String UserName = "";
	public String UserIDName = "";
	public String FinalAPIKEY = "";
	public String LASTLOGIN = "";
	public String TODAYDATE = "";

	public String CITYCONSTANT = "";
	public String DISTRICONSTANT = "";
	public String CNDFCONSTANT = "";
	public String REGIONCONSTANT = "";

	public String SECONDARYFROMDATE = "";
	public String SECONDARYTODATE = "";
	public String SEARCHBOOKARRAYDATACONSTANT = "12345";
	public String PRIAMRYDATACONSTANT = "12345";
	public String PRODUCTDATACONSTANT = "12345";
	public String PRIMPRODUCTDATACONSTANT = "12345";

	public String LIBRARY_SEARCH_EDITTEXT = "00";
	public String LIBRARY_SEARCH_RADIOBUTTON = "00";

	public String UNITCONSTANT = "";
	public String UNITNAMECONSTANT = "";
	public String QTYCONSTANT = "";
	public String PRCONSTANT = "";
	public String PRNAMECONSTANT = "";

	public String PRIMUNITCONSTANT = "";
	public String PRIMUNITNAMECONSTANT = "";
	public String PRIMQTYCONSTANT = "";
	public String PRIMPRCONSTANT = "";
	public String PRIMPRNAMECONSTANT = "";

	public UserPrefrance() {
	}
}
