/*
 * Holds the ListOfInteractionContactInfo items that Gson reads from the JSON key
 * listofcontactinfo. The list is null when that key is absent, and the getter returns the stored
 * list itself.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionContactInfo {
    @Expose
    private List<ListOfInteractionContactInfo> listofcontactinfo;

    {
        this.listofcontactinfo = null;
    }

    public List<ListOfInteractionContactInfo> getListofcontactinfo() {
        return this.listofcontactinfo;
    }

    public void setListofcontactinfo(List<ListOfInteractionContactInfo> list) {
        this.listofcontactinfo = list;
    }
}
