/*
 * Holds a unit id and unit name from Gson, plus two more exposed strings, indexL and QtyL, all
 * starting null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionUnit {

    @Expose
    private String UnitId = null;
    @Expose
    private String Unit = null;

    @Expose
    private String indexL = null;
    @Expose
    private String QtyL = null;

    public String getRequestUnitId() {
        return UnitId;
    }

    public void setRequestUnitId(String requestUnitId) {
        this.UnitId = requestUnitId;
    }

    public String getUnitName() {
        return Unit;
    }

    public void setUnitName(String unitName) {
        this.Unit = unitName;
    }

    public String getindexL() {
        return indexL;
    }

    public void setindexL(String indexL) {
        this.indexL = indexL;
    }

    public String getQtyL() {
        return QtyL;
    }

    public void setQtyL(String qtyL) {
        this.QtyL = qtyL;
    }
}
