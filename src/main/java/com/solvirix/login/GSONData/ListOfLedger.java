/*
 * Holds one ledger bill row: two bill dates, a bill number, two sales ids, a distributor name, a
 * city and two amounts, all as exposed Strings. Instances are built through the nine-argument
 * constructor, which is the only one declared. The getters and setters then read or replace single
 * fields. Amounts stay as text, so any totals must be parsed by the caller.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfLedger {
    /**
     * BillDateV and BillDate are two separate date strings kept side by side, and nothing here
     * derives one from the other.
     */
    @Expose
    private String BillDateV = null;
    @Expose
    private String BillDate = null;

    @Expose
    private String BillNo = null;
    @Expose
    private String DPSalesMainId = null;
    @Expose
    private String DPSalesDisptachMainId = null;
    @Expose
    private String DistributorName = null;
    @Expose
    private String city = null;
    @Expose
    private String TotalAmt = null;
    @Expose
    private String FinalAmt = null;
    /**
     * The arguments come in a different order from the field declarations: BillNo is second and
     * BillDate is third. Swapping those two String arguments still compiles and quietly stores the
     * bill number as the date.
     */
    public ListOfLedger(String BillDateV,String BillNo, String BillDate, String DPSalesMainId, String DPSalesDisptachMainId,String DistributorName,String city,String TotalAmt,String FinalAmt) {
        this.BillDateV = BillDateV;
        this.BillNo = BillNo;
        this.BillDate = BillDate;
        this.DPSalesMainId = DPSalesMainId;
        this.DPSalesDisptachMainId = DPSalesDisptachMainId;
        this.DistributorName = DistributorName;
        this.city = city;
        this.TotalAmt = TotalAmt;
        this.FinalAmt = FinalAmt;
    }

    public String getBillDateV() {
        return BillDateV;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getDPSalesMainId() {
        return DPSalesMainId;
    }

    public String getDPSalesDisptachMainId() {
        return DPSalesDisptachMainId;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    /**
     * The accessors for city are getcity and setcity, matching the lowercase field name.
     */
    public String getcity() {
        return city;
    }
    public String getTotalAmt() {
        return TotalAmt;
    }
    public String getFinalAmt() {
        return FinalAmt;
    }
    public String getBillNo() {
        return BillNo;
    }


    public void setBillDateV(String BillDateV) {
        this.BillDateV = BillDateV;
    }

    public void setBillDate(String BillDate) {
        this.BillDate = BillDate;
    }

    public void setDPSalesMainId(String DPSalesMainId) {
        this.DPSalesMainId = DPSalesMainId;
    }

    public void setDPSalesDisptachMainId(String DPSalesDisptachMainId) {
        this.DPSalesDisptachMainId = DPSalesDisptachMainId;
    }

    public void setDistributorName(String DistributorName) {
        this.DistributorName = DistributorName;
    }

    public void setcity(String city) {
        this.city = city;
    }
    public void setTotalAmt(String TotalAmt) {
        this.TotalAmt = TotalAmt;
    }

    public void setFinalAmt(String FinalAmt) {
        this.FinalAmt = FinalAmt;
    }
    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }
}
