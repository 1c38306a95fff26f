/*
 * Holds one company row for a student as Gson decodes it: thirty-three String fields under
 * @Expose, each with a getter and setter and no logic between them. Gson sets the fields directly
 * by reflection, so under default naming the JSON keys are the field names exactly as written,
 * underscores and the spellings StudentAceeptanceStatus and ShorlistedLevelID included.
 * StudentCompanyRejectionTypeId has the same name as the id field of
 * ListOfPlacementAddAcceptRejection, so a value read from that list can be passed straight to this
 * class's setter.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfPlacementBindEligibleCompany
{

    /**
     * StudentID ends in upper-case ID while RecruitmentId and CompanyId end in Id; Gson's
     * case-sensitive matching means each field picks up only a key spelled the same way.
     */
    @Expose
    private String StudentID = null;

    @Expose
    private String RecruitmentId = null;

    @Expose
    private String CompanyId = null;

    @Expose
    private String CompanyName = null;

    /**
     * The date stays as unparsed text in whatever format the payload uses; this class does no
     * parsing or validation.
     */
    @Expose
    private String CampusVisitDate = null;

    @Expose
    private String Purpose = null;

    @Expose
    private String PostOffered = null;

    @Expose
    private String PackageOffered = null;

    @Expose
    private String RecruitmentType = null;

    @Expose
    private String Eligibility = null;

    /**
     * Percentage and PercentageTo are separate strings; nothing here checks that either is numeric
     * or that one is not above the other, so a range test such as 60 to 75 must parse both first.
     */
    @Expose
    private String Percentage = null;

    @Expose
    private String PercentageTo = null;

    @Expose
    private String DivisionName = null;

    @Expose
    private String CentralStreamName = null;

    /**
     * The underscore and digit are part of the key, so the JSON must send Percentage_10 exactly; a
     * Gson naming policy other than the default would change this mapping along with every other
     * field.
     */
    @Expose
    private String Percentage_10 = null;

    @Expose
    private String Percentage_12 = null;

    @Expose
    private String Percentage_Grad = null;

    /**
     * Held as text, so a JSON true arrives as "true" and any check must compare strings.
     */
    @Expose
    private String IsBacklog = null;

    @Expose
    private String EligibleSemester = null;

    @Expose
    private String StudentCompanyDetailId = null;

    /**
     * Matched against the key exactly as spelled here; a payload using any other spelling leaves
     * this field null.
     */
    @Expose
    private String StudentAceeptanceStatus = null;

    @Expose
    private String StudentAcceptanceRemarks = null;

    /**
     * Nothing in this class looks the id up against the rejection-type list; it only stores what
     * was sent or set.
     */
    @Expose
    private String StudentCompanyRejectionTypeId = null;

    @Expose
    private String ShorlistedLevelID = null;

    @Expose
    private String EnableStatus = null;

    /**
     * Stored as plain text; the class neither loads nor checks the URL.
     */
    @Expose
    private String LogoUrl = null;

    /**
     * The five criteria are independent fields, not a list, so a JSON array cannot be read into
     * them and a sixth criterion needs a new field with its own accessors.
     */
    @Expose
    private String Criteria1 = null;

    @Expose
    private String Criteria2 = null;

    @Expose
    private String Criteria3 = null;

    @Expose
    private String Criteria4 = null;

    @Expose
    private String Criteria5 = null;

    /**
     * EnableCtrl and EnableStatus are separate strings, and no rule in this class ties one to the
     * other.
     */
    @Expose
    private String EnableCtrl = null;

    @Expose
    private String IsCheckEligibleCompany = null;

    /**
     * Each getter returns the stored reference, which is null if Gson never saw the key and no
     * setter ran.
     */
    public String getStudentID() {
        return StudentID;
    }

    /**
     * Setters overwrite without any check, so null or empty text is accepted; Gson's own decoding
     * bypasses them entirely.
     */
    public void setStudentID(String value) {
        this.StudentID = value;
    }

    public String getRecruitmentId() {
        return RecruitmentId;
    }

    public void setRecruitmentId(String value) {
        this.RecruitmentId = value;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String value) {
        this.CompanyId = value;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String value) {
        this.CompanyName = value;
    }

    public String getCampusVisitDate() {
        return CampusVisitDate;
    }

    public void setCampusVisitDate(String value) {
        this.CampusVisitDate = value;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String value) {
        this.Purpose = value;
    }

    public String getPostOffered() {
        return PostOffered;
    }

    public void setPostOffered(String value) {
        this.PostOffered = value;
    }

    public String getPackageOffered() {
        return PackageOffered;
    }

    public void setPackageOffered(String value) {
        this.PackageOffered = value;
    }

    public String getRecruitmentType() {
        return RecruitmentType;
    }

    public void setRecruitmentType(String value) {
        this.RecruitmentType = value;
    }

    public String getEligibility() {
        return Eligibility;
    }

    public void setEligibility(String value) {
        this.Eligibility = value;
    }

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String value) {
        this.Percentage = value;
    }

    public String getPercentageTo() {
        return PercentageTo;
    }

    public void setPercentageTo(String value) {
        this.PercentageTo = value;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String value) {
        this.DivisionName = value;
    }

    public String getCentralStreamName() {
        return CentralStreamName;
    }

    public void setCentralStreamName(String value) {
        this.CentralStreamName = value;
    }

    public String getPercentage_10() {
        return Percentage_10;
    }

    public void setPercentage_10(String value) {
        this.Percentage_10 = value;
    }

    public String getPercentage_12() {
        return Percentage_12;
    }

    public void setPercentage_12(String value) {
        this.Percentage_12 = value;
    }

    public String getPercentage_Grad() {
        return Percentage_Grad;
    }

    public void setPercentage_Grad(String value) {
        this.Percentage_Grad = value;
    }

    public String getIsBacklog() {
        return IsBacklog;
    }

    public void setIsBacklog(String value) {
        this.IsBacklog = value;
    }

    public String getEligibleSemester() {
        return EligibleSemester;
    }

    public void setEligibleSemester(String value) {
        this.EligibleSemester = value;
    }

    public String getStudentCompanyDetailId() {
        return StudentCompanyDetailId;
    }

    public void setStudentCompanyDetailId(String value) {
        this.StudentCompanyDetailId = value;
    }

    public String getStudentAceeptanceStatus() {
        return StudentAceeptanceStatus;
    }

    public void setStudentAceeptanceStatus(String value) {
        this.StudentAceeptanceStatus = value;
    }

    public String getStudentAcceptanceRemarks() {
        return StudentAcceptanceRemarks;
    }

    public void setStudentAcceptanceRemarks(String value) {
        this.StudentAcceptanceRemarks = value;
    }

    public String getStudentCompanyRejectionTypeId() {
        return StudentCompanyRejectionTypeId;
    }

    public void setStudentCompanyRejectionTypeId(String value) {
        this.StudentCompanyRejectionTypeId = value;
    }

    public String getShorlistedLevelID() {
        return ShorlistedLevelID;
    }

    public void setShorlistedLevelID(String value) {
        this.ShorlistedLevelID = value;
    }

    public String getEnableStatus() {
        return EnableStatus;
    }

    public void setEnableStatus(String value) {
        this.EnableStatus = value;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String value) {
        this.LogoUrl = value;
    }

    public String getCriteria1() {
        return Criteria1;
    }

    public void setCriteria1(String value) {
        this.Criteria1 = value;
    }

    public String getCriteria2() {
        return Criteria2;
    }

    public void setCriteria2(String value) {
        this.Criteria2 = value;
    }

    public String getCriteria3() {
        return Criteria3;
    }

    public void setCriteria3(String value) {
        this.Criteria3 = value;
    }

    public String getCriteria4() {
        return Criteria4;
    }

    public void setCriteria4(String value) {
        this.Criteria4 = value;
    }

    public String getCriteria5() {
        return Criteria5;
    }

    public void setCriteria5(String value) {
        this.Criteria5 = value;
    }

    public String getEnableCtrl() {
        return EnableCtrl;
    }

    public void setEnableCtrl(String value) {
        this.EnableCtrl = value;
    }

    /**
     * Held as text like the other flags, so a JSON boolean arrives as "true" or "false".
     */
    public String getIsCheckEligibleCompany() {
        return IsCheckEligibleCompany;
    }

    public void setIsCheckEligibleCompany(String value) {
        this.IsCheckEligibleCompany = value;
    }

}
