/*
 * Groups six lists, one per JSON array, and each list holds objects of one of the element classes
 * in this package. Gson fills the fields by reflection. It matches each JSON key to a field name
 * exactly, capital letters included, so the field names set the keys that are read.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListOfHomeContent
{
/**
 * Each list stays null, not empty, when its key is absent from the JSON, so callers must
 * null-check before iterating.
 */
@Expose
private List<ListOfHomeContentMotivationalQuote> MotivationalQuote = null;
@Expose
private List<ListOfHomeContentTimeTable> TimeTable = null;
@Expose
private List<ListOfHomeContentNotifications> Notifications = null;
@Expose
private List<ListOfHomeContentTIPS> TrainingTIPS = null;
@Expose
private List<ListOfHomeContentNotices> Notices = null;
@Expose
private List<ListOfHomeContentEContentDocs> EContentDocs = null;

/**
 * Returns the stored list itself rather than a copy, so a caller's changes to it show through this
 * object too.
 */
public List<ListOfHomeContentMotivationalQuote> getMotivationalQuote() { return MotivationalQuote; }

public void setMotivationalQuote(List<ListOfHomeContentMotivationalQuote> motivationalQuote) { this.MotivationalQuote = motivationalQuote; }

public List<ListOfHomeContentTimeTable> getTimeTable() { return TimeTable; }

public void setTimeTable(List<ListOfHomeContentTimeTable> timeTable) { this.TimeTable = timeTable; }

public List<ListOfHomeContentNotifications> getNotifications() { return Notifications; }

public void setNotifications(List<ListOfHomeContentNotifications> notifications) { this.Notifications = notifications; }

public List<ListOfHomeContentTIPS> getTrainingTIPS() { return TrainingTIPS; }

public void setTrainingTIPS(List<ListOfHomeContentTIPS> trainingTIPS) { this.TrainingTIPS = trainingTIPS; }

public List<ListOfHomeContentNotices> getNotices() { return Notices; }

public void setNotices(List<ListOfHomeContentNotices> notices) { this.Notices = notices; }

public List<ListOfHomeContentEContentDocs> getEContentDocs() { return EContentDocs; }

public void setEContentDocs(List<ListOfHomeContentEContentDocs> eContentDocs) { this.EContentDocs = eContentDocs; }
}
