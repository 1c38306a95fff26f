/*
 * Holds one region as an id and a name, both Strings filled by Gson from JSON keys RegionId and
 * Region and null when absent.
 */
package com.solvirix.login.GSONData;

import com.google.gson.annotations.Expose;

public class ListOfRegion {
    @Expose
    private String RegionId = null;
    @Expose
    private String Region = null;


    public String getRegionId() {
        return RegionId;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public void setRegion(String region) {
        Region = region;
    }
}
