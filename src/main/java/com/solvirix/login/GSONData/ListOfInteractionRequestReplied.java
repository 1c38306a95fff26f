/*
 * Holds one replied interaction request that Gson reads from or writes to JSON. It has seven
 * String fields, each marked @Expose, with a plain getter and setter for each. No field is checked
 * or converted, so dates and day counts stay in whatever text form the JSON carried.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionRequestReplied {

    /**
     * Every field starts null, so a key missing from the JSON leaves its getter returning null
     * rather than an empty string.
     */
    @Expose
    private String RequestDescription = null;
    @Expose
    private String RequestDateTime = null;
    @Expose
    private String RequestType = null;
    @Expose
    private String SIDepartmentName = null;
    @Expose
    private String RequestFromLogin = null;
    @Expose
    private String RequestMainId = null;
    /**
     * PendingDays is text, not a number. A caller that sorts or compares it must parse it first
     * and handle null or non-numeric values.
     */
    @Expose
    private String PendingDays = null;

    public String getRequestDescription() {
        return RequestDescription;
    }

    public void setRequestDescription(String requestDescription) {
        this.RequestDescription = requestDescription;
    }

    public String getRequestDateTime() {
        return RequestDateTime;
    }

    public void setRequestDateTime(String requestDateTime) {
        this.RequestDateTime = requestDateTime;
    }

    public String getRequestType() {
        return RequestType;
    }

    public void setRequestType(String requestType) {
        this.RequestType = requestType;
    }

    public String getSIDepartmentName() {
        return SIDepartmentName;
    }

    public void setSIDepartmentName(String SIDepartmentName) {
        this.SIDepartmentName = SIDepartmentName;
    }

    public String getRequestFromLogin() {
        return RequestFromLogin;
    }

    public void setRequestFromLogin(String requestFromLogin) {
        this.RequestFromLogin = requestFromLogin;
    }

    public String getRequestMainId() {
        return RequestMainId;
    }

    public void setRequestMainId(String requestMainId) {
        this.RequestMainId = requestMainId;
    }

    public String getPendingDays() {
        return PendingDays;
    }

    public void setPendingDays(String pendingDays) {
        this.PendingDays = pendingDays;
    }
}
