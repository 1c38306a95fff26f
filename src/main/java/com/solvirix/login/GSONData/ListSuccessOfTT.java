package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoftts"; null when that key is absent.
 */
public class ListSuccessOfTT {
    @Expose
    private List<ListOfTT> listoftts = null;

    public List<ListOfTT> getListoftts() {
        return listoftts;
    }

    public void setListoftts(List<ListOfTT> listoftts) {
        this.listoftts = listoftts;
    }
}
