/*
 * Gson reads ListOfInteractionSalesman items from the JSON key listofsalesman into this wrapper.
 * The list stays null when that key is missing, and the getter returns the stored list itself.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionSalesman {
    @Expose
    private List<ListOfInteractionSalesman> listofsalesman;

    {
        this.listofsalesman = null;
    }

    public List<ListOfInteractionSalesman> getListofsalesman() {
        return this.listofsalesman;
    }

    public void setListofsalesman(List<ListOfInteractionSalesman> list) {
        this.listofsalesman = list;
    }
}
