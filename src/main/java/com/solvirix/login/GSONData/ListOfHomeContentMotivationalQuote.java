/*
 * Wraps one string read from the JSON key Column1, left null when that key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfHomeContentMotivationalQuote
{
@Expose
private String Column1 = null;

public String getColumn1() { return Column1; }

public void setColumn1(String column1) { this.Column1 = column1; }
}
