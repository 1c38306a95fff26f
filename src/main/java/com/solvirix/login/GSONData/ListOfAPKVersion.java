/*
 * Model with three string fields that Gson fills from JSON keys that must exactly match the field
 * names IsForceUpdate, IsUpdate and IsForceClose, because no @SerializedName renames them. @Expose
 * keeps the fields mapped when Gson is built to exclude unannotated fields. A key missing from the
 * JSON leaves its field null, and the getters and setters only read and write it.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfAPKVersion {

	@Expose
	private String IsForceUpdate = null;
	@Expose
	private String IsUpdate = null;
	@Expose
	private String IsForceClose = null;
	
	
	/**
     * 
     * @return
     *     The IsForceUpdate
     */
    public String getIsForceUpdate() {
        return IsForceUpdate;
    }

    /**
     * 
     * @param IsForceUpdate
     *     The IsForceUpdate
     */
    public void setIsForceUpdate(String IsForceUpdate) {
    	this.IsForceUpdate = IsForceUpdate;
    }

    /**
     * 
     * @return
     *     The IsUpdate
     */
    public String getIsUpdate() {
        return IsUpdate;
    }

    /**
     * 
     * @param IsUpdate
     *     The IsUpdate
     */
    public void setIsUpdate(String IsUpdate) {
    	this.IsUpdate = IsUpdate;
    }

    /**
     * 
     * @return
     *     The IsForceClose
     */
    public String getIsForceClose() {
        return IsForceClose;
    }

    /**
     * 
     * @param IsForceClose
     *     The IsForceClose
     */
    public void setIsForceClose(String IsForceClose) {
    	this.IsForceClose = IsForceClose;
    }
}
