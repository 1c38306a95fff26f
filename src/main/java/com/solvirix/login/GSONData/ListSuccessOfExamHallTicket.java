/*
 * Gson reads ListOfExamHallTicket items from the JSON key listofexamhallticket into this wrapper.
 * The list stays null when that key is absent, so callers should check before iterating over it.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfExamHallTicket {
    @Expose
    private List<ListOfExamHallTicket> listofexamhallticket;

    {
        this.listofexamhallticket = null;
    }

    public List<ListOfExamHallTicket> getListofexamhallticket() {
        return this.listofexamhallticket;
    }

    public void setListofexamhallticket(List<ListOfExamHallTicket> listofexamhallticket) {
        this.listofexamhallticket = listofexamhallticket;
    }
}
