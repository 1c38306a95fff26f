package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofpricesub"; null when that key is absent.
 */
public class ListSuccessOfPriceSUB {
    @Expose
    private List<ListOfPriceSUB> listofpricesub = null;

    public List<ListOfPriceSUB> getListofpricesub() {
        return listofpricesub;
    }

    public void setListofpricesub(List<ListOfPriceSUB> listofpricesub) {
        this.listofpricesub = listofpricesub;
    }
}
