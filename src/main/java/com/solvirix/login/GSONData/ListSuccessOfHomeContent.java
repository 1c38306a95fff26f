/*
 * Gson reads ListOfHomeContent items from the JSON key listofhomecontent into this wrapper. The
 * list stays null if that key is missing, and the getter returns the stored list itself.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfHomeContent {
    @Expose
    private List<ListOfHomeContent> listofhomecontent;

    {
        this.listofhomecontent = null;
    }

    public List<ListOfHomeContent> getListofhomecontent() {
        return this.listofhomecontent;
    }

    public void setListofhomecontent(List<ListOfHomeContent> listofhomecontent) {
        this.listofhomecontent = listofhomecontent;
    }
}
