/*
 * Holds one row of a bill listing, as read by Gson, that puts order, dispatch, transport and
 * billing details in one flat object. Every field is a String that starts as null, so a key
 * missing from the JSON stays null, and each getter hands back what Gson or a setter stored. The
 * fields carry @Expose, which keeps them in when the Gson instance is built to skip fields without
 * that annotation.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfBillSub
{
	/**
	 * With Gson's default naming, each field name is used as the JSON key as written, so renaming
	 * a field, even changing its letter case, stops that key from being read or written.
	 */
	@Expose
	private String OrderNo = null;
	@Expose
	private String OrderDate = null;
	@Expose
	private String CityId = null;
	@Expose
	private String city = null;
	@Expose
	private String DistributorId = null;
	@Expose
	private String Distributor = null;
	@Expose
	private String DPSalesSubID = null;
	@Expose
	private String ProductId = null;
	@Expose
	private String Product = null;
	@Expose
	private String UnitId = null;
	@Expose
	private String Unit = null;
	/**
	 * Quantities and prices are kept as text: a JSON number 25 is read into the string "25".
	 * Callers must parse these before any arithmetic and must handle null when the key is absent.
	 */
	@Expose
	private String OrderQty = null;
	@Expose
	private String DPSalesDisptachMainId = null;
	@Expose 	
	private String ChallanNo = null;
	@Expose
	private String ChallanDate = null;
	@Expose
	private String TransportId = null;
	@Expose
	private String TransportName = null;
	@Expose
	private String LRNo = null;
	@Expose 	
	private String DispatchNo = null;
	@Expose 	
	private String DispatchDate = null;
	@Expose 	
	private String BillNo = null;
	@Expose 	
	private String BillDate = null;
	@Expose 	
	private String DPSalesDispatchSubId = null;
	@Expose 	
	private String DispatchQty = null;
	@Expose 	
	private String DispatchPrice = null;
	/**
	 * TotalPrice is stored as received and is not computed from DispatchQty and DispatchPrice
	 * anywhere in this class, so the three values can disagree.
	 */
	@Expose 	
	private String TotalPrice = null;
	

	public String getOrderNo()
	{
		return OrderNo;
	}

	public String getOrderDate()
	{
		return OrderDate;
	}

	public String getCityId()
	{
		return CityId;
	}

	/**
	 * Returns null until Gson reads a lowercase "city" key or setcity is called.
	 */
	public String getcity()
	{
		return city;
	}

	public String getDistributorId()
	{
		return DistributorId;
	}

	public String getDistributor()
	{
		return Distributor;
	}

	public String getDPSalesSubID()
	{
		return DPSalesSubID;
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

	public String getOrderQty()
	{
		return OrderQty;
	}

	public String getDPSalesDisptachMainId()
	{
		return DPSalesDisptachMainId;
	}

	public String getChallanNo()
	{
		return ChallanNo;
	}

	public String getChallanDate()
	{
		return ChallanDate;
	}

	public String getTransportId()
	{
		return TransportId;
	}

	public String getTransportName()
	{
		return TransportName;
	}

	public String getLRNo()
	{
		return LRNo;
	}

	public String getDispatchNo()
	{
		return DispatchNo;
	}

	public String getDispatchDate()
	{
		return DispatchDate;
	}

	public String getBillNo()
	{
		return BillNo;
	}

	public String getBillDate()
	{
		return BillDate;
	}

	public String getDPSalesDispatchSubId()
	{
		return DPSalesDispatchSubId;
	}

	public String getDispatchQty()
	{
		return DispatchQty;
	}

	public String getDispatchPrice()
	{
		return DispatchPrice;
	}

	public String getTotalPrice()
	{
		return TotalPrice;
	}

	/**
	 * The setters only store the reference, with no trimming, parsing or null check, so passing
	 * null puts a field back to its starting value.
	 */
	public void setOrderNo(String orderNo)
	{
		this.OrderNo = orderNo;
	}

	public void setOrderDate(String orderDate)
	{
		this.OrderDate = orderDate;
	}

	public void setCityId(String cityId)
	{
		this.CityId = cityId;
	}

	public void setcity(String city)
	{
		this.city = city;
	}

	public void setDistributorId(String distributorId)
	{
		this.DistributorId = distributorId;
	}

	public void setDistributor(String distributor)
	{
		this.Distributor = distributor;
	}

	public void setDPSalesSubID(String dPSalesSubID)
	{
		this.DPSalesSubID = dPSalesSubID;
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

	public void setOrderQty(String orderQty)
	{
		this.OrderQty = orderQty;
	}

	public void setDPSalesDisptachMainId(String dPSalesDisptachMainId)
	{
		this.DPSalesDisptachMainId = dPSalesDisptachMainId;
	}

	public void setChallanNo(String challanNo)
	{
		this.ChallanNo = challanNo;
	}

	public void setChallanDate(String challanDate)
	{
		this.ChallanDate = challanDate;
	}

	public void setTransportId(String transportId)
	{
		this.TransportId = transportId;
	}

	public void setTransportName(String transportName)
	{
		this.TransportName = transportName;
	}

	public void setLRNo(String lRNo)
	{
		this.LRNo = lRNo;
	}

	public void setDispatchNo(String dispatchNo)
	{
		this.DispatchNo = dispatchNo;
	}

	public void setDispatchDate(String dispatchDate)
	{
		this.DispatchDate = dispatchDate;
	}

	public void setBillNo(String billNo)
	{
		this.BillNo = billNo;
	}

	public void setBillDate(String billDate)
	{
		this.BillDate = billDate;
	}

	public void setDPSalesDispatchSubId(String dPSalesDispatchSubId)
	{
		this.DPSalesDispatchSubId = dPSalesDispatchSubId;
	}

	public void setDispatchQty(String dispatchQty)
	{
		this.DispatchQty = dispatchQty;
	}

	public void setDispatchPrice(String dispatchPrice)
	{
		this.DispatchPrice = dispatchPrice;
	}

	public void setTotalPrice(String totalPrice)
	{
		this.TotalPrice = totalPrice;
	}
}
