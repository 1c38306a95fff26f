/*
 * Gson model with eight exposed string fields, one per JSON key of the same name; no
 * @SerializedName renames them, so keys must match exactly, including the spelling
 * ExperianceFieldArea. Every value, dates included, is kept as raw text, and any key the JSON
 * leaves out keeps its field null. The accessors only read and write the fields, with no
 * conversion or checks.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfAcademicExperience {

	@Expose
	private String ExperienceDetailId = null;
	/**
	 * The JSON key must be spelled ExperianceFieldArea, exactly as the field, for Gson to fill it.
	 */
	@Expose
	private String ExperianceFieldArea = null;
	@Expose
	private String InstituteName = null;
	@Expose
	private String Designation = null;
	@Expose
	private String Responsibility = null;
	/**
	 * FromDate and ToDate stay as text; nothing here parses them or checks their format or order.
	 */
	@Expose
	private String FromDate = null;
	@Expose
	private String ToDate = null;
	@Expose
	private String ExperienceType = null;
	

	/**
	 * Returns the raw ID text, or null when the JSON did not include ExperienceDetailId.
	 */
	public String getExperienceDetailId() {
        return ExperienceDetailId;
    }

    /**
     * 
     * @param ExperienceDetailId
     *     The ExperienceDetailId
     */
    public void setExperienceDetailId(String ExperienceDetailId) {
    	this.ExperienceDetailId = ExperienceDetailId;
    }

    /**
     * 
     * @return
     *     The ExperianceFieldArea
     */
    public String getExperianceFieldArea() {
        return ExperianceFieldArea;
    }

    /**
     * 
     * @param ExperianceFieldArea
     *     The ExperianceFieldArea
     */
    public void setExperianceFieldArea(String ExperianceFieldArea) {
    	this.ExperianceFieldArea = ExperianceFieldArea;
    }

    /**
     * 
     * @return
     *     The InstituteName
     */
    public String getInstituteName() {
        return InstituteName;
    }

    /**
     * 
     * @param InstituteName
     *     The InstituteName
     */
    public void setInstituteName(String InstituteName) {
    	this.InstituteName = InstituteName;
    }

    /**
     * 
     * @return
     *     The Designation
     */
    public String getDesignation() {
        return Designation;
    }

    /**
     * 
     * @param Designation
     *     The Designation
     */
    public void setDesignation(String Designation) {
    	this.Designation = Designation;
    }

    /**
     * 
     * @return
     *     The Responsibility
     */
    public String getResponsibility() {
        return Responsibility;
    }

    /**
     * 
     * @param Responsibility
     *     The Responsibility
     */
    public void setResponsibility(String Responsibility) {
    	this.Responsibility = Responsibility;
    }

    /**
     * 
     * @return
     *     The FromDate
     */
    public String getFromDate() {
        return FromDate;
    }

    /**
     * 
     * @param FromDate
     *     The FromDate
     */
    public void setFromDate(String FromDate) {
    	this.FromDate = FromDate;
    }

    /**
     * 
     * @return
     *     The ToDate
     */
    public String getToDate() {
        return ToDate;
    }

    /**
     * 
     * @param ToDate
     *     The ToDate
     */
    public void setToDate(String ToDate) {
    	this.ToDate = ToDate;
    }

    /**
     * 
     * @return
     *     The ExperienceType
     */
    public String getExperienceType() {
        return ExperienceType;
    }

    /**
     * 
     * @param ExperienceType
     *     The ExperienceType
     */
    public void setExperienceType(String ExperienceType) {
    	this.ExperienceType = ExperienceType;
    }


}
