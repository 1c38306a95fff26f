/*
 * Holds one timetable slot as nineteen strings, each read by Gson from a JSON key with exactly the
 * field's name. Nothing is parsed or checked, so times, counts, flags and statuses all stay as
 * text. Any key missing from the JSON leaves its field null. The class has only the implicit
 * no-argument constructor, so Gson calls it and the null initializers run before the fields are
 * filled.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfHomeContentTimeTable
{
@Expose
private String TTSId = null;
@Expose
private String EmpShortName = null;
@Expose
private String SubjectShortName = null;
@Expose
private String FromTime = null;
@Expose
private String Type = null;
@Expose
private String ToTime = null;
@Expose
private String TopicImparted = null;
/**
 * IsTaken, like IsComment below, is a String rather than a boolean, so a test must compare the
 * text itself instead of using it as a condition.
 */
@Expose
private String IsTaken = null;
/**
 * As a String this value compares by characters, not by number: "10".compareTo("9") is negative.
 * Sorting slots on it as text would therefore put 10 before 9 unless it is parsed first.
 */
@Expose
private String FromTimeOrder = null;
@Expose
private String ToTimeOrder = null;
@Expose
private String Location = null;
/**
 * Both counts are text. Integer.parseInt on them throws NumberFormatException when the key was
 * missing (null) or the value is not a whole number.
 */
@Expose
private String DisLikeCount = null;
@Expose
private String LikeCount = null;
@Expose
private String SelfStatus = null;
@Expose
private String AttendenceStatus = null;
@Expose
private String IsComment = null;
@Expose
private String UserComment = null;
@Expose
private String SubFullName = null;
@Expose
private String EmpFullName = null;

public String getTTSId() { return TTSId; }

public void setTTSId(String TTSId) { this.TTSId = TTSId; }

public String getEmpShortName() { return EmpShortName; }

public void setEmpShortName(String empShortName) { this.EmpShortName = empShortName; }

public String getSubjectShortName() { return SubjectShortName; }

public void setSubjectShortName(String subjectShortName) { this.SubjectShortName = subjectShortName; }

public String getFromTime() { return FromTime; }

public void setFromTime(String fromTime) { this.FromTime = fromTime; }

public String getType() { return Type; }

public void setType(String type) { this.Type = type; }

public String getToTime() { return ToTime; }

public void setToTime(String toTime) { this.ToTime = toTime; }

public String getTopicImparted() { return TopicImparted; }

public void setTopicImparted(String topicImparted) { this.TopicImparted = topicImparted; }

public String getIsTaken() { return IsTaken; }

public void setIsTaken(String isTaken) { this.IsTaken = isTaken; }

public String getFromTimeOrder() { return FromTimeOrder; }

public void setFromTimeOrder(String fromTimeOrder) { this.FromTimeOrder = fromTimeOrder; }

public String getToTimeOrder() { return ToTimeOrder; }

public void setToTimeOrder(String toTimeOrder) { this.ToTimeOrder = toTimeOrder; }

public String getLocation() { return Location; }

public void setLocation(String location) { this.Location = location; }

public String getDisLikeCount() { return DisLikeCount; }

public void setDisLikeCount(String disLikeCount) { this.DisLikeCount = disLikeCount; }

public String getLikeCount() { return LikeCount; }

public void setLikeCount(String likeCount) { this.LikeCount = likeCount; }

public String getSelfStatus() { return SelfStatus; }

public void setSelfStatus(String selfStatus) { this.SelfStatus = selfStatus; }

public String getAttendenceStatus() { return AttendenceStatus; }

public void setAttendenceStatus(String attendenceStatus) { this.AttendenceStatus = attendenceStatus; }

public String getIsComment() { return IsComment; }

public void setIsComment(String isComment) { this.IsComment = isComment; }

public String getUserComment() { return UserComment; }

public void setUserComment(String userComment) { this.UserComment = userComment; }

public String getSubFullName() { return SubFullName; }

public void setSubFullName(String subFullName) { this.SubFullName = subFullName; }

public String getEmpFullName() { return EmpFullName; }

public void setEmpFullName(String empFullName) { this.EmpFullName = empFullName; }

}
