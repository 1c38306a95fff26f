/*
 * Holds one retailer search result as seventeen String fields mapped by Gson from JSON keys of the
 * same spelling, each with a plain getter and setter. The row carries the retailer's contact
 * details, the distributor, city, area and salesman ids it is linked to, creation fields, a grade
 * and an expected monthly business figure. All values, including ids and amounts, are text, and
 * any key missing from the payload leaves its field null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfRetailerSearch {
    @Expose
    private String RetailerId = null;
    @Expose
    private String RetailerName = null;
    @Expose
    private String ContactPerson = null;
    @Expose
    private String EmailId = null;
    @Expose
    private String ContactNo = null;
    @Expose
    private String Address = null;
    @Expose
    private String DistributorId = null;
    /**
     * These two keys are lower-case cityid and city, while AreaId and Area are capitalised; a
     * mismatched case in the JSON leaves the field null.
     */
    @Expose
    private String cityid = null;
    @Expose
    private String city = null;
    @Expose
    private String AreaId = null;
    @Expose
    private String Area = null;
    /**
     * Only the ids of distributor and salesman are held; their names are not part of this row.
     */
    @Expose
    private String SalesmanId = null;
    /**
     * CrUser, CrNode and CrDatetime are stored as received; this class neither sets nor updates
     * them itself.
     */
    @Expose
    private String CrUser = null;
    @Expose
    private String CrNode = null;
    @Expose
    private String CrDatetime = null;
    @Expose
    private String Grade = null;
    /**
     * The expected figure is text; a caller must check for null and parse it before comparing or
     * summing values.
     */
    @Expose
    private String MonthlyBusinessExpected = null;

    public String getRetailerId() {
        return RetailerId;
    }

    public String getRetailerName() {
        return RetailerName;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public String getEmailId() {
        return EmailId;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public String getAddress() {
        return Address;
    }

    public String getDistributorId() {
        return DistributorId;
    }

    /**
     * Accessor names follow the lower-case fields, getcityid and getcity, rather than the usual
     * capitalised bean form.
     */
    public String getcityid() {
        return cityid;
    }

    public String getcity() {
        return city;
    }

    public String getAreaId() {
        return AreaId;
    }

    public String getArea() {
        return Area;
    }

    public String getSalesmanId() {
        return SalesmanId;
    }

    public String getCrUser() {
        return CrUser;
    }

    public String getCrNode() {
        return CrNode;
    }

    public String getCrDatetime() {
        return CrDatetime;
    }

    public String getGrade() {
        return Grade;
    }

    public String getMonthlyBusinessExpected() {
        return MonthlyBusinessExpected;
    }

    public void setRetailerId(String retailerId) {
        RetailerId = retailerId;
    }

    public void setRetailerName(String retailerName) {
        RetailerName = retailerName;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setDistributorId(String distributorId) {
        DistributorId = distributorId;
    }

    public void setcityid(String cityid) {
        this.cityid = cityid;
    }

    public void setcity(String city) {
        this.city = city;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setSalesmanId(String salesmanId) {
        SalesmanId = salesmanId;
    }

    public void setCrUser(String crUser) {
        CrUser = crUser;
    }

    public void setCrNode(String crNode) {
        CrNode = crNode;
    }

    public void setCrDatetime(String crDatetime) {
        CrDatetime = crDatetime;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public void setMonthlyBusinessExpected(String monthlyBusinessExpected) {
        MonthlyBusinessExpected = monthlyBusinessExpected;
    }
}
