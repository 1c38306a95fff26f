/*
 * Holds one route stop entry for Gson: route, shift, bus and driver details, the station name, a
 * passenger count, coordinates, pickup and drop times, and two flag strings. All fifteen fields
 * are Strings that start null and are reached through plain getters and setters. Every field name
 * also appears in ListOfTransportationMyRouteTabularFormate and ListOfTransportationShowOnMap.
 * Gson skips unknown keys by default, so one JSON object can be read into any of the three.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfTransportationMyRoute {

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
     * PassengerCount is kept as text and is not tied to any seat count in this class.
     */
    @Expose
    private String PassengerCount = null;

    /**
     * Latitude and Longitude are Strings, so map code must parse them, for example "23.02" to
     * 23.02. A null left by a missing key makes Double.parseDouble throw NullPointerException.
     */
    @Expose
    private String Latitude = null;

    @Expose
    private String Longitude = null;

    /**
     * IsMyRoute and IsPendingRequest are flag text, not booleans. A JSON true arrives as "true"
     * and a 1 as "1", so checks must match the form the server sends.
     */
    @Expose
    private String IsMyRoute = null;

    /**
     * PickupTime and DropTime are unparsed text, and their format is whatever the JSON holds.
     */
    @Expose
    private String PickupTime = null;

    @Expose
    private String DriverName = null;

    @Expose
    private String IsPendingRequest = null;

    @Expose
    private String VehicleID = null;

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

    public String getDropTime() {
        return DropTime;
    }

    public void setDropTime(String dropTime) {
        DropTime = dropTime;
    }
}
