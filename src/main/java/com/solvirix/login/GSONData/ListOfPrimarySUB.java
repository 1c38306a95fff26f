/*
 * Holds one primary sales record as Gson decodes it: nineteen String fields under @Expose, each
 * with a getter and setter and no other logic. Its fields match ListOfPendingPrimary one for one
 * rather than the thirteen-field line classes, so JSON shaped for either of these two decodes into
 * both. Gson works on the fields by reflection, so the field names, not the accessor names, decide
 * the JSON keys.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

/**
 * Uses the implicit no-argument constructor, so every field starts null and only keys present in
 * the JSON replace that.
 */
public class ListOfPrimarySUB
{

    @Expose
    private String Id = null;

    /**
     * Date and DateV are separate keys held as unparsed text; nothing here keeps them consistent
     * or checks a format.
     */
    @Expose
    private String Date = null;

    @Expose
    private String DateV = null;

    /**
     * The key is all upper-case QTY, unlike Qty in the line classes; with case-sensitive matching
     * a payload sending "Qty" leaves this null.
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
     * Lower-case key under default naming, with lower-case accessors getcity and setcity to match.
     */
    @Expose
    private String city = null;

    @Expose
    private String CNDFId = null;

    @Expose
    private String CNDFName = null;

    @Expose
    private String Remarks = null;

    /**
     * Totals are stored as sent; no code here sums line prices into them, so editing a line object
     * does not change this value.
     */
    @Expose
    private String TotPriceDS = null;

    @Expose
    private String TotActualPricePerQtn = null;

    /**
     * Held as text, so a JSON boolean arrives as "true" or "false" and checks must compare
     * strings.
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
     * Setters store the value unchecked, null and empty included; serialising afterwards writes
     * these values, and null ones are skipped unless serializeNulls is on.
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
    {this.TransportName = value;}

}
