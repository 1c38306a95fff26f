/*
 * Holds three strings, RequestIdTypeId, Attributes and Control, read by Gson from JSON keys named
 * exactly like the fields. Attributes and Control are kept as raw text and are not parsed here.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionControlDetail
{
@Expose
private String RequestIdTypeId = null;
@Expose
private String Attributes = null;
@Expose
private String Control = null;

public String getRequestIdTypeId() { return RequestIdTypeId; }

public void setRequestIdTypeId(String requestIdTypeId) { this.RequestIdTypeId = requestIdTypeId;
}

public String getAttributes() { return Attributes; }

public void setAttributes(String attributes) { this.Attributes = attributes; }

public String getControl() { return Control; }

public void setControl(String control) { this.Control = control; }
}
