/*
 * Holds one upcoming exam entry for Gson: subject ids, names and codes, a block number and area
 * identity, the exam date and time range, a head designation, schedule and request ids, an image
 * value, an admission number, and flag and status text. All eighteen fields are Strings that start
 * null. Getters and setters pass values through unchanged.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfUpcomingExam {

    @Expose
    private String SubjectId = null;

    @Expose
    private String Subject = null;

    /**
     * GTUSubjectCode binds to a JSON key spelled exactly that way. The lower-case name of the
     * setter's parameter has no effect on binding.
     */
    @Expose
    private String GTUSubjectCode = null;

    @Expose
    private String SubjectShortName = null;

    @Expose
    private String BlockNo = null;

    @Expose
    private String AreaUniqueIdentity = null;

    /**
     * DateOfExam, FromTime and ToTime are kept as text, so sorting them as strings can mislead:
     * "10:00" sorts before "9:00".
     */
    @Expose
    private String DateOfExam = null;

    @Expose
    private String HeadDesignation = null;

    @Expose
    private String FromTime = null;

    @Expose
    private String ToTime = null;

    @Expose
    private String ExamScheduleSubId = null;

    /**
     * ExamImg holds whatever string the JSON contains, and nothing here loads or checks it.
     */
    @Expose
    private String ExamImg = null;

    /**
     * StudentExamRequestId stays null when the key is omitted or sent as JSON null. A null check
     * cannot tell those two cases apart.
     */
    @Expose
    private String StudentExamRequestId = null;

    /**
     * IsEnable, IsVisible and Status are text. A JSON true or 1 arrives as "true" or "1", so
     * comparisons must use the server's form.
     */
    @Expose
    private String IsEnable = null;

    /**
     * ExamTypeId and the other ids are Strings, so compare them with equals, since == compares
     * references.
     */
    @Expose
    private String ExamTypeId = null;

    @Expose
    private String AdmissionNo = null;

    @Expose
    private String IsVisible = null;

    @Expose
    private String Status = null;



    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getGTUSubjectCode() {
        return GTUSubjectCode;
    }

    public void setGTUSubjectCode(String gtuSubjectCode) {
        GTUSubjectCode = gtuSubjectCode;
    }

    public String getSubjectShortName() {
        return SubjectShortName;
    }

    public void setSubjectShortName(String subjectShortName) {
        SubjectShortName = subjectShortName;
    }

    public String getBlockNo() {
        return BlockNo;
    }

    public void setBlockNo(String blockNo) {
        BlockNo = blockNo;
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

    public String getHeadDesignation() {
        return HeadDesignation;
    }

    public void setHeadDesignation(String headDesignation) {
        HeadDesignation = headDesignation;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getExamScheduleSubId() {
        return ExamScheduleSubId;
    }

    public void setExamScheduleSubId(String examScheduleSubId) {
        ExamScheduleSubId = examScheduleSubId;
    }

    public String getExamImg() {
        return ExamImg;
    }

    public void setExamImg(String examImg) {
        ExamImg = examImg;
    }

    public String getStudentExamRequestId() {
        return StudentExamRequestId;
    }

    public void setStudentExamRequestId(String studentExamRequestId) {
        StudentExamRequestId = studentExamRequestId;
    }

    public String getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(String isEnable) {
        IsEnable = isEnable;
    }

    public String getExamTypeId() {
        return ExamTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        ExamTypeId = examTypeId;
    }

    public String getAdmissionNo() {
        return AdmissionNo;
    }

    public void setAdmissionNo(String admissionNo) {
        AdmissionNo = admissionNo;
    }

    public String getIsVisible() {
        return IsVisible;
    }

    public void setIsVisible(String isVisible) {
        IsVisible = isVisible;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
