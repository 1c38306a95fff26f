/*
 * Holds one upcoming syllabus entry that Gson reads from JSON: nine string fields, each with a
 * plain getter and setter that store and return the value unchanged. Every value stays a String,
 * including the ids, the module index and the date-time, so any parsing or comparison is left to
 * the caller.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfUpcomingSyllabus {
    @Expose
    private String SyllabusId;
    @Expose
    private String SyllabusModuleId;
    @Expose
    private String ModuleIndex;
    @Expose
    private String Syllabus;
    @Expose
    private String ModuleName;
    @Expose
    private String TypeOfLecture;
    @Expose
    private String CrDateTime;
    @Expose
    private String Subject;
    @Expose
    private String TopicName;

    {
        // Every field starts as null, and a key missing from the JSON leaves its field null, so
        // callers should check each getter result before using it.
        this.SyllabusId = null;
        this.SyllabusModuleId = null;
        this.ModuleIndex = null;
        this.Syllabus = null;
        this.ModuleName = null;
        this.TypeOfLecture = null;
        this.CrDateTime = null;
        this.Subject = null;
        this.TopicName = null;
    }

    public String getSyllabusId() {
        return this.SyllabusId;
    }

    public void setSyllabusId(String syllabusId) {
        this.SyllabusId = syllabusId;
    }

    public String getSyllabusModuleId() {
        return this.SyllabusModuleId;
    }

    public void setSyllabusModuleId(String syllabusModuleId) {
        this.SyllabusModuleId = syllabusModuleId;
    }

    /**
     * ModuleIndex is kept as text, so sorting by it compares characters, which puts "10" before
     * "9".
     */
    public String getModuleIndex() {
        return this.ModuleIndex;
    }

    public void setModuleIndex(String moduleIndex) {
        this.ModuleIndex = moduleIndex;
    }

    public String getSyllabus() {
        return this.Syllabus;
    }

    public void setSyllabus(String syllabus) {
        this.Syllabus = syllabus;
    }

    public String getModuleName() {
        return this.ModuleName;
    }

    public void setModuleName(String moduleName) {
        this.ModuleName = moduleName;
    }

    public String getTypeOfLecture() {
        return this.TypeOfLecture;
    }

    public void setTypeOfLecture(String typeOfLecture) {
        this.TypeOfLecture = typeOfLecture;
    }

    /**
     * No date format is checked here; whatever string the JSON holds comes back as is.
     */
    public String getCrDateTime() {
        return this.CrDateTime;
    }

    public void setCrDateTime(String crDateTime) {
        this.CrDateTime = crDateTime;
    }

    public String getSubject() {
        return this.Subject;
    }

    public void setSubject(String subject) {
        this.Subject = subject;
    }

    public String getTopicName() {
        return this.TopicName;
    }

    public void setTopicName(String topicName) {
        this.TopicName = topicName;
    }
}
