/*
 * Holds one target row for Gson: a date label, month and year, a city id and name, target,
 * achieved and remaining quantities, a salesman id and a litre quantity. Every value is a String
 * that starts null. Getters and setters pass values straight through, so numbers stay text and a
 * missing key stays null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfTargetMain {

    @Expose
    private String DateName = null;

    @Expose
    private String Month = null;

    @Expose
    private String Year = null;

    /**
     * cityId and city are lower-case, unlike the other fields, so they bind to lower-case JSON
     * keys. Their accessors, getcityId and setcityId, keep that spelling.
     */
    @Expose
    private String cityId = null;

    @Expose
    private String city = null;

    /**
     * TargetQty, AchievedTargetQty and RemainingQty are independent strings. RemainingQty is not
     * computed from the other two here, so a target of "100" and an achieved "40" need not come
     * with a remaining "60".
     */
    @Expose
    private String TargetQty = null;

    @Expose
    private String AchievedTargetQty = null;

    @Expose
    private String RemainingQty = null;

    @Expose
    private String SalesmanId = null;

    /**
     * QtyInLtr is text as well, and nothing in this class converts between units.
     */
    @Expose
    private String QtyInLtr = null;


    public String getDateName() {
        return DateName;
    }

    public void setDateName(String dateName) {
        DateName = dateName;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getcityId() {
        return cityId;
    }

    public void setcityId(String cityId) {
        this.cityId = cityId;
    }

    public String getcity() {
        return city;
    }

    public void setcity(String city) {
        this.city = city;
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

    public String getSalesmanId() {
        return SalesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        SalesmanId = salesmanId;
    }

    public String getQtyInLtr() {
        return QtyInLtr;
    }

    public void setQtyInLtr(String qtyInLtr) {
        QtyInLtr = qtyInLtr;
    }
}
