/*
 * Groups e-content documents: it holds a group's ID, name and short name, plus the
 * ListOfEcontentDocumentList entries that Gson reads from DocumentList.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListOfEcontentGetAcedemicDocument
{
	@Expose
	private String GroupID = null;
	@Expose
	private String GroupName = null;
	@Expose
	private String GroupShortName = null;
	/**
	 * This stays null, not empty, when the JSON has no DocumentList key, so check for null before
	 * iterating. The getter returns the stored list itself, so changes made to it show here.
	 */
	@Expose
	private List<ListOfEcontentDocumentList> DocumentList = null;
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
	public List<ListOfEcontentDocumentList> getDocumentList() {
		return DocumentList;
	}
	public void setDocumentList(List<ListOfEcontentDocumentList> documentList) {
		DocumentList = documentList;
	}
	
	
}
