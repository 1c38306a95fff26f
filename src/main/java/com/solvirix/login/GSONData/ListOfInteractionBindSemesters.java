/*
 * Wraps one string read from the JSON key Semester, left null when that key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionBindSemesters
{
@Expose
private String Semester = null;

public String getSemester() { return Semester; }

public void setSemester(String semester) { this.Semester = semester; }
}
