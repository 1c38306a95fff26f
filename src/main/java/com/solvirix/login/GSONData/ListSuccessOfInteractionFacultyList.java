/*
 * Wraps the array under the JSON key listofinteractionfacultylist as ListOfInteractionFacultyList
 * items. The list stays null when that key is missing, and the getter returns the stored list
 * itself rather than a copy.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionFacultyList {
    @Expose
    private List<ListOfInteractionFacultyList> listofinteractionfacultylist;

    {
        this.listofinteractionfacultylist = null;
    }

    public List<ListOfInteractionFacultyList> getListofinteractionfacultylist() {
        return this.listofinteractionfacultylist;
    }

    public void setListofinteractionfacultylist(List<ListOfInteractionFacultyList> List) {
        this.listofinteractionfacultylist = List;
    }
}
