/*
 * Gson target for a wrapper object whose single key carries the
 * ListOfTransportationMyRouteTabularFormate rows.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoftransportationmyroutetabularformate"; null when that key is absent.
 */
public class ListSuccessOfTransportationMyRoutetabularFormate {
    @Expose
    private List<ListOfTransportationMyRouteTabularFormate> listoftransportationmyroutetabularformate = null;

    /**
     * Returns the stored list as is, null until Gson or the setter has filled it.
     */
    public List<ListOfTransportationMyRouteTabularFormate> getListoftransportationmyroutetabularformate() {
        return listoftransportationmyroutetabularformate;
    }

    public void setListoftransportationmyroutetabularformate(List<ListOfTransportationMyRouteTabularFormate> listoftransportationmyroutetabularformate) {
        this.listoftransportationmyroutetabularformate = listoftransportationmyroutetabularformate;
    }
}
