package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofsecondarysub"; null when that key is absent.
 */
public class ListSuccessOfSecondarySUB {
    @Expose
    private List<ListOfSecondarySUB> listofsecondarysub = null;

    public List<ListOfSecondarySUB> getListofsecondarysub() {
        return listofsecondarysub;
    }

    public void setListofsecondarysub(List<ListOfSecondarySUB> listofsecondarysub) {
        this.listofsecondarysub = listofsecondarysub;
    }
}
