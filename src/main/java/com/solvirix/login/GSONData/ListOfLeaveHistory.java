/*
 * Holds one leave application record that Gson fills in: its number and date, the leave type, the
 * date range and day count, the reason, an employee code and the approval fields. All eleven
 * fields are exposed Strings that start null, with one getter and one setter each. None is parsed
 * or checked.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfLeaveHistory {


    @Expose
    private String ApplicationNo = null;
    @Expose
    private String ApplicationDate = null;
    @Expose
    private String LeaveTypeDetail = null;
    /**
     * FromDate, ToDate and NoOfDays are stored independently. Nothing here checks that the day
     * count matches the range, so a display should take NoOfDays as given.
     */
    @Expose
    private String FromDate = null;
    @Expose
    private String ToDate = null;
    @Expose
    private String NoOfDays = null;
    @Expose
    private String Reason = null;

    /**
     * The field name empcode is lowercase, so under Gson's default naming the JSON key must be
     * lowercase too. Its accessor pair is getEmpcode and setEmpcode.
     */
    @Expose
    private String empcode = null;

    @Expose
    private String ApprovalStatus = null;
    /**
     * ApproveBy and ApproveBy1 are two separate exposed fields, each with its own getter and
     * setter.
     */
    @Expose
    private String ApproveBy = null;
    @Expose
    private String ApproveBy1 = null;

    public String getApplicationNo() {
        return ApplicationNo;
    }
    public void setApplicationNo(String ApplicationNo) {
        this.ApplicationNo = ApplicationNo;
    }

    public String getApplicationDate() {
        return ApplicationDate;
    }
    public void setApplicationDate(String ApplicationDate) {
        this.ApplicationDate = ApplicationDate;
    }

    public String getLeaveTypeDetail() {
        return LeaveTypeDetail;
    }
    public void setLeaveTypeDetail(String LeaveTypeDetail) {
        this.LeaveTypeDetail = LeaveTypeDetail;
    }

    public String getFromDate() {
        return FromDate;
    }
    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public String getToDate() {
        return ToDate;
    }
    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    public String getNoOfDays() {
        return NoOfDays;
    }
    public void setNoOfDays(String NoOfDays) {
        this.NoOfDays = NoOfDays;
    }

    public String getReason() {
        return Reason;
    }
    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public String getEmpcode() {
        return empcode;
    }
    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    public String getApprovalStatus() {
        return ApprovalStatus;
    }
    public void setApprovalStatus(String ApprovalStatus) {
        this.ApprovalStatus = ApprovalStatus;
    }

    public String getApproveBy() {
        return ApproveBy;
    }
    public void setApproveBy(String ApproveBy) {
        this.ApproveBy = ApproveBy;
    }

    public String getApproveBy1() {
        return ApproveBy1;
    }
    public void setApproveBy1(String ApproveBy1) {
        this.ApproveBy1 = ApproveBy1;
    }

}
