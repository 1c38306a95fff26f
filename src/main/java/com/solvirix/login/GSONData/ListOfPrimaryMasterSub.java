/*
 * Holds one line of a primary sales record as Gson decodes it: thirteen String fields under
 * @Expose with plain getters and setters. Its field names match ListOfPendingPrimarySUB exactly,
 * so the same JSON line decodes into either class, but the two share no type, and moving a line
 * from one to the other means copying each field.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfPrimaryMasterSub {

    /**
     * The key ends in ID while DPSalesMainId ends in Id; Gson matches case-sensitively, so the
     * payload must use each spelling exactly.
     */
    @Expose
    private String DPSalesSubID = null;

    @Expose
    private String DPSalesMainId = null;

    @Expose
    private String ProductId = null;

    @Expose
    private String UnitId = null;

    /**
     * Qty, DispatchQty and the price fields are text; a difference such as Qty "10" against
     * DispatchQty "4" giving 6 must be computed by the caller from parsed numbers, since no field
     * here holds it.
     */
    @Expose
    private String Qty = null;

    @Expose
    private String Scheme = null;

    @Expose
    private String ActualPricePerQtn = null;

    /**
     * Stored as sent, not derived from Qty and ActualPricePerQtn, so editing those leaves it
     * unchanged.
     */
    @Expose
    private String PriceDS = null;

    @Expose
    private String Remarks = null;

    @Expose
    private String Product = null;

    @Expose
    private String Unit = null;

    @Expose
    private String DispatchQty = null;

    @Expose
    private String DispatchPrice = null;

    /**
     * Getters return null for any key the JSON did not contain, unless a setter has run since.
     */
    public String getDPSalesSubID() {
        return DPSalesSubID;
    }

    public String getDPSalesMainId() {
        return DPSalesMainId;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getUnitId() {
        return UnitId;
    }

    public String getQty() {
        return Qty;
    }

    public String getScheme() {
        return Scheme;
    }

    public String getActualPricePerQtn() {
        return ActualPricePerQtn;
    }

    public String getPriceDS() {
        return PriceDS;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getProduct() {
        return Product;
    }

    public String getUnit() {
        return Unit;
    }

    public String getDispatchQty() {
        return DispatchQty;
    }

    public String getDispatchPrice() {
        return DispatchPrice;
    }

    /**
     * Setters accept any value, null or empty included, with no checks; Gson's decoding writes the
     * fields directly and does not call them.
     */
    public void setDPSalesSubID(String value) {
        this.DPSalesSubID = value;
    }

    public void setDPSalesMainId(String value) {
        this.DPSalesMainId = value;
    }

    public void setProductId(String value) {
        this.ProductId = value;
    }

    public void setUnitId(String value) {
        this.UnitId = value;
    }

    public void setQty(String value) {
        this.Qty = value;
    }

    public void setScheme(String value) {
        this.Scheme = value;
    }

    public void setActualPricePerQtn(String value) {
        this.ActualPricePerQtn = value;
    }

    public void setPriceDS(String value) {
        this.PriceDS = value;
    }

    public void setRemarks(String value) {
        this.Remarks = value;
    }

    public void setProduct(String value) {
        this.Product = value;
    }

    public void setUnit(String value) {
        this.Unit = value;
    }

    public void setDispatchQty(String value) {
        this.DispatchQty = value;
    }

    public void setDispatchPrice(String value) {
        this.DispatchPrice = value;
    }

}
