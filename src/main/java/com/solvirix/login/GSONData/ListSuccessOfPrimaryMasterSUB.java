package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofprimarymastersub"; null when that key is absent.
 */
public class ListSuccessOfPrimaryMasterSUB {
    @Expose
    private List<ListOfPrimaryMasterSub> listofprimarymastersub = null;

    public List<ListOfPrimaryMasterSub> getListofprimarymastersub() {
        return listofprimarymastersub;
    }

    public void setListofprimarymastersub(List<ListOfPrimaryMasterSub> listofprimarymastersub) {
        this.listofprimarymastersub = listofprimarymastersub;
    }
}
