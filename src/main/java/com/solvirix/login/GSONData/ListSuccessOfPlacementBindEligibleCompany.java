/*
 * Gson target for a wrapper object whose single key carries the ListOfPlacementBindEligibleCompany
 * rows.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofplacementbindeligiblecompany"; null when that key is absent.
 */
public class ListSuccessOfPlacementBindEligibleCompany {
    @Expose
    private List<ListOfPlacementBindEligibleCompany> listofplacementbindeligiblecompany = null;

    public List<ListOfPlacementBindEligibleCompany> getListofplacementbindeligiblecompany() {
        return listofplacementbindeligiblecompany;
    }

    public void setListofplacementbindeligiblecompany(List<ListOfPlacementBindEligibleCompany> listofplacementbindeligiblecompany) {
        this.listofplacementbindeligiblecompany = listofplacementbindeligiblecompany;
    }
}
