/*
 * Holds one stock row as eight String fields mapped by Gson from JSON keys of the same spelling:
 * product and unit as ids and names, a date-wise stock id, the stock quantity, and two further
 * values under indexL and QtyL. Quantities are text, and any field without a JSON key stays null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfStock {
    @Expose
    private String ProductId = null;
    @Expose
    private String Product = null;
    @Expose
    private String UnitId = null;
    @Expose
    private String Unit = null;
    @Expose
    private String DateWiseStockID = null;
    /**
     * StockQty and QtyL are separate keys; neither is derived from the other in this class.
     */
    @Expose
    private String StockQty = null;
    /**
     * indexL and QtyL are exposed like the other fields, so they are written to JSON as well
     * whenever they have been set.
     */
    @Expose
    private String indexL = null;
    @Expose
    private String QtyL = null;


    public String getProductId() {
        return ProductId;
    }

    public String getProduct() {
        return Product;
    }

    public String getUnitId() {
        return UnitId;
    }

    public String getUnit() {
        return Unit;
    }

    public String getDateWiseStockID() {
        return DateWiseStockID;
    }

    public String getStockQty() {
        return StockQty;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public void setDateWiseStockID(String dateWiseStockID) {
        DateWiseStockID = dateWiseStockID;
    }

    public void setStockQty(String stockQty) {
        StockQty = stockQty;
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

    public void setQtyL(String QtyL) {
        this.QtyL = QtyL;
    }
}
