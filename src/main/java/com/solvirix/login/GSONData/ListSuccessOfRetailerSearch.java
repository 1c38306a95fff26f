package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofretailersearch"; null when that key is absent.
 */
public class ListSuccessOfRetailerSearch {
    @Expose
    private List<ListOfRetailerSearch> listofretailersearch = null;

    public List<ListOfRetailerSearch> getListofretailersearch() {
        return listofretailersearch;
    }

    public void setListofretailersearch(List<ListOfRetailerSearch> listofretailersearch) {
        this.listofretailersearch = listofretailersearch;
    }
}
