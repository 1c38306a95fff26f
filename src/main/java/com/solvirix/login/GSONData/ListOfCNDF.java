/*
 * Pairs a CNDF identifier with its display name as a two-field Gson record, and both values stay
 * null if the JSON omits them.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfCNDF
{
	@Expose
	private String CNDFId = null;
	
	@Expose
	private String CNDFName = null;

	
	public String getCNDFId()
	{
		return CNDFId;
	}

	public String getCNDFName()
	{
		return CNDFName;
	}

	public void setCNDFId(String cNDFId)
	{
		this.CNDFId = cNDFId;
	}

	public void setCNDFName(String cNDFName)
	{
		this.CNDFName = cNDFName;
	}

}
