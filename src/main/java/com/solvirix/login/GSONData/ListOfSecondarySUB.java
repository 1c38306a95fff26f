/*
 * Holds one secondary sales record as twenty-one String fields mapped by Gson from JSON keys with
 * the same spelling, each with a plain getter and setter. A record ties a date, quantity and
 * scheme to a distributor, salesman, city, a party under the CNDF keys, a retailer and an area,
 * each as an id and a name, along with remarks, visit counts and a budget. No value is parsed,
 * checked or derived from another, and a key absent from the payload leaves its field null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfSecondarySUB {
    @Expose
    private String Id = null;
    /**
     * Date and DateV are two separate keys; neither is computed from the other here.
     */
    @Expose
    private String Date = null;
    @Expose
    private String DateV = null;
    /**
     * QTY and SCHEME are all-capital keys, unlike the mixed-case keys elsewhere in this class; a
     * key sent as Qty would not match and would leave this null.
     */
    @Expose
    private String QTY = null;
    @Expose
    private String SCHEME = null;
    @Expose
    private String DistributorId = null;
    @Expose
    private String DistributorName = null;
    @Expose
    private String SalesmanId = null;
    @Expose
    private String SalesmanName = null;
    @Expose
    private String CityId = null;
    /**
     * The key is lower-case city while CityId is capitalised.
     */
    @Expose
    private String city = null;
    /**
     * The CNDF keys are kept as an id and a name like the other parties.
     */
    @Expose
    private String CNDFId = null;
    @Expose
    private String CNDFName = null;
    @Expose
    private String Remarks = null;
    /**
     * TotalVisit and OutputVisit are stored as text as received; no ratio or total is computed
     * from them here.
     */
    @Expose
    private String TotalVisit = null;
    @Expose
    private String OutputVisit = null;
    @Expose
    private String RetailerId = null;
    @Expose
    private String RetailerName = null;
    @Expose
    private String AreaId = null;
    @Expose
    private String Area = null;
    /**
     * Budget is text; parse it only after a null check.
     */
    @Expose
    private String Budget = null;

    public String getId() {
        return Id;
    }

    public String getDate() {
        return Date;
    }

    public String getDateV() {
        return DateV;
    }

    public String getQTY() {
        return QTY;
    }

    public String getSCHEME() {
        return SCHEME;
    }

    public String getDistributorId() {
        return DistributorId;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public String getSalesmanId() {
        return SalesmanId;
    }

    public String getSalesmanName() {
        return SalesmanName;
    }

    public String getCityId() {
        return CityId;
    }

    public String getcity() {
        return city;
    }

    public String getCNDFId() {
        return CNDFId;
    }

    public String getCNDFName() {
        return CNDFName;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getTotalVisit() {
        return TotalVisit;
    }

    public String getOutputVisit() {
        return OutputVisit;
    }

    public String getRetailerId() {
        return RetailerId;
    }

    public String getRetailerName() {
        return RetailerName;
    }

    public String getAreaId() {
        return AreaId;
    }

    public String getArea() {
        return Area;
    }

    public String getBudget() {
        return Budget;
    }

    /**
     * Setters assign only the one field; setting an id does not clear or update its matching name
     * field.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDateV(String dateV) {
        DateV = dateV;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public void setSCHEME(String SCHEME) {
        this.SCHEME = SCHEME;
    }

    public void setDistributorId(String distributorId) {
        DistributorId = distributorId;
    }

    public void setDistributorName(String distributorName) {
        DistributorName = distributorName;
    }

    public void setSalesmanId(String salesmanId) {
        SalesmanId = salesmanId;
    }

    public void setSalesmanName(String salesmanName) {
        SalesmanName = salesmanName;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setcity(String city) {
        this.city = city;
    }

    public void setCNDFId(String CNDFId) {
        this.CNDFId = CNDFId;
    }

    public void setCNDFName(String CNDFName) {
        this.CNDFName = CNDFName;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setTotalVisit(String totalVisit) {
        TotalVisit = totalVisit;
    }

    public void setOutputVisit(String outputVisit) {
        OutputVisit = outputVisit;
    }

    public void setRetailerId(String retailerId) {
        RetailerId = retailerId;
    }

    public void setRetailerName(String retailerName) {
        RetailerName = retailerName;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setBudget(String budget) {
        Budget = budget;
    }
}
