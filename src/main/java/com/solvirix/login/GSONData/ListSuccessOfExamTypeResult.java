/*
 * Gson fills this wrapper from the JSON key listofexamtyperesult with ListOfExamTypeResult items.
 * A missing key leaves the list null, and the getter hands out the stored list rather than a copy.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfExamTypeResult {
    @Expose
    private List<ListOfExamTypeResult> listofexamtyperesult;

    {
        this.listofexamtyperesult = null;
    }

    public List<ListOfExamTypeResult> getListofexamtyperesult() {
        return this.listofexamtyperesult;
    }

    public void setListofexamtyperesult(List<ListOfExamTypeResult> listofexamtyperesult) {
        this.listofexamtyperesult = listofexamtyperesult;
    }
}
