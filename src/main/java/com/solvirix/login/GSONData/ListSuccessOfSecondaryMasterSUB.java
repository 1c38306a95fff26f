package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofsecondarymastersub"; null when that key is absent.
 */
public class ListSuccessOfSecondaryMasterSUB {
    @Expose
    private List<ListOfSecondaryMasterSub> listofsecondarymastersub = null;

    public List<ListOfSecondaryMasterSub> getListofsecondarymastersub() {
        return listofsecondarymastersub;
    }

    public void setListofsecondarymastersub(List<ListOfSecondaryMasterSub> listofsecondarymastersub) {
        this.listofsecondarymastersub = listofsecondarymastersub;
    }
}
