/*
 * Gson holder for the listofusers array, null until it is set or parsed from a JSON object with
 * that key.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfUser {
    @Expose
    private List<ListOfUser> listofusers = null;

    public List<ListOfUser> getListofusers() {
        return listofusers;
    }

    public void setListofusers(List<ListOfUser> listofusers) {
        this.listofusers = listofusers;
    }
}
