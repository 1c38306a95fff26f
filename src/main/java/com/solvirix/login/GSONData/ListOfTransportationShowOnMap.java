/*
 * Holds one map point row for Gson: the fifteen route fields of ListOfTransportationMyRoute plus
 * StationID and ShiftID, all Strings that start null. Accessors are plain pass-throughs, so each
 * value is exactly the JSON text or null, and any parsing of coordinates, counts or times happens
 * in the caller.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfTransportationShowOnMap {

    @Expose
    private String RouteNumber = null;

    @Expose
    private String ShiftName = null;

    @Expose
    private String BusTitle = null;

    @Expose
    private String BusNumber = null;

    @Expose
    private String DriverCUG = null;

    @Expose
    private String StationName = null;

    /**
     * PassengerCount is text, so parse it before any numeric use.
     */
    @Expose
    private String PassengerCount = null;

    /**
     * A map marker needs Latitude and Longitude both parsed, for example "72.58" to 72.58.
     * Double.parseDouble throws NullPointerException if either is null.
     */
    @Expose
    private String Latitude = null;

    @Expose
    private String Longitude = null;

    /**
     * IsMyRoute and IsPendingRequest hold flag text, not booleans, so compare them against the
     * exact strings the server sends.
     */
    @Expose
    private String IsMyRoute = null;

    /**
     * PickupTime and DropTime are separate unparsed strings, and nothing here orders or checks
     * them.
     */
    @Expose
    private String PickupTime = null;

    @Expose
    private String DriverName = null;

    @Expose
    private String IsPendingRequest = null;

    @Expose
    private String VehicleID = null;

    /**
     * StationID and ShiftID are the two fields this row adds over ListOfTransportationMyRoute, and
     * their keys match ListOfTransportationSearchRoute. Comparing ids as strings treats "7" and
     * "07" as different.
     */
    @Expose
    private String StationID = null;

    @Expose
    private String ShiftID = null;

    @Expose
    private String DropTime = null;



    public String getRouteNumber() {
        return RouteNumber;
    }

    public void setRouteNumber(String routeNumber) {
        RouteNumber = routeNumber;
    }

    public String getShiftName() {
        return ShiftName;
    }

    public void setShiftName(String shiftName) {
        ShiftName = shiftName;
    }

    public String getBusTitle() {
        return BusTitle;
    }

    public void setBusTitle(String busTitle) {
        BusTitle = busTitle;
    }

    public String getBusNumber() {
        return BusNumber;
    }

    public void setBusNumber(String busNumber) {
        BusNumber = busNumber;
    }

    public String getDriverCUG() {
        return DriverCUG;
    }

    public void setDriverCUG(String driverCUG) {
        DriverCUG = driverCUG;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getPassengerCount() {
        return PassengerCount;
    }

    public void setPassengerCount(String passengerCount) {
        PassengerCount = passengerCount;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getIsMyRoute() {
        return IsMyRoute;
    }

    public void setIsMyRoute(String isMyRoute) {
        IsMyRoute = isMyRoute;
    }

    public String getPickupTime() {
        return PickupTime;
    }

    public void setPickupTime(String pickupTime) {
        PickupTime = pickupTime;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getIsPendingRequest() {
        return IsPendingRequest;
    }

    public void setIsPendingRequest(String isPendingRequest) {
        IsPendingRequest = isPendingRequest;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getStationID() {
        return StationID;
    }

    public void setStationID(String stationID) {
        StationID = stationID;
    }

    public String getShiftID() {
        return ShiftID;
    }

    public void setShiftID(String shiftID) {
        ShiftID = shiftID;
    }

    public String getDropTime() {
        return DropTime;
    }

    public void setDropTime(String dropTime) {
        DropTime = dropTime;
    }
}
