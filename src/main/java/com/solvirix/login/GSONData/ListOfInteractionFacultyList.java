/*
 * Holds one entry of a faculty list as twenty-one strings that Gson reads from JSON keys spelled
 * exactly like the fields. No value is parsed, validated or derived here: points, ratings, totals
 * and the Is flags are all text. A key absent from the JSON leaves its field null. Each getter
 * returns the stored value and each setter replaces it, with no link between fields.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfInteractionFacultyList
{
@Expose
private String SubjectLecturerID = null;
@Expose
private String Subject = null;
@Expose
private String SubjectEmpName = null;
@Expose
private String EmpName = null;
@Expose
private String Department = null;
@Expose
private String Designation = null;
/**
 * TotalPoint and CoverPoint are separate texts. Any ratio between them must be computed by the
 * caller after parsing, and Double.parseDouble(null) throws a NullPointerException.
 */
@Expose
private String TotalPoint = null;
@Expose
private String CoverPoint = null;
@Expose
private String EmpImg = null;
/**
 * Row1 to Row7 are seven independent fields, each read from its own JSON key. Adding an eighth
 * needs a new field, not an index.
 */
@Expose
private String Row1 = null;
@Expose
private String Row2 = null;
@Expose
private String Row3 = null;
@Expose
private String Row4 = null;
@Expose
private String Row5 = null;
@Expose
private String Row6 = null;
@Expose
private String Row7 = null;
/**
 * IsGiven and IsEligible are strings, so a condition must compare their text rather than treat
 * them as booleans.
 */
@Expose
private String IsGiven = null;
@Expose
private String IsEligible = null;
@Expose
private String MonthName = null;
@Expose
private String CustomerRating = null;
/**
 * Total is text too. Compared as strings, "10" comes before "9", so totals must be parsed before
 * they are ordered by number.
 */
@Expose
private String Total = null;

public String getSubjectLecturerID() { return SubjectLecturerID; }

public void setSubjectLecturerID(String subjectLecturerID) { this.SubjectLecturerID = subjectLecturerID;
}

public String getSubject() { return Subject; }

public void setSubject(String subject) { this.Subject = subject; }

public String getSubjectEmpName() { return SubjectEmpName; }

public void setSubjectEmpName(String subjectEmpName) { this.SubjectEmpName = subjectEmpName; }

public String getEmpName() { return EmpName; }

public void setEmpName(String empName) { this.EmpName = empName; }

public String getDepartment() { return Department; }

public void setDepartment(String department) { this.Department = department; }

public String getDesignation() { return Designation; }

public void setDesignation(String designation) { this.Designation = designation; }

public String getTotalPoint() { return TotalPoint; }

public void setTotalPoint(String totalPoint) { this.TotalPoint = totalPoint; }

public String getCoverPoint() { return CoverPoint; }

public void setCoverPoint(String coverPoint) { this.CoverPoint = coverPoint; }

public String getEmpImg() { return EmpImg; }

public void setEmpImg(String empImg) { this.EmpImg = empImg; }

public String getRow1() { return Row1; }

public void setRow1(String row1) { this.Row1 = row1; }

public String getRow2() { return Row2; }

public void setRow2(String row2) { this.Row2 = row2; }

public String getRow3() { return Row3; }

public void setRow3(String row3) { this.Row3 = row3; }

public String getRow4() { return Row4; }

public void setRow4(String row4) { this.Row4 = row4; }

public String getRow5() { return Row5; }

public void setRow5(String row5) { this.Row5 = row5; }

public String getRow6() { return Row6; }

public void setRow6(String row6) { this.Row6 = row6; }

public String getRow7() { return Row7; }

public void setRow7(String row7) { this.Row7 = row7; }

public String getIsGiven() { return IsGiven; }

public void setIsGiven(String isGiven) { this.IsGiven = isGiven; }

public String getIsEligible() { return IsEligible; }

public void setIsEligible(String isEligible) { this.IsEligible = isEligible; }

public String getMonthName() { return MonthName; }

public void setMonthName(String monthName) { this.MonthName = monthName; }

public String getCustomerRating() { return CustomerRating; }

public void setCustomerRating(String customerRating) { this.CustomerRating = customerRating; }

public String getTotal() { return Total; }

public void setTotal(String total) { this.Total = total; }
}
