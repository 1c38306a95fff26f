/*
 * Holds one message type option, a value in MsgType and its text in MsgTypeText. Gson fills both
 * exposed Strings, which start null until set.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfMsgType {

    @Expose
    private String MsgType = null;
    @Expose
    private String MsgTypeText = null;

    public String getMsgType() {
        return MsgType;
    }
    public String getMsgTypeText() {
        return MsgTypeText;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }
    public void setMsgTypeText(String MsgTypeText) {
        this.MsgTypeText = MsgTypeText;
    }
}
