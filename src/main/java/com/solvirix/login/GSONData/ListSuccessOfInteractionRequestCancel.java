/*
 * Gson fills this wrapper from the JSON key listofinteractionrequestcancel with
 * ListOfInteractionRequestCancel items. A missing key leaves the list null, and the getter hands
 * out the stored list without copying it.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionRequestCancel {
    @Expose
    private List<ListOfInteractionRequestCancel> listofinteractionrequestcancel;

    {
        this.listofinteractionrequestcancel = null;
    }

    public List<ListOfInteractionRequestCancel> getListofinteractionrequestcancel() {
        return this.listofinteractionrequestcancel;
    }

    public void setListofinteractionrequestcancel(List<ListOfInteractionRequestCancel> List) {
        this.listofinteractionrequestcancel = List;
    }
}
