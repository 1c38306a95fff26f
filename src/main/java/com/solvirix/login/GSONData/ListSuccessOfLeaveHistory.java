package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofleavehistorys"; null when that key is absent.
 */
public class ListSuccessOfLeaveHistory {
    @Expose
    private List<ListOfLeaveHistory> listofleavehistorys = null;

    public List<ListOfLeaveHistory> getListofleavehistorys() {
        return listofleavehistorys;
    }

    public void setListofleavehistorys(List<ListOfLeaveHistory> listofleavehistorys) {
        this.listofleavehistorys = listofleavehistorys;
    }
}
