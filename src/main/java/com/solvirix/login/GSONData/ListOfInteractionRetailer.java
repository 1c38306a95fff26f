/*
 * Holds a retailer id and name that Gson fills in, with both fields null until set.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionRetailer {

    @Expose
    private String RetailerId = null;
    @Expose
    private String RetailerName = null;

    /**
     * Returns the RetailerId field. The getter's name differs from the field name, and under
     * Gson's default naming it is the field name that matches the JSON key.
     */
    public String getRequestRetailerId() {
        return RetailerId;
    }

    public void setRequestRetailerId(String requestRetailerId) {
        this.RetailerId = requestRetailerId;
    }

    public String getRetailerName() {
        return RetailerName;
    }

    public void setRetailerName(String retailerName) {
        this.RetailerName = retailerName;
    }
}
