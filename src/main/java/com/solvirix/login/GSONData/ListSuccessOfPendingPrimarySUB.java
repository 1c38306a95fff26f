package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofpendingprimarysub"; null when that key is absent.
 */
public class ListSuccessOfPendingPrimarySUB {
    @Expose
    private List<ListOfPendingPrimarySUB> listofpendingprimarysub = null;

    public List<ListOfPendingPrimarySUB> getListofpendingprimarysub() {
        return listofpendingprimarysub;
    }

    public void setListofpendingprimarysub(List<ListOfPendingPrimarySUB> listofpendingprimarysub) {
        this.listofpendingprimarysub = listofpendingprimarysub;
    }
}
