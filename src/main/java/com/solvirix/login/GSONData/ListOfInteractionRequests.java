/*
 * Carries one id and name pair from JSON through Gson. The accessors are named for a request type,
 * but they read and write the AreaId and Area fields.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionRequests {
    @Expose
    private String AreaId = null;
    @Expose
    private String Area = null;

    public String getRequestTypeId() {
        return AreaId;
    }

    public void setRequestTypeId(String requestTypeId) {
        this.AreaId = requestTypeId;
    }

    public String getRequestType() {
        return Area;
    }

    public void setRequestType(String requestType) {
        this.Area = requestType;
    }
}
