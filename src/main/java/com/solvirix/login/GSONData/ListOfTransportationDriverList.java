/*
 * Holds one bus entry, with its title, driver name and CugNo, for Gson. Each value is a String
 * that stays null when its key is absent, and the accessors pass values through unchanged.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfTransportationDriverList {

    @Expose
    private String BusTitle = null;

    @Expose
    private String DriverName = null;

    @Expose
    private String CugNo = null;


    public String getBusTitle() {
        return BusTitle;
    }

    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getCugNo() {
        return CugNo;
    }

    public void setCugNo(String cugNo) {
        CugNo = cugNo;
    }
}
