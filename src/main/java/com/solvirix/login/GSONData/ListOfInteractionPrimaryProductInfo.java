/*
 * Holds nine strings for one product line, set together by the only constructor or singly by the
 * setters, and mapped by Gson to JSON keys spelled exactly like the fields. Quantity and Price
 * stay text, so any total such as quantity times price needs parsing by the caller. For example,
 * "3" and "2.5" give 7.5 once parsed.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class           ListOfInteractionPrimaryProductInfo
{
    @Expose
    private String RequestType = null;
    @Expose
    private String ProductID = null;
    @Expose
    private String ProductName = null;
    @Expose
    private String UnitID = null;
    @Expose
    private String UnitName = null;
    @Expose
    private String Quantity = null;
    @Expose
    private String Scheme = null;
    @Expose
    private String Price = null;
    @Expose
    private String Remarks = null;
    
    /**
     * All nine parameters are Strings taken by position, with Price before Remarks. Swapping two
     * arguments still compiles and stores both values in the wrong fields.
     */
    public ListOfInteractionPrimaryProductInfo(String RequestType, String ProductID, String ProductName,
                                               String             UnitId,  String UnitName,   String Quantity,
                                               String             Scheme,  String Price,     String Remarks)
    {
        super(); // Parent all java classes extend from
        
        this.RequestType  = RequestType;
        this.ProductID    = ProductID;
        this.ProductName  = ProductName;
        // The parameter is spelled UnitId while the field is UnitID, so the two names differ only
        // in case.
        this.UnitID       = UnitId;
        this.UnitName     = UnitName;
        this.Quantity     = Quantity;
        this.Scheme       = Scheme;
        this.Remarks      = Remarks;
        this.Price        = Price;
    }
    
    public String getRequestType()                      { return RequestType; }
    
    public void setRequestType(String RequestType)      { this.RequestType = RequestType; }
    
    public String getProductID()                        { return ProductID; }
    
    public void setProductID(String ProductID)          { this.ProductID = ProductID; }
    
    public String getProductName()                      { return ProductName; }
    
    public void setProductName(String ProductName)      { this.ProductName = ProductName; }
    
    public String getUnitName()                         { return UnitName; }
    
    public void setUnitName(String UnitName)            { this.UnitName = UnitName; }
    
    public String getUnitID()                           { return UnitID; }
    
    /**
     * setContact is the setter that writes UnitID; there is no setUnitID.
     */
    public void setContact(String UnitID)               { this.UnitID = UnitID; }
    
    public String getQuantity()                         { return Quantity; }
    
    public void setQuantity(String Quantity)            { this.Quantity = Quantity; }
    
    /**
     * getscheme, lower case after get, is the getter for Scheme. Gson reads the field directly, so
     * accessor names never affect the JSON keys.
     */
    public String getscheme()                            { return Scheme; }
    
    public void setScheme(String Scheme)                 { this.Scheme = Scheme; }
    
    public String getRemarks()                          { return Remarks; }
    
    public void setRemarks(String Remarks)              { this.Remarks = Remarks; }
    
    public String getPrice()                            { return Price; }
    
    public void setPrice(String Price)                  { this.Price = Price; }
}
