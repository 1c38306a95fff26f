/*
 * Gson reads ListOfInteractionControlDetail items from the JSON key listofinteractioncontroldetail
 * into this wrapper. The list stays null until deserialization or the setter fills it, and the
 * getter returns it without copying.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionControlDetail {
    @Expose
    private List<ListOfInteractionControlDetail> listofinteractioncontroldetail;

    {
        this.listofinteractioncontroldetail = null;
    }

    public List<ListOfInteractionControlDetail> getListofinteractioncontroldetail() {
        return this.listofinteractioncontroldetail;
    }

    public void setListofinteractioncontroldetail(List<ListOfInteractionControlDetail> List) {
        this.listofinteractioncontroldetail = List;
    }
}
