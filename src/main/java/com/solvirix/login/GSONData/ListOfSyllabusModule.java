/*
 * Holds one syllabus module record that Gson fills from JSON. It has five String fields, each
 * marked @Expose and starting as null, and a plain getter and setter for each. By default Gson
 * binds each JSON key to the field spelled the same way, so a key missing from the response leaves
 * that field null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfSyllabusModule {

    /**
     * The capitalized field names are the JSON keys Gson matches by default, so renaming a field
     * changes which key fills it.
     */
    @Expose
    private String SyllabusModuleId = null;

    @Expose
    private String Syllabus = null;

    @Expose
    private String Subject = null;

    @Expose
    private String TopicName = null;

    @Expose
    private String ModuleName = null;




    public String getSyllabusModuleId() {
        return SyllabusModuleId;
    }

    public void setSyllabusModuleId(String syllabusModuleId) {
        SyllabusModuleId = syllabusModuleId;
    }

    public String getSyllabus() {
        return Syllabus;
    }

    public void setSyllabus(String syllabus) {
        Syllabus = syllabus;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }
}
