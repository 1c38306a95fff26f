/*
 * Holds one product line of a target for Gson: a date label, product and unit ids and names,
 * target, achieved and remaining quantities, and a litre quantity. Every value is a String that
 * starts null. There is no logic beyond plain getters and setters.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfTargetSub {

    /**
     * DateName has the same spelling as in ListOfTargetMain, so both classes read the same JSON
     * key.
     */
    @Expose
    private String DateName = null;

    @Expose
    private String ProductId = null;

    @Expose
    private String Product = null;

    /**
     * unitId is lower-case, so it binds to a lower-case key, and its accessors are getunitId and
     * setunitId. Unit is a separate field with its own key.
     */
    @Expose
    private String unitId = null;

    @Expose
    private String Unit = null;

    /**
     * The quantities stay as Strings. A missing key leaves null, and Integer.parseInt on null
     * throws NumberFormatException, so callers must check for null before parsing.
     */
    @Expose
    private String TargetQty = null;

    @Expose
    private String AchievedTargetQty = null;

    @Expose
    private String RemainingQty = null;

    @Expose
    private String QtyInLtr = null;


    public String getDateName() {
        return DateName;
    }

    public void setDateName(String dateName) {
        DateName = dateName;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getunitId() {
        return unitId;
    }

    public void setunitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getTargetQty() {
        return TargetQty;
    }

    public void setTargetQty(String targetQty) {
        TargetQty = targetQty;
    }

    public String getAchievedTargetQty() {
        return AchievedTargetQty;
    }

    public void setAchievedTargetQty(String achievedTargetQty) {
        AchievedTargetQty = achievedTargetQty;
    }

    public String getRemainingQty() {
        return RemainingQty;
    }

    public void setRemainingQty(String remainingQty) {
        RemainingQty = remainingQty;
    }

    public String getQtyInLtr() {
        return QtyInLtr;
    }

    public void setQtyInLtr(String qtyInLtr) {
        QtyInLtr = qtyInLtr;
    }
}
