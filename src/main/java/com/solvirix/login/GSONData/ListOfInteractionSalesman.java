/*
 * Holds a salesman id and name that Gson fills in, with both fields null until set.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionSalesman {

    @Expose
    private String SalesmanId = null;
    @Expose
    private String SalesmanName = null;

    public String getRequestSalesmanId() {
        return SalesmanId;
    }

    public void setRequestSalesmanId(String requestSalesmanId) {
        this.SalesmanId = requestSalesmanId;
    }

    public String getSalesmanName() {
        return SalesmanName;
    }

    /**
     * Stores SalesmanName. Callers must use this exact method name, because no method named
     * setSalesmanName exists.
     */
    public void setSalesmanNamee(String salesmanName) {
        this.SalesmanName = salesmanName;
    }
}
