/*
 * Holds one route stop row for Gson. It has the same fifteen fields as ListOfTransportationMyRoute
 * plus BusSeat, all Strings that start null. Accessors pass values through unchanged, so numbers,
 * coordinates and flags stay exactly as the JSON text, or null when a key is missing.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfTransportationMyRouteTabularFormate {

    /**
     * Renaming a field here changes which JSON key fills it. The same names in the other route
     * classes are separate fields and would not follow the change.
     */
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

    @Expose
    private String PassengerCount = null;

    /**
     * Coordinates are text, so parse them before use and expect null when the key is missing;
     * Double.parseDouble throws NullPointerException on null.
     */
    @Expose
    private String Latitude = null;

    @Expose
    private String Longitude = null;

    /**
     * IsMyRoute and IsPendingRequest arrive as their JSON text, for example true as "true", and
     * are never converted to booleans.
     */
    @Expose
    private String IsMyRoute = null;

    @Expose
    private String PickupTime = null;

    @Expose
    private String DriverName = null;

    @Expose
    private String IsPendingRequest = null;

    @Expose
    private String VehicleID = null;

    /**
     * BusSeat is the one field beyond ListOfTransportationMyRoute. Because it is text, comparing
     * it with PassengerCount means parsing both first: as strings, "100" sorts before "38".
     */
    @Expose
    private String BusSeat = null;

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

    public String getBusSeat() {
        return BusSeat;
    }

    public String getDropTime() {
        return DropTime;
    }

    public void setDropTime(String dropTime) {
        DropTime = dropTime;
    }

    /**
     * setBusSeat is declared last but pairs with getBusSeat. Declaration order does not matter to
     * Gson, which writes fields directly rather than through setters.
     */
    public void setBusSeat(String busSeat) {
        BusSeat = busSeat;
    }
}
