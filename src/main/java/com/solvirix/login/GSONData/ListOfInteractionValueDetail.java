/*
 * Pairs a request attribute value id with its control value as two exposed Strings. Both start
 * null and are stored unchanged.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionValueDetail {

    @Expose
    private String RequestAttributesValueId = null;
    /**
     * ControlValue is free text, and any conversion to another type is left to the caller.
     */
    @Expose
    private String ControlValue = null;

    public String getRequestAttributesValueId() {
        return RequestAttributesValueId;
    }

    public void setRequestAttributesValueId(String requestAttributesValueId) {
        this.RequestAttributesValueId = requestAttributesValueId;
    }

    public String getControlValue() {
        return ControlValue;
    }

    public void setControlValue(String controlValue) {
        this.ControlValue = controlValue;
    }


}
