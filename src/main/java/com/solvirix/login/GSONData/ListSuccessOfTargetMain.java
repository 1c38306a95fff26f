package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoftargetmain"; null when that key is absent.
 */
public class ListSuccessOfTargetMain {
    @Expose
    private List<ListOfTargetMain> listoftargetmain = null;

    public List<ListOfTargetMain> getListoftargetmain() {
        return listoftargetmain;
    }

    public void setListoftargetmain(List<ListOfTargetMain> listoftargetmain) {
        this.listoftargetmain = listoftargetmain;
    }
}
