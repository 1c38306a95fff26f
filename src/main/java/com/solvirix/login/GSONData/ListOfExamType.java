/*
 * Describes one exam type for a student's results: its ID and name, an area identity, the exam and
 * result dates, CPI and SPI, and the current and total backlog. All of these are Strings read by
 * Gson that start as null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfExamType
{
	@Expose
	private String ExamTypeID = null;
	@Expose
	private String ExamType = null;
	@Expose
	private String AreaUniqueIdentity = null;
	/**
	 * The dates are plain strings in whatever format the JSON carries, and nothing here parses
	 * them.
	 */
	@Expose
	private String DateOfExam = null;
	/**
	 * CPI and SPI are stored as text: a JSON 7.5 arrives as "7.5" and must be parsed, and null
	 * means the key was absent.
	 */
	@Expose
	private String CPI = null;
	@Expose
	private String SPI = null;
	@Expose
	private String ExamResultDate = null;
	/**
	 * The backlog counts are also text, and neither is computed from the other here.
	 */
	@Expose
	private String CurrentBackLog = null;
	@Expose
	private String TotalBackLog = null;
	public String getExamTypeID() {
		return ExamTypeID;
	}
	public void setExamTypeID(String examTypeID) {
		ExamTypeID = examTypeID;
	}
	public String getExamType() {
		return ExamType;
	}
	public void setExamType(String examType) {
		ExamType = examType;
	}
	public String getAreaUniqueIdentity() {
		return AreaUniqueIdentity;
	}
	public void setAreaUniqueIdentity(String areaUniqueIdentity) {
		AreaUniqueIdentity = areaUniqueIdentity;
	}
	public String getDateOfExam() {
		return DateOfExam;
	}
	public void setDateOfExam(String dateOfExam) {
		DateOfExam = dateOfExam;
	}
	public String getCPI() {
		return CPI;
	}
	public void setCPI(String cPI) {
		CPI = cPI;
	}
	public String getSPI() {
		return SPI;
	}
	public void setSPI(String sPI) {
		SPI = sPI;
	}
	public String getExamResultDate() {
		return ExamResultDate;
	}
	public void setExamResultDate(String examResultDate) {
		ExamResultDate = examResultDate;
	}
	public String getCurrentBackLog() {
		return CurrentBackLog;
	}
	public void setCurrentBackLog(String currentBackLog) {
		CurrentBackLog = currentBackLog;
	}
	public String getTotalBackLog() {
		return TotalBackLog;
	}
	public void setTotalBackLog(String totalBackLog) {
		TotalBackLog = totalBackLog;
	}
	
	
	
}
