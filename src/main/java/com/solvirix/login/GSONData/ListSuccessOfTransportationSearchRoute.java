/*
 * Gson target for a wrapper object whose single key carries the ListOfTransportationSearchRoute
 * rows.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoftransportationsearchroute"; null when that key is absent.
 */
public class ListSuccessOfTransportationSearchRoute {
    @Expose
    private List<ListOfTransportationSearchRoute> listoftransportationsearchroute = null;

    public List<ListOfTransportationSearchRoute> getListoftransportationsearchroute() {
        return listoftransportationsearchroute;
    }

    public void setListoftransportationsearchroute(List<ListOfTransportationSearchRoute> listoftransportationsearchroute) {
        this.listoftransportationsearchroute = listoftransportationsearchroute;
    }
}
