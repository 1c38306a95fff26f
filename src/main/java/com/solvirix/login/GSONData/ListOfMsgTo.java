/*
 * Holds one message recipient option, a value in MsgTo and its text in MsgToText. Both are exposed
 * Strings that Gson fills and that start null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfMsgTo {

    @Expose
    private String MsgTo = null;
    @Expose
    private String MsgToText = null;

    public String getMsgTo() {
        return MsgTo;
    }
    public String getMsgToText() {
        return MsgToText;
    }

    public void setMsgTo(String MsgTo) {
        this.MsgTo = MsgTo;
    }
    public void setMsgToText(String MsgToText) {
        this.MsgToText = MsgToText;
    }
}
