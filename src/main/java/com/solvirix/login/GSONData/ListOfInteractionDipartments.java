/*
 * Gson fills the fields from the JSON keys cityid and city, and the SIDepartment accessors read
 * and write those same two fields.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionDipartments
{
@Expose
private String cityid = null;
@Expose
private String city = null;

public String getSIDepartmentId() { return cityid; }

public void setSIDepartmentId(String SIDepartmentId) { this.cityid = SIDepartmentId; }

public String getSIDepartmentName() { return city; }

public void setSIDepartmentName(String SIDepartmentName) { this.city = SIDepartmentName; }
}
