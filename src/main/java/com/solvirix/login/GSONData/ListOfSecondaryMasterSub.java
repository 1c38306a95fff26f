/*
 * Holds one line item of a secondary sales entry as nine String fields mapped by Gson from
 * matching JSON keys. Each line links to its parent entry through DSSalesMainId and carries a
 * product and unit both as ids and as display names, with quantity, scheme and remarks as text.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfSecondaryMasterSub {
    /**
     * DSSalesSubID ends in capital ID while DSSalesMainId ends in Id; JSON keys must keep that
     * exact casing.
     */
    @Expose
    private String DSSalesSubID = null;
    @Expose
    private String DSSalesMainId = null;
    @Expose
    private String ProductId = null;
    /**
     * Ids and names of product and unit are separate keys; nothing here keeps an id matched with
     * its name.
     */
    @Expose
    private String UnitId = null;
    /**
     * Quantity and scheme are text, so any arithmetic needs a null check and a parse first.
     */
    @Expose
    private String Qty = null;
    @Expose
    private String Scheme = null;
    @Expose
    private String Remarks = null;
    @Expose
    private String Product = null;
    @Expose
    private String Unit = null;

    public String getDSSalesSubID() {
        return DSSalesSubID;
    }

    public String getDSSalesMainId() {
        return DSSalesMainId;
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

    public String getRemarks() {
        return Remarks;
    }

    public String getProduct() {
        return Product;
    }

    public String getUnit() {
        return Unit;
    }

    public void setDSSalesSubID(String DSSalesSubID) {
        this.DSSalesSubID = DSSalesSubID;
    }

    public void setDSSalesMainId(String DSSalesMainId) {
        this.DSSalesMainId = DSSalesMainId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public void setScheme(String scheme) {
        Scheme = scheme;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
