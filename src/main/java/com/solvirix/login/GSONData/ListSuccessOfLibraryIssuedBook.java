package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoflibraryissuedbook"; null when that key is absent.
 */
public class ListSuccessOfLibraryIssuedBook {
    @Expose
    private List<ListOfLibraryIssuedBook> listoflibraryissuedbook = null;

    public List<ListOfLibraryIssuedBook> getListoflibraryissuedbook() {
        return listoflibraryissuedbook;
    }

    public void setListoflibraryissuedbook(List<ListOfLibraryIssuedBook> listoflibraryissuedbook) {
        this.listoflibraryissuedbook = listoflibraryissuedbook;
    }
}
