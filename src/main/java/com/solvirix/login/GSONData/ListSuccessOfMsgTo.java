package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofmsgto"; null when that key is absent.
 */
public class ListSuccessOfMsgTo {
    @Expose
    private List<ListOfMsgTo> listofmsgto = null;

    public List<ListOfMsgTo> getListofmsgto() {
        return listofmsgto;
    }

    public void setListofmsgto(List<ListOfMsgTo> listofmsgto) {
        this.listofmsgto = listofmsgto;
    }
}
