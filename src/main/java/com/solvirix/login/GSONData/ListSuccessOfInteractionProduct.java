/*
 * Gson reads ListOfInteractionProduct items from the JSON key listofproduct. The setter, named
 * setListofrequests, assigns that same field, and the list is null until it is filled.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionProduct {
    @Expose
    private List<ListOfInteractionProduct> listofproduct;

    {
        this.listofproduct = null;
    }

    public List<ListOfInteractionProduct> getListofproduct() {
        return this.listofproduct;
    }

    public void setListofrequests(List<ListOfInteractionProduct> listofrequests) {
        this.listofproduct = listofrequests;
    }
}
