package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Gson holder for an object keyed "listofremindercommon"; null when that key is absent.
 */
public class ListSuccessOfReminderCommon {
    @Expose
    private List<ListOfReminderCommon> listofremindercommon = null;

    public List<ListOfReminderCommon> getListofremindercommon() {
        return listofremindercommon;
    }

    public void setListofremindercommon(List<ListOfReminderCommon> listofremindercommon) {
        this.listofremindercommon = listofremindercommon;
    }
}
