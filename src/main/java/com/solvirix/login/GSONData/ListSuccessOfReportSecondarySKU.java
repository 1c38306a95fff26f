package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofreportsecondarysku"; null when that key is absent.
 */
public class ListSuccessOfReportSecondarySKU {
    @Expose
    private List<ListOfReportSecondarySKU> listofreportsecondarysku = null;

    public List<ListOfReportSecondarySKU> getListofreportsecondarysku() {
        return listofreportsecondarysku;
    }

    public void setListofreportsecondarysku(List<ListOfReportSecondarySKU> listofreportsecondarysku) {
        this.listofreportsecondarysku = listofreportsecondarysku;
    }
}
