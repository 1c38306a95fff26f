/*
 * Holds one outgoing purpose option, an id and its text, as two exposed Strings that Gson fills.
 * Both start null and are set and read through plain accessors.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfOutgoingReason {

    @Expose
    private String OutGoingPurposeId = null;
    @Expose
    private String OutGoingPurpose = null;

    public String getOutGoingPurposeId() {
        return OutGoingPurposeId;
    }
    public void setOutGoingPurposeId(String OutGoingPurposeId) {
        this.OutGoingPurposeId = OutGoingPurposeId;
    }

    public String getOutGoingPurpose() {
        return OutGoingPurpose;
    }
    public void setOutGoingPurpose(String OutGoingPurpose) {
        this.OutGoingPurpose = OutGoingPurpose;
    }

}
