package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofmsgtype"; null when that key is absent.
 */
public class ListSuccessOfMsgType {
    @Expose
    private List<ListOfMsgType> listofmsgtype = null;

    public List<ListOfMsgType> getListofmsgtype() {
        return listofmsgtype;
    }

    public void setListofmsgtype(List<ListOfMsgType> listofmsgtype) {
        this.listofmsgtype = listofmsgtype;
    }
}
