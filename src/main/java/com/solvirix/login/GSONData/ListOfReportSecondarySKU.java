/*
 * Holds one secondary-sales row per distributor, city, product and unit as twelve String fields,
 * mapped by Gson from JSON keys spelled exactly like the fields. Unlike most siblings it has a
 * constructor that sets every field, so code can build a row directly as well as receive one from
 * Gson. Quantities and call counts are kept as text.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfReportSecondarySKU {
    @Expose
    private String DistributorId = null;
    @Expose
    private String DistributorName = null;
    @Expose
    private String CityId = null;
    /**
     * The key is lower-case city while its id key is CityId; the accessors follow the field as
     * getcity and setcity.
     */
    @Expose
    private String city = null;
    @Expose
    private String ProductId = null;
    @Expose
    private String Product = null;
    @Expose
    private String UnitId = null;
    @Expose
    private String Unit = null;
    /**
     * Total quantity arrives already summed as a string; no conversion between units happens here.
     */
    @Expose
    private String TotalQtyPieces = null;
    @Expose
    private String VisitCall = null;
    @Expose
    private String SaleCall = null;
    /**
     * TotalCall is stored as given and never computed from VisitCall and SaleCall, so it only
     * equals their sum if the source made it so.
     */
    @Expose
    private String TotalCall = null;


    /**
     * Parameters are assigned in declaration order, so swapping two String arguments compiles
     * silently and puts values in the wrong fields. With no no-argument constructor, Gson does not
     * run this when parsing, and fields missing from the JSON stay null.
     */
    public ListOfReportSecondarySKU(String distributorId, String distributorName, String cityId, String city, String productId, String product, String unitId, String unit, String totalQtyPieces, String visitCall, String saleCall, String totalCall) {
        DistributorId = distributorId;
        DistributorName = distributorName;
        CityId = cityId;
        this.city = city;
        ProductId = productId;
        Product = product;
        UnitId = unitId;
        Unit = unit;
        TotalQtyPieces = totalQtyPieces;
        VisitCall = visitCall;
        SaleCall = saleCall;
        TotalCall = totalCall;
    }

    public String getDistributorId() {
        return DistributorId;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public String getCityId() {
        return CityId;
    }

    public String getcity() {
        return city;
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

    public String getTotalQtyPieces() {
        return TotalQtyPieces;
    }

    public String getVisitCall() {
        return VisitCall;
    }

    public String getSaleCall() {
        return SaleCall;
    }

    public String getTotalCall() {
        return TotalCall;
    }

    public void setDistributorId(String distributorId) {
        DistributorId = distributorId;
    }

    public void setDistributorName(String distributorName) {
        DistributorName = distributorName;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setcity(String city) {
        this.city = city;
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

    public void setTotalQtyPieces(String totalQtyPieces) {
        TotalQtyPieces = totalQtyPieces;
    }

    public void setVisitCall(String visitCall) {
        VisitCall = visitCall;
    }

    public void setSaleCall(String saleCall) {
        SaleCall = saleCall;
    }

    public void setTotalCall(String totalCall) {
        TotalCall = totalCall;
    }
}
