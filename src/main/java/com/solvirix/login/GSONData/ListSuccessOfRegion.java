package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofregion"; null when that key is absent.
 */
public class ListSuccessOfRegion {
    @Expose
    private List<ListOfRegion> listofregion = null;

    public List<ListOfRegion> getListofregion() {
        return listofregion;
    }

    public void setListofregion(List<ListOfRegion> listofregion) {
        this.listofregion = listofregion;
    }
}
