/*
 * Holds two Strings, SR and Tips, for Gson. Both start null and have plain accessors.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfUpcomingRegistration {

    @Expose
    private String SR = null;


    @Expose
    private String Tips = null;




    public String getSR() {
        return SR;
    }

    /**
     * setSR uses this.SR because its parameter has the same name as the field.
     */
    public void setSR(String SR) {
        this.SR = SR;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String tips) {
        Tips = tips;
    }
}
