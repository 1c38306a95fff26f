/*
 * Holds one schedule row as thirteen String fields mapped by Gson from identically spelled JSON
 * keys, plus a constructor that sets seven of them. The constructed row carries the active flag,
 * schedule ids, area, city id and distributor id; the date, ScheduleId, city name, distributor
 * name and ASM fields stay null until their setters run or Gson fills them.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfSchedule {
    /**
     * IsActive is a String, not a boolean, so callers compare its text.
     */
    @Expose
    private String IsActive = null;
    @Expose
    private String ScheduleDetailID = null;
    /**
     * ScheduleID and ScheduleId differ only in case and are two separate JSON keys with separate
     * values; the constructor fills only ScheduleID.
     */
    @Expose
    private String ScheduleID = null;
    @Expose
    private String Area = null;
    @Expose
    private String AreaId = null;
    @Expose
    private String CityId = null;
    @Expose
    private String DistributorId = null;
    /**
     * The date stays as text in whatever format the payload sends.
     */
    @Expose
    private String Date = null;
    @Expose
    private String ScheduleId = null;
    /**
     * The key is lower-case city, matched by getcity and setcity.
     */
    @Expose
    private String city = null;
    /**
     * The JSON key must be spelled exactly DistributorNamme, and the flag key exactly IsAsmVarify,
     * or these fields stay null.
     */
    @Expose
    private String DistributorNamme = null;
    @Expose
    private String IsAsmVarify = null;
    @Expose
    private String ASMId = null;

    /**
     * Arguments are assigned in declaration order, all Strings, so a swapped argument still
     * compiles. With no no-argument constructor, Gson does not call this when parsing.
     */
    public ListOfSchedule(String isActive, String scheduleDetailID, String scheduleID, String area, String areaId, String cityId, String distributorId) {
        IsActive = isActive;
        ScheduleDetailID = scheduleDetailID;
        ScheduleID = scheduleID;
        Area = area;
        AreaId = areaId;
        CityId = cityId;
        DistributorId = distributorId;
    }

    public String getIsActive() {
        return IsActive;
    }

    public String getScheduleDetailID() {
        return ScheduleDetailID;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public String getArea() {
        return Area;
    }

    public String getAreaId() {
        return AreaId;
    }

    public String getCityId() {
        return CityId;
    }

    public String getDistributorId() {
        return DistributorId;
    }

    public String getDate() {
        return Date;
    }

    public String getScheduleId() {
        return ScheduleId;
    }

    public String getcity() {
        return city;
    }

    public String getDistributorNamme() {
        return DistributorNamme;
    }

    public String getIsAsmVarify() {
        return IsAsmVarify;
    }

    public String getASMId() {
        return ASMId;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public void setScheduleDetailID(String scheduleDetailID) {
        ScheduleDetailID = scheduleDetailID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setDistributorId(String distributorId) {
        DistributorId = distributorId;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setScheduleId(String scheduleId) {
        ScheduleId = scheduleId;
    }

    public void setcity(String city) {
        this.city = city;
    }

    public void setDistributorNamme(String distributorNamme) {
        DistributorNamme = distributorNamme;
    }

    public void setIsAsmVarify(String isAsmVarify) {
        IsAsmVarify = isAsmVarify;
    }

    public void setASMId(String ASMId) {
        this.ASMId = ASMId;
    }
}
