/*
 * Gson fills the list from the JSON key listofcndf with ListOfCNDF items. A missing key leaves it
 * null, and the getter returns it directly.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfCNDF {
    @Expose
    private List<ListOfCNDF> listofcndf;

    {
        this.listofcndf = null;
    }

    public List<ListOfCNDF> getListofcndf() {
        return this.listofcndf;
    }

    public void setListofcndf(List<ListOfCNDF> listofcndf) {
        this.listofcndf = listofcndf;
    }
}
