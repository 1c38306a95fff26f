/*
 * Holds one notice list entry that Gson fills in: start date, subject, id, department image, time
 * and document extension. All six are exposed Strings that start null, each with a getter and
 * setter, and none is parsed.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfNotice {

    /**
     * StartDate and NoticeTime are held apart, and nothing here joins them into one timestamp.
     */
    @Expose
    private String StartDate = null;
    @Expose
    private String NoticeSubject = null;

    @Expose
    private String NoticeId = null;

    @Expose
    private String DeptImage = null;

    @Expose
    private String NoticeTime = null;

    /**
     * The field and its accessors are spelled DocumentExtenstion. Under Gson's default naming, the
     * JSON key must use that same spelling.
     */
    @Expose
    private String DocumentExtenstion = null;

    public String getStartDate() {
        return StartDate;
    }
    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getNoticeSubject() {
        return NoticeSubject;
    }
    public void setNoticeSubject(String NoticeSubject) {
        this.NoticeSubject = NoticeSubject;
    }

    public String getNoticeId() {
        return NoticeId;
    }
    public void setNoticeId(String NoticeId) {
        this.NoticeId = NoticeId;
    }

    public String getDeptImage() {
        return DeptImage;
    }
    public void setDeptImage(String DeptImage) {
        this.DeptImage = DeptImage;
    }

    public String getNoticeTime() {
        return NoticeTime;
    }
    public void setNoticeTime(String NoticeTime) {
        this.NoticeTime = NoticeTime;
    }

    public String getDocumentExtenstion() {
        return DocumentExtenstion;
    }
    public void setDocumentExtenstion(String DocumentExtenstion) {
        this.DocumentExtenstion = DocumentExtenstion;
    }

}
