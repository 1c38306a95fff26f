/*
 * Gson fills this list from the JSON key listofarea, the field name, though the accessors are
 * named for requests and hold ListOfInteractionRequests items. A missing key leaves it null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionRequests {
    @Expose
    private List<ListOfInteractionRequests> listofarea;

    {
        this.listofarea = null;
    }

    public List<ListOfInteractionRequests> getListofrequests() {
        return this.listofarea;
    }

    public void setListofrequests(List<ListOfInteractionRequests> listofrequests) {
        this.listofarea = listofrequests;
    }
}
