/*
 * Describes one day's gate-pass entry: date and weekday, shift start and end, in and out times,
 * hours worked, the reason for going out, the approval status and two approver values. Gson fills
 * each String from the key with the same field name and leaves null where the JSON lacks a key.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfGatepassHistory
{
	@Expose
	private String PerformanceDate = null;
	@Expose
	private String DayName = null;
	@Expose
	private String ShiftStartTime = null;
	/**
	 * The times stay as text in whatever format the JSON sends; nothing here parses them or checks
	 * that OutTime comes after InTime.
	 */
	@Expose
	private String ShiftEndTime = null;
	@Expose
	private String InTime = null;
	@Expose
	private String OutTime = null;
	/**
	 * HoursWork is taken as sent and is not computed from InTime and OutTime, so these values can
	 * disagree.
	 */
	@Expose
	private String HoursWork = null;
	@Expose
	private String OutGoingPurpose = null;
	@Expose
	private String ApprovalStatus = null;
	@Expose
	private String ApproveBy = null;
	/**
	 * ApproveBy and ApproveBy1 are separate keys; both are kept, and neither replaces the other.
	 */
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
