package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofvaluedetail"; null when that key is absent.
 */
public class ListSuccessOfInteractionValueDetail {
    @Expose
    private List<ListOfInteractionValueDetail> listofvaluedetail = null;

    public List<ListOfInteractionValueDetail> getListofvaluedetail() {
        return listofvaluedetail;
    }

    public void setListofvaluedetail(List<ListOfInteractionValueDetail> listofvaluedetail) {
        this.listofvaluedetail = listofvaluedetail;
    }
}
