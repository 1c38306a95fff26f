/*
 * Pairs an id with a name, both strings read by Gson from the JSON keys CNDFId and CNDFName.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionCF
{
@Expose
private String CNDFId = null;
@Expose
private String CNDFName = null;

public String getCNDFId() { return CNDFId; }

public void setCNDFId(String CNDFId) { this.CNDFId = CNDFId; }

public String getCNDFName() { return CNDFName; }

public void setCNDFName(String CNDFName) { this.CNDFName = CNDFName; }
}
