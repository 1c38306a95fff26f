/*
 * Gson holder for the listofupcomingpaperset array; the field name is the JSON key, and it remains
 * null if that key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfUpcomingPaperSet {
    @Expose
    private List<ListOfUpcomingPaperSet> listofupcomingpaperset = null;

    public List<ListOfUpcomingPaperSet> getListofupcomingpaperset() {
        return listofupcomingpaperset;
    }

    public void setListofupcomingpaperset(List<ListOfUpcomingPaperSet> listofupcomingpaperset) {
        this.listofupcomingpaperset = listofupcomingpaperset;
    }
}
