/*
 * Gson fills this list from the JSON key listofcity, which is the field name, even though the
 * getter and setter are named for departments. A missing key leaves the list null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionDepartments {
    @Expose
    private List<ListOfInteractionDipartments> listofcity;

    {
        this.listofcity = null;
    }

    public List<ListOfInteractionDipartments> getListofdepartments() {
        return this.listofcity;
    }

    public void setListofdepartments(List<ListOfInteractionDipartments> listofdepartments) {
        this.listofcity = listofdepartments;
    }
}
