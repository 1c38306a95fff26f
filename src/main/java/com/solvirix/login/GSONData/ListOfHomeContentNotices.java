/*
 * Holds one notice entry as four strings that Gson maps from identically named JSON keys, capitals
 * included.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfHomeContentNotices
{
@Expose
private String NoticeSubject = null;
@Expose
private String NoticeId = null;
@Expose
private String CrDateTime = null;
/**
 * Gson looks for a JSON key spelled exactly like this field. Renaming the field, even by one
 * letter, changes that key and leaves the value null.
 */
@Expose
private String DocumentExtenstion = null;

public String getNoticeSubject() { return NoticeSubject; }

public void setNoticeSubject(String noticeSubject) { this.NoticeSubject = noticeSubject; }

public String getNoticeId() { return NoticeId; }

public void setNoticeId(String noticeId) { this.NoticeId = noticeId; }

public String getCrDateTime() { return CrDateTime; }

public void setCrDateTime(String crDateTime) { this.CrDateTime = crDateTime; }

public String getDocumentExtenstion() { return DocumentExtenstion; }

public void setDocumentExtenstion(String documentExtenstion) { this.DocumentExtenstion = documentExtenstion; }

}
