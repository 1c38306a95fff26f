package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

/**
 * Gson model holding two approver records, HOD and Head, each with an id, a name, an image path
 * and a designation. Any key missing from the JSON stays null.
 */
public class ListOfApproval {

	@Expose
	private String HODId = null;
	@Expose
	private String HODName = null;
	@Expose
	private String HODImagePath = null;
	@Expose
	private String HODDesignation = null;
	@Expose
	private String Head = null;
	@Expose
	private String HeadName = null;
	/**
	 * HeadPath plays the role for Head that HODImagePath plays for the HOD; the differing names
	 * must match their JSON keys.
	 */
	@Expose
	private String HeadPath = null;
	@Expose
	private String HeadDesignation = null;
	
	
	/**
     * 
     * @return
     *     The HODId
     */
    public String getHODId() {
        return HODId;
    }

    /**
     * 
     * @param HODId
     *     The HODId
     */
    public void setHODId(String HODId) {
    	this.HODId = HODId;
    }

    /**
     * 
     * @return
     *     The HODName
     */
    public String getHODName() {
        return HODName;
    }

    /**
     * 
     * @param HODName
     *     The HODName
     */
    public void setHODName(String HODName) {
    	this.HODName = HODName;
    }

    /**
     * 
     * @return
     *     The HODImagePath
     */
    public String getHODImagePath() {
        return HODImagePath;
    }

    /**
     * 
     * @param HODImagePath
     *     The HODImagePath
     */
    public void setHODImagePath(String HODImagePath) {
    	this.HODImagePath = HODImagePath;
    }

    /**
     * 
     * @return
     *     The HODDesignation
     */
    public String getHODDesignation() {
        return HODDesignation;
    }

    /**
     * 
     * @param HODDesignation
     *     The HODDesignation
     */
    public void setHODDesignation(String HODDesignation) {
    	this.HODDesignation = HODDesignation;
    }

    /**
     * 
     * @return
     *     The Head
     */
    public String getHead() {
        return Head;
    }

    /**
     * 
     * @param Head
     *     The Head
     */
    public void setHead(String Head) {
    	this.Head = Head;
    }

    /**
     * 
     * @return
     *     The HeadName
     */
    public String getHeadName() {
        return HeadName;
    }

    /**
     * 
     * @param HeadName
     *     The HeadName
     */
    public void setHeadName(String HeadName) {
    	this.HeadName = HeadName;
    }

    /**
     * 
     * @return
     *     The HeadPath
     */
    public String getHeadPath() {
        return HeadPath;
    }

    /**
     * 
     * @param HeadPath
     *     The HeadPath
     */
    public void setHeadPath(String HeadPath) {
    	this.HeadPath = HeadPath;
    }

    /**
     * 
     * @return
     *     The HeadDesignation
     */
    public String getHeadDesignation() {
        return HeadDesignation;
    }

    /**
     * 
     * @param HeadDesignation
     *     The HeadDesignation
     */
    public void setHeadDesignation(String HeadDesignation) {
    	this.HeadDesignation = HeadDesignation;
    }
}
