package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoflibraryhistory"; null when that key is absent.
 */
public class ListSuccessOfLibraryHistory {
    @Expose
    private List<ListOfLibraryHistory> listoflibraryhistory = null;

    public List<ListOfLibraryHistory> getListoflibraryhistory() {
        return listoflibraryhistory;
    }

    public void setListoflibraryhistory(List<ListOfLibraryHistory> listoflibraryhistory) {
        this.listoflibraryhistory = listoflibraryhistory;
    }
}
