/*
 * Holds one order search result that Gson fills in: order number and date, a city id and name, and
 * a distributor id and name. All six are exposed Strings that start null. The getters come first,
 * then the setters.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfOrderSearch {
    @Expose
    private String OrderNo = null;
    @Expose
    private String OrderDate = null;
    /**
     * Each id sits beside its name, CityId with city and DistributorId with Distributor. Each
     * value in a pair is set on its own, so nothing keeps the two matched.
     */
    @Expose
    private String CityId = null;
    @Expose
    private String city = null;

    @Expose
    private String DistributorId = null;

    @Expose
    private String Distributor = null;

    public String getOrderNo() {
        return OrderNo;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public String getCityId() {
        return CityId;
    }

    public String getcity() {
        return city;
    }

    public String getDistributorId() {
        return DistributorId;
    }

    public String getDistributor() {
        return Distributor;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public void setcity(String city) {
        this.city = city;
    }

    public void setDistributorId(String DistributorId) {
        this.DistributorId = DistributorId;
    }

    public void setDistributor(String Distributor) {
        this.Distributor = Distributor;
    }

}
