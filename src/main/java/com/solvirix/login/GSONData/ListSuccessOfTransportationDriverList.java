package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoftransportationdriverlist"; null when that key is absent.
 */
public class ListSuccessOfTransportationDriverList {
    @Expose
    private List<ListOfTransportationDriverList> listoftransportationdriverlist = null;

    public List<ListOfTransportationDriverList> getListoftransportationdriverlist() {
        return listoftransportationdriverlist;
    }

    public void setListoftransportationdriverlist(List<ListOfTransportationDriverList> listoftransportationdriverlist) {
        this.listoftransportationdriverlist = listoftransportationdriverlist;
    }
}
