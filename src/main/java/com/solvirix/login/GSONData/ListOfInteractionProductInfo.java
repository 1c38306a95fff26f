/*
 * Holds nine strings for one product line, including a PageType, set together by the only
 * constructor or singly by the setters. Gson maps each field to a JSON key spelled exactly like
 * it. Nothing is checked or converted, so Quantity stays text and a key missing from the JSON
 * leaves its field null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class           ListOfInteractionProductInfo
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
    private String Remarks = null;
    
    @Expose
    private String PageType = null;
    
    /**
     * All nine parameters are Strings taken by position, ending with Scheme, Remarks and pageType.
     * Passing them in another order still compiles and stores the values crossed.
     */
    public ListOfInteractionProductInfo(String        RequestType, String ProductID, String ProductName,
                                        String UnitId,             String UnitName,  String Quantity,
                                        String Scheme,             String Remarks,   String pageType)
    {
        super(); // Parent all java classes extend from
        
        // Each assignment needs this. because the parameters share the fields' names. The one
        // exception is pageType, whose lower-case spelling differs from PageType.
        this.RequestType  = RequestType;
        this.ProductID    = ProductID;
        this.ProductName  = ProductName;
        this.UnitID       = UnitId;
        this.UnitName     = UnitName;
        this.Quantity     = Quantity;
        this.PageType     = pageType;
        this.Scheme       = Scheme;
        this.Remarks      = Remarks;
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
    
    public String getPageType()                         { return PageType; }
    
    public void setPageType(String PageType)            { this.PageType = PageType; }
    
    /**
     * getscheme returns Scheme. Accessor names do not change the JSON keys, which come from the
     * field names.
     */
    public String getscheme()                            { return Scheme; }
    
    public void setScheme(String Scheme)                 { this.Scheme = Scheme; }
    
    public String getRemarks()                          { return Remarks; }
    
    public void setRemarks(String Remarks)              { this.Remarks = Remarks; }
}
