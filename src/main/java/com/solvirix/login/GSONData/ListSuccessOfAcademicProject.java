/*
 * Wraps the array under the JSON key listofacademicproject as ListOfAcademicProject items. The
 * list is null until Gson or the setter fills it, and the getter returns the stored list itself.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfAcademicProject {
    @Expose
    private List<ListOfAcademicProject> listofacademicproject;

    {
        this.listofacademicproject = null;
    }

    public List<ListOfAcademicProject> getListofacademicproject() {
        return this.listofacademicproject;
    }

    public void setListofacademicproject(List<ListOfAcademicProject> List) {
        this.listofacademicproject = List;
    }
}
