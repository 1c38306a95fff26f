/*
 * Describes one e-content title with its short form, lecture type, search flag, and the stream and
 * semester it belongs to, as Strings read by Gson that start as null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfEcontentGetTitle
{
	@Expose
	private String LactureType = null;
	/**
	 * Uses the same TitleID key name as ListOfEcontentGetDocumentType.
	 */
	@Expose
	private String TitleID = null;
	@Expose
	private String Title = null;
	@Expose
	private String ShortTitle = null;
	/**
	 * IsSearch is text, so compare it as a string and treat null as a missing key.
	 */
	@Expose
	private String IsSearch = null;
	@Expose
	private String StreamId = null;
	@Expose
	private String SemesterId = null;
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
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getShortTitle() {
		return ShortTitle;
	}
	public void setShortTitle(String shortTitle) {
		ShortTitle = shortTitle;
	}
	public String getIsSearch() {
		return IsSearch;
	}
	public void setIsSearch(String isSearch) {
		IsSearch = isSearch;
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
	
}
