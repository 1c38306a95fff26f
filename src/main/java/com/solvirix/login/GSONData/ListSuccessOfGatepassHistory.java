/*
 * Holds ListOfGatepassHistory items that Gson reads from the JSON key listofgatepasshistorys,
 * which ends in "s" as the field does. The list is null when that key is absent, and the getter
 * returns it directly.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfGatepassHistory {
    @Expose
    private List<ListOfGatepassHistory> listofgatepasshistorys;

    {
        this.listofgatepasshistorys = null;
    }

    public List<ListOfGatepassHistory> getListofgatepasshistorys() {
        return this.listofgatepasshistorys;
    }

    public void setListofgatepasshistorys(List<ListOfGatepassHistory> listofgatepasshistorys) {
        this.listofgatepasshistorys = listofgatepasshistorys;
    }
}
