/*
 * Carries one schedule entry decoded by Gson: from and to times, a location, short and full staff
 * and subject names, like and dislike counts, and status text. Every value is a String that starts
 * null. Getters and setters pass values through with no checks, so callers see exactly the JSON
 * text, or null where a key was missing.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfTT {

    /**
     * FromTime and ToTime are plain text that nothing here parses or orders, so comparing slots
     * needs parsing first; as text, "10:00" sorts before "9:00".
     */
    @Expose
    private String FromTime = null;

    @Expose
    private String ToTime = null;

    @Expose
    private String Location = null;

    @Expose
    private String EmpShortName = null;

    /**
     * LikeCount and DisLikeCount are Strings even when the JSON sends numbers, because Gson stores
     * a number's text. A count of 3 arrives as "3" and must be parsed before arithmetic. It may
     * also be null.
     */
    @Expose
    private String LikeCount = null;

    @Expose
    private String DisLikeCount = null;

    @Expose
    private String SubjectShortName = null;

    /**
     * IsTaken, SelfStatus and AttendenceStatus hold flag or status text exactly as sent. No values
     * are checked or mapped here, and a JSON true arrives as "true".
     */
    @Expose
    private String IsTaken = null;

    /**
     * The field name TTSId, not its accessor names, decides which JSON key Gson reads into it.
     */
    @Expose
    private String TTSId = null;

    @Expose
    private String UserComment = null;

    @Expose
    private String SelfStatus = null;

    @Expose
    private String AttendenceStatus = null;

    @Expose
    private String SubFullName = null;

    /**
     * Short and full names are separate fields with no link between them, so setting EmpShortName
     * leaves EmpFullName unchanged.
     */
    @Expose
    private String EmpFullName = null;


    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getEmpShortName() {
        return EmpShortName;
    }

    public void setEmpShortName(String empShortName) {
        EmpShortName = empShortName;
    }

    public String getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(String likeCount) {
        LikeCount = likeCount;
    }

    public String getDisLikeCount() {
        return DisLikeCount;
    }

    public void setDisLikeCount(String disLikeCount) {
        DisLikeCount = disLikeCount;
    }

    public String getSubjectShortName() {
        return SubjectShortName;
    }

    public void setSubjectShortName(String subjectShortName) {
        SubjectShortName = subjectShortName;
    }

    public String getIsTaken() {
        return IsTaken;
    }

    public void setIsTaken(String isTaken) {
        IsTaken = isTaken;
    }

    public String getTTSId() {
        return TTSId;
    }

    public void setTTSId(String ttsId) {
        TTSId = ttsId;
    }

    public String getUserComment() {
        return UserComment;
    }

    public void setUserComment(String userComment) {
        UserComment = userComment;
    }

    public String getSelfStatus() {
        return SelfStatus;
    }

    public void setSelfStatus(String selfStatus) {
        SelfStatus = selfStatus;
    }

    public String getAttendenceStatus() {
        return AttendenceStatus;
    }

    public void setAttendenceStatus(String attendenceStatus) {
        AttendenceStatus = attendenceStatus;
    }

    public String getSubFullName() {
        return SubFullName;
    }

    public void setSubFullName(String subFullName) {
        SubFullName = subFullName;
    }

    public String getEmpFullName() {
        return EmpFullName;
    }

    public void setEmpFullName(String empFullName) {
        EmpFullName = empFullName;
    }
}
