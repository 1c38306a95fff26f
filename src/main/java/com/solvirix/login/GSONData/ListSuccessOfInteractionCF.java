/*
 * Gson fills the list from the JSON key listofcf with ListOfInteractionCF items. A missing key
 * leaves it null, and the getter returns it directly.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionCF {
    @Expose
    private List<ListOfInteractionCF> listofcf;

    {
        this.listofcf = null;
    }

    public List<ListOfInteractionCF> getListofcf() {
        return this.listofcf;
    }

    public void setListofcf(List<ListOfInteractionCF> list) {
        this.listofcf = list;
    }
}
