package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofpunchinghistorys"; null when that key is absent.
 */
public class ListSuccessOfPunchingHistory {
    @Expose
    private List<ListOfPunchingHistory> listofpunchinghistorys = null;

    public List<ListOfPunchingHistory> getListofpunchinghistorys() {
        return listofpunchinghistorys;
    }

    public void setListofpunchinghistorys(List<ListOfPunchingHistory> listofpunchinghistorys) {
        this.listofpunchinghistorys = listofpunchinghistorys;
    }
}
