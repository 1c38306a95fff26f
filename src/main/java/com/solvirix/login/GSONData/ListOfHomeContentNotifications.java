/*
 * Holds one per-module entry of id, name and count, all as strings filled by Gson.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfHomeContentNotifications
{
@Expose
private String AppModuleId = null;
@Expose
private String AppModuleName = null;
/**
 * The count arrives as text, so a caller that needs a number must parse it and handle null.
 */
@Expose
private String Counts = null;

public String getAppModuleId() { return AppModuleId; }

public void setAppModuleId(String appModuleId) { this.AppModuleId = appModuleId; }

public String getAppModuleName() { return AppModuleName; }

public void setAppModuleName(String appModuleName) { this.AppModuleName = appModuleName; }

public String getCounts() { return Counts; }

public void setCounts(String counts) { Counts = counts; }
}
