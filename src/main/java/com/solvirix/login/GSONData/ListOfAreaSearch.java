package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

/**
 * Gson model for an area search result. It includes the audit fields IsDelete, CrUserType, CrUser,
 * CrDatetime, CrNode and DeleteBy, all as raw strings.
 */
public class ListOfAreaSearch {
	@Expose
    private String AreaId=null;
    @Expose
    private String Area=null;
    @Expose 
    private String CityId=null;
    /**
     * The lowercase key city is separate from CityId. Its accessors are getcity and setcity, so
     * bean-style tools expecting getCity will not find them.
     */
    @Expose
    private String city =null;
    @Expose
    private String IsDelete=null;
    @Expose
    private String CrUserType=null;
    @Expose
    private String CrUser=null;
    /**
     * CrDatetime is kept as an unparsed string, so any date handling happens wherever it is read.
     */
    @Expose
    private String CrDatetime =null;
    @Expose 
    private String CrNode=null;
    @Expose
    private String DeleteBy =null;
    /**
     * 
     * @return
     *     The AreaId
     */
    public String getAreaId() {
        return AreaId;
    }

    /**
     * 
     * @param AreaId
     *     The AreaId
     */
    public void setAreaId(String AreaId) {
        this.AreaId = AreaId;
    }

    /**
     * 
     * @return
     *     The Area
     */
    public String getArea() {
        return Area;
    }

    /**
     * 
     * @param Area
     *     The Area
     */
    public void setArea(String Area) {
        this.Area = Area;
    }

    /**
     * 
     * @return
     *     The CityId
     */
    public String getCityId() {
        return CityId;
    }

    /**
     * 
     * @param CityId
     *     The CityId
     */
    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getcity() {
        return city;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setcity(String city) {
        this.city = city;
    }

    /**
     * 
     * @return
     *     The IsDelete
     */
    public String getIsDelete() {
        return IsDelete;
    }

    /**
     * 
     * @param IsDelete
     *     The IsDelete
     */
    public void setIsDelete(String IsDelete) {
        this.IsDelete = IsDelete;
    }

    /**
     * 
     * @return
     *     The CrUserType
     */
    public String getCrUserType() {
        return CrUserType;
    }

    /**
     * 
     * @param CrUserType
     *     The CrUserType
     */
    public void setCrUserType(String CrUserType) {
        this.CrUserType = CrUserType;
    }

    /**
     * 
     * @return
     *     The CrUser
     */
    public String getCrUser() {
        return CrUser;
    }

    /**
     * 
     * @param CrUser
     *     The CrUser
     */
    public void setCrUser(String CrUser) {
        this.CrUser = CrUser;
    }

    /**
     * 
     * @return
     *     The CrDatetime
     */
    public String getCrDatetime() {
        return CrDatetime;
    }

    /**
     * 
     * @param CrDatetime
     *     The CrDatetime
     */
    public void setCrDatetime(String CrDatetime) {
        this.CrDatetime = CrDatetime;
    }

    /**
     * 
     * @return
     *     The CrNode
     */
    public String getCrNode() {
        return CrNode;
    }

    /**
     * 
     * @param CrNode
     *     The CrNode
     */
    public void setCrNode(String CrNode) {
        this.CrNode = CrNode;
    }

    /**
     * 
     * @return
     *     The DeleteBy
     */
    public String getDeleteBy() {
        return DeleteBy;
    }

    /**
     * 
     * @param DeleteBy
     *     The DeleteBy
     */
    public void setDeleteBy(String DeleteBy) {
        this.DeleteBy = DeleteBy;
    }
}
