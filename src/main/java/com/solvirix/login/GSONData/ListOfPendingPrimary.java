/*
 * Holds one pending primary record as Gson reads or writes it: nineteen String fields, each marked
 * @Expose, with a plain getter and setter per field and no other logic. Gson fills and reads the
 * fields directly by reflection, not through the accessors, so the getters and setters only serve
 * code that handles the object after decoding. ListOfPrimarySUB declares the same nineteen fields,
 * so both classes decode the same JSON shape, and a key renamed in one needs the same change in
 * the other to keep that true.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

/**
 * Relies on the implicit no-argument constructor, which Gson can use to create instances, so the
 * null initialisers below run before any JSON key is applied.
 */
public class ListOfPendingPrimary
{

    @Expose
    private String Id = null;

    @Expose
    private String Date = null;

    @Expose
    private String DateV = null;

    /**
     * Quantity is kept as text: Gson's String handling turns a JSON number such as 12 into "12",
     * so arithmetic needs an explicit parse, and parsing null or an empty string throws.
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
     * Under Gson's default naming the JSON key is the lower-case city, unlike its capitalised
     * neighbours, and matching is case-sensitive, so a payload sending "City" leaves this field
     * null.
     */
    @Expose
    private String city = null;

    @Expose
    private String CNDFId = null;

    @Expose
    private String CNDFName = null;

    @Expose
    private String Remarks = null;

    @Expose
    private String TotPriceDS = null;

    @Expose
    private String TotActualPricePerQtn = null;

    /**
     * Held as a String, so a JSON true arrives as "true" and any test on it has to compare text,
     * not a boolean.
     */
    @Expose
    private String IsDispatch = null;

    @Expose
    private String DispatchDateV = null;

    @Expose
    private String TransportName = null;

    public String getId()
    {
        return Id;
    }

    public String getDate()
    {
        return Date;
    }

    public String getDateV()
    {
        return DateV;
    }

    public String getQTY()
    {
        return QTY;
    }

    public String getSCHEME()
    {
        return SCHEME;
    }

    public String getDistributorId()
    {
        return DistributorId;
    }

    public String getDistributorName()
    {
        return DistributorName;
    }

    public String getSalesmanId()
    {
        return SalesmanId;
    }

    public String getSalesmanName()
    {
        return SalesmanName;
    }

    public String getCityId()
    {
        return CityId;
    }

    public String getcity()
    {
        return city;
    }

    public String getCNDFId()
    {
        return CNDFId;
    }

    public String getCNDFName()
    {
        return CNDFName;
    }

    public String getRemarks()
    {
        return Remarks;
    }

    public String getTotPriceDS()
    {
        return TotPriceDS;
    }

    public String getTotActualPricePerQtn()
    {
        return TotActualPricePerQtn;
    }

    public String getIsDispatch()
    {
        return IsDispatch;
    }

    public String getDispatchDateV()
    {
        return DispatchDateV;
    }

    public String getTransportName()
    {
        return TransportName;
    }

    /**
     * Each setter stores the value as given, null or empty included, with no checks; if the object
     * is serialised again, Gson writes these values back and omits null fields unless
     * serializeNulls is enabled.
     */
    public void setId(String value)
    {
        this.Id = value;
    }

    public void setDate(String value)
    {
        this.Date = value;
    }

    public void setDateV(String value)
    {
        this.DateV = value;
    }

    public void setQTY(String value)
    {
        this.QTY = value;
    }

    public void setSCHEME(String value)
    {
        this.SCHEME = value;
    }

    public void setDistributorId(String value)
    {
        this.DistributorId = value;
    }

    public void setDistributorName(String value)
    {
        this.DistributorName = value;
    }

    public void setSalesmanId(String value)
    {
        this.SalesmanId = value;
    }

    public void setSalesmanName(String value)
    {
        this.SalesmanName = value;
    }

    public void setCityId(String value)
    {
        this.CityId = value;
    }

    public void setcity(String city)
    {
        this.city = city;
    }

    public void setCNDFId(String value)
    {
        this.CNDFId = value;
    }

    public void setCNDFName(String value)
    {
        this.CNDFName = value;
    }

    public void setRemarks(String value)
    {
        this.Remarks = value;
    }

    public void setTotPriceDS(String value)
    {
        this.TotPriceDS = value;
    }

    public void setTotActualPricePerQtn(String value)
    {
        this.TotActualPricePerQtn = value;
    }

    public void setIsDispatch(String value)
    {
        this.IsDispatch = value;
    }

    public void setDispatchDateV(String value)
    {
        this.DispatchDateV = value;
    }

    public void setTransportName(String value)
    {
        this.TransportName = value;
    }

}
