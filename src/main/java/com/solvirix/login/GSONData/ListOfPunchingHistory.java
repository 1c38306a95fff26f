/*
 * Holds one day of attendance punching history as eleven String fields mapped by Gson from JSON
 * keys with the same names, each with a plain getter and setter. Dates, times and worked hours all
 * stay as text in whatever format the payload uses, and any key missing from the JSON leaves its
 * field null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfPunchingHistory {
    /**
     * Nothing here parses or checks the date; the day name is a separate key and is not derived
     * from it, so the two can disagree if the payload does.
     */
    @Expose
    private String PerformanceDate = null;
    @Expose
    private String DayName = null;
    @Expose
    private String ShiftStartTime = null;
    @Expose
    private String ShiftEndTime = null;
    /**
     * InTime and OutTime are independent of the shift start and end times; no comparison between
     * them happens in this class.
     */
    @Expose
    private String InTime = null;
    @Expose
    private String OutTime = null;
    /**
     * HoursWork is stored as given and not computed from InTime and OutTime.
     */
    @Expose
    private String HoursWork = null;
    @Expose
    private String OutGoingPurpose = null;
    @Expose
    private String ApprovalStatus = null;
    /**
     * ApproveBy and ApproveBy1 are separate keys with separate values.
     */
    @Expose
    private String ApproveBy = null;
    @Expose
    private String ApproveBy1 = null;

    public String getPerformanceDate() {
        return PerformanceDate;
    }

    public void setPerformanceDate(String performanceDate) {
        PerformanceDate = performanceDate;
    }

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String dayName) {
        DayName = dayName;
    }

    public String getShiftStartTime() {
        return ShiftStartTime;
    }

    public void setShiftStartTime(String shiftStartTime) {
        ShiftStartTime = shiftStartTime;
    }

    public String getShiftEndTime() {
        return ShiftEndTime;
    }

    public void setShiftEndTime(String shiftEndTime) {
        ShiftEndTime = shiftEndTime;
    }

    public String getInTime() {
        return InTime;
    }

    public void setInTime(String inTime) {
        InTime = inTime;
    }

    public String getOutTime() {
        return OutTime;
    }

    public void setOutTime(String outTime) {
        OutTime = outTime;
    }

    public String getHoursWork() {
        return HoursWork;
    }

    public void setHoursWork(String hoursWork) {
        HoursWork = hoursWork;
    }

    public String getOutGoingPurpose() {
        return OutGoingPurpose;
    }

    public void setOutGoingPurpose(String outGoingPurpose) {
        OutGoingPurpose = outGoingPurpose;
    }

    public String getApprovalStatus() {
        return ApprovalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    public String getApproveBy() {
        return ApproveBy;
    }

    public void setApproveBy(String approveBy) {
        ApproveBy = approveBy;
    }

    public String getApproveBy1() {
        return ApproveBy1;
    }

    public void setApproveBy1(String approveBy1) {
        ApproveBy1 = approveBy1;
    }
}
