package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofschedule"; null when that key is absent.
 */
public class ListSuccessOfSchedule {
    @Expose
    private List<ListOfSchedule> listofschedule = null;

    public List<ListOfSchedule> getListofschedule() {
        return listofschedule;
    }

    public void setListofschedule(List<ListOfSchedule> listofschedule) {
        this.listofschedule = listofschedule;
    }
}
