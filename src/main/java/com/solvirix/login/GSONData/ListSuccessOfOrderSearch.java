package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofordersearch"; null when that key is absent.
 */
public class ListSuccessOfOrderSearch {
    @Expose
    private List<ListOfOrderSearch> listofordersearch = null;

    public List<ListOfOrderSearch> getListofordersearch() {
        return listofordersearch;
    }

    public void setListofordersearch(List<ListOfOrderSearch> listofordersearch) {
        this.listofordersearch = listofordersearch;
    }
}
