/*
 * Holds ListOfInteractionDistributor items read from the JSON key listofdistributor. The setter is
 * named setListofrequests but writes that same field, and the list is null until it is set.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionDistributor {
    @Expose
    private List<ListOfInteractionDistributor> listofdistributor;

    {
        this.listofdistributor = null;
    }

    public List<ListOfInteractionDistributor> getListofdistributor() {
        return this.listofdistributor;
    }

    public void setListofrequests(List<ListOfInteractionDistributor> listofrequests) {
        this.listofdistributor = listofrequests;
    }
}
