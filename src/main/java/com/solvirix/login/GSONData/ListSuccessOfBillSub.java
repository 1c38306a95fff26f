/*
 * Wraps the array under the JSON key listofbillsub as ListOfBillSub items. The list stays null
 * until Gson or the setter fills it, so callers must check for null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfBillSub {
    @Expose
    private List<ListOfBillSub> listofbillsub;

    {
        this.listofbillsub = null;
    }

    public List<ListOfBillSub> getListofbillsub() {
        return this.listofbillsub;
    }

    public void setListofbillsub(List<ListOfBillSub> listofbillsub) {
        this.listofbillsub = listofbillsub;
    }
}
