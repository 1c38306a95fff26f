/*
 * Gson holder for the listofupcomingexams array; the field name is the JSON key, and it remains
 * null if that key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfUpcomingExam {
    @Expose
    private List<ListOfUpcomingExam> listofupcomingexams = null;

    public List<ListOfUpcomingExam> getListofupcomingexams() {
        return listofupcomingexams;
    }

    public void setListofupcomingexams(List<ListOfUpcomingExam> listofupcomingexams) {
        this.listofupcomingexams = listofupcomingexams;
    }
}
