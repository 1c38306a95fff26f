/*
 * Gson target for a JSON object whose listoftransportationshowonmap key holds an array; the
 * @Expose field name must match that key exactly, and it stays null when the key is missing.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfTransportationShowOnMap {
    @Expose
    private List<ListOfTransportationShowOnMap> listoftransportationshowonmap = null;

    public List<ListOfTransportationShowOnMap> getListoftransportationshowonmap() {
        return listoftransportationshowonmap;
    }

    public void setListoftransportationshowonmap(List<ListOfTransportationShowOnMap> listoftransportationshowonmap) {
        this.listoftransportationshowonmap = listoftransportationshowonmap;
    }
}
