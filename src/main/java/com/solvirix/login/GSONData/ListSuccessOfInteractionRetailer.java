/*
 * Holds ListOfInteractionRetailer items read from the JSON key listofretailer. The setter is named
 * setListofrequests yet writes this field, and the list is null until it is filled.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionRetailer {
    @Expose
    private List<ListOfInteractionRetailer> listofretailer;

    {
        this.listofretailer = null;
    }

    public List<ListOfInteractionRetailer> getListofretailer() {
        return this.listofretailer;
    }

    public void setListofrequests(List<ListOfInteractionRetailer> listofrequests) {
        this.listofretailer = listofrequests;
    }
}
