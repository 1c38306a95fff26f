/*
 * Gson holder for the listofupcomingregistration array; the @Expose field name is the JSON key,
 * and it remains null if that key is absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ListSuccessOfUpcomingRegistration {
    @Expose
    private List<ListOfUpcomingRegistration> listofupcomingregistration = null;

    public List<ListOfUpcomingRegistration> getListofupcomingregistration() {
        return listofupcomingregistration;
    }

    public void setListofupcomingregistration(List<ListOfUpcomingRegistration> listofupcomingregistration) {
        this.listofupcomingregistration = listofupcomingregistration;
    }
}
