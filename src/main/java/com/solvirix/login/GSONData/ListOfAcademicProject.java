package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

/**
 * Gson model for a completed project record. Every field is a string, including the IDs, so
 * numeric values arrive unparsed and no validation is done.
 */
public class ListOfAcademicProject {
	
	@Expose
	private String ProjectCompletedID = null;
	@Expose
	private String Degree = null;
	@Expose
	private String DegreeName = null;
	@Expose
	private String SemesterName = null;
	@Expose
	private String Specialization = null;
	@Expose
	private String ProjectTitle = null;
	@Expose
	private String Institute = null;
	@Expose
	private String InstituteType = null;
	@Expose
	private String Department = null;
	/**
	 * InsttypeName is a separate key from InstituteType; both are mapped exactly as they are
	 * spelled.
	 */
	@Expose
	private String InsttypeName = null;

    /**
     * 
     * @return
     *     The ProjectCompletedID
     */
    public String getProjectCompletedID() {
        return ProjectCompletedID;
    }

    /**
     * 
     * @param ProjectCompletedID
     *     The ProjectCompletedID
     */
    public void setProjectCompletedID(String ProjectCompletedID) {
    	this.ProjectCompletedID = ProjectCompletedID;
    }

    /**
     * 
     * @return
     *     The Degree
     */
    public String getDegree() {
        return Degree;
    }

    /**
     * 
     * @param Degree
     *     The Degree
     */
    public void setDegree(String Degree) {
    	this.Degree = Degree;
    }

    /**
     * 
     * @return
     *     The DegreeName
     */
    public String getDegreeName() {
        return DegreeName;
    }

    /**
     * 
     * @param DegreeName
     *     The DegreeName
     */
    public void setDegreeName(String DegreeName) {
    	this.DegreeName = DegreeName;
    }

    /**
     * 
     * @return
     *     The SemesterName
     */
    public String getSemesterName() {
        return SemesterName;
    }

    /**
     * 
     * @param SemesterName
     *     The SemesterName
     */
    public void setSemesterName(String SemesterName) {
    	this.SemesterName = SemesterName;
    }

    /**
     * 
     * @return
     *     The Specialization
     */
    public String getSpecialization() {
        return Specialization;
    }

    /**
     * 
     * @param Specialization
     *     The Specialization
     */
    public void setSpecialization(String Specialization) {
    	this.Specialization = Specialization;
    }

    /**
     * 
     * @return
     *     The ProjectTitle
     */
    public String getProjectTitle() {
        return ProjectTitle;
    }

    /**
     * 
     * @param ProjectTitle
     *     The ProjectTitle
     */
    public void setProjectTitle(String ProjectTitle) {
    	this.ProjectTitle = ProjectTitle;
    }

    /**
     * 
     * @return
     *     The Institute
     */
    public String getInstitute() {
        return Institute;
    }

    /**
     * 
     * @param Institute
     *     The Institute
     */
    public void setInstitute(String Institute) {
    	this.Institute = Institute;
    }

    /**
     * 
     * @return
     *     The InstituteType
     */
    public String getInstituteType() {
        return InstituteType;
    }

    /**
     * 
     * @param InstituteType
     *     The InstituteType
     */
    public void setInstituteType(String InstituteType) {
    	this.InstituteType = InstituteType;
    }

    /**
     * 
     * @return
     *     The Department
     */
    public String getDepartment() {
        return Department;
    }

    /**
     * 
     * @param Department
     *     The Department
     */
    public void setDepartment(String Department) {
    	this.Department = Department;
    }

    /**
     * 
     * @return
     *     The InsttypeName
     */
    public String getInsttypeName() {
        return InsttypeName;
    }

    /**
     * 
     * @param InsttypeName
     *     The InsttypeName
     */
    public void setInsttypeName(String InsttypeName) {
    	this.InsttypeName = InsttypeName;
    }
}
