/*
 * Holds one route search result for Gson: a station name, bus title, seat and passenger totals, a
 * full flag, a route number, and shift and station ids. Every value is a String that starts null,
 * and the accessors are plain.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfTransportationSearchRoute {

    @Expose
    private String StationName = null;

    @Expose
    private String BusTitle = null;

    /**
     * BusSeat, TotPassenger and IsBusFull are separate values. IsBusFull is not derived from the
     * other two here, so a row with "40" seats and "40" passengers still shows whatever flag text
     * the JSON sent.
     */
    @Expose
    private String BusSeat = null;

    @Expose
    private String TotPassenger = null;

    @Expose
    private String IsBusFull = null;

    @Expose
    private String RouteNumber = null;

    /**
     * ShiftID and StationID are spelled as in ListOfTransportationShowOnMap, and ShiftID also as
     * in ListOfTransportationShift, so these fields read the same JSON keys.
     */
    @Expose
    private String ShiftID = null;

    @Expose
    private String StationID = null;


    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getBusTitle() {
        return BusTitle;
    }

    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }

    public String getBusSeat() {
        return BusSeat;
    }

    public void setBusSeat(String busSeat) {
        BusSeat = busSeat;
    }

    public String getTotPassenger() {
        return TotPassenger;
    }

    public void setTotPassenger(String totPassenger) {
        TotPassenger = totPassenger;
    }

    public String getIsBusFull() {
        return IsBusFull;
    }

    public void setIsBusFull(String isBusFull) {
        IsBusFull = isBusFull;
    }

    public String getRouteNumber() {
        return RouteNumber;
    }

    public void setRouteNumber(String routeNumber) {
        RouteNumber = routeNumber;
    }

    public String getShiftID() {
        return ShiftID;
    }

    public void setShiftID(String shiftID) {
        ShiftID = shiftID;
    }

    public String getStationID() {
        return StationID;
    }

    public void setStationID(String stationID) {
        StationID = stationID;
    }
}
