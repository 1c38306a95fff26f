/*
 * Holds one semester entry as an id and a name, both Strings filled by Gson from the JSON keys
 * SemesterID and SemesterName and left null when absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfStudentSEM {
    @Expose
    private String SemesterID = null;
    @Expose
    private String SemesterName = null;

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public String getSemesterName() {
        return SemesterName;
    }

    public void setSemesterName(String semesterName) {
        SemesterName = semesterName;
    }
}
