/*
 * Gson fills this wrapper from the JSON key listofapkversion with ListOfAPKVersion items. The list
 * is null when that key is absent, and the getter returns the stored list itself.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfAPKVersion {
    @Expose
    private List<ListOfAPKVersion> listofapkversion;

    {
        this.listofapkversion = null;
    }

    public List<ListOfAPKVersion> getListofapkversion() {
        return this.listofapkversion;
    }

    public void setListofapkversion(List<ListOfAPKVersion> list) {
        this.listofapkversion = list;
    }
}
