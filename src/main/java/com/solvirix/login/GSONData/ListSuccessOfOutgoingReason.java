package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofoutgoingreason"; null when that key is absent.
 */
public class ListSuccessOfOutgoingReason {
    @Expose
    private List<ListOfOutgoingReason> listofoutgoingreason = null;

    public List<ListOfOutgoingReason> getListofoutgoingreason() {
        return listofoutgoingreason;
    }

    public void setListofoutgoingreason(List<ListOfOutgoingReason> listofoutgoingreason) {
        this.listofoutgoingreason = listofoutgoingreason;
    }
}
