/*
 * Gson holder for the listofupcomingtips array; the field name is the JSON key, and it stays null
 * when absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfUpcomingTips {
    @Expose
    private List<ListOfUpcomingTips> listofupcomingtips = null;

    public List<ListOfUpcomingTips> getListofupcomingtips() {
        return listofupcomingtips;
    }

    public void setListofupcomingtips(List<ListOfUpcomingTips> listofupcomingtips) {
        this.listofupcomingtips = listofupcomingtips;
    }
}
