package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofnotices"; null when that key is absent.
 */
public class ListSuccessOfNotice {
    @Expose
    private List<ListOfNotice> listofnotices = null;

    public List<ListOfNotice> getListofnotices() {
        return listofnotices;
    }

    public void setListofnotices(List<ListOfNotice> listofnotices) {
        this.listofnotices = listofnotices;
    }
}
