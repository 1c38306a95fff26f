/*
 * Gson model holding two exposed strings, QualificationID and QulificationDetail. The JSON keys
 * must match those field names exactly, including the spelling QulificationDetail, because nothing
 * renames them. Either field stays null when its key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfAcademicBindUGDegree {

	@Expose
	private String QualificationID = null;
	@Expose
	private String QulificationDetail = null;

	
    /**
     * 
     * @return
     *     The QualificationID
     */
    public String getQualificationID() {
        return QualificationID;
    }

    /**
     * 
     * @param QualificationID
     *     The QualificationID
     */
    public void setQualificationID(String QualificationID) {
    	this.QualificationID = QualificationID;
    }

    /**
     * 
     * @return
     *     The QulificationDetail
     */
    public String getQulificationDetail() {
        return QulificationDetail;
    }

    /**
     * 
     * @param QulificationDetail
     *     The QulificationDetail
     */
    public void setQulificationDetail(String QulificationDetail) {
    	this.QulificationDetail = QulificationDetail;
    }
}
