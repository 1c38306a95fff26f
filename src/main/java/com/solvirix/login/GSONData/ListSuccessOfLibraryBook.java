package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoflibrarybook"; null when that key is absent.
 */
public class ListSuccessOfLibraryBook {
    @Expose
    private List<ListOfLibraryBook> listoflibrarybook = null;

    public List<ListOfLibraryBook> getListoflibrarybook() {
        return listoflibrarybook;
    }

    public void setListoflibrarybook(List<ListOfLibraryBook> listoflibrarybook) {
        this.listoflibrarybook = listoflibrarybook;
    }
}
