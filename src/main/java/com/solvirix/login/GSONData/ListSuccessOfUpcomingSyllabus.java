/*
 * Gson holder for the listofupcomingsyllabus array; the field name is the JSON key, and it remains
 * null if that key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfUpcomingSyllabus {
    @Expose
    private List<ListOfUpcomingSyllabus> listofupcomingsyllabus = null;

    public List<ListOfUpcomingSyllabus> getListofupcomingsyllabus() {
        return listofupcomingsyllabus;
    }

    public void setListofupcomingsyllabus(List<ListOfUpcomingSyllabus> listofupcomingsyllabus) {
        this.listofupcomingsyllabus = listofupcomingsyllabus;
    }
}
