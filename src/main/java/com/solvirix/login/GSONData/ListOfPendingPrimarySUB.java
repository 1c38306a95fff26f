/*
 * Holds one line of a pending primary record as Gson decodes it: thirteen String fields under
 * @Expose, each with a getter and setter and no other logic. The field names, and so the JSON keys
 * under default naming, match ListOfPrimaryMasterSub exactly, so one JSON line fits either class.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfPendingPrimarySUB
{

    /**
     * The key ends in ID here but in Id for DPSalesMainId; Gson matches keys case-sensitively, so
     * each must arrive spelled exactly as the field.
     */
    @Expose
    private String DPSalesSubID = null;

    /**
     * Only stored; nothing in this class links a line to a parent record, so any grouping by this
     * value is done by the caller.
     */
    @Expose
    private String DPSalesMainId = null;

    @Expose
    private String ProductId = null;

    @Expose
    private String UnitId = null;

    /**
     * Both Qty and DispatchQty are text, and comparing them as strings orders wrongly ("10" sorts
     * before "9"), so parse them before comparing or subtracting.
     */
    @Expose
    private String Qty = null;

    @Expose
    private String Scheme = null;

    /**
     * Price fields are stored as sent; PriceDS is not computed here from Qty and
     * ActualPricePerQtn, so changing either leaves it as it was.
     */
    @Expose
    private String ActualPricePerQtn = null;

    @Expose
    private String PriceDS = null;

    @Expose
    private String Remarks = null;

    @Expose
    private String Product = null;

    @Expose
    private String Unit = null;

    @Expose
    private String DispatchQty = null;

    @Expose
    private String DispatchPrice = null;

    public String getDPSalesSubID()
    {
        return DPSalesSubID;
    }

    public String getDPSalesMainId()
    {
        return DPSalesMainId;
    }

    public String getProductId()
    {
        return ProductId;
    }

    public String getUnitId()
    {
        return UnitId;
    }

    public String getQty()
    {
        return Qty;
    }

    public String getScheme()
    {
        return Scheme;
    }

    public String getActualPricePerQtn()
    {
        return ActualPricePerQtn;
    }

    public String getPriceDS()
    {
        return PriceDS;
    }

    public String getRemarks()
    {
        return Remarks;
    }

    public String getProduct()
    {
        return Product;
    }

    public String getUnit()
    {
        return Unit;
    }

    public String getDispatchQty()
    {
        return DispatchQty;
    }

    public String getDispatchPrice()
    {
        return DispatchPrice;
    }

    public void setDPSalesSubID(String value)
    {
        this.DPSalesSubID = value;
    }

    public void setDPSalesMainId(String value)
    {
        this.DPSalesMainId = value;
    }

    public void setProductId(String value)
    {
        this.ProductId = value;
    }

    public void setUnitId(String value)
    {
        this.UnitId = value;
    }

    public void setQty(String value)
    {
        this.Qty = value;
    }

    public void setScheme(String value)
    {this.Scheme = value;}

    public void setActualPricePerQtn(String value)
    {
        this.ActualPricePerQtn = value;
    }

    public void setPriceDS(String value)
    {
        this.PriceDS = value;
    }

    public void setRemarks(String value)
    {
        this.Remarks = value;
    }
    public void setProduct(String value)
    {
        this.Product = value;
    }

    public void setUnit(String value)
    {
        this.Unit = value;
    }

    public void setDispatchQty(String value)
    {this.DispatchQty = value;}

    public void setDispatchPrice(String value)
    {
        this.DispatchPrice = value;
    }
}
