/*
 * Holds one product price row as fifteen String fields that Gson reads from and writes to JSON,
 * with one plain getter and setter per field and no logic between them. No field carries a
 * serialized-name annotation, so each JSON key must match its field name exactly, capitals
 * included, such as ProductPriceSubId. Every field starts as null, so a key absent from the
 * payload leaves its getter returning null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfProductPrice {
    @Expose
    private String ProductPriceSubId = null;
    @Expose
    private String ProductPriceMainId = null;
    @Expose
    private String ProductId = null;
    @Expose
    private String Product = null;
    @Expose
    private String UnitId = null;
    @Expose
    private String Unit = null;
    /**
     * This key is the lower-case ml, unlike the capitalised keys around it, and its accessors are
     * getml and setml.
     */
    @Expose
    private String ml = null;
    @Expose
    private String Qty = null;
    /**
     * Qty and Qty1 are separate keys holding separate values; nothing in this class keeps them in
     * step or derives one from the other.
     */
    @Expose
    private String Qty1 = null;
    /**
     * Prices, margin and MRP are kept as text, so a caller doing arithmetic must check for null
     * and parse first, for example new BigDecimal(getMrp()) on "12.50" gives 12.50.
     */
    @Expose
    private String DistributorPrice = null;
    @Expose
    private String DistributorMargin = null;
    @Expose
    private String RetailerPrice = null;
    @Expose
    private String Mrp = null;
    @Expose
    private String Remarks = null;
    /**
     * DistributorPrice1 is stored independently of DistributorPrice; setting one never changes the
     * other.
     */
    @Expose
    private String DistributorPrice1 = null;

    public String getProductPriceSubId() {
        return ProductPriceSubId;
    }

    public String getProductPriceMainId() {
        return ProductPriceMainId;
    }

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

    public String getml() {
        return ml;
    }

    public String getQty() {
        return Qty;
    }

    public String getQty1() {
        return Qty1;
    }

    public String getDistributorPrice() {
        return DistributorPrice;
    }

    public String getDistributorMargin() {
        return DistributorMargin;
    }

    public String getRetailerPrice() {
        return RetailerPrice;
    }

    public String getMrp() {
        return Mrp;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getDistributorPrice1() {
        return DistributorPrice1;
    }

    /**
     * Setters only assign, with no trimming or validation, so whatever is set here is written back
     * out unchanged when the object is serialized.
     */
    public void setProductPriceSubId(String productPriceSubId) {
        ProductPriceSubId = productPriceSubId;
    }

    public void setProductPriceMainId(String productPriceMainId) {
        ProductPriceMainId = productPriceMainId;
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

    public void setml(String ml) {
        this.ml = ml;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public void setQty1(String qty1) {
        Qty1 = qty1;
    }

    public void setDistributorPrice(String distributorPrice) {
        DistributorPrice = distributorPrice;
    }

    public void setDistributorMargin(String distributorMargin) {
        DistributorMargin = distributorMargin;
    }

    public void setRetailerPrice(String retailerPrice) {
        RetailerPrice = retailerPrice;
    }

    public void setMrp(String mrp) {
        Mrp = mrp;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setDistributorPrice1(String distributorPrice1) {
        DistributorPrice1 = distributorPrice1;
    }
}
