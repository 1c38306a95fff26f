package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofprimarysub"; null when that key is absent.
 */
public class ListSuccessOfPrimarySUB {
    @Expose
    private List<ListOfPrimarySUB> listofprimarysub = null;

    public List<ListOfPrimarySUB> getListofprimarysub() {
        return listofprimarysub;
    }

    public void setListofprimarysub(List<ListOfPrimarySUB> listofprimarysub) {
        this.listofprimarysub = listofprimarysub;
    }
}
