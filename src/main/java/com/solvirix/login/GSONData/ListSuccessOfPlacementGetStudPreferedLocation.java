/*
 * Gson target for a wrapper object whose single key carries the
 * ListOfPlacementGetStudPreferedLocation rows.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofplacementgetstudpreferedlocation"; null when that key is absent.
 */
public class ListSuccessOfPlacementGetStudPreferedLocation {
    @Expose
    private List<ListOfPlacementGetStudPreferedLocation> listofplacementgetstudpreferedlocation = null;

    public List<ListOfPlacementGetStudPreferedLocation> getListofplacementgetstudpreferedlocation() {
        return listofplacementgetstudpreferedlocation;
    }

    public void setListofplacementgetstudpreferedlocation(List<ListOfPlacementGetStudPreferedLocation> listofplacementgetstudpreferedlocation) {
        this.listofplacementgetstudpreferedlocation = listofplacementgetstudpreferedlocation;
    }
}
