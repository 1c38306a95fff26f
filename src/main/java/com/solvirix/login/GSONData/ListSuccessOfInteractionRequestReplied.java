/*
 * Gson reads ListOfInteractionRequestReplied items from the JSON key
 * listofinteractionrequestreplied into this wrapper. The list stays null when that key is absent,
 * and the getter returns the stored list rather than a copy.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionRequestReplied {
    @Expose
    private List<ListOfInteractionRequestReplied> listofinteractionrequestreplied;

    {
        this.listofinteractionrequestreplied = null;
    }

    public List<ListOfInteractionRequestReplied> getListofinteractionrequestreplied() {
        return this.listofinteractionrequestreplied;
    }

    public void setListofinteractionrequestreplied(List<ListOfInteractionRequestReplied> List) {
        this.listofinteractionrequestreplied = List;
    }
}
