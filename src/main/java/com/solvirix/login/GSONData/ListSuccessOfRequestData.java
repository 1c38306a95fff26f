package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofrequestdatas"; null when that key is absent.
 */
public class ListSuccessOfRequestData {
    @Expose
    private List<ListOfRequestData> listofrequestdatas = null;

    public List<ListOfRequestData> getListofrequestdatas() {
        return listofrequestdatas;
    }

    public void setListofrequestdatas(List<ListOfRequestData> listofrequestdatas) {
        this.listofrequestdatas = listofrequestdatas;
    }
}
