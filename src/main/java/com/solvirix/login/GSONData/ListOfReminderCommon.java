/*
 * Holds one reminder entry as four String fields mapped by Gson from matching JSON keys: a module
 * name, a date, a time and the notification text. The date and time arrive as separate strings,
 * are not parsed or combined here, and stay null when missing.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfReminderCommon {
    @Expose
    private String AppModuleName = null;
    @Expose
    private String NotificationDate = null;
    @Expose
    private String NotificationTime = null;
    @Expose
    private String Notification = null;

    public String getAppModuleName() {
        return AppModuleName;
    }

    public void setAppModuleName(String appModuleName) {
        AppModuleName = appModuleName;
    }

    public String getNotificationDate() {
        return NotificationDate;
    }

    public void setNotificationDate(String notificationDate) {
        NotificationDate = notificationDate;
    }

    public String getNotificationTime() {
        return NotificationTime;
    }

    public void setNotificationTime(String notificationTime) {
        NotificationTime = notificationTime;
    }

    public String getNotification() {
        return Notification;
    }

    public void setNotification(String notification) {
        Notification = notification;
    }
}
