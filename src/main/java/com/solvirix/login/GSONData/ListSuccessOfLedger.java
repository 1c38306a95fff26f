package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofledger"; null when that key is absent.
 */
public class ListSuccessOfLedger {
    @Expose
    private List<ListOfLedger> listofledger = null;

    public List<ListOfLedger> getListofledger() {
        return listofledger;
    }

    public void setListofledger(List<ListOfLedger> listofledger) {
        this.listofledger = listofledger;
    }
}
