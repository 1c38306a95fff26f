package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

/**
 * Gson model for one bill row, joining order, dispatch, challan, transport and billing fields.
 * Every value, including dates and the total amount, is a raw string, so callers must parse them
 * before doing arithmetic or sorting.
 */
public class ListOfBillMain {

	@Expose
	private String OrderNo = null;
	@Expose
	private String OrderDate = null;
	@Expose
	private String CityId = null;
	/**
	 * As in ListOfAreaSearch, the lowercase city key has accessors named getcity and setcity.
	 */
	@Expose
	private String city = null;
	@Expose
	private String DistributorId = null;
	@Expose
	private String Distributor = null;
	/**
	 * DPSalesDisptachMainId keeps the spelling of its JSON key; changing it would stop the field
	 * from being filled.
	 */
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
	/**
	 * TotalAmt is text, so sorting or summing it as a string gives lexical order, e.g. "100"
	 * before "20".
	 */
	@Expose
	private String TotalAmt = null;

	/**
	 * 
	 * @return
	 *     The OrderNo
	 */
	public String getOrderNo() {
		return OrderNo;
	}

	/**
	 * 
	 * @param OrderNo
	 *     The OrderNo
	 */
	public void setOrderNo(String OrderNo) {
		this.OrderNo = OrderNo;
	}

	/**
	 * 
	 * @return
	 *     The OrderDate
	 */
	public String getOrderDate() {
		return OrderDate;
	}

	/**
	 * 
	 * @param OrderDate
	 *     The OrderDate
	 */
	public void setOrderDate(String OrderDate) {
		this.OrderDate = OrderDate;
	}

	/**
	 * 
	 * @return
	 *     The CityId
	 */
	public String getCityId() {
		return CityId;
	}

	/**
	 * 
	 * @param CityId
	 *     The CityId
	 */
	public void setCityId(String CityId) {
		this.CityId = CityId;
	}

	/**
	 * 
	 * @return
	 *     The city
	 */
	public String getcity() {
		return city;
	}

	/**
	 * 
	 * @param city
	 *     The city
	 */
	public void setcity(String city) {
		this.city = city;
	}

	/**
	 * 
	 * @return
	 *     The DistributorId
	 */
	public String getDistributorId() {
		return DistributorId;
	}

	/**
	 * 
	 * @param DistributorId
	 *     The DistributorId
	 */
	public void setDistributorId(String DistributorId) {
		this.DistributorId = DistributorId;
	}

	/**
	 * 
	 * @return
	 *     The Distributor
	 */
	public String getDistributor() {
		return Distributor;
	}

	/**
	 * 
	 * @param Distributor
	 *     The Distributor
	 */
	public void setDistributor(String Distributor) {
		this.Distributor = Distributor;
	}

	/**
	 * 
	 * @return
	 *     The DPSalesDisptachMainId
	 */
	public String getDPSalesDisptachMainId() {
		return DPSalesDisptachMainId;
	}

	/**
	 * 
	 * @param DPSalesDisptachMainId
	 *     The DPSalesDisptachMainId
	 */
	public void setDPSalesDisptachMainId(String DPSalesDisptachMainId) {
		this.DPSalesDisptachMainId = DPSalesDisptachMainId;
	}

	/**
	 * 
	 * @return
	 *     The ChallanNo
	 */
	public String getChallanNo() {
		return ChallanNo;
	}

	/**
	 * 
	 * @param ChallanNo
	 *     The ChallanNo
	 */
	public void setChallanNo(String ChallanNo) {
		this.ChallanNo = ChallanNo;
	}

	/**
	 * 
	 * @return
	 *     The ChallanDate
	 */
	public String getChallanDate() {
		return ChallanDate;
	}

	/**
	 * 
	 * @param ChallanDate
	 *     The ChallanDate
	 */
	public void setChallanDate(String ChallanDate) {
		this.ChallanDate = ChallanDate;
	}

	/**
	 * 
	 * @return
	 *     The TransportId
	 */
	public String getTransportId() {
		return TransportId;
	}

	/**
	 * 
	 * @param TransportId
	 *     The TransportId
	 */
	public void setTransportId(String TransportId) {
		this.TransportId = TransportId;
	}

	/**
	 * 
	 * @return
	 *     The TransportName
	 */
	public String getTransportName() {
		return TransportName;
	}

	/**
	 * 
	 * @param TransportName
	 *     The TransportName
	 */
	public void setTransportName(String TransportName) {
		this.TransportName = TransportName;
	}

	/**
	 * 
	 * @return
	 *     The LRNo
	 */
	public String getLRNo() {
		return LRNo;
	}

	/**
	 * 
	 * @param LRNo
	 *     The LRNo
	 */
	public void setLRNo(String LRNo) {
		this.LRNo = LRNo;
	}

	/**
	 * 
	 * @return
	 *     The DispatchNo
	 */
	public String getDispatchNo() {
		return DispatchNo;
	}

	/**
	 * 
	 * @param DispatchNo
	 *     The DispatchNo
	 */
	public void setDispatchNo(String DispatchNo) {
		this.DispatchNo = DispatchNo;
	}

	/**
	 * 
	 * @return
	 *     The DispatchDate
	 */
	public String getDispatchDate() {
		return DispatchDate;
	}

	/**
	 * 
	 * @param DispatchDate
	 *     The DispatchDate
	 */
	public void setDispatchDate(String DispatchDate) {
		this.DispatchDate = DispatchDate;
	}

	/**
	 * 
	 * @return
	 *     The BillNo
	 */
	public String getBillNo() {
		return BillNo;
	}

	/**
	 * 
	 * @param BillNo
	 *     The BillNo
	 */
	public void setBillNo(String BillNo) {
		this.BillNo = BillNo;
	}

	/**
	 * 
	 * @return
	 *     The BillDate
	 */
	public String getBillDate() {
		return BillDate;
	}

	/**
	 * 
	 * @param BillDate
	 *     The BillDate
	 */
	public void setBillDate(String BillDate) {
		this.BillDate = BillDate;
	}

	/**
	 * 
	 * @return
	 *     The TotalAmt
	 */
	public String getTotalAmt() {
		return TotalAmt;
	}

	/**
	 * 
	 * @param TotalAmt
	 *     The TotalAmt
	 */
	public void setTotalAmt(String TotalAmt) {
		this.TotalAmt = TotalAmt;
	}

}
