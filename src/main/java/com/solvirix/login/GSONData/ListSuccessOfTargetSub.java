package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listoftargetsub"; null when that key is absent.
 */
public class ListSuccessOfTargetSub {
    @Expose
    private List<ListOfTargetSub> listoftargetsub = null;

    public List<ListOfTargetSub> getListoftargetsub() {
        return listoftargetsub;
    }

    public void setListoftargetsub(List<ListOfTargetSub> listoftargetsub) {
        this.listoftargetsub = listoftargetsub;
    }
}
