/*
 * Holds the ListOfAreaSearch items that Gson reads from the JSON key listofareasearch. A response
 * without that key leaves the list null, so callers should check before iterating.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfAreaSearch {
    @Expose
    private List<ListOfAreaSearch> listofareasearch;

    {
        this.listofareasearch = null;
    }

    public List<ListOfAreaSearch> getListofareasearch() {
        return this.listofareasearch;
    }

    public void setListofareasearch(List<ListOfAreaSearch> listofareasearch) {
        this.listofareasearch = listofareasearch;
    }
}
