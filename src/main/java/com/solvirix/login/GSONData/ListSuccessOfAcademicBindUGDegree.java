/*
 * Wraps the array under the JSON key listofacademicbindugdegree as ListOfAcademicBindUGDegree
 * items. A missing key leaves the list null, and the getter hands out the stored list rather than
 * a copy.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfAcademicBindUGDegree {
    @Expose
    private List<ListOfAcademicBindUGDegree> listofacademicbindugdegree;

    {
        this.listofacademicbindugdegree = null;
    }

    public List<ListOfAcademicBindUGDegree> getListofacademicbindugdegree() {
        return this.listofacademicbindugdegree;
    }

    public void setListofacademicbindugdegree(List<ListOfAcademicBindUGDegree> List) {
        this.listofacademicbindugdegree = List;
    }
}
