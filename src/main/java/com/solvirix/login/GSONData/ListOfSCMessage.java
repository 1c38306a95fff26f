/*
 * Holds one message and its reply as seven String fields mapped by Gson from matching JSON keys.
 * The message side has a type text, body, recipient text and creation time; the reply side has its
 * own text, time and user. Timestamps are kept as strings and are not parsed here.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfSCMessage {
    @Expose
    private String MsgTypeText = null;
    @Expose
    private String Msg = null;
    @Expose
    private String MsgToText = null;
    @Expose
    private String CrDateTime = null;
    /**
     * Reply, ReplyDateTime and ReplyUser are independent keys; a payload may fill some and not
     * others, so each getter must be null-checked on its own.
     */
    @Expose
    private String Reply = null;
    @Expose
    private String ReplyDateTime = null;
    @Expose
    private String ReplyUser = null;

    public String getMsgTypeText() {
        return MsgTypeText;
    }

    public String getMsg() {
        return Msg;
    }

    public String getMsgToText() {
        return MsgToText;
    }

    public String getCrDateTime() {
        return CrDateTime;
    }

    public String getReply() {
        return Reply;
    }

    public String getReplyDateTime() {
        return ReplyDateTime;
    }

    public String getReplyUser() {
        return ReplyUser;
    }

    public void setMsgTypeText(String msgTypeText) {
        MsgTypeText = msgTypeText;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setMsgToText(String msgToText) {
        MsgToText = msgToText;
    }

    public void setCrDateTime(String crDateTime) {
        CrDateTime = crDateTime;
    }

    public void setReply(String reply) {
        Reply = reply;
    }

    public void setReplyDateTime(String replyDateTime) {
        ReplyDateTime = replyDateTime;
    }

    public void setReplyUser(String replyUser) {
        ReplyUser = replyUser;
    }
}
