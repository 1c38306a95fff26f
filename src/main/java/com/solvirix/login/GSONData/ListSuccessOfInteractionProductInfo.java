/*
 * Holds ListOfInteractionProductInfo items from the JSON key listofproductinfo. The setter carries
 * the name setListofcontactinfo but writes this field, and the list stays null until it is set.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionProductInfo {
    @Expose
    private List<ListOfInteractionProductInfo> listofproductinfo;

    {
        this.listofproductinfo = null;
    }

    public List<ListOfInteractionProductInfo> getListofproductinfo() {
        return this.listofproductinfo;
    }

    public void setListofcontactinfo(List<ListOfInteractionProductInfo> list) {
        this.listofproductinfo = list;
    }
}
