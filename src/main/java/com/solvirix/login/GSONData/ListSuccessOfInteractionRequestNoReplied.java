/*
 * Wraps the array under the JSON key listofinteractionrequestnoreplied as
 * ListOfInteractionRequestNoReplied items. The list is null until Gson or the setter fills it, so
 * callers must check before iterating, and the getter returns it directly.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfInteractionRequestNoReplied {
    @Expose
    private List<ListOfInteractionRequestNoReplied> listofinteractionrequestnoreplied;

    {
        this.listofinteractionrequestnoreplied = null;
    }

    public List<ListOfInteractionRequestNoReplied> getListofinteractionrequestnoreplied() {
        return this.listofinteractionrequestnoreplied;
    }

    public void setListofinteractionrequestnoreplied(List<ListOfInteractionRequestNoReplied> List) {
        this.listofinteractionrequestnoreplied = List;
    }
}
