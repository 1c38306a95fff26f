/*
 * Gives one product's stock position for one CNDFId, with its unit and its inward, outward and
 * current quantities, as read by Gson. Each value is a String that is null when its key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfDepoStock
{
	@Expose
	private String ProductId = null;
	@Expose
	private String Product = null;
	@Expose
	private String UnitId = null;
	@Expose
	private String Unit = null;
	/**
	 * Uses the same key name, CNDFId, as ListOfCNDF.
	 */
	@Expose
	private String CNDFId = null;
	@Expose
	private String TotalOutwardQty = null;
	@Expose
	private String TotalInwardQty = null;
	/**
	 * CurrentQty is taken as sent and is not derived here from TotalInwardQty and TotalOutwardQty.
	 * The three can disagree, and each must be parsed from text before they are compared.
	 */
	@Expose
	private String CurrentQty = null;
	
	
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
	public String getCNDFId()
	{
		return CNDFId;
	}
	public String getTotalOutwardQty()
	{
		return TotalOutwardQty;
	}
	public String getTotalInwardQty()
	{
		return TotalInwardQty;
	}
	public String getCurrentQty()
	{
		return CurrentQty;
	}
	public void setProductId(String productId)
	{
		this.ProductId = productId;
	}
	public void setProduct(String product)
	{
		this.Product = product;
	}
	public void setUnitId(String unitId)
	{
		this.UnitId = unitId;
	}
	public void setUnit(String unit)
	{
		this.Unit = unit;
	}
	public void setCNDFId(String cNDFId)
	{
		this.CNDFId = cNDFId;
	}
	public void setTotalOutwardQty(String totalOutwardQty)
	{
		this.TotalOutwardQty = totalOutwardQty;
	}
	public void setTotalInwardQty(String totalInwardQty)
	{
		this.TotalInwardQty = totalInwardQty;
	}
	public void setCurrentQty(String currentQty)
	{
		this.CurrentQty = currentQty;
	}
	
	
}
