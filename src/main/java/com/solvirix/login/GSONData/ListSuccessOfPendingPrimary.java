package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofpendingprimary"; null when that key is absent.
 */
public class ListSuccessOfPendingPrimary {
    @Expose
    private List<ListOfPendingPrimary> listofpendingprimary = null;

    public List<ListOfPendingPrimary> getListofpendingprimary() {
        return listofpendingprimary;
    }

    public void setListofpendingprimary(List<ListOfPendingPrimary> listofpendingprimary) {
        this.listofpendingprimary = listofpendingprimary;
    }
}
