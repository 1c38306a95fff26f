/*
 * Holds the ListOfDepoStock items that Gson reads from the JSON key listofdepostock. The list is
 * null when that key is absent, and the getter returns the stored list itself.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfDepoStock {
    @Expose
    private List<ListOfDepoStock> listofdepostock;

    {
        this.listofdepostock = null;
    }

    public List<ListOfDepoStock> getListofdepostock() {
        return this.listofdepostock;
    }

    public void setListofdepostock(List<ListOfDepoStock> listofdepostock) {
        this.listofdepostock = listofdepostock;
    }
}
