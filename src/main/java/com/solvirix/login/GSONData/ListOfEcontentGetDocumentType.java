/*
 * Describes one e-content document type and the subject, lecture, title, stream and semester
 * filters tied to it, as a flat Gson record of Strings that start as null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfEcontentGetDocumentType
{
	@Expose
	private String DocumentTypeID = null;
	@Expose
	private String DocumentType = null;
	@Expose
	private String SubjectType = null;
	/**
	 * The key is spelled LactureType, the same as in ListOfEcontentGetTitle, and the JSON must use
	 * that exact spelling.
	 */
	@Expose
	private String LactureType = null;
	/**
	 * TitleID, StreamId and SemesterId use the same key names as ListOfEcontentGetTitle. Keys are
	 * case sensitive, so StreamId here is not the StreamID key used in ListOfEcontentGetStreams.
	 */
	@Expose
	private String TitleID = null;
	@Expose
	private String FilterType = null;
	@Expose
	private String StreamId = null;
	@Expose
	private String SemesterId = null;
	/**
	 * This flag is kept as text: a JSON boolean arrives as "true" or "false", and a missing key
	 * leaves null.
	 */
	@Expose
	private String IsSearch = null;
	public String getDocumentTypeID() {
		return DocumentTypeID;
	}
	public void setDocumentTypeID(String documentTypeID) {
		DocumentTypeID = documentTypeID;
	}
	public String getDocumentType() {
		return DocumentType;
	}
	public void setDocumentType(String documentType) {
		DocumentType = documentType;
	}
	public String getSubjectType() {
		return SubjectType;
	}
	public void setSubjectType(String subjectType) {
		SubjectType = subjectType;
	}
	public String getLactureType() {
		return LactureType;
	}
	public void setLactureType(String lactureType) {
		LactureType = lactureType;
	}
	public String getTitleID() {
		return TitleID;
	}
	public void setTitleID(String titleID) {
		TitleID = titleID;
	}
	public String getFilterType() {
		return FilterType;
	}
	public void setFilterType(String filterType) {
		FilterType = filterType;
	}
	public String getStreamId() {
		return StreamId;
	}
	public void setStreamId(String streamId) {
		StreamId = streamId;
	}
	public String getSemesterId() {
		return SemesterId;
	}
	public void setSemesterId(String semesterId) {
		SemesterId = semesterId;
	}
	public String getIsSearch() {
		return IsSearch;
	}
	public void setIsSearch(String isSearch) {
		IsSearch = isSearch;
	}
	
	
}
