/*
 * Gson reads ListOfBillMain items from the JSON key listofbillmain into this wrapper. The list is
 * null when the key is absent, and the getter returns the stored list itself.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfBillMain {
    @Expose
    private List<ListOfBillMain> listofbillmain;

    {
        this.listofbillmain = null;
    }

    public List<ListOfBillMain> getListofbillmain() {
        return this.listofbillmain;
    }

    public void setListofbillmain(List<ListOfBillMain> listofbillmain) {
        this.listofbillmain = listofbillmain;
    }
}
