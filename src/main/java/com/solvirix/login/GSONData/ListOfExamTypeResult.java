/*
 * Describes one subject's result within an exam: short name, result, total and obtained marks,
 * status, grade and absence, plus reassessment state and remarks and a display flag. Each field is
 * a String filled by Gson from the key with the same name, and it is null when that key is
 * missing.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfExamTypeResult
{
	@Expose
	private String SubjectShortName = null;
	@Expose
	private String Result = null;
	/**
	 * Marks and TotalMarks are text: a JSON 45 arrives as "45". Parse both before computing
	 * something like 45 of 50 = 90 percent, and guard against null or a total of zero.
	 */
	@Expose
	private String TotalMarks = null;
	@Expose
	private String Marks = null;
	@Expose
	private String Status = null;
	/**
	 * The Is-prefixed fields are strings, not booleans: a JSON false becomes "false".
	 */
	@Expose
	private String IsAbsent = null;
	/**
	 * The four Reassesment keys must match the JSON spelling exactly as written here.
	 */
	@Expose
	private String IsReassesment = null;
	@Expose
	private String ReassesmentRemarks = null;
	@Expose
	private String ReassesmentReplyRemarks = null;
	@Expose
	private String IsReassesmentEnable = null;
	@Expose
	private String Grade = null;
	/**
	 * ExamSubId ends in a lowercase d, unlike ExamTypeID in ListOfExamType.
	 */
	@Expose
	private String ExamSubId = null;
	@Expose
	private String IsDisplay = null;
	public String getSubjectShortName() {
		return SubjectShortName;
	}
	public void setSubjectShortName(String subjectShortName) {
		SubjectShortName = subjectShortName;
	}
	public String getResult() {
		return Result;
	}
	public void setResult(String result) {
		Result = result;
	}
	public String getTotalMarks() {
		return TotalMarks;
	}
	public void setTotalMarks(String totalMarks) {
		TotalMarks = totalMarks;
	}
	public String getMarks() {
		return Marks;
	}
	public void setMarks(String marks) {
		Marks = marks;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getIsAbsent() {
		return IsAbsent;
	}
	public void setIsAbsent(String isAbsent) {
		IsAbsent = isAbsent;
	}
	public String getIsReassesment() {
		return IsReassesment;
	}
	public void setIsReassesment(String isReassesment) {
		IsReassesment = isReassesment;
	}
	public String getReassesmentRemarks() {
		return ReassesmentRemarks;
	}
	public void setReassesmentRemarks(String reassesmentRemarks) {
		ReassesmentRemarks = reassesmentRemarks;
	}
	public String getReassesmentReplyRemarks() {
		return ReassesmentReplyRemarks;
	}
	public void setReassesmentReplyRemarks(String reassesmentReplyRemarks) {
		ReassesmentReplyRemarks = reassesmentReplyRemarks;
	}
	public String getIsReassesmentEnable() {
		return IsReassesmentEnable;
	}
	public void setIsReassesmentEnable(String isReassesmentEnable) {
		IsReassesmentEnable = isReassesmentEnable;
	}
	public String getGrade() {
		return Grade;
	}
	public void setGrade(String grade) {
		Grade = grade;
	}
	public String getExamSubId() {
		return ExamSubId;
	}
	public void setExamSubId(String examSubId) {
		ExamSubId = examSubId;
	}
	public String getIsDisplay() {
		return IsDisplay;
	}
	public void setIsDisplay(String isDisplay) {
		IsDisplay = isDisplay;
	}
	
	
}
