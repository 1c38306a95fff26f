/*
 * Holds one shift as an id and name pair for Gson. Both are Strings that stay null if their key is
 * missing, and the accessors are plain.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfTransportationShift {

    @Expose
    private String ShiftID = null;

    @Expose
    private String ShiftName = null;

    public String getShiftID() {
        return ShiftID;
    }

    public void setShiftID(String shiftID) {
        ShiftID = shiftID;
    }

    public String getShiftName() {
        return ShiftName;
    }

    public void setShiftName(String shiftName) {
        ShiftName = shiftName;
    }
}
