/*
 * Describes one exam hall ticket for a student: serial number, ticket ID, exam detail, enrollment
 * and student IDs, academic year, stream, two semester values, exam type, document extension and a
 * payment flag. Gson fills each String field from the key with the same name and leaves null for
 * any key the JSON lacks.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfExamHallTicket
{
	/**
	 * SRNO is all capitals, so the JSON key must be all capitals too, because Gson keys are case
	 * sensitive.
	 */
	@Expose
	private String SRNO = null;
	@Expose
	private String HallTicketId = null;
	@Expose
	private String ExamDetail = null;
	@Expose
	private String EnrollmentNo = null;
	@Expose
	private String StudentID = null;
	@Expose
	private String AcademicYear = null;
	@Expose
	private String StreamID = null;
	/**
	 * CurrentSemester and HallTicketSemester are separate keys that can hold different values, and
	 * nothing here reconciles them.
	 */
	@Expose
	private String CurrentSemester = null;
	@Expose
	private String ExamTypeId = null;
	@Expose
	private String HallTicketSemester = null;
	/**
	 * The extension is stored as received; no dot is added or removed.
	 */
	@Expose
	private String DocumentExtension = null;
	/**
	 * IsPaid is held as text: a JSON true arrives as "true", so compare strings rather than
	 * expecting a boolean.
	 */
	@Expose
	private String IsPaid = null;
	public String getSRNO() {
		return SRNO;
	}
	public void setSRNO(String sRNO) {
		SRNO = sRNO;
	}
	public String getHallTicketId() {
		return HallTicketId;
	}
	public void setHallTicketId(String hallTicketId) {
		HallTicketId = hallTicketId;
	}
	public String getExamDetail() {
		return ExamDetail;
	}
	public void setExamDetail(String examDetail) {
		ExamDetail = examDetail;
	}
	public String getEnrollmentNo() {
		return EnrollmentNo;
	}
	public void setEnrollmentNo(String enrollmentNo) {
		EnrollmentNo = enrollmentNo;
	}
	public String getStudentID() {
		return StudentID;
	}
	public void setStudentID(String studentID) {
		StudentID = studentID;
	}
	public String getAcademicYear() {
		return AcademicYear;
	}
	public void setAcademicYear(String academicYear) {
		AcademicYear = academicYear;
	}
	public String getStreamID() {
		return StreamID;
	}
	public void setStreamID(String streamID) {
		StreamID = streamID;
	}
	public String getCurrentSemester() {
		return CurrentSemester;
	}
	public void setCurrentSemester(String currentSemester) {
		CurrentSemester = currentSemester;
	}
	public String getExamTypeId() {
		return ExamTypeId;
	}
	public void setExamTypeId(String examTypeId) {
		ExamTypeId = examTypeId;
	}
	public String getHallTicketSemester() {
		return HallTicketSemester;
	}
	public void setHallTicketSemester(String hallTicketSemester) {
		HallTicketSemester = hallTicketSemester;
	}
	public String getDocumentExtension() {
		return DocumentExtension;
	}
	public void setDocumentExtension(String documentExtension) {
		DocumentExtension = documentExtension;
	}
	public String getIsPaid() {
		return IsPaid;
	}
	public void setIsPaid(String isPaid) {
		IsPaid = isPaid;
	}
	
	
	
	
}
