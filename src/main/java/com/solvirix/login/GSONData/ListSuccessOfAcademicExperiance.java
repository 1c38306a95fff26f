/*
 * Gson reads ListOfAcademicExperience items from the JSON key listofacademicexperiance, spelled as
 * the field is. The list stays null if the key is absent, and the getter returns it directly.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfAcademicExperiance {
    @Expose
    private List<ListOfAcademicExperience> listofacademicexperiance;

    {
        this.listofacademicexperiance = null;
    }

    public List<ListOfAcademicExperience> getListofacademicexperiance() {
        return this.listofacademicexperiance;
    }

    public void setListofacademicexperiance(List<ListOfAcademicExperience> List) {
        this.listofacademicexperiance = List;
    }
}
