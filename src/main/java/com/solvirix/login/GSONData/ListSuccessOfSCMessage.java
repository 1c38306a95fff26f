package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofscmessage"; null when that key is absent.
 */
public class ListSuccessOfSCMessage {
    @Expose
    private List<ListOfSCMessage> listofscmessage = null;

    public List<ListOfSCMessage> getListofscmessage() {
        return listofscmessage;
    }

    public void setListofscmessage(List<ListOfSCMessage> listofscmessage) {
        this.listofscmessage = listofscmessage;
    }
}
