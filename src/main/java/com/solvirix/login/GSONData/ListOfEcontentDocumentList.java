/*
 * Describes one e-content document entry, as read by Gson: its section, group, type, file details,
 * stream and semester, plus its read, like and comment state. ListOfEcontentGetAcedemicDocument
 * holds a list of these under DocumentList. All values are Strings; SectionTitle and
 * SectionTitleName start as empty strings and the rest as null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfEcontentDocumentList
{
	/**
	 * These two start as "" rather than null, so an entry with no section keys can still be joined
	 * or compared without a null check. An explicit JSON null still overwrites them with null.
	 */
	@Expose
	private String SectionTitle = "";
	@Expose
	private String SectionTitleName = "";
	/**
	 * The same three group keys appear on ListOfEcontentGetAcedemicDocument, which holds these
	 * entries.
	 */
	@Expose
	private String GroupID = null;
	@Expose
	private String GroupName = null;
	@Expose
	private String GroupShortName = null;
	@Expose
	private String DocumentId = null;
	@Expose
	private String DocumentType = null;
	@Expose
	private String FileDescription = null;	
	/**
	 * This is the only key here that starts lowercase, so the JSON must send "imageName".
	 */
	@Expose
	private String imageName = null;
	@Expose
	private String StreamId = null;
	@Expose
	private String StreamShortName = null;
	@Expose
	private String SemesterId = null;
	/**
	 * The read, like and comment flags are text, not booleans: a JSON true arrives as "true".
	 * Compare them as strings and expect null when the key is absent.
	 */
	@Expose
	private String IsReadOrUnRead = null;
	@Expose
	private String IsLikeDisLike = null;
	@Expose 	
	private String Extension = null;
	@Expose
	private String UploadDate = null;
	
	@Expose 	
	private String IsComment = null;
	@Expose 	
	private String UserComment = null;
	
	/**
	 * The counts are text as well: a JSON 3 becomes "3", which must be parsed before any
	 * arithmetic.
	 */
	@Expose
	private String DisLikeCount = null;
	@Expose
	private String LikeCount = null;
	public String getSectionTitle() {
		return SectionTitle;
	}
	public void setSectionTitle(String sectionTitle) {
		SectionTitle = sectionTitle;
	}
	public String getSectionTitleName() {
		return SectionTitleName;
	}
	public void setSectionTitleName(String sectionTitleName) {
		SectionTitleName = sectionTitleName;
	}
	public String getGroupID() {
		return GroupID;
	}
	public void setGroupID(String groupID) {
		GroupID = groupID;
	}
	public String getGroupName() {
		return GroupName;
	}
	public void setGroupName(String groupName) {
		GroupName = groupName;
	}
	public String getGroupShortName() {
		return GroupShortName;
	}
	public void setGroupShortName(String groupShortName) {
		GroupShortName = groupShortName;
	}
	public String getDocumentId() {
		return DocumentId;
	}
	public void setDocumentId(String documentId) {
		DocumentId = documentId;
	}
	public String getDocumentType() {
		return DocumentType;
	}
	public void setDocumentType(String documentType) {
		DocumentType = documentType;
	}
	public String getFileDescription() {
		return FileDescription;
	}
	public void setFileDescription(String fileDescription) {
		FileDescription = fileDescription;
	}
	public String getImageName() {
		return imageName;
	}
	/**
	 * This setter needs this. because its parameter has the same name as the field; the other
	 * setters assign directly because their parameters differ in case.
	 */
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}
	public String getStreamId() {
		return StreamId;
	}
	public void setStreamId(String streamId) {
		StreamId = streamId;
	}
	public String getStreamShortName() {
		return StreamShortName;
	}
	public void setStreamShortName(String streamShortName) {
		StreamShortName = streamShortName;
	}
	public String getSemesterId() {
		return SemesterId;
	}
	public void setSemesterId(String semesterId) {
		SemesterId = semesterId;
	}
	public String getIsReadOrUnRead() {
		return IsReadOrUnRead;
	}
	public void setIsReadOrUnRead(String isReadOrUnRead) {
		IsReadOrUnRead = isReadOrUnRead;
	}
	public String getIsLikeDisLike() {
		return IsLikeDisLike;
	}
	public void setIsLikeDisLike(String isLikeDisLike) {
		IsLikeDisLike = isLikeDisLike;
	}
	public String getExtension() {
		return Extension;
	}
	public void setExtension(String extension) {
		Extension = extension;
	}
	public String getUploadDate() {
		return UploadDate;
	}
	public void setUploadDate(String uploadDate) {
		UploadDate = uploadDate;
	}
	public String getIsComment() {
		return IsComment;
	}
	public void setIsComment(String isComment) {
		IsComment = isComment;
	}
	public String getUserComment() {
		return UserComment;
	}
	public void setUserComment(String userComment) {
		UserComment = userComment;
	}
	public String getDisLikeCount() {
		return DisLikeCount;
	}
	public void setDisLikeCount(String disLikeCount) {
		DisLikeCount = disLikeCount;
	}
	public String getLikeCount() {
		return LikeCount;
	}
	public void setLikeCount(String likeCount) {
		LikeCount = likeCount;
	}
	
	
}
