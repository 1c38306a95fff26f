/*
 * Gson fills this wrapper from the JSON key listofapproval with ListOfApproval items. The list
 * stays null when the key is missing, and the getter returns it without copying.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfApproval {
    @Expose
    private List<ListOfApproval> listofapproval;

    {
        this.listofapproval = null;
    }

    public List<ListOfApproval> getListofapproval() {
        return this.listofapproval;
    }

    public void setListofapproval(List<ListOfApproval> listofapproval) {
        this.listofapproval = listofapproval;
    }
}
