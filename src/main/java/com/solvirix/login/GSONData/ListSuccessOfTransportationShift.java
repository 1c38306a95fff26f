/*
 * Gson target for a JSON object whose listoftransportationshift key holds an array; the @Expose
 * field name must match that key exactly, and it stays null when the key is missing.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfTransportationShift {
    @Expose
    private List<ListOfTransportationShift> listoftransportationshift = null;

    public List<ListOfTransportationShift> getListoftransportationshift() {
        return listoftransportationshift;
    }

    public void setListoftransportationshift(List<ListOfTransportationShift> listoftransportationshift) {
        this.listoftransportationshift = listoftransportationshift;
    }
}
