package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoflogin"; null when that key is absent.
 */
public class ListSuccessOfLogin {
    @Expose
    private List<ListOfLogin> listoflogin = null;

    public List<ListOfLogin> getListoflogin() {
        return listoflogin;
    }

    public void setListoflogin(List<ListOfLogin> listoflogin) {
        this.listoflogin = listoflogin;
    }
}
