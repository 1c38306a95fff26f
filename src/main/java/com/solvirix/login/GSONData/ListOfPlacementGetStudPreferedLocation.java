/*
 * Holds one preferred-location entry of three String fields, a region id, region name and location
 * text, which Gson sets by reflection through @Expose; the accessors read and write them with no
 * checks, and any key missing from the JSON leaves its field null.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfPlacementGetStudPreferedLocation
{

    @Expose
    private String RegionID = null;

    @Expose
    private String RegionName = null;

    @Expose
    private String LocationText = null;

    public String getRegionID() {
        return RegionID;
    }

    public void setRegionID(String value) {
        this.RegionID = value;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String value) {
        this.RegionName = value;
    }

    public String getLocationText() {
        return LocationText;
    }

    public void setLocationText(String value) {
        this.LocationText = value;
    }

}
