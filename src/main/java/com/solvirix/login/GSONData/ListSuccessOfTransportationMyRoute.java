package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoftransportationmyroute"; null when that key is absent.
 */
public class ListSuccessOfTransportationMyRoute {
    @Expose
    private List<ListOfTransportationMyRoute> listoftransportationmyroute = null;

    public List<ListOfTransportationMyRoute> getListoftransportationmyroute() {
        return listoftransportationmyroute;
    }

    public void setListoftransportationmyroute(List<ListOfTransportationMyRoute> listoftransportationmyroute) {
        this.listoftransportationmyroute = listoftransportationmyroute;
    }
}
