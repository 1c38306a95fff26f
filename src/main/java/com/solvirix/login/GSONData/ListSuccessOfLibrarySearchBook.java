package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoflibrarysearchbook"; null when that key is absent.
 */
public class ListSuccessOfLibrarySearchBook {
    @Expose
    private List<ListOfLibrarySearchBook> listoflibrarysearchbook = null;

    public List<ListOfLibrarySearchBook> getListoflibrarysearchbook() {
        return listoflibrarysearchbook;
    }

    public void setListoflibrarysearchbook(List<ListOfLibrarySearchBook> listoflibrarysearchbook) {
        this.listoflibrarysearchbook = listoflibrarysearchbook;
    }
}
