/*
 * Holds ListOfInteractionUnit items read from the JSON key listofunit. The setter, named
 * setListofrequests, writes that same field, and the list stays null until it is set.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionUnit {
    @Expose
    private List<ListOfInteractionUnit> listofunit;

    {
        this.listofunit = null;
    }

    public List<ListOfInteractionUnit> getListofunit() {
        return this.listofunit;
    }

    public void setListofrequests(List<ListOfInteractionUnit> listofrequests) {
        this.listofunit = listofrequests;
    }
}
