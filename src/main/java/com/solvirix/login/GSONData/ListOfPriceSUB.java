/*
 * Holds one product price line as Gson decodes it: fifteen String fields under @Expose, each with
 * a getter and setter that only copy the value. Prices, margin and quantities all stay text, so
 * callers must parse them before any sum, and parsing a null or empty value throws.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfPriceSUB
{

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
     * Under default naming the JSON key is the lower-case ml, and the accessors are named getml
     * and setml to match.
     */
    @Expose
    private String ml = null;

    @Expose
    private String Qty = null;

    /**
     * Qty and Qty1 are distinct keys; this class neither relates them nor derives one from the
     * other.
     */
    @Expose
    private String Qty1 = null;

    @Expose
    private String DistributorPrice = null;

    /**
     * The margin is stored as sent; nothing here computes it from DistributorPrice or
     * RetailerPrice, so changing either price leaves it unchanged.
     */
    @Expose
    private String DistributorMargin = null;

    @Expose
    private String RetailerPrice = null;

    @Expose
    private String Mrp = null;

    @Expose
    private String Remarks = null;

    /**
     * A separate key from DistributorPrice, stored independently, with no link between the two in
     * this class.
     */
    @Expose
    private String DistributorPrice1 = null;

    public String getProductPriceSubId()
    {
        return ProductPriceSubId;
    }

    public String getProductPriceMainId()
    {
        return ProductPriceMainId;
    }

    public String getProductId()
    {
        return ProductId;
    }

    public String getProduct()
    {
        return Product;
    }

    public String getUnitId()
    {
        return UnitId;
    }

    public String getUnit()
    {
        return Unit;
    }

    public String getml()
    {
        return ml;
    }

    public String getQty()
    {
        return Qty;
    }

    public String getQty1()
    {
        return Qty1;
    }

    public String getDistributorPrice()
    {
        return DistributorPrice;
    }

    public String getDistributorMargin()
    {
        return DistributorMargin;
    }

    public String getRetailerPrice()
    {
        return RetailerPrice;
    }

    public String getMrp()
    {
        return Mrp;
    }

    public String getRemarks()
    {
        return Remarks;
    }

    public String getDistributorPrice1()
    {
        return DistributorPrice1;
    }

    public void setProductPriceSubId(String value) {
        this.ProductPriceSubId = value;
    }

    public void setProductPriceMainId(String value)
    {
        this.ProductPriceMainId = value;
    }

    public void setProductId(String value)
    {
        this.ProductId = value;
    }

    public void setProduct(String value)
    {
        this.Product = value;
    }

    public void setUnitId(String value)
    {
        this.UnitId = value;
    }

    public void setUnit(String value)
    {
        this.Unit = value;
    }

    /**
     * The parameter shadows the field, so this.ml is required; without it the assignment would set
     * the parameter to itself and the field would stay null.
     */
    public void setml(String ml)
    {
        this.ml = ml;
    }

    public void setQty(String value)
    {
        this.Qty = value;
    }

    public void setQty1(String value)
    {
        this.Qty1 = value;
    }

    public void setDistributorPrice(String value)
    {
        this.DistributorPrice = value;
    }

    public void setDistributorMargin(String value)
    {
        this.DistributorMargin = value;
    }

    public void setRetailerPrice(String value)
    {
        this.RetailerPrice = value;
    }

    public void setMrp(String value)
    {
        this.Mrp = value;
    }

    public void setRemarks(String value)
    {
        this.Remarks = value;
    }

    public void setDistributorPrice1(String value)
    {this.DistributorPrice1 = value;}

}
