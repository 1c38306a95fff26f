/*
 * Holds four contact strings, set together by the only constructor or one at a time by the
 * setters. Gson maps each field from a JSON key spelled like it.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionContactInfo
{
    @Expose
    private String RequestType = null;
    @Expose
    private String SIDepartmentName = null;
    @Expose
    private String EmpName = null;
    @Expose
    private String Contact = null;
    
    /**
     * All arguments are Strings taken by position, so swapping two of them still compiles and
     * stores each value in the wrong field.
     */
    public ListOfInteractionContactInfo(String requestType, String SIDepartmentName, String empName,
                                        String contact)
    {
        super(); // Parent all java classes extend from
        this.RequestType       = requestType;
        // this. is needed because the parameter shares the field's name. Without it the parameter
        // would be assigned to itself and the field would stay null.
        this.SIDepartmentName  = SIDepartmentName;
        this.EmpName           = empName;
        this.Contact           = contact;
    }
    
    public String getRequestType()                    { return RequestType; }
    
    public void setRequestType(String requestType)    { this.RequestType = requestType; }
    
    public String getSIDepartmentName()               { return SIDepartmentName; }
     
    public void   setSIDepartmentName(String siDepartmentName)
                                                      { this.SIDepartmentName = siDepartmentName; }
    
    public String getEmpName()                        { return EmpName; }
    
    public void   setEmpName(String empName)          { this.EmpName = empName; }
    
    public String getContact()                        { return Contact; }
    
    public void   setContact(String contact)          { this.Contact = contact; }
    
}
