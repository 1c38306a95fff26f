package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofstudentsem"; null when that key is absent.
 */
public class ListSuccessOfStudentSEM {
    @Expose
    private List<ListOfStudentSEM> listofstudentsem = null;

    public List<ListOfStudentSEM> getListofstudentsem() {
        return listofstudentsem;
    }

    public void setListofstudentsem(List<ListOfStudentSEM> listofstudentsem) {
        this.listofstudentsem = listofstudentsem;
    }
}
