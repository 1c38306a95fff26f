/*
 * Holds one rejection-type entry as two String fields, an id and its text, which Gson fills by
 * reflection through @Expose; the accessors only read and write them, and a key missing from the
 * JSON leaves its field null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfPlacementAddAcceptRejection
{

    @Expose
    private String StudentCompanyRejectionTypeId = null;

    @Expose
    private String StudentCompanyRejectionType = null;

    public String getStudentCompanyRejectionTypeId() {
        return StudentCompanyRejectionTypeId;
    }

    public void setStudentCompanyRejectionTypeId(String value) {
        this.StudentCompanyRejectionTypeId = value;
    }

    public String getStudentCompanyRejectionType() {
        return StudentCompanyRejectionType;
    }

    public void setStudentCompanyRejectionType(String value) {
        this.StudentCompanyRejectionType = value;
    }

}
